package com.jalroza.edcr.tm;

import com.jalroza.edcr.tm.modules.editPanel.activitys.ColleagueActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuTMActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.PGWDSActivity;
import com.jalroza.edcr.tm.utils.MonthUtils;

import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The edit panel's jobs: a supervisor reviews and approves subordinates' plans, from login, against the server. */
@RunWith(RobolectricTestRunner.class)
public class EditPanelJobsTest {
    @Rule
    public AppRule app = new AppRule();

    private final YearMonth cur = YearMonth.now();
    private final YearMonth next = cur.plusMonths(1);

    // ------------------------------------------------------------------ the nine jobs

    @Test
    public void approveTourPlanOfMpo() {
        Phone p = tmPanel("TP").row(null, "Arif Hossain");
        List<String> days = p.texts().stream().filter(t -> t.matches("\\w{3}, \\d\\d")).collect(Collectors.toList());
        assertTrue(days.toString(), days.get(0).endsWith("01")); // calendar order, not day 31 first (TPFragment sort)
        p.click(MonthUtils.monthName(next.getMonthValue())).menu("approved");
        assertTrue(p.describe(), p.texts().contains("TP Approved Successfully"));
        p.dialog("OK");
        assertTrue(app.get("GetTourPlan", "UserID=A101001&" + ym(next)).contains("\"ApprovalStatus\":\"Approved\""));
        assertPush("tok-a101001", "TP Approved");
    }

    @Test
    public void approveChangeTourPlan() {
        Phone p = tmPanel("Change TP").row(null, "Arif Hossain").menu("approved");
        assertTrue(p.describe(), p.texts().contains("Change TP Approved Successfully"));
        p.dialog("OK");
        assertTrue(p.activity() instanceof ColleagueActivity);
        assertFalse(p.texts().contains("Arif Hossain"));
        assertFalse(app.get("SupGetMPOChangeTP", "UserID=TM101&MonthYear=" + my(cur)).contains("A101001"));
        assertPush("tok-a101001", "Change TP Approved");
    }

    @Test
    public void editAndApprovePwds() {
        Phone p = tmPanel("PWDS").row(null, "Bithi Das");
        p.row(null, "0").click("deleteItem").dialog("OK"); // first product: its first doctor off
        p.click("itemAdd").click("action_search").type("search_src_text", "Anwar").row("rvDoctors", "0");
        p.menu("save").click("closeTV");
        assertTrue(p.toast(), p.toast().contains("have been changed"));
        p.menu("approved");
        assertTrue(p.describe(), p.texts().contains("PWDS Approved Successfully"));
        p.dialog("OK");
        String first = product(app.get("SupGetPWDS", "UserID=A102001&" + ym(cur)), "SlR001");
        assertTrue(first, first.contains("10205") && !first.contains("10201") && first.contains("\"DetailStatus\":\"Approved\""));
        assertPush("tok-a102001", "PWDS Approved");
    }

    /** Also the GWDS slip: a gift whose doctors were all taken off loads again (GWDSFragment:214,242). */
    @Test
    public void editAndApproveGwds() {
        Phone p = tmPanel("GWDS").row(null, "Bithi Das").row(null, "0");
        while (p.texts().stream().anyMatch(t -> t.startsWith("Dr. "))) p.click("deleteItem").dialog("OK");
        p.menu("approved");
        assertTrue(p.describe(), p.texts().contains("GWDS Approved Successfully"));
        p.dialog("OK");
        assertTrue(product(app.get("SupGetGWDS", "UserID=A102001&" + ym(cur)), "GtR001").contains("\"DetailList\":[]"));
        assertPush("tok-a102001", "GWDS Approved");
        p.row(null, "Bithi Das");
        assertTrue(p.describe(), p.activity() instanceof PGWDSActivity && p.texts().contains("Planned doctors: 0"));
    }

