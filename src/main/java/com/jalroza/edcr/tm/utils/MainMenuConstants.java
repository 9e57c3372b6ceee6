/*
 * Holds the fixed labels and drawable ids for several role-specific main menus and edit panels,
 * plus string and index keys, behind one lazily created shared instance. Each text array is paired
 * with an icon array of the same length and order, so the label at index i uses the icon at index
 * i. The two sizing methods read the window and display metrics of a given Activity and write
 * computed pixel sizes into TempData's static fields, which other code reads afterwards.
 * TempData.getCalendarHeight returns zero until the flag that setActivityWH sets is true.
 */
package com.jalroza.edcr.tm.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

import com.jalroza.edcr.tm.R;

public class MainMenuConstants {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static MainMenuConstants mainMenuConstants = null;

    /**
     * Nine TM labels; menuIconsTM holds the icon for each at the same index, so adding or
     * reordering an entry here needs the same change there.
     */
    private final String[] menuTextsTM = {
            "Tour Plan",
            "Stock Checking",
            "Fortnight",
            "Bill",
            "Edit Panel",
            "Colleague Info",
            "Reports",
            "Doctor Info",
            "Today's Plan vs Exe."
    };


    private final int[] menuIconsTM = {
            R.drawable.ic_tour_plan,
            R.drawable.ic_product,
            R.drawable.ic_day_sample_summery,
            R.drawable.ic_bill_statement,
            R.drawable.ic_editpanel,
            R.drawable.ic_chemist,
            R.drawable.ic_sample_statement,
            R.drawable.ic_doctor_list,
            R.drawable.list
    };

    /**
     * Ten RSM labels, paired by index with menuIconsRSM; "Reports for MPO" and "Reports for TM"
     * share one icon.
     */
    private final String[] menuTextsRSM = {
            "Tour Plan",
            "Monthly Report",
            "Bill",
            "Reports for MPO",
            "Edit Panel",
            "Reports for TM",
            "Colleague Info",
            "Doctor Info",
            "Today's Plan vs Exe.",
            "Edit Panel for MPO"
    };


    private final int[] menuIconsRSM = {
            R.drawable.ic_tour_plan,
            R.drawable.ic_day_sample_summery,
            R.drawable.ic_bill_statement,
            R.drawable.ic_sample_statement,
            R.drawable.ic_editpanel,
            R.drawable.ic_sample_statement,
            R.drawable.ic_chemist,
            R.drawable.ic_doctor_list,
            R.drawable.list,
            R.drawable.ic_editpanel
    };

    /**
     * Eleven DSM labels: the RSM list with "Reports for RSM" inserted after "Reports for TM".
     */
    private final String[] menuTextsDSM = {
            "Tour Plan",
            "Monthly Report",
            "Bill",
            "Reports for MPO",
            "Edit Panel",
            "Reports for TM",
            "Reports for RSM",
            "Colleague Info",
            "Doctor Info",
            "Today's Plan vs Exe.",
            "Edit Panel for MPO"
    };


    /**
     * Eleven icons for the eleven DSM labels, in the same order.
     */
    private final int[] menuIconsDSM = {
            R.drawable.ic_tour_plan,
            R.drawable.ic_day_sample_summery,
            R.drawable.ic_bill_statement,
            R.drawable.ic_sample_statement,
            R.drawable.ic_editpanel,
            R.drawable.ic_sample_statement,
            R.drawable.ic_sample_statement,
            R.drawable.ic_chemist,
            R.drawable.ic_doctor_list,
            R.drawable.list,
            R.drawable.ic_editpanel
    };

    /**
     * Positions 0 to 7 here equal the KEY_TP through KEY_PROMOTIONAL_ITEM constants below, so
     * reordering this array breaks that match.
     */
    private final String[] menuTextsEditPanelTM = {
            "TP",
            "Change TP",
            "PWDS",
            "GWDS",
            "DVR",
            "Work Plan",
            "Bill",
            "Promotional Item"
    };


    public static final String KEY_TP_CHANGE_ACCESS = "TP CHANGE";
    public static final String KEY_LOCATION = "Doctor wise Location";
    public static final String KEY_RSM = "RSM";
    public static final String KEY_STOCK_CHECK = "STOCK_CHECK";
    public static final String KEY_YES = "Yes";
    public static final String KEY_NO = "No";

    private final int[] menuIconsEditPanelTM = {
            R.drawable.ic_tour_plan,
            R.drawable.ic_tour_plan,
            R.drawable.ic_pwds,
            R.drawable.ic_gwds,
            R.drawable.ic_dvr,
            R.drawable.ic_work_plan,
            R.drawable.ic_bill_statement,
            R.drawable.agent
    };

    /**
     * "Fortnight" sits at index 2 and "Bill" at index 3, the values of KEY_TM_FORTNIGHT and
     * KEY_TM_BILL.
     */
    private final String[] menuTextsEditPanelRSM = {
            "TP",
            "Change TP",
            "Fortnight",
            "Bill"
    };

    private final int[] menuIconsEditPanelRSM = {
            R.drawable.ic_tour_plan,
            R.drawable.ic_tour_plan,
            R.drawable.ic_day_sample_summery,
            R.drawable.ic_bill_statement
    };

