/*
 * Turns a 1-based month number into its full English name.
 */
package com.jalroza.edcr.tm.utils;

public class MonthUtils {

    public static final String[] MONTH_NAME = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    /**
     * month is 1-12, e.g. 1 gives "January".
     */
    public static String monthName(int month) {
        // Needs 1 to 12; 0 gives index -1 and throws ArrayIndexOutOfBoundsException.
        return MONTH_NAME[month - 1];
    }
}
