/*
 * Decodes one SCTE-35 splice_info_section into at most one splice command. Method b points a bit
 * reader and a byte reader at the same section array and takes the pts adjustment, command length
 * and command type from the bit reader. It then hands the byte reader to the parse method of the
 * matching command class. Insert and time_signal commands also receive the shared J_2, which turns
 * their PTS values into playback positions.
 */
package scte35;

import Ta.u_2;

import Wa.C_2;
import Wa.D_2;
import Wa.J_2;

import java.nio.ByteBuffer;

public final class SectionParserImpl extends Db.c_2 {
    private final C_2 bitReader = new C_2();
    private final D_2 byteReader = new D_2();
    private J_2 reader;

    @Override
    protected u_2 b(Db.b_2 sectionInput, ByteBuffer sectionData) {
        // The J_2 is kept across calls and rebuilt only when none exists yet or when the input's l
        // no longer equals its f(). Consecutive sections with the same l therefore share one
        // instance.
        if (reader == null || sectionInput.l != reader.f()) {
            reader = new J_2(sectionInput.h);
            reader.a(sectionInput.h - sectionInput.l);
        }
        byte[] data = sectionData.array();
        int limit = sectionData.limit();
        byteReader.U(data, limit);
        bitReader.o(data, limit);
        bitReader.r(39);
        // SCTE-35 pts_adjustment is 33 bits wide, so the first value is shifted above the 32 low
        // bits of the second before they are ORed together.
        long ptsAdjustment = ((long) bitReader.h(1) << 32) | bitReader.h(32);
        bitReader.r(20);
        int spliceCommandLength = bitReader.h(12);
        int spliceCommandType = bitReader.h(8);
        byteReader.X(14);
        SpliceCommand command = null;
        // Types 0, 4, 5, 6 and 255 are the SCTE-35 null, schedule, insert, time_signal and private
        // commands. Any other type leaves command null.
        switch (spliceCommandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.parse(byteReader);
                break;
            case 5:
                command = SpliceInsertCommand.parse(byteReader, ptsAdjustment, reader);
                break;
            case 6:
                command = TimeSignalCommand.parse(byteReader, ptsAdjustment, reader);
                break;
            case 255:
                command = PrivateCommand.parse(byteReader, spliceCommandLength, ptsAdjustment);
                break;
        }
        // An unrecognised command type yields an empty u_2 rather than null.
        return command == null ? new u_2() : new u_2(new u_2.a_2[]{command});
    }

    public SectionParserImpl() {
    }
}
