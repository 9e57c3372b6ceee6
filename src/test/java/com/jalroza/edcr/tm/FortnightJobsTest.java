/*
 * Drives the app under Robolectric as a supervisor through three jobs: the fortnight report, the
 * monthly report and physical stock checking. It then compares what the screens show with what the
 * server holds. Each test logs in and opens a Home tile through open, works the screens through
 * the Phone helper, and asserts on toasts, shown texts, Realm rows, the server's JSON answers or
 * the push messages it recorded. The AppRule field supplies the phone and the server for each
 * test. The static helpers format dates the way the screens and endpoints expect them and count
 * fragments in JSON text.
 */
package com.jalroza.edcr.tm;

import android.widget.TextView;

import com.jalroza.edcr.tm.models.realm.MonthlyReport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Phone;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The TM's fortnight report, the RSM/DSM monthly report and the TM's physical stock check. */
@RunWith(RobolectricTestRunner.class)
public class FortnightJobsTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Toast text that every add or upload action shows once a manager's comment for that fortnight
     * has synced; three assertions share it.
     */
    private static final String LOCKED = "Manager already comments here...";

    @Test
    public void tmWritesUploadsAndSyncsFortnightUntilManagerComments() {
        Phone p = open("Ex-03002", "tm3002", "Fortnight");
        // The first tab: this month's first half after the 15th, else the previous month's second half.
        LocalDate today = LocalDate.now();
        // The expected tab depends on the day the test runs. On the 20th it is this month's first
        // half; on the 10th it is the previous month's second half. ym and half must agree with
        // the app's own choice, or the server query below finds nothing.
        YearMonth ym = today.getDayOfMonth() > 15 ? YearMonth.from(today) : YearMonth.from(today).minusMonths(1);
        String half = today.getDayOfMonth() > 15 ? "First" : "Second";
        assertTrue(p.texts().contains("Work summary") && p.texts().contains("Dipu Roy")); // worked with an MPO
        // Uploading before any section is saved must be refused.
        p.click("btnUpload");
        assertEquals("No Saved Data to Upload!!!", p.toast());

        // Each section has its own add screen: fields are typed, Save stores them and back returns
        // to the fortnight page, so the next add button can be clicked.
        p.click("tvAuditAdd").type("etPapersAudited", "DCR, stock register").type("etProblems", "Late DCRs")
                .type("etComments", "Submit daily").click("btnSave").back();
        p.click("tvPerformanceAdd").type("etSalesAchieve", "91").type("etMarketShare", "14")
                .type("etRemarks", "On plan").click("btnSave").back();
        String[][] others = {{"tvObjectivesAdd", "Cover all class A doctors"}, {"tvCauseAdd", "Chamber timing changed"},
                {"tvSmartAdd", "Two extra evening calls a week"}, {"tvFeedbackAdd", "Last instruction followed"}};
        // The four remark-only sections share the etRemarks field id, so one loop fills them all.
        for (String[] o : others) p.click(o[0]).type("etRemarks", o[1]).click("btnSave").back();
        // Joined with "|" so a check can match text inside a longer view, such as the audit
        // section's "Problems Identified: " label.
        String screen = String.join("|", p.texts());
        for (String s : new String[]{"Problems Identified: Late DCRs", "On plan", others[0][1], others[1][1], others[2][1], others[3][1]}) {
            assertTrue(s, screen.contains(s));
        }

        p.click("btnUpload");
        assertEquals("Upload Success!!", p.toast());
        // The history is keyed by the month as my formats it (month 3 gives "03-" and the year)
        // and by the half chosen above.
        String sheet = app.get("GetTmRsmFortnightMonitoringPerformanceHistory", "UserID=TM102&Designation=TM&MonthYear="
                + my(ym) + "&FortNightType=" + half);
        // One fragment from each kind of section proves the upload carried audit, performance,
        // objective and feedback data. SalesAchieved arrives quoted, as a string.
        for (String s : new String[]{"Late DCRs", "\"SalesAchieved\":\"91\"", others[0][1], "\"ParaType\":\"Feedback\""}) {
            assertTrue(sheet, sheet.contains(s));
        }

        // The RSM comments on it (from the RSM's phone); a sync brings the comment and locks the fortnight.
        app.post("PostRsmFortnightComments", "UserID", "RSM01", "LocCode", "TM102", "Year", String.valueOf(ym.getYear()),
                "MonthNumber", String.format("%02d", ym.getMonthValue()), "FortnightType", half, "Remarks", "Well planned");
        // Sync pulls the comment just posted to the server. The post used a two-digit MonthNumber
        // and the same half, so it lands on this tab.
        p.click("btnSync");
        assertTrue(((TextView) p.view("txtRsmComment")).getText().toString().contains("Well planned"));
        // After the lock, adding to any section and uploading all give the same toast.
        p.click("tvAuditAdd");
        assertEquals(LOCKED, p.toast());
        p.click("tvFeedbackAdd");
        assertEquals(LOCKED, p.toast());
        p.click("btnUpload");
        assertEquals(LOCKED, p.toast());
        // The lock toasts leave the user on the fortnight screen.
        assertTrue(p.activity() instanceof com.jalroza.edcr.tm.modules.fortnight.FortnightActivity);

        // The other half, on the second tab's page, is still open (coming back shows the first tab again).
        String other = today.getDayOfMonth() > 15 ? "16 - " + today.lengthOfMonth() : "1 - 15";
        // The label of the other half's tab is "16 - " plus the month's length (for example "16 -
        // 30"), or "1 - 15". The tab is clicked again after back because returning shows the first
        // tab.
        p.click(other).click("tvAuditAdd").type("etPapersAudited", "Chemist register").type("etProblems", "Expired stock")
                .type("etComments", "Return it").click("btnSave").back().click(other);
        // The entry shows only on its own half; the first half's audit problem is absent here.
        assertTrue(p.describe(), p.texts().contains("Problems Identified: Expired stock"));
        assertFalse(p.texts().contains("Problems Identified: Late DCRs"));
    }

    @Test
    public void rsmMonthlyReportGoesToEveryTmAndShowsManagerComment() {
        Phone p = open("Ex-02002", "rsm2002", "Monthly Report");
        YearMonth ym = YearMonth.now().minusMonths(1); // the first tab
        // What the server holds for the month fills the empty fields; the DSM's comment shows.
        assertEquals("Two markets below plan", text(p, "etProblemsIdentified"));
        assertEquals("Push the new gift items in the South.", text(p, "txtSuperComment"));

        p.type("etMeasuresTaken", "Joint calls in weak markets").type("etFollowup", "Weekly review")
                .type("etComments", "Good recovery").click("btnSave");
        // Save alone writes four MonthlyReport rows for last month's year and month into Realm,
        // before anything is uploaded.
        assertEquals(4, Realm.getDefaultInstance().where(MonthlyReport.class).equalTo("month", ym.getMonthValue())
                .equalTo("year", ym.getYear()).findAll().size());
        p.click("btnUpload");
        assertEquals("Upload Success!!", p.toast());

        // A monthly report is stored under FortNightType "Full", not a half.
        String sheet = app.get("GetTmRsmFortnightMonitoringPerformanceHistory", "UserID=RSM02&Designation=RSM&MonthYear="
                + my(ym) + "&FortNightType=Full");
        for (String tm : new String[]{"TM201", "TM202"}) {
            for (String s : new String[]{"Two markets below plan\",\"ParaType\":\"VisitObjectives",
                    "Joint calls in weak markets\",\"ParaType\":\"RootCause",
                    "Weekly review\",\"ParaType\":\"ImprovementPlan", "Good recovery\",\"ParaType\":\"Feedback"}) {
                // The JSON is matched as exact text, so key order MarketCode, Remarks, ParaType
                // matters. Each of the two TMs must get each of the four paragraphs.
                assertTrue(sheet, sheet.contains("{\"MarketCode\":\"" + tm + "\",\"Remarks\":\"" + s + "\"}"));
            }
        }
        // 2 TMs × 4 paragraphs gives 8; any extra paragraph would raise the count.
        assertEquals(8, count(sheet, "\"ParaType\""));
    }

    /**
     * The tall window lets every checked item be laid out, so the asserted texts are on screen.
     */
    @Test
    @Config(qualifiers = "h1200dp") // room for every checked item
    public void tmChecksMpoStockAndUploads() {
        Phone p = open("Ex-03001", "tm3001", "Stock Checking").row("colleagueList", "Arif Hossain");
        LocalDate today = LocalDate.now(), seeded = today.minusDays(3);
        // The seeded check is three days old and is listed only if it falls in this month. On the
        // 2nd it falls in the previous month, and this step is skipped.
        if (YearMonth.from(seeded).equals(YearMonth.from(today))) { // the seeded check of this month, by its date
            p.row("pscDateRecycler", dmy(seeded));
            assertTrue(p.texts().contains("Stock found in order"));
        }

        // Create: one item picked in each of the four tabs.
        p.menu("action_create");
        // Row 0 of each of the four tabs is picked, so the selection counter reads 4.
        for (String tab : new String[]{"SAMPLE", "SELECTED", "GIFT", "INTERN"}) p.click(tab).row("piRecycler", "0");
        assertEquals("Selected(4)", text(p, "txtSelect"));
        p.click("txtNext");

        // One counted less than the balance: the update needs remarks, then books the loss for the MPO.
        p.click("ivMinus").click("btnUpdateBal");
        // Captures the product name and the new balance from the confirmation text; both groups
        // are checked against the uploaded check below.
        Matcher m = Pattern.compile("Product Name: (.*) And Balance will be: (\\d+)").matcher(String.join("|", p.texts()));
        assertTrue(m.find());
        p.dialog("YES");
        assertEquals("Please Enter remarks", p.toast());
        p.type("etRemarks", "One strip missing").dialog("YES");
        assertEquals("Update Successful", p.toast());

        // Uploading needs the comment and a Yes in the confirm dialog.
        p.type("etComments", "Checked at the chamber").click("btnUpload").dialog("Yes");
        assertEquals("Uploaded successfully", p.toast());
        // Today's check is found by its dd-MM-yyyy date, as dmy formats it.
        p.row("colleagueList", "Arif Hossain").row("pscDateRecycler", dmy(today));
        String screen = String.join("|", p.texts());
        assertTrue(screen, screen.contains("|Checked at the chamber|") && screen.contains("|" + m.group(1) + " (")
                && screen.contains("|Physical qty|" + m.group(2) + "|"));

        // Upload sends exactly two pushes, in order: first to the MPO's token about the
        // promotional item, then to the RSM's token naming the territory.
        List<Map<String, Object>> pushes = app.server.pushes();
        assertEquals(2, pushes.size());
        assertEquals("tok-a101001", pushes.get(0).get("to"));
        assertTrue(pushes.get(0).toString().contains("Title=Promotional Item"));
        assertEquals("tok-rsm01", pushes.get(1).get("to"));
        assertTrue(pushes.get(1).toString().contains("Physical stock checking of Riverside is uploaded."));
    }

    /** A gain is booked to the MPO's stock: the next check starts from the higher balance. */
    @Test
    public void countedMoreThanBalanceBooksGain() {
        Phone p = open("Ex-03001", "tm3001", "Stock Checking").row("colleagueList", "Bithi Das");
        p.menu("action_create").row("piRecycler", "0").click("txtNext");
        // The balance before the change; two plus clicks should raise it to balance + 2.
        int balance = Integer.parseInt(text(p, "txtActualBalance"));
        p.click("ivPlus").click("ivPlus").click("btnUpdateBal").type("etRemarks", "Two found in the bag").dialog("YES");
        assertEquals("Update Successful", p.toast());
        // Two backs return to the colleague list. A new check for the same MPO then shows the
        // stored balance, which proves the gain was booked.
        p.back().back().row("colleagueList", "Bithi Das").menu("action_create").row("piRecycler", "0").click("txtNext");
        assertEquals(String.valueOf(balance + 2), text(p, "txtActualBalance"));
    }

    /** A monthly report with every field empty is not sent. */
    @Test
    public void emptyMonthlyReportIsNotUploaded() {
        Phone p = open("Ex-02001", "rsm2001", "Monthly Report");
        // This is the only filled field, so clearing it leaves the whole report empty.
        assertEquals("Recruit one MPO", text(p, "etFollowup")); // the only remark the server holds for the month
        p.type("etFollowup", "").click("btnUpload");
        assertEquals("Please write your feedback.", p.toast());
    }

    /**
     * Logs in, opens the menu, dismisses the dialog shown there with Ok and clicks the tile by its
     * text.
     */
    private Phone open(String user, String password, String tile) {
        return app.login(user, password).menu("action_goto_menu").dialog("Ok").click(tile);
    }

    private static String text(Phone p, String id) {
        return ((TextView) p.view(id)).getText().toString();
    }

    /**
     * Day 5 of month 3 gives "05-03-" followed by the year.
     */
    private static String dmy(LocalDate d) {
        return String.format("%02d-%02d-%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear());
    }

    private static String my(YearMonth ym) {
        return String.format("%02d-%d", ym.getMonthValue(), ym.getYear());
    }

    /**
     * Pattern.quote keeps quote marks literal, and limit -1 keeps trailing empty parts. For
     * "x\"P\"y\"P\"" split on "\"P\"" the parts are x, y and "", so the count is 2; without -1 the
     * trailing "" would be dropped and the count would be 1.
     */
    private static int count(String s, String part) {
        return s.split(Pattern.quote(part), -1).length - 1;
    }
}
