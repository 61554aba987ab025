/*
 * Holds an SCTE-35 splice_schedule command as an unmodifiable list of events. parse reads an event
 * count and calls ScheduleEvent.parse that many times on the same reader, so each event starts
 * where the previous one ended. Unlike splice_insert, times here are taken as raw UTC values, with
 * no pts adjustment and no playback-position mapping.
 */
package scte35;

import Wa.D_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {
    public final List events;

    /**
     * Component-level schedule entry holding a tag and that component's raw UTC splice time.
     */
    public static final class ScheduleComponent {
        public final int componentTag;
        public final long utcSpliceTime;

        private ScheduleComponent(int componentTag, long utcSpliceTime) {
            this.componentTag = componentTag;
            this.utcSpliceTime = utcSpliceTime;
        }
    }

    /**
     * One scheduled event. Every field after the cancel indicator is read only when the event is
     * not cancelled and otherwise keeps its default: false, zero, an empty list, or Long.MIN_VALUE
     * + 1 for the two time values.
     */
    public static final class ScheduleEvent {
        public final long spliceEventId;
        public final boolean spliceEventCancelIndicator;
        public final boolean outOfNetwork;
        public final boolean programSplice;
        public final List components;
        /**
         * Set only for a program splice; component splices carry their times in components
         * instead.
         */
        public final long utcSpliceTime;
        public final boolean autoReturn;
        /**
         * Microseconds, converted from 90 kHz ticks, or Long.MIN_VALUE + 1 when no duration flag
         * was set.
         */
        public final long breakDuration;
        public final int uniqueProgramId;
        public final int availNum;
        public final int availsExpected;

        private ScheduleEvent(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetwork, boolean programSplice, List components, long utcSpliceTime, boolean autoReturn, long breakDuration, int uniqueProgramId, int availNum, int availsExpected) {
            this.spliceEventId = spliceEventId;
            this.spliceEventCancelIndicator = spliceEventCancelIndicator;
            this.outOfNetwork = outOfNetwork;
            this.programSplice = programSplice;
            this.components = Collections.unmodifiableList(components);
            this.utcSpliceTime = utcSpliceTime;
            this.autoReturn = autoReturn;
            this.breakDuration = breakDuration;
            this.uniqueProgramId = uniqueProgramId;
            this.availNum = availNum;
            this.availsExpected = availsExpected;
        }

        /**
         * The reads mirror the SCTE-35 field order and consume exactly one event's bytes. Any
         * change in read order would misalign every event that follows.
         */
        private static ScheduleEvent parse(D_2 sectionData) {
            long spliceEventId = sectionData.J();
            boolean spliceEventCancelIndicator = (sectionData.H() & 128) != 0;
            boolean outOfNetwork = false;
            boolean programSplice = false;
            long utcSpliceTime = -9223372036854775807L;
            boolean autoReturn = false;
            long breakDuration = -9223372036854775807L;
            int uniqueProgramId = 0;
            int availNum = 0;
            int availsExpected = 0;
            // Starts as an empty mutable list, so cancelled events and program splices end up with
            // an empty unmodifiable list.
            List components = new ArrayList();
            if (!spliceEventCancelIndicator) {
                int headerByte = sectionData.H();
                outOfNetwork = (headerByte & 128) != 0;
                programSplice = (headerByte & 64) != 0;
                boolean durationFlag = (headerByte & 32) != 0;
                // The program-wide UTC time and the component list are exclusive: the same flag
                // selects which one is read.
                if (programSplice) {
                    utcSpliceTime = sectionData.J();
                }
                if (!programSplice) {
                    int componentCount = sectionData.H();
                    components = new ArrayList(componentCount);
                    for (int i = 0; i < componentCount; i++) {
                        int componentTag = sectionData.H();
                        long componentUtcSpliceTime = sectionData.J();
                        components.add(new ScheduleComponent(componentTag, componentUtcSpliceTime));
                    }
                }
                if (durationFlag) {
                    long breakDurationHeader = sectionData.H();
                    autoReturn = (128 & breakDurationHeader) != 0;
                    long durationHighBit = (breakDurationHeader & 1) << 32;
                    long durationLowBits = sectionData.J();
                    // Same tick conversion as splice_insert: 45000 ticks, half a second, become
                    // 500000 µs.
                    breakDuration = (1000 * (durationHighBit | durationLowBits)) / 90;
                }
                // The program id and avail counts are read whether or not a duration was present.
                uniqueProgramId = sectionData.P();
                availNum = sectionData.H();
                availsExpected = sectionData.H();
            }
            return new ScheduleEvent(spliceEventId, spliceEventCancelIndicator, outOfNetwork, programSplice, components, utcSpliceTime, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
        }
    }

    private SpliceScheduleCommand(List events) {
        this.events = Collections.unmodifiableList(events);
    }

    /**
     * An event count of zero yields an empty list, and no further bytes are read.
     */
    static SpliceScheduleCommand parse(D_2 sectionData) {
        int eventCount = sectionData.H();
        List events = new ArrayList(eventCount);
        for (int i = 0; i < eventCount; i++) {
            events.add(ScheduleEvent.parse(sectionData));
        }
        return new SpliceScheduleCommand(events);
    }
}
