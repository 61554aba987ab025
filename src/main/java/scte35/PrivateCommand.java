/*
 * Holds an SCTE-35 private command. parse reads the identifier first, fills a payload with the
 * command's remaining bytes from the same reader, and keeps the section's pts adjustment
 * alongside.
 */
package scte35;

import Wa.D_2;

public final class PrivateCommand extends SpliceCommand {
    public final long identifier;
    public final byte[] payload;
    public final long ptsAdjustment;

    private PrivateCommand(long identifier, byte[] payload, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.payload = payload;
    }

    static PrivateCommand parse(D_2 sectionData, int sectionLength, long ptsAdjustment) {
        long identifier = sectionData.J();
        // In SCTE-35 the identifier is 32 bits, so four of the sectionLength bytes are excluded. A
        // length of 12 leaves an 8-byte payload, and a length below 4 gives a negative size, which
        // throws.
        byte[] payload = new byte[sectionLength - 4];
        sectionData.l(payload, 0, payload.length);
        return new PrivateCommand(identifier, payload, ptsAdjustment);
    }

    @Override
    public String toString() {
        return "SCTE-35 PrivateCommand { ptsAdjustment=" + this.ptsAdjustment + ", identifier= " + this.identifier + " }";
    }
}
