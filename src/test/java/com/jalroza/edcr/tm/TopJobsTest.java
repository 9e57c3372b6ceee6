/*
 * Robolectric tests of the home dashboard, data sync, each role's main menu, the today's-tour
 * drill-down, notifications, settings, password change, approval pushes and the web card. Each
 * test logs in through home, which requires the first sync's success message before closing it.
 * The helpers read the current activity and its intent from app.phone. Tests prepare the default
 * Realm directly or change app.server's staff records, then drive the phone and check Realm rows,
 * intent extras, toasts and what the server holds. Several tests log out and back in as another
 * role on the same phone. That way a push token sent at one login can be checked when another user
 * acts.
 */
package com.jalroza.edcr.tm;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalroza.edcr.tm.fcm.NotificationModel;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.Chemist;
import com.jalroza.edcr.tm.models.realm.DANatureModel;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.TokenModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.models.response.TARate;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.StringConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import device.Phone;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopJobsTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Tests read and write rows through this handle, and every write goes through
     * executeTransaction.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /** Logs in and closes the first-start sync message. */
    private Phone home(String userId, String password) {
        Phone p = app.login(userId, password);
        // Each test starts only after a successful first sync. The message is checked before the
        // dialog is dismissed.
        assertTrue(p.texts().toString(), p.texts().contains("Sync successfully done"));
        return p.dialog("Ok");
    }

    private String text(String idName) {
        // app.phone is used instead of a passed Phone, so the lookup works on whatever activity is
        // current.
        return ((TextView) app.phone.view(idName)).getText().toString();
    }

    private TextView badge() {
        return app.phone.activity().findViewById(R.id.notification_badge);
    }

    private String screen() {
        // Screens are compared by simple class name, so asserts read as plain strings.
        return app.phone.activity().getClass().getSimpleName();
    }

    private Intent intent() {
        return app.phone.activity().getIntent();
    }

    private UserConvert passedTM() {
        // The TM arrives as a serializable under key "TM", inside the bundle stored as extra
        // "data".
        return (UserConvert) intent().getBundleExtra("data").getSerializable("TM");
    }

    private void logout(Phone p) {
        p.menu("action_logout").dialog("Yes");
        // A confirmed logout leaves no activity open.
        assertNull(p.activity());
    }

    @Test
    public void syncAllReplacesTheLocalTables() {
        home("Ex-03001", "tm3001");
        // The TM's three MPOs, the DA natures, his region's TA rate, his MPOs' doctors, the bosses' tokens.
        assertEquals(3, realm.where(Colleagues.class).count());
        assertEquals(3, realm.where(DANatureModel.class).count());
        assertEquals(1, realm.where(TARate.class).count());
        assertTrue(realm.where(Doctors.class).equalTo("dId", "10101").count() > 0);
        // A doctor with an id outside this TM's area must not be stored.
        assertEquals(0, realm.where(Doctors.class).equalTo("dId", "30101").count());
        assertEquals("tok-rsm01", realm.where(TokenModel.class).equalTo("locCode", "RSM01").findFirst().getToken());

        // Settings "Sync all": what the server holds now replaces the local rows.
        realm.executeTransaction(r -> {
            // A colleague that the server does not have; "Sync all" must remove it.
            Colleagues gone = new Colleagues();
            gone.setLocCode("GONE01");
            r.insertOrUpdate(gone);
        });
        // Server-side changes made between the two syncs. The second sync must bring them in.
        app.server.staff("Ex-02001").token = "tok-rsm01-new";
        app.server.staff("Ex-04003").name = "Kamal Mia Khan";
        app.phone.menu("action_settings").click("txtSyncAll");
        assertTrue(app.phone.texts().contains("Sync successfully done"));
        app.phone.dialog("Ok");
        assertEquals(0, realm.where(Colleagues.class).equalTo("locCode", "GONE01").count());
        // Locating the row by locCode shows the name was updated in place, not added as a second
        // row.
        assertEquals("Kamal Mia Khan", realm.where(Colleagues.class).equalTo("locCode", "A103001").findFirst().getName());
        assertEquals("tok-rsm01-new", realm.where(TokenModel.class).equalTo("locCode", "RSM01").findFirst().getToken());
    }

    @Test
    public void syncFailureIsReported() {
        Phone p = home("Ex-03001", "tm3001");
        p.menu("action_settings");
        // The server stops after settings opens, so only the "Sync all" request fails.
        app.server.stop();
        p.click("txtSyncAll");
        List<String> texts = p.texts();
        assertTrue(texts.toString(), texts.contains("Failed!!"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Sync failed - ")));
        // The tables of the first sync stay.
        assertEquals(3, realm.where(Colleagues.class).count());
    }

    @Test
    public void homeDashboardCountsAndShortcuts() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added to match the one-based months the DCR
        // rows store.
        int d = c.get(Calendar.DAY_OF_MONTH), m = c.get(Calendar.MONTH) + 1, y = c.get(Calendar.YEAR);
        realm.executeTransaction(r -> {
            r.insertOrUpdate(dcr(1, true, true, d, m, y));
            r.insertOrUpdate(dcr(2, true, false, d, m, y));
            // In January the previous month is December of the year before.
            r.insertOrUpdate(dcr(3, true, true, d, m == 1 ? 12 : m - 1, m == 1 ? y - 1 : y)); // last month
            r.insertOrUpdate(dcr(4, false, true, d, m, y));                                   // a new DCR
            r.insertOrUpdate(chemist(1L, DateTimeUtils.getMonthYear(), 3));
            r.insertOrUpdate(chemist(2L, DateTimeUtils.getMonthYear(), 4));
            // The month-year of this row differs from getMonthYear(), so its count of 9 should not
            // reach the dashboard.
            r.insertOrUpdate(chemist(3L, "01-1999", 9));
        });
        Phone p = home("Ex-03001", "tm3001");
        assertEquals(DateTimeUtils.getToday(DateTimeUtils.FORMAT3), text("tvTodayDate"));
        // The expected values come from the rows above. DCRs 1 and 2 are this month's DCRs; DCR 3
        // is last month's; row 4 is a new DCR. Chemist counts 3 and 4 give 7. Only DCR 1 is a
        // morning DCR of this month, and only DCR 2 an evening one.
        assertEquals("2", text("tvDCR"));
        assertEquals("1", text("tvNewDCR"));
        assertEquals("7", text("tvChemistVisit"));
        assertEquals("1", text("ivMorning"));
        assertEquals("1", text("ivEvening"));

        p.click("tvlblDCRsummary");
        assertEquals("DCRCalendarActivity", screen());
        // back() returns the phone, so the next shortcut can be clicked in the same chain.
        p.back().click("tvlblNewDCRsummary");
        assertEquals("NewDCRListActivity", screen());
        assertTrue(p.texts().toString(), p.texts().stream().anyMatch(t -> t.contains("Dr. New 4")));
        p.back().click("tvActionMorning");
        assertEquals("DCRSingleActivity", screen());
        // The morning and evening shortcuts open the same screen, told apart by the isMorning
        // extra. Opposite defaults make sure each extra was really set.
        assertTrue(intent().getBooleanExtra("isMorning", false));
        p.back().click("tvActionEvening");
        assertFalse(intent().getBooleanExtra("isMorning", true));
        p.back().click("tvlblChemist");
        assertTrue(p.texts().contains("Chemist Visit"));
        p.back();
        // Once today's chemist count is sent, the dialog is not offered again.
        long today = Long.parseLong(y + DateTimeUtils.getMonthNumber(m) + d);
        realm.executeTransaction(r -> r.insertOrUpdate(chemist(today, DateTimeUtils.getMonthYear(), 1)));
        p.click("tvlblChemist");
        // No dialog appears; a toast explains why.
        assertNull(p.shownDialog());
        assertEquals("You have already sent chemist count!!", p.toast());
    }

    private static DCRSendModel dcr(long id, boolean isDCR, boolean morning, int d, int m, int y) {
        DCRSendModel dcr = new DCRSendModel();
        // Adding id to the current time keeps the four rows' keys apart within one transaction.
        dcr.setDcrID(System.currentTimeMillis() + id);
        dcr.setDCR(isDCR);
        dcr.setDcrSubType("NEW");
        dcr.setKeyDoctorName("Dr. New " + id);
        // Ids 1 to 4 give doctor ids 10101 to 10104.
        dcr.setDoctorID("1010" + id);
        dcr.setMarketCode("A101001");
        dcr.setMorning(morning);
        dcr.setDay(d);
        dcr.setMonth(m);
        dcr.setYear(y);
        return dcr;
    }

    private static Chemist chemist(long day, String monthYear, int count) {
        Chemist chemist = new Chemist();
        chemist.setChemistDay(day);
        chemist.setMonthYear(monthYear);
        chemist.setCount(count);
        return chemist;
    }

    private void tiles(String... screensAndFlags) {
        // The arguments come in pairs of screen name and flag. An odd last argument is dropped by
        // the integer division.
        for (int i = 0; i < screensAndFlags.length / 2; i++) {
            app.phone.row("mainMenu", String.valueOf(i));
            assertEquals("tile " + i, screensAndFlags[2 * i], screen());
            // Every tile must pass a "flag" extra that matches its screen.
            assertEquals("tile " + i, screensAndFlags[2 * i + 1], intent().getStringExtra("flag"));
            while (!screen().startsWith("MainMenu")) app.phone.back();
        }
        // The adapter's count must equal the number of pairs, so any extra or missing tile fails.
        assertEquals(screensAndFlags.length / 2, ((androidx.recyclerview.widget.RecyclerView) app.phone.view("mainMenu")).getAdapter().getItemCount());
    }

    /** MainMenuDSMActivity.java:149 counted the RSM tiles, so the DSM's tenth tile never showed. */
    @Test
    public void mainMenuOfEachRoleOpensItsScreens() {
        Phone p = home("Ex-03001", "tm3001");
        p.menu("action_goto_menu");
        tiles("HostActivity", "tp", "PSCColleagueActivity", "Stock Check", "FortnightActivity", "fort",
                "BillStatementActivity", "bill", "EditPanelMenuTMActivity", "ep", "UserInfoActivity", "user_info",
                "ReportActivity", "report", "ColleagueActivity", "Doctor wise Location", "PlanVSExecutionActivity", "pve");
        // Rows can also be chosen by label; the report tile must pass this TM's own locCode.
        p.row("mainMenu", "Reports");
        assertEquals("TM101", passedTM().getLocCode());
        p.back().back();
        logout(p);

        // RSM: "Doctor Info" lists his TMs; the chosen one is passed on.
        home("Ex-02001", "rsm2001").menu("action_goto_menu");
        tiles("HostActivity", "tp", "FortnightActivity", "fort", "BillStatementActivity", "bill",
                "TMListActivity", "rm", "EditPanelMenuRSMActivity", "ep", "TMReportActivity", "report",
                "TMInfoActivity", "ci", "TMListActivity", "Doctor wise Location", "DCRForTMActivity", "pve",
                "TMListActivity", "epm");
        // The RSM's "Doctor Info" lists TMs first. Choosing one opens the location screen for that
        // TM.
        p.row("mainMenu", "Doctor Info").row(null, "Mitu Rahman");
        assertEquals("ColleagueActivity", screen());
        assertEquals("TM102", passedTM().getLocCode());
        p.back().back().back();
        logout(p);

        // DSM: eleven tiles; "Reports for MPO" goes RSM -> that RSM's TMs -> the TM's report.
        home("Ex-01000", "dsm1000").menu("action_goto_menu");
        tiles("HostActivity", "tp", "FortnightActivity", "fort", "BillStatementActivity", "bill",
                "RSMListActivity", "rm", "EditPanelMenuRSMActivity", "ep", "RSMListActivity", "report",
                "RSMReportActivity", "reportRSM", "RSMInfoActivity", "ci", "RSMListActivity", "Doctor wise Location",
                "DCRForTMActivity", "pve", "TMListActivity", "epm");
        // This DSM path goes manager, then that manager's TMs, then the TM's report. The link and
        // user extras show which list is shown.
        p.row("mainMenu", "Reports for MPO").row(null, "Selina Akter");
        assertEquals("TMListActivity", screen());
        assertEquals("RSM02", ((UserConvert) intent().getSerializableExtra("user")).getLocCode());
        assertEquals("RSM_TO_TM", intent().getStringExtra("link"));
        assertTrue(p.texts().containsAll(Arrays.asList("Jamal Khan", "Ruma Sultana")));
        // A TM of a different regional manager must not be listed.
        assertFalse(p.texts().contains("Tanvir Hasan"));
        p.row(null, "Jamal Khan");
        assertEquals("ReportActivity", screen());
        // The report reached this way carries the "rm" flag, not the "report" flag of the TM's own
        // tile.
        assertEquals("rm", intent().getStringExtra("flag"));
        assertEquals("TM201", passedTM().getLocCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a squeezed label breaks as on the phone
    public void todaysTourPlansDrillDownFromDsmToMpo() {
        Phone p = home("Ex-01000", "dsm1000").click("cvTodayTP");
        assertEquals("RSMTodayTourActivity", screen());
        assertEquals("DSM01", intent().getStringExtra("user_id"));
        assertTrue(p.texts().toString(), p.texts().contains("Rafiq Ahmed [Ex-02001]  Market: North Region"));

        p.row(null, "Rafiq Ahmed [Ex-02001]  Market: North Region");
        assertEquals("TMTodayTourActivity", screen());
        assertEquals("RSM01", intent().getStringExtra("user_id"));
        assertEquals("RSM", intent().getStringExtra("designation"));
        assertTrue(p.texts().toString(), p.texts().contains("Tanvir Hasan [Ex-03001]  Market: Riverside Territory"));

        p.row(null, "Tanvir Hasan [Ex-03001]  Market: Riverside Territory");
        // Each level sends the chosen row's code as user_id and its role as designation.
        assertEquals("MPOTodayTourActivity", screen());
        assertEquals("TM101", intent().getStringExtra("user_id"));
        assertEquals("TM", intent().getStringExtra("designation"));
        assertTrue(p.texts().toString(), p.texts().contains("Arif Hossain [Ex-04001]  Market: Riverside"));
        // beside a long list of places, the "Places" label keeps its word whole
        TextView places = (TextView) ((android.view.ViewGroup) p.view("eveningPlaceListTV").getParent()).getChildAt(0);
        assertEquals(1, places.getLineCount());
        // MPO rows lead nowhere.
        p.row(null, "0");
        assertEquals("MPOTodayTourActivity", screen());
    }

    /** HomeActivity.java:329-335 stored fetched notifications but did not refresh the badge. */
    @Test
    public void notificationsBadgeAndList() {
        Phone p = home("Ex-03001", "tm3001");
        assertEquals(View.VISIBLE, badge().getVisibility());
        // Only the unread notifications inside the fetch window count toward the badge.
        assertEquals("2", badge().getText().toString()); // the third is older than the window

        p.menu("action_notification");
        assertEquals("NotificationsActivity", screen());
        List<String> texts = p.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("TP Approved", "Comments on Fortnight")));
        assertFalse(texts.contains("Old notice"));
        // Opening the list marks every stored notification as read.
        assertEquals(0, realm.where(NotificationModel.class).equalTo("isRead", false).count());

        p.back();
        // With nothing unread, coming back to home hides the badge.
        assertEquals(View.GONE, badge().getVisibility());
    }

    /** SettingsActivity's @OnClick named clearAllDataBtn, its binding btnDeleteAll. */
    @Test
    public void settingsProfileVersionClearAndLogout() {
        Phone p = home("Ex-03001", "tm3001").menu("action_settings");
        assertTrue(p.texts().containsAll(Arrays.asList("ID: Ex-03001", "Name: Tanvir Hasan",
                "Market: Riverside Territory", "Group: TM101", "Depot: Central Depot", "Your app is updated.")));
        p.back();

        // An older installed version is offered the download.
        shadowOf(p.app().getPackageManager()).getInternalMutablePackageInfo(p.app().getPackageName()).versionName = "1.0";
        p.menu("action_settings").click("Click here to download latest version");
        assertEquals("https://www.pharma-portal.example/supervisor", p.outsideIntents().get(0).getDataString());

        p.click("btnDeleteAll");
        assertTrue(p.texts().contains(StringConstants.DELETE_ALL_ALERT));
        // Confirming closes settings and home, and it empties the doctor table and the stored
        // user.
        p.dialog("Yes");
        assertNull(p.activity()); // settings and home closed
        assertEquals(0, realm.where(Doctors.class).count());
        assertNull(realm.where(UserModel.class).findFirst());

        // Logout: "No" keeps the user, "Yes" removes him and closes Home.
        p = home("Ex-03001", "tm3001");
        p.menu("action_logout").dialog("No");
        assertTrue(p.activity() instanceof HomeActivity);
        logout(p);
        assertNull(realm.where(UserModel.class).findFirst());
        // A logout, unlike Delete All, keeps the synced doctors.
        assertTrue(realm.where(Doctors.class).count() > 0);
    }

    /** RequestServices.java:173 sent the confirmation where the push token goes. */
    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        Phone p = home("Ex-03001", "tm3001").menu("action_settings").click("changePasswordTV");
        // The stored token is blanked here, so the token check below proves the password change
        // sent the token again.
        app.server.staff("Ex-03001").token = ""; // the change sends the phone's push token again
        assertEquals("ChangePasswordActivity", screen());

        p.click("buttonChangePassword");
        // Pressing with empty fields flags the old password first.
        assertEquals("Old password is required", ((EditText) p.view("editTextOldPassword")).getError().toString());
        p.type("editTextOldPassword", "tm3001").type("editTextNewPassword", "new3001")
                .type("editTextConfirmPassword", "new3002").click("buttonChangePassword");
        assertEquals("Passwords do not match", ((EditText) p.view("editTextConfirmPassword")).getError().toString());
        // A wrong old password with matching new ones reaches the server, which refuses the change
        // and keeps the old password.
        p.type("editTextOldPassword", "bad").type("editTextConfirmPassword", "new3001").click("buttonChangePassword");
        assertEquals(StringConstants.PASSWORD_CHANGE_FAIL_MSG, p.toast());
        assertEquals("tm3001", app.server.staff("Ex-03001").password);

        p.type("editTextOldPassword", "tm3001").click("buttonChangePassword");
        assertEquals("SettingsActivity", screen());
        assertEquals("new3001", app.server.staff("Ex-03001").password);
        // The phone's push token is stored on the server again.
        assertEquals(p.pushToken(), app.server.staff("Ex-03001").token);

        p.back();
        logout(p);
        app.login("Ex-03001", "tm3001");
        // After logging out, the old password fails and the new one logs in.
        assertEquals(StringConstants.LOGIN_FAIL_MSG, p.toast());
        p.type("editTextPassword", "new3001").click("buttonLogin");
        assertTrue(p.activity() instanceof HomeActivity);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void approvalPushesToTheRecipient() {
        // The TM's login gives the server this phone's push token; then the RSM approves the TM's plan of next
        // month in the edit panel.
        logout(home("Ex-03001", "tm3001"));
        Phone p = home("Ex-02001", "rsm2001").menu("action_goto_menu").row("mainMenu", "Edit Panel")
                .click("TP").row(null, "Tanvir Hasan");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // add() moves into next year after December. MONTH is zero-based, so 1 is added before the
        // month name is looked up.
        String month = DateTimeUtils.getFullMonthForInt(next.get(Calendar.MONTH) + 1);
        p.click(month).menu("approved");

        List<Map<String, Object>> pushes = app.server.pushes();
        assertEquals(1, pushes.size());
        // Both users share one phone, so the push must target that phone's token.
        assertEquals(p.pushToken(), pushes.get(0).get("to"));
        assertEquals("TP Approved", ((Map<String, Object>) pushes.get(0).get("notification")).get("title"));

        // The TM finds it among his notifications.
        p.dialog("OK");
        while (p.activity() != null && !(p.activity() instanceof HomeActivity)) p.back();
        logout(p);
        home("Ex-03001", "tm3001").menu("action_notification");
        // The pushed approval appears in the TM's notification list with the approved month's
        // name.
        assertTrue(p.texts().toString(), p.texts().contains("TP of " + month + " is approved."));
    }

    @Test
    public void webCardOpensTheWebPanel() {
        Phone p = home("Ex-03001", "tm3001").click("cvWeb");
        assertEquals("WebPanelActivity", screen());
        // The web card loads its fixed portal address into the WebView.
        assertEquals("https://portal.example/", shadowOf((WebView) p.view("webView")).getLastLoadedUrl());
    }
}
