/*
 * Holds an SCTE-35 splice_insert command. parse reads the event id and cancel flag, then, only for
 * a non-cancelled event, reads a flag byte that decides which of the following parts are present.
 * Those parts are a program-wide PTS or a per-component list, an optional break duration, and the
 * program id and avail counts. PTS values are adjusted and wrapped by TimeSignalCommand.readPts,
 * and each one is also passed through the shared J_2 to get a playback position.
 */
package scte35;

import Wa.D_2;
import Wa.J_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final boolean autoReturn;
    /**
     * Microseconds, converted from 90 kHz ticks; it holds Long.MIN_VALUE + 1 when no duration was
     * signalled.
     */
    public final long breakDuration;
    /**
     * Unmodifiable; it stays empty for cancelled events and for program splices.
     */
    public final List breakComponents;
    public final boolean programSplice;
    public final long eventId;
    public final boolean immediate;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetwork;
    /**
     * Adjusted 33-bit PTS, left at Long.MIN_VALUE + 1 when the event is cancelled, splices per
     * component, is immediate, or has its time flag clear.
     */
    public final long programSplicePts;
    public final long playbackPositionUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    /**
     * One component of a component-level splice: its tag, its adjusted PTS (or the unset marker
     * when immediate), and the matching J_2-derived position.
     */
    public static final class SpliceComponent {
        public final int componentTag;
        public final long componentPts;
        public final long playbackPositionUs;

        private SpliceComponent(int componentTag, long componentPts, long playbackPositionUs) {
            this.componentTag = componentTag;
            this.componentPts = componentPts;
            this.playbackPositionUs = playbackPositionUs;
        }
    }

    private SpliceInsertCommand(long eventId, boolean spliceEventCancelIndicator, boolean outOfNetwork, boolean programSplice, boolean immediate, long programSplicePts, long playbackPositionUs, List breakComponents, boolean autoReturn, long breakDuration, int uniqueProgramId, int availNum, int availsExpected) {
        this.eventId = eventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetwork = outOfNetwork;
        this.programSplice = programSplice;
        this.immediate = immediate;
        this.programSplicePts = programSplicePts;
        this.playbackPositionUs = playbackPositionUs;
        this.breakComponents = Collections.unmodifiableList(breakComponents);
        this.autoReturn = autoReturn;
        this.breakDuration = breakDuration;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * The field order of the SCTE-35 syntax is followed exactly, so every read must stay in this
     * sequence. An extra or missing read would shift every later field.
     */
    static SpliceInsertCommand parse(D_2 sectionData, long ptsAdjustment, J_2 reader) {
        long eventId = sectionData.J();
        boolean spliceEventCancelIndicator = (sectionData.H() & 128) != 0;
        boolean outOfNetwork = false;
        boolean autoReturn = false;
        boolean programSplice = false;
        boolean immediate = false;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        // Long.MIN_VALUE + 1 marks a time that the section did not carry.
        long programSplicePts = -9223372036854775807L;
        long breakDuration = -9223372036854775807L;
        // When the event is cancelled, none of the remaining fields are read and all of them keep
        // these defaults.
        List components = Collections.EMPTY_LIST;
        if (!spliceEventCancelIndicator) {
            int headerByte = sectionData.H();
            outOfNetwork = (headerByte & 128) != 0;
            programSplice = (headerByte & 64) != 0;
            boolean durationFlag = (headerByte & 32) != 0;
            immediate = (headerByte & 16) != 0;
            // An immediate program splice carries no splice_time, so nothing is read for it.
            if (programSplice && !immediate) {
                programSplicePts = TimeSignalCommand.readPts(sectionData, ptsAdjustment);
            }
            // The component list replaces the program-wide time. Each entry reads its tag and,
            // unless immediate, its own splice_time.
            if (!programSplice) {
                int componentCount = sectionData.H();
                components = new ArrayList(componentCount);
                for (int i = 0; i < componentCount; i++) {
                    int componentTag = sectionData.H();
                    long componentPts = -9223372036854775807L;
                    if (!immediate) {
                        componentPts = TimeSignalCommand.readPts(sectionData, ptsAdjustment);
                    }
                    // reader.b is called even when componentPts is still the unset marker, as
                    // happens for immediate splices.
                    components.add(new SpliceComponent(componentTag, componentPts, reader.b(componentPts)));
                }
            }
            if (durationFlag) {
                long breakDurationHeader = sectionData.H();
                autoReturn = (128 & breakDurationHeader) != 0;
                long durationHighBit = (breakDurationHeader & 1) << 32;
                long durationLowBits = sectionData.J();
                // break_duration is in 90 kHz ticks, and multiplying by 1000 then dividing by 90
                // gives microseconds: 90000 ticks become 1000000 µs, one second. The 33-bit
                // maximum times 1000 still fits in a long.
                breakDuration = (1000 * (durationHighBit | durationLowBits)) / 90;
            }
            uniqueProgramId = sectionData.P();
            availNum = sectionData.H();
            availsExpected = sectionData.H();
        }
        // The program-wide playback position is computed even when programSplicePts is unset.
        return new SpliceInsertCommand(eventId, spliceEventCancelIndicator, outOfNetwork, programSplice, immediate, programSplicePts, reader.b(programSplicePts), components, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
    }

    @Override
    public String toString() {
        return "SCTE-35 SpliceInsertCommand { programSplicePts=" + this.programSplicePts + ", programSplicePlaybackPositionUs= " + this.playbackPositionUs + " }";
    }
}
