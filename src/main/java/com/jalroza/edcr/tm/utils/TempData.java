/*
 * Holds app-wide static state, including screen sizes that MainMenuConstants computes and stores
 * for later reads.
 */
package com.jalroza.edcr.tm.utils;

import android.graphics.Point;

public class TempData {

    public static int[] DAY_STATUS_TP = new int[35];

    public static boolean IS_WH_CALCULATED = false;

    public static Point ACTIVITY_WH = null, DOT_WH = null, CALENDER_WH = null;
    public static Point MAIN_MENU_WH = null;

    public static int menuW = 0, menuH = 0;

    public static int CALENDER_HEIGHT = 0;

    /**
     * Integer percentage: height 1680 gives 1680 * 83 / 100 = 1394.
     */
    public static int getCalendarHeight() {
        if (IS_WH_CALCULATED) {
            return (ACTIVITY_WH.y * 83) / 100;
        } else {
            return 0;
        }
    }

    public static int[] MAIN_MENU_BG_COLORS;
}