    /** The second tab is the previous month (seeded pending for Bithi Das): its day list, calendar and approval. */
    @Test
    public void approveDvr() {
        Phone p = tmPanel("DVR").row(null, "Bithi Das");
        assertTrue(p.describe(), p.texts().containsAll(List.of("Total Doctors: 6", "Doctors in DOT: 5", "2, 2, 4", "Morning", "Evening")));
        String shown = date(p);
        p.row("rvCalendar", "15"); // a day of the calendar: the day list goes to it
        assertFalse(shown.equals(date(p)));
        YearMonth prev = cur.minusMonths(1);
        String prevTab = MonthUtils.monthName(prev.getMonthValue());
        p.click(prevTab);
        assertEquals(prev.atEndOfMonth().toString(), date(p)); // newest day first
        p.row("rvCalendar", "15");
        assertEquals(prev.atDay(15).toString(), date(p));
        p.menu("approved");
        assertTrue(p.describe(), p.texts().contains("DVR Approved Successfully"));
        p.dialog("OK");
        assertPush("tok-a102001", "DVR Approved");
        p.row(null, "Bithi Das").click(prevTab).menu("approved");
        assertTrue(p.describe(), p.texts().contains("DVR Already Approved"));
    }

    @Test
    public void reviseWorkPlanBeforeTen() {
        String today = "UserID=A102001&Date=" + String.format("%1$td-%1$tm-%1$tY", LocalDate.now());
        int planned = quantities(app.get("GetWorkPlanSingle", today));
        app.server.setNow(at(9, 30));
        Phone p = tmPanel("Work Plan").row(null, "Bithi Das");
        p.click("rvWP", "0", "ivEdit").click("rvTodayProducts", "0", "ivPlus").click("txtSave");
        p.menu("action_upload").dialog("Yes");
        assertEquals("Uploaded successfully", p.toast());
        assertEquals(planned + 1, quantities(app.get("GetWorkPlanSingle", today)));
        assertPush("tok-a102001", "Work Plan Revised");
        app.server.setNow(at(10, 0));
        p.row(null, "Bithi Das").click("rvWP", "0", "ivEdit");
        assertTrue(p.toast(), p.toast().contains("Edit can not be performed after 10:00am"));
        assertFalse(p.texts().contains("Save"));
    }

    /**
     * Products counted after the system rebuilt the screen (a turn of the phone) and the user went back to the
     * doctor go into the plan.
     */
    @Test
    public void reviseWorkPlanOnARebuiltScreen() {
        String today = "UserID=A102001&Date=" + String.format("%1$td-%1$tm-%1$tY", LocalDate.now());
        int planned = quantities(app.get("GetWorkPlanSingle", today));
        app.server.setNow(at(9, 30));
        Phone p = tmPanel("Work Plan").row(null, "Bithi Das").click("rvWP", "0", "ivEdit");
        p.activity().recreate();
        p.settle();
        p.back().click("rvTodayProducts", "0", "ivPlus").click("txtSave");
        p.menu("action_upload").dialog("Yes");
        assertEquals(planned + 1, quantities(app.get("GetWorkPlanSingle", today)));
    }

