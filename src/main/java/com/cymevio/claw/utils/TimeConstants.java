/*
 * Holds millisecond durations from one to ten seconds as static longs, each derived from
 * ONE_SECOND.
 */
package com.cymevio.claw.utils;

/**
 * Time related constants
 */
public final class TimeConstants {
    private TimeConstants() {
    }

    public static final class Durations {
        public static long ONE_SECOND = 1000L;
        /**
         * Computed once when Durations is initialized, so later changes to ONE_SECOND do not
         * update the others. TWO_SECONDS is 2000.
         */
        public static long TWO_SECONDS = 2 * ONE_SECOND;
        public static long THREE_SECONDS = 3 * ONE_SECOND;
        public static long FOUR_SECONDS = 4 * ONE_SECOND;
        public static long FIVE_SECONDS = 5 * ONE_SECOND;
        public static long SIX_SECONDS = 6 * ONE_SECOND;
        public static long SEVEN_SECONDS = 7 * ONE_SECOND;
        public static long EIGHT_SECONDS = 8 * ONE_SECOND;
        public static long NINE_SECONDS = 9 * ONE_SECOND;
        public static long TEN_SECONDS = 10 * ONE_SECOND;
    }
}