    public static final String KEY_TP_ACCESS = "TP";
    public static final String KEY_FORTNIGHT_ACCESS = "FORTNIGHT";
    public static final String KEY_WORK_PLAN_ACCESS = "WP";
    public static final String KEY_BILL_ACCESS = "BILL";
    public static final String KEY_GWDS_ACCESS = "GWDS";
    public static final String KEY_PWDS_ACCESS = "PWDS";
    public static final String KEY_DVR_ACCESS = "DVR";

    /**
     * Index values into menuTextsEditPanelTM and menuIconsEditPanelTM; for example KEY_DVR is 4,
     * the position of "DVR".
     */
    public static final int KEY_TP = 0;
    public static final int KEY_TP_CHANGE = 1;
    public static final int KEY_PWDS = 2;
    public static final int KEY_GWDS = 3;
    public static final int KEY_DVR = 4;
    public static final int KEY_WORK_PLAN = 5;
    public static final int KEY_BILL = 6;
    public static final int KEY_PROMOTIONAL_ITEM = 7;

    public static final int KEY_TM_FORTNIGHT = 2;
    public static final int KEY_TM_BILL = 3;

    public static final String KEY_APPROVED = "Approved";
    public static final String KEY_REVIEWED = "Reviewed";
    public static final String KEY_RECOMMENDED = "Approved";
    public static final String KEY_TM = "TM";
    public static final String KEY_PI_ACCESS = "PI";
    public static final String KEY_DSM = "DSM";


    /**
     * @return instance of {@link MainMenuConstants}
     */

    public static MainMenuConstants getInstance() {
        // Later calls return the same object instead of building a new one.
        if (mainMenuConstants == null) {
            mainMenuConstants = new MainMenuConstants();
        }
        return mainMenuConstants;
    }

    private MainMenuConstants() {
    }

    /**
     * Each getter returns the stored array itself, not a copy, so a caller that writes into it
     * changes the menu seen by every other caller.
     */
    public String[] getMenuTextsTM() {
        return menuTextsTM;
    }

    public int[] getMenuIconsTM() {
        return menuIconsTM;
    }

    public String[] getMenuTextsRSM() {
        return menuTextsRSM;
    }

    public int[] getMenuIconsRSM() {
        return menuIconsRSM;
    }

    public String[] getMenuTextsDSM() {
        return menuTextsDSM;
    }

    public int[] getMenuIconsDSM() {
        return menuIconsDSM;
    }


    public String[] getMenuTextsEditPanelTM() {
        return menuTextsEditPanelTM;
    }

    public int[] getMenuIconsEditPanelTM() {
        return menuIconsEditPanelTM;
    }

    public String[] getMenuTextsEditPanelRSM() {
        return menuTextsEditPanelRSM;
    }

    public int[] getMenuIconsEditPanelRSM() {
        return menuIconsEditPanelRSM;
    }

    private Point wh = null;

    /**
     * Measures the usable screen area and stores it in TempData: ACTIVITY_WH, CALENDER_WH sized
     * for seven columns and DOT_WH for thirty-one. Because of the IS_WH_CALCULATED guard, once the
     * flag is true later calls keep the first result, even from a different Activity.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public void setActivityWH(Activity activity) {
        if (!TempData.IS_WH_CALCULATED) {
            Rect rectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The visible frame starts below the status bar, so its top is the status bar height;
            // the content view's top minus that is the title bar height. Example: frame top 72,
            // content top 240, title bar 168.
            int statusBarHeight = rectangle.top;
            int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int titleBarHeight = contentViewTop - statusBarHeight;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int h = displayMetrics.heightPixels;
            int w = displayMetrics.widthPixels;
            // With 1920 pixels and the example bars, 1920 - (168 + 72) = 1680 pixels remain for
            // content.
            h = h - (titleBarHeight + statusBarHeight);
            TempData.ACTIVITY_WH = new Point(w, h);

            // One column of seven, rounded up: width 1080 gives ceil(154.29) = 155, so seven cells
            // total 1085, a few pixels more than the width; all columns share the full content
            // height.
            TempData.CALENDER_WH = new Point((int) Math.ceil(w / 7f), h);

            // Width per thirty-one slots: 1080 gives ceil(34.84) = 35.
            TempData.DOT_WH = new Point((int) Math.ceil(w / 31f), h);

            // Set last so the guard only closes after every Point has been stored.
            TempData.IS_WH_CALCULATED = true;
        }
    }

    /**
     * Sizes one main menu tile and, unlike setActivityWH, recomputes on every call: half the
     * screen width by a third of the height left after the bars and a further three title bar
     * heights.
     */
    public void setMenuWH(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int h = displayMetrics.heightPixels;
        // Example: 1920 - 240 - ceil(168 * 3.0) = 1176; with width 1080 the tile is 540 by
        // ceil(1176 / 3) = 392.
        h = h - (titleBarHeight + statusBarHeight) - (int) Math.ceil(titleBarHeight * 3.0f);

        int w = displayMetrics.widthPixels;
        w = (int) Math.ceil(w / 2.0f);

        TempData.MAIN_MENU_WH = new Point(w, (int) Math.ceil(h / 3.0f));
    }
}