    /** A mileage day (seeded 12 + day % 10 km) edited to MC/City is stored as distance 1 and re-opens as MC. */
    @Test
    public void approveAndEditSubordinateBill() {
        Phone p = tmPanel("Bill").row(null, "Bithi Das");
        LocalDate day = LocalDate.now().minusDays(1);
        while (day.getDayOfMonth() % 3 != 0) day = day.minusDays(1);
        if (!YearMonth.from(day).equals(cur)) p.menu("actionMonth");
        String row = day.getDayOfMonth() + "\n" + day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US).toUpperCase();
        p.click("rvBill", row, "actionIV").click("btnApprove");
        p.click("rvBill", row, "actionIV").click("rbMcCity").row("spEveningNDA", "NA"); // DA and TA recalculated for a half day
        assertTrue(p.describe(), p.texts().containsAll(List.of("0.0", "75.0", "Edit")));
        p.click("btnEdit");
        String bill = part(app.get("GetMpoTmRsmExpenseBillSummary", "UserID=A102001&Designation=MPO&EmpCode=Ex-04002&" + ym(YearMonth.from(day))),
                "\"Day\":" + day.getDayOfMonth() + ",", "}");
        assertTrue(bill, bill.contains("\"NDA\":\"Ex-HQ, NA\"") || bill.contains("\"NDA\":\"HQ, NA\""));
        assertTrue(bill, bill.contains("\"Ta\":75.0") && bill.contains("\"Distance\":1.0") && bill.contains("\"StatusBoss1\":\"Approved\""));
        String notes = app.get("GetNotification", "UserID=A102001");
        assertTrue(notes, notes.contains("\"Title\":\"Bill Approved\"") && notes.contains("\"Title\":\"Bill Edit and Approved\""));
        p.click("rvBill", row, "actionIV");
        assertTrue(((RadioButton) p.view("rbMcCity")).isChecked());
        assertEquals("75.0", ((TextView) p.view("txtFixedTAAmount")).getText().toString());
        assertTrue(p.view("btnApprove").isShown());
    }

    /** BillEditActivity:327: an RSM's day may not be switched to mileage; the phone refuses the disabled option. */
    @Test
    public void rsmBillDayStaysMcCity() {
        Phone p = panel("Ex-01000", "dsm1000", "Edit Panel", "Bill", "Rafiq Ahmed").click("rvBill", "0", "actionIV");
        assertThrows(IllegalStateException.class, () -> p.click("rbMileage"));
        assertTrue(((RadioButton) p.view("rbMcCity")).isChecked());
    }

    @Test
    public void adjustPromotionalItems() {
        Phone p = tmPanel("Promotional Item").row(null, "Bithi Das");
        item(p, "0", "0142"); // a balance of 142 written as 0142: no change, refused
        assertEquals("old Balance not equal to Balance", p.toast());
        p.back();
        item(p, "0", "150"); // Amoxiva 144 -> 150: gain
        item(p, "1", "140"); // Cardiozen 142 -> 140: loss
        item(p, "1", "0");   // Cardiozen deleted
        p.menu("add").row("autoTextView", "Neurovit Tab [10's]");
        p.type("balanceQtyValue", "10").row("operationSpinner", "Stock Adjustment").click("submit");
        assertTrue(p.texts().contains("Neurovit Tab") && !p.texts().contains("Cardiozen 5mg Tab [10's]"));
        String items = app.get("GetInvItemsMonthly", "UserID=A102001&MonthYear=" + my(cur));
        assertTrue(items, balance(items, "SmR003").equals("150") && balance(items, "SmR001").equals("0") && balance(items, "SmR010").equals("10"));
        assertPush("tok-a102001", "Promotional Item");
    }

    /** An RSM comments on a TM's fortnight; a DSM reads an RSM's (FortnightEditFragment sent "TM" for it). */
    @Test
    public void commentOnFortnight() {
        Phone p = panel("Ex-02001", "rsm2001", "Edit Panel", "Fortnight", "Tanvir Hasan");
        p.type("etRsmComment", "Cover the Millbrook chambers").click("btnUpload");
        assertPush("tok-tm101", "Comments on Fortnight");
        p.back().row(null, "Tanvir Hasan");
        assertEquals("Cover the Millbrook chambers", ((TextView) p.view("etRsmComment")).getText().toString());
        app.logout();
        p = panel("Ex-01000", "dsm1000", "Edit Panel", "Fortnight", "Rafiq Ahmed");
        assertTrue(p.describe(), p.texts().contains("Work with"));
    }

    // ------------------------------------------------------------------ joins and slips

    /** TPChangeFragment:589: a change TP the server would not approve keeps the colleague listed. */
    @Test
    public void failedChangeTpApprovalKeepsTheColleague() {
        // Bithi Das asks for a change of her month, not yet approved (an approved month takes changes only)
        String[] plan = {"UserID", "A102001", "Year", String.valueOf(cur.getYear()), "MonthNumber", String.format("%02d", cur.getMonthValue()),
                "JsonString", "{\"DetailList\":[{\"DayNumber\":\"01\",\"ShiftName\":\"m\",\"MeetingPlace\":\"Office\",\"SetTime\":\"09:00\",\"AllowanceNature\":\"HQ\",\"ShiftType\":\"Working\"}]}"};
        assertTrue(app.post("PostBodyReviewTPSup", plan).contains("Change TP sent for approval"));
        Phone p = tmPanel("Change TP").row(null, "Bithi Das");
        // meanwhile she sends a fresh plan, which withdraws the change
        assertTrue(app.post("PostBodyTPSup", plan).contains("Tour plan saved"));
        p.menu("approved");
        assertTrue(p.describe(), p.texts().contains("No change TP to approve"));
        p.dialog("OK");
        assertTrue(p.activity() instanceof ColleagueActivity);
        assertTrue(p.texts().contains("Bithi Das"));
    }

    /** The main menus' "Edit Panel for MPO" tile: a TM of the RSM's or DSM's, then that TM's MPO panel. */
    @Test
    public void rsmAndDsmReachTheMpoPanel() {
        Phone p = panel("Ex-02001", "rsm2001", "Edit Panel for MPO", "Mitu Rahman");
        assertTrue(p.activity() instanceof EditPanelMenuTMActivity);
        p.row(null, "PWDS");
        assertTrue(p.texts().containsAll(List.of("Dipu Roy", "Shirin Begum", "Rana Ahmed")));
        app.logout();
        p = panel("Ex-01000", "dsm1000", "Edit Panel for MPO", "Jamal Khan");
        assertTrue(p.activity() instanceof EditPanelMenuTMActivity);
        p.row(null, "PWDS");
        assertTrue(p.texts().containsAll(List.of("Habib Ullah", "Nila Chowdhury")));
    }

    // ------------------------------------------------------------------ helpers

    private Phone tmPanel(String tile) {
        return panel("Ex-03001", "tm3001", "Edit Panel", tile);
    }

    /** Logs in, opens the main menu and taps the tiles in turn. */
    private Phone panel(String user, String password, String... tiles) {
        Phone p = app.login(user, password).dialog("Ok").menu("action_goto_menu");
        for (String tile : tiles) p.row(null, tile);
        return p;
    }

    private static void item(Phone p, String row, String balance) {
        p.row(null, row).type("balanceQtyValue", balance).row("operationSpinner", "Stock Adjustment").type("etRemarks", "counted").click("submit");
    }

    /** The first date the DVR day list shows. */
    private static String date(Phone p) {
        return p.texts().stream().filter(t -> t.matches("\\d{4}-\\d\\d-\\d\\d")).findFirst().orElse("");
    }

    private static long at(int hour, int minute) {
        return LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static int quantities(String workPlan) {
        int n = 0;
        Matcher m = Pattern.compile("\"Quantity\":\"(\\d+)\"").matcher(workPlan);
        while (m.find()) n += Integer.parseInt(m.group(1));
        return n;
    }

    private static String balance(String items, String code) {
        Matcher m = Pattern.compile("\"ProductCode\":\"" + code + "\"[^}]*\"BalanceQty\":\"(\\d+)\"").matcher(items);
        return m.find() ? m.group(1) : "none";
    }

    /** The part of a product list answer from that product's code to the next product. */
    private static String product(String json, String code) {
        String from = json.substring(json.indexOf("\"" + code + "\""));
        int end = from.indexOf("\"ProductCode\"");
        return end < 0 ? from : from.substring(0, end);
    }

    /** The part of an answer from a marker to the next end mark. */
    private static String part(String json, String from, String end) {
        String rest = json.substring(json.indexOf(from));
        return rest.substring(0, rest.indexOf(end) + 1);
    }

    private static String ym(YearMonth ym) {
        return "Year=" + ym.getYear() + "&MonthNumber=" + String.format("%02d", ym.getMonthValue());
    }

    private static String my(YearMonth ym) {
        return String.format("%02d-%d", ym.getMonthValue(), ym.getYear());
    }

    private void assertPush(String to, String title) {
        List<Map<String, Object>> pushes = app.server.pushes();
        assertFalse("no push", pushes.isEmpty());
        Map<String, Object> last = pushes.get(pushes.size() - 1);
        assertEquals(to, last.get("to"));
        assertEquals(title, ((Map<?, ?>) last.get("notification")).get("title"));
    }
}
