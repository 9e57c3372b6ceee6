/*
 * Gathers String constants in one place: the server's status and approval words, tour plan shift
 * types, promotional item codes, preference keys and texts shown to the user. All are public
 * static final Strings set to literals, so the compiler copies each value into every class that
 * uses it; after changing a value, those classes must be rebuilt as well.
 */
package com.jalroza.edcr.tm.utils;

/**
 * Fixed words the server sends or expects, preference keys and user messages.
 */
public class StringConstants {

    /**
     * Success value of "Status" in every server envelope, compared ignoring case.
     */
    public static final String SERVICE_RESPONSE_STATUS = "True";

    public static final String YES = "Yes";
    /**
     * Approval states as plain words; unlike the Status value, these carry no note about ignoring
     * case, so keep their casing exactly.
     */
    public static final String APPROVED_STATUS_APPROVED = "Approved";
    public static final String APPROVED_STATUS_PENDING = "Pending";

    /*Shift types of a tour plan*/
    public static final String WORKING = "Working";
    /**
     * Leave and Meeting sit beside WORKING as the other two shift types.
     */
    public static final String LEAVE = "Leave";
    public static final String MEETING = "Meeting";

    /*Item types and audiences of promotional items*/
    public static final String SAMPLE_ITEM = "SM";
    public static final String SELECTED_ITEM = "SL";
    public static final String GIFT_ITEM = "GT";
    public static final String ITEM_FOR_REGULAR = "R";
    public static final String ITEM_FOR_INTERN = "I";

    /*Preference keys*/
    public static final String PREF_CHECKED_MARKET_DATE = "pref_checked_market_date";
    /**
     * Renaming any pref_ key makes the app lose what was saved under the old name.
     */
    public static final String PREF_MENU_H = "pref_menu_h";
    public static final String PREF_CALENDAR_ITEM_H = "pref_calendar_item_h";
    public static final String PREF_SUMMARY_GRID_ITEM_H = "pref_summary_grid_item_h";

    /*Messages*/
    public static final String USER_ID_REQUIRED_MSG = "User ID is required";
    /**
     * Messages from here to the end are shown as written, in English.
     */
    public static final String PASSWORD_REQUIERD_MSG = "Password is required";
    public static final String LOGIN_SUCCESS_MSG = "Login successful";
    public static final String LOGIN_FAIL_MSG = "Login failed! Check user ID and password.";
    /**
     * This and the other question texts expect a yes or no answer from the user.
     */
    public static final String LOGOUT_CONF_MSG = "Do you want to logout?";
    public static final String DELETE_ALL_ALERT = "All local data will be deleted. Do you want to continue?";
    public static final String WITHOUT_SAVE_WP_CONF_MSG = "Work plan is not saved. Do you want to go back?";
    public static final String PASSWORD_CHANGE_FAIL_MSG = "Password change failed!";
    public static final String SERVER_ERROR_MSG = "Server error! Please try again.";
    public static final String UPLOAD_SUCCESS_MSG = "Uploaded successfully";
    public static final String UPLOAD_FAIL_MSG = "Upload failed!";
    public static final String UPLOADING_MSG = "Uploading...";
    public static final String SAVED_SUCCESS_MSG = "Saved successfully";
    public static final String NO_DATA_FOUND_MSG = "No data found!";
    public static final String INTERNET_CONNECTION = "No internet connection!";
    public static final String YOU_DID_NOT_EXECUTE = "You did not execute this item!";
    public static final String TP_CHANGE_ALERT = "Do you want to change the tour plan?";
}
