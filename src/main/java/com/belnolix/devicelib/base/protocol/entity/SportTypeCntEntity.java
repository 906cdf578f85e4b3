/*
 * Summarizes a sport session: weight, user number, sport count, start and end UTC, and a list of
 * time spent per sport type. toString formats both UTC values with this instance's own date
 * formatter.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SportTypeCntEntity {
    public int weight;

    public int userNumber;

    public int sportCnt;

    /**
     * SimpleDateFormat is not thread-safe, so each instance keeps its own; the long values are
     * read as milliseconds since the epoch in the default time zone, so 0 prints as the epoch
     * instant in that zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public long startSportUtc;

    public long endSportUtc;

    public final ArrayList<SingleSportTypeTimer> singleSportTypeCntList;

    public static class SingleSportTypeTimer {

        public SportType sportType;

        public long sportDuration;

        @Override
        public final String toString() {
            return "\nSingleSportTypeTimer{" +
                    "\nsportType=" + sportType +
                    ", sportDuration=" + sportDuration +
                    '}';
        }
    }

    public SportTypeCntEntity() {
        this.singleSportTypeCntList = new ArrayList<>();
    }

    @Override
    public final String toString() {
        return "\nSportTypeCntEntity{" +
                "\nweight=" + weight +
                "\nuserNumber=" + userNumber +
                "\nsportCnt=" + sportCnt +
                "\nstartSportUtc=" + startSportUtc +" " + dateFormat.format(startSportUtc) +
                "\nendSportUtc=" + endSportUtc +" " + dateFormat.format(endSportUtc) +
                "\nsingleSportTypeCntList=" + singleSportTypeCntList +
                "\n}";
    }

    public enum SportType {
        Other,
        AtlasSwing,
        PullOver,
        HighPull,
        Extension;

        /**
         * Maps an ordinal to a constant: 0 gives Other and 4 gives Extension, while a negative
         * index or one of 5 or more gives null, so callers must check for null.
         */
        public static SportType getInstance(int index) {
            SportType[] types = SportType.values();
            if (index >= 0 && index < types.length) {
                return types[index];
            } else {
                return null;
            }
        }

    }
}
