/*
 * Holds an SCTE-35 time_signal command, with its adjusted PTS and the playback position derived
 * from it by the shared J_2. readPts is also used by SpliceInsertCommand for every splice_time it
 * reads.
 */
package scte35;

import Wa.D_2;
import Wa.J_2;

public final class TimeSignalCommand extends SpliceCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    private TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    static TimeSignalCommand parse(D_2 sectionData, long ptsAdjustment, J_2 reader) {
        long timeSignalPts = readPts(sectionData, ptsAdjustment);
        return new TimeSignalCommand(timeSignalPts, reader.b(timeSignalPts));
    }

    /**
     * Reads an SCTE-35 splice_time. If the time flag in bit 128 of the first value is set, bit 0
     * of that value becomes bit 32 of the PTS above the next 32-bit value. The pts adjustment is
     * then added.
     */
    static long readPts(D_2 sectionData, long ptsAdjustment) {
        int firstByte = sectionData.H();
        boolean ptsTimeFlag = (firstByte & 128) != 0;
        long ptsTime = -9223372036854775807L;
        if (ptsTimeFlag) {
            long ptsHighBit = (firstByte & 1L) << 32;
            long ptsLowBits = sectionData.J();
            // The adjusted 33-bit PTS wraps around.
            ptsTime = 8589934591L & ((ptsHighBit | ptsLowBits) + ptsAdjustment);
            return ptsTime;
        }
        // When the time flag is clear, only the flag value is consumed and Long.MIN_VALUE + 1 is
        // returned as the unset marker.
        return ptsTime;
    }

    @Override
    public String toString() {
        return "SCTE-35 TimeSignalCommand { ptsTime=" + this.ptsTime + ", playbackPositionUs= " + this.playbackPositionUs + " }";
    }
}
