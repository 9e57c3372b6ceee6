/*
 * Opens supervisor report screens about an MPO's data and checks each screen against the server's
 * own answer to the same request. open logs in by role, walks the menus and spinners, and presses
 * View. server fetches the endpoint's JSON and returns its row list. s, n and sum turn Gson rows
 * into the strings and integers the screens display, and sees and seesPart assert on the shown
 * texts. open sets ym, and month and monthYear read it, so they must run after open or after ym is
 * set directly. The tall window qualifier keeps long lists laid out, so their texts can be read.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.reports.fragments.PWDSReportFragment;
import com.jalroza.edcr.tm.modules.reports.models.IPlanExeModel;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fourteen MPO reports of ReportActivity, as a TM, RSM or DSM opens them, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class ReportJobsTest {
    @Rule
    public AppRule app = new AppRule();

    private static final String MPO = "A101001";
    private static final String MPO_ROW = "Arif Hossain (Ex-04001)";
    /**
     * Set by open, or set directly before any server call that comes before open. month and
     * monthYear dereference it.
     */
    private YearMonth ym;

    /**
     * Logs in as who ("TM", "RSM", "DSM"), opens ReportActivity from the menu (RSM and DSM through their lists to
     * TM101), picks the month, the report and the colleague (each when given) and presses View.
     */
    private Phone open(String who, boolean lastMonth, String report, String colleague) {
        // Any role other than TM or RSM logs in as the DSM.
        Phone p = who.equals("TM") ? app.login("Ex-03001", "tm3001")
                : who.equals("RSM") ? app.login("Ex-02001", "rsm2001") : app.login("Ex-01000", "dsm1000");
        // A sync message may or may not show after login; it is closed only when present.
        if (p.shownDialog() != null) p.dialog("Ok");
        p.menu("action_goto_menu");
        if (who.equals("TM")) {
            p.row("mainMenu", "Reports");
        } else {
            p.row("mainMenu", "Reports for MPO");
            // The DSM goes through a region first and then the territory; the RSM picks the
            // territory directly. A null id picks the row by text in whatever list is shown.
            if (who.equals("DSM")) p.row(null, "Rafiq Ahmed");
            p.row(null, "Tanvir Hasan");
        }
        // ym mirrors btnMonth, which switches the screen to the previous month.
        ym = lastMonth ? YearMonth.now().minusMonths(1) : YearMonth.now();
        if (lastMonth) p.click("btnMonth");
        // A null report or colleague leaves that spinner as it is, which
        // viewRefusesWithoutReportOrColleague relies on.
        if (report != null) p.row("spReportType", report);
        if (colleague != null) p.row("spMarket", colleague);
        return p.click("btnView");
    }

    private Phone open(String who, boolean lastMonth, String report) {
        return open(who, lastMonth, report, MPO_ROW);
    }

    /** The server replacement's answer (its DetailList or MasterList) to a request like the app's. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> server(String endpoint, String... params) {
        StringBuilder q = new StringBuilder();
        // Arguments are read as key/value pairs, and an odd last argument is ignored. ("UserID",
        // "A1", "MonthYear", "03-…") gives "?UserID=A1&MonthYear=03-…", with each value
        // URL-encoded.
        for (int i = 0; i + 1 < params.length; i += 2) {
            q.append(i == 0 ? "?" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        // Uses the app's own server_url resource, so the test reads from the same server the app
        // calls.
        String base = app.phone.app().getString(R.string.server_url);
        try (Reader in = new InputStreamReader(new URL(base + "Json/" + endpoint + q).openStream(), StandardCharsets.UTF_8)) {
            Map<String, Object> answer = new Gson().fromJson(in, Map.class);
            // DetailList is preferred when the answer has both lists.
            Object list = answer.containsKey("DetailList") ? answer.get("DetailList") : answer.get("MasterList");
            return (List<Map<String, Object>>) list;
        } catch (IOException e) {
            // Rethrown unchecked so a failed read fails the test.
            throw new IllegalStateException(e);
        }
    }

    private String[] month(String user, String... more) {
        // Month 3 becomes "03", the two-digit form the endpoints take; any extra pairs are
        // appended after the month keys.
        String[] month = {"UserID", user, "Year", String.valueOf(ym.getYear()), "MonthNumber", String.format("%02d", ym.getMonthValue())};
        return Stream.concat(Arrays.stream(month), Arrays.stream(more)).toArray(String[]::new);
    }

    private String monthYear() {
        return String.format("%02d-%d", ym.getMonthValue(), ym.getYear());
    }

    private static String s(Map<String, Object> row, String key) {
        Object v = row.get(key);
        // Gson reads JSON numbers in a raw Map as Double, so 6.0 becomes "6", as the screens show
        // it. A fraction is truncated, and a missing key gives "null".
        return v instanceof Double ? String.valueOf(((Double) v).intValue()) : String.valueOf(v);
    }

    private static int n(Map<String, Object> row, String key) {
        return Integer.parseInt(s(row, key));
    }

    private static int sum(List<Map<String, Object>> rows, String key) {
        return rows.stream().mapToInt(r -> n(r, key)).sum();
    }

    private static void sees(Phone p, String... texts) {
        List<String> shown = p.texts();
        for (String t : texts) assertTrue("no " + t + " on " + p.describe(), shown.contains(t));
    }

    /** A text that some shown text contains. */
    private static void seesPart(Phone p, String text) {
        assertTrue("no " + text + " on " + p.describe(), String.join("\n", p.texts()).contains(text));
    }

    @Test
    public void tourPlanOfTheMpo() {
        Phone p = open("TM", false, "Tour Plan");
        Map<String, Object> day1 = server("GetTourPlan", month(MPO)).get(0);
        seesPart(p, "Meeting place: " + s(day1, "MeetingPlace"));
    }

    @Test
    public void doctorCoverage() {
        Phone p = open("RSM", false, "Doctor Coverage");
        Map<String, Object> c = server("GetDoctorCoverageNew", month(MPO)).get(0);
        assertEquals("6", s(c, "TotalDoctor"));
        sees(p, "Total Doctor", "6", "Planned", s(c, "Planned") + "%", "Doctor Coverage", s(c, "DoctorCoverage") + "%",
                "Total Execution of DOT Plan", s(c, "TotalExecutionOfDOTPlan"),
                "Plan Execution Percentage", s(c, "PlanExecution") + "%",
                "Total Visit Of Intern Doctor", s(c, "TotalVisitOfInterDoctor"));
    }

    @Test
    public void dcrSummaryOfTheMpoWithItsAccompany() {
        Phone p = open("TM", false, "DCR summary of S/MPO");
        List<Map<String, Object>> days = server("GetDcrSummaryMPO", "UserID", MPO, "MonthYear", monthYear());
        sees(p, "Sample: " + sum(days, "SampleQty"), "Selected: " + sum(days, "SelectedQty"), "Gift: " + sum(days, "GiftQty"),
                String.valueOf(sum(days, "MorningDCR") + sum(days, "EveningDCR")),
                String.valueOf(sum(days, "MorningAbsent") + sum(days, "EveningAbsent")));
        Map<String, Object> withSup = null;
        // Keeps the last day whose Accompany list is not empty.
        for (Map<String, Object> d : days) if (!s(d, "Accompany").isEmpty()) withSup = d;
        // Only the first person in the comma-separated list is looked up, to get the name the
        // accompany screen should show.
        String who = s(withSup, "Accompany").split(",")[0].trim();
        p.row("dcrList", s(withSup, "Date"));
        sees(p, "Accompany(" + s(withSup, "Date") + ")", s(server("AccompanyList", "UserID", who).get(0), "MpoName"));
    }

    @Test
    public void dvrSummaryOfLastMonth() {
        Phone p = open("DSM", true, "DVR Summary");
        List<Map<String, Object>> dvr = server("GetDvrTmRsm", month(MPO));
        int m = 0, e = 0;
        for (Map<String, Object> r : dvr) {
            // Only day "01" is counted: Shift "m" gives the morning count and any other shift the
            // evening count. The screen shows them as "m, e, m+e".
            if (!s(r, "DayNumber").equals("01")) continue;
            if (s(r, "Shift").equals("m")) m = ((List<?>) r.get("DvrDoctorList")).size();
            else e = ((List<?>) r.get("DvrDoctorList")).size();
        }
        sees(p, m + ", " + e + ", " + (m + e), String.valueOf(ym.lengthOfMonth()), ym.atEndOfMonth().toString());
        seesPart(p, "1. Dr. ");
        RecyclerView cal = (RecyclerView) p.view("rvCalendar");
        int first = -1;
        for (int i = 0; i < cal.getChildCount(); i++) {
            View cell = cal.getChildAt(i);
            if ("1".contentEquals(((TextView) cell.findViewById(R.id.txtCalDate)).getText())) first = cal.getChildAdapterPosition(cell);
        }
        // ISO weekday + 1 modulo 7: a month starting on Sunday (7) puts day 1 at adapter position
        // 1, and one starting on Saturday (6) at position 0. Only laid-out cells are scanned,
        // which the tall window qualifier makes enough.
        assertEquals("day 1 sits under its weekday", (ym.atDay(1).getDayOfWeek().getValue() + 1) % 7, first);
        // A month shorter than 31 days must not show the day after its last one.
        if (ym.lengthOfMonth() < 31) assertFalse(p.texts().contains(String.valueOf(ym.lengthOfMonth() + 1)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void planVsExecutionFollowsTheChosenMpo() {
        Phone p = open("TM", false, "Plan vs Execution");
        List<Map<String, Object>> rows = server("ReportPlanVsExecution", "UserID", MPO, "MonthYear", monthYear());
        sees(p, s(rows.get(rows.size() - 1), "DoctorName"));
        // The star strings carry colour codes. The first MPO's rows must include #0D68E4 and none
        // of #DB1010.
        assertTrue("coloured against the PWDS", stars(p).stream().anyMatch(x -> x.contains("#0D68E4")));
        assertFalse(stars(p).stream().anyMatch(x -> x.contains("#DB1010")));
        // The second MPO's PWDS takes one doctor she gave a selected product off that product's list: her report is
        // then coloured against her own PWDS (only that doctor's rows red), not the first MPO's (all of hers red).
        List<Map<String, Object>> other = server("ReportPlanVsExecution", "UserID", "A102001", "MonthYear", monthYear());
        Map<String, Object> given = other.stream().filter(r -> !s(r, "DcrStar").isEmpty()).findFirst().get();
        // Takes the first product in the star list and strips counts: "Name(2),Other(1)" gives
        // "Name".
        String doctor = s(given, "DoctorName"), star = s(given, "DcrStar").split(",")[0].replaceAll("\\(\\d+\\)", "");
        List<Map<String, Object>> pwds = server("SupGetPWDS", month("A102001"));
        for (Map<String, Object> product : pwds) {
            if (!s(product, "ProductName").equals(star)) continue;
            ((List<Map<String, Object>>) product.get("DetailList")).removeIf(d -> doctor.endsWith(" - " + s(d, "DoctorID")));
        }
        // The edited PWDS is sent as the JsonString parameter of a GET through server; its answer
        // is ignored.
        server("PostBodyMpoPwdsEditApprove", month("A102001", "JsonString", new Gson().toJson(Map.of("MasterList", pwds))));
        p.row("spReportType", "Plan vs Execution").row("spMarket", "Bithi Das (Ex-04002)").click("btnView");
        sees(p, s(other.get(other.size() - 1), "DoctorName"));
        assertFalse(p.texts().contains(s(rows.get(rows.size() - 1), "DoctorName")));
        List<String> red = stars(p).stream().filter(x -> x.contains("#DB1010")).collect(Collectors.toList());
        assertFalse("the doctor taken off is red", red.isEmpty());
        for (String x : stars(p)) {
            // Each star row must be red exactly when it is that doctor's row naming the removed
            // product.
            assertEquals("no doctor of the first MPO's PWDS: " + x, x.startsWith(doctor + ": ") && x.contains(star), red.contains(x));
        }
    }

    @Test
    public void sampleStatementSummaryAndTabs() {
        Phone p = open("TM", true, "Sample statement");
        List<Map<String, Object>> items = server("GetSampleStatement", month(MPO));
        int[] smr = new int[6];
        String[] keys = {"TotalQty", "ExecuteFirst", "ExecuteSecond", "ExecuteThird", "ExecuteFourth", "ClosingStock"};
        Map<String, Object> intern = null;
        for (Map<String, Object> r : items) {
            String code = s(r, "ProductCode");
            // Sample totals cover codes starting with "smr" in any case; codes containing
            // upper-case "PPM" are left out. The last "gti" product is kept for the Intern tab.
            if (code.toLowerCase().startsWith("smr") && !code.contains("PPM")) for (int k = 0; k < 6; k++) smr[k] += n(r, keys[k]);
            if (code.toLowerCase().startsWith("gti")) intern = r;
        }
        List<String> shown = p.texts();
        // The six cells after the "Sample" label must follow the order of keys.
        int row = shown.indexOf("Sample");
        for (int k = 0; k < 6; k++) assertEquals(p.describe(), String.valueOf(smr[k]), shown.get(row + 1 + k));
        String title = s(intern, "ProductName") + " [" + s(intern, "ProductCode") + "]";
        p.click("Intern").row("mRecyclerView", title);
        sees(p, title, "Total: " + s(intern, "TotalQty"), "Closing: " + s(intern, "ClosingStock"));
    }

    @Test
    public void itemWiseDoctorsOfLastMonthDrillDownToLastMonth() {
        Phone p = open("RSM", true, "Item wise Doctors");
        Map<String, Object> item = null;
        for (Map<String, Object> r : server("GetInvItemsMonthly", "UserID", MPO, "MonthYear", monthYear())) {
            if (s(r, "ProductCode").equals("SmR001")) item = r;
        }
        sees(p, "Cardiozen 5mg Tab", "Balance: " + s(item, "BalanceQty"), "Execute: " + s(item, "ExecuteQty"));
        p.row("iwsRecycler", "Cardiozen 5mg Tab");
        List<Map<String, Object>> given = server("GetItemExecute", month(MPO, "ProductCode", "SmR001"));
        sees(p, s(given.get(0), "DoctorName"), s(given.get(0), "SetDate"));
        // For example "-03-" and the year. Any shown dd-MM-yyyy text of the current month would
        // mean the drill-down used this month instead of last month.
        String thisMonth = String.format("-%02d-%d", LocalDate.now().getMonthValue(), LocalDate.now().getYear());
        for (String t : p.texts()) assertFalse("drill-down of this month: " + t, t.matches("\\d\\d" + thisMonth));
        // Only that the GIFT tab's row can be opened is exercised.
        p.back().click("GIFT").row("iwsRecycler", "Desk Calendar");
    }

    @Test
    public void pwdsReport() {
        selectionReport("PWDS Report", "SupGetPWDS");
    }

    @Test
    public void gwdsReport() {
        selectionReport("GWDS Report", "SupGetGWDS");
    }

    /** A first product whose doctors were all taken off shows with none in both reports. */
    @Test
    public void selectionReportsWhoseFirstProductHasNoDoctors() {
        // Set here because server and month run before open. open sets the same month again.
        ym = YearMonth.now();
        Map<String, Object> pwds = server("SupGetPWDS", month(MPO)).get(0), gwds = server("SupGetGWDS", month(MPO)).get(0);
        // Empties the DetailList of the first product in both selections, before the app loads
        // them.
        app.post("PostBodyMpoPwdsEditApprove", month(MPO, "JsonString", "{\"MasterList\":[{\"ProductCode\":\"" + s(pwds, "ProductCode") + "\",\"DetailList\":[]}]}"));
        app.post("PostBodyMpoGwdsEditApprove", month(MPO, "JsonString", "{\"MasterList\":[{\"ProductCode\":\"" + s(gwds, "ProductCode") + "\",\"DetailList\":[]}]}"));
        Phone p = open("TM", false, "PWDS Report");
        sees(p, s(pwds, "ProductName") + "[" + s(pwds, "PackSize") + "]", "Planned doctors: 0");
        p.row("spReportType", "GWDS Report").row("spMarket", MPO_ROW).click("btnView");
        sees(p, s(gwds, "ProductName") + "[" + s(gwds, "PackSize") + "]", "Planned doctors: 0");
    }

    /** The report's answer that arrives after the user left it fills no screen. */
    @Test
    public void pwdsReportAnsweredAfterTheUserLeft() {
        Phone p = open("TM", false, "PWDS Report");
        // The fragment is captured before back, so its listener can be called after the user has
        // left.
        Fragment report = ((AppCompatActivity) p.activity()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PWDSReportFragment).findFirst().get();
        p.back();
        // The same request the report makes is answered by hand and fed straight to the listener.
        // The test needs this to complete without an exception, with the fragment detached.
        String answer = app.get("SupGetPWDS", String.format("UserID=%s&Year=%d&MonthNumber=%02d", MPO, ym.getYear(), ym.getMonthValue()));
        ((PWDSReportFragment) report).getPWDSListener(new Gson().fromJson(answer, new TypeToken<ResponseMaster<PWDS>>() { }.getType()));
        assertFalse(report.isAdded());
    }

    private void selectionReport(String report, String endpoint) {
        Phone p = open("TM", false, report);
        Map<String, Object> product = server(endpoint, month(MPO)).get(0);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> doctors = (List<Map<String, Object>>) product.get("DetailList");
        String title = s(product, "ProductName") + "[" + s(product, "PackSize") + "]";
        // Planned doctors is the size of the product's DetailList; stock comes from TotalQty.
        sees(p, title, "Planned doctors: " + doctors.size(), "Stock qty: " + s(product, "TotalQty"));
        p.row("expandableList", title);
        seesPart(p, s(doctors.get(0), "DoctorName") + "[" + s(doctors.get(0), "DoctorID") + "]");
    }

    @Test
    public void doctorWiseDotExecution() {
        Phone p = open("TM", false, "Doctor wise DOT Execution");
        List<Map<String, Object>> dot = server("GetDvrReport", month(MPO));
        // From the first to the last day of ym, in dd-MM-yyyy form.
        List<Map<String, Object>> absent = server("GetDoctorAbsentDcr", "UserID", MPO, "FromDate", "01-" + monthYear(),
                "ToDate", ym.lengthOfMonth() + "-" + monthYear());
        sees(p, "DOT: " + sum(dot, "DOT"), "Execution: " + sum(dot, "Execution"),
                "New: " + server("GetNewDcrNewDoctor", month(MPO)).size(), "Absent: " + absent.size());
        // Clicking the absent count opens the list of absent doctors.
        p.click("Absent: " + absent.size());
        sees(p, "Absent", "Dr. Nasrin Islam ( 10104 )");
    }

    @Test
    public void accompanyInfo() {
        Phone p = open("RSM", false, "Accompany Info");
        Map<String, Object> first = server("GetAccompany", "UserID", MPO, "Designation", "MPO", "MonthYear", monthYear()).get(0);
        sees(p, s(first, "ProductName"), s(first, "SetDate"));
    }

    @Test
    public void physicalStockCheck() {
        // The seeded check of this MPO is three days old.
        Phone p = open("DSM", LocalDate.now().getDayOfMonth() <= 3, "Physical Stock Check");
        // Checks are asked for under the TM's code and designation, with the MPO given as MPGroup.
        List<Map<String, Object>> checked = server("GetInvItemsPhysicalStockCheck", "UserID", "TM101", "Designation", "TM",
                "MonthYear", monthYear(), "MPGroup", MPO);
        Map<String, Object> c = checked.get(0);
        p.row("pscDateRecycler", s(c, "Date"));
        sees(p, s(c, "Remarks"), s(c, "ProductName") + " (" + s(c, "ProductCode") + ")", s(c, "LogicalQty"), s(c, "PhysicalQty"));
    }

    @Test
    public void doctorsWithNoDcrYet() {
        Phone p = open("TM", false, "No DCR Yet");
        List<Map<String, Object>> none = server("DcrUnCoverdDoctorModel", month(MPO));
        for (Map<String, Object> d : none) sees(p, s(d, "DoctorName") + " ( " + s(d, "DoctorId") + " )");
        sees(p, "Dr. Nasrin Islam ( 10104 )", "Specialization: Pediatrics");
    }

    @Test
    public void doctorWiseItemsGiven() {
        Phone p = open("TM", false, "Doctor Wise Item");
        Map<String, Object> d = server("GetDoctorWiseItemExecution", month(MPO)).get(0);
        String doctor = s(d, "DoctorName") + "(" + s(d, "DoctorID") + ")";
        // The screen's total adds the sample, selected, gift and PPM quantities.
        int total = n(d, "SampleQty") + n(d, "SelectedQty") + n(d, "GiftQty") + n(d, "PPMQty");
        sees(p, doctor, s(d, "SampleQty"), "Total: " + total);
        p.row("rvListDoctorItem", doctor);
        @SuppressWarnings("unchecked")
        Map<String, Object> item = ((List<Map<String, Object>>) d.get("ExecuteItemList")).get(0);
        // Each item shows its name, a line break, then SmR and the quantity in brackets.
        sees(p, s(item, "SetDate"), s(item, "ProductName") + "\nSmR(" + s(item, "Qty") + ")");
    }

    @Test
    public void viewRefusesWithoutReportOrColleague() {
        // With neither spinner set, View is refused first for the report; once a report is set, it
        // is refused for the colleague.
        Phone p = open("TM", false, null, null);
        assertEquals("Please Select Report Type.", p.toast());
        p.row("spReportType", "Accompany Info").click("btnView");
        assertEquals("Please Select Colleague.", p.toast());
    }

    @SuppressWarnings("unchecked")
    private static List<String> stars(Phone p) {
        // Reads the adapter's items rather than views, so rows scrolled off screen count too. Only
        // items with a star are kept, as "doctor: star".
        FastAdapter<IPlanExeModel> a = (FastAdapter<IPlanExeModel>) ((RecyclerView) p.view("rvPlanExe")).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) if (a.getItem(i).getDcrStar() != null) out.add(a.getItem(i).getDoctorName() + ": " + a.getItem(i).getDcrStar());
        return out;
    }
}
