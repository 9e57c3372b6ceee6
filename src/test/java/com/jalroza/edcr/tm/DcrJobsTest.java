/*
 * Drives the app end to end under Robolectric, through the `Phone` helper, for a supervisor's
 * daily DCR jobs: single and double DCRs, new-doctor, intern and other events, chemist counts, the
 * DCR calendar and the plan-vs-execution lists. Each test logs in through `login`, taps and types
 * by view id, then checks toasts, screen texts, the local Realm store and the server's month
 * summary fetched by `monthSummary`. Lists are read through `rows`, which scrolls a `RecyclerView`
 * so every row is bound and collects the visible texts of each row. `rowTexts`, `anyRowHas`,
 * `cell` and `cellInfo` filter those rows. `waitFor` pumps the main looper while list filters
 * publish from their own thread.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.modules.dcr.DCRCalendarActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRDetailActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRSingleActivity;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.dcr.newdcr.NewDCRListActivity;
import com.jalroza.edcr.tm.modules.pve.DCRForTMActivity;
import com.jalroza.edcr.tm.modules.pve.PlanVSExecutionActivity;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import device.Phone;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric supplies real activities and views on the JVM, so the tests can click views by id
 * and inspect them without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DcrJobsTest {
    /**
     * The rule's `login` starts each session, and its `phone` gives the app context that
     * `monthSummary` reads the server URL from.
     */
    @Rule
    public AppRule app = new AppRule();

    // ------------------------------------------------------------------ jobs

    @Test
    public void sendsDcrForListedDoctorWithAccompany() {
        Phone p = login("Ex-03001", "tm3001");
        p.click("tvActionMorning");
        // The morning action must open the single-DCR screen; the later steps use that screen's
        // views.
        assertTrue(p.activity() instanceof DCRSingleActivity);
        p.row("dvrList", "Dr. Abdul Karim");
        assertTrue(p.texts().contains("ID: 10101"));
        // Choosing the double type without an accompany code makes the send fail with a toast
        // rather than store anything.
        p.click("rbDouble").click("btnSend");
        assertEquals("Please Enter Accompany!", p.toast());
        // an unknown code: the server finds none, the user refuses to add it
        p.type("etAccompany", "Ex-99999").click("btnAccompany");
        // `describe()` is the failure message, so a missed dialog text prints what the screen
        // showed instead.
        assertTrue(p.describe(), p.texts().contains("Not Found! \nDo you want to add this as a new id?"));
        p.dialog("NO");
        assertEquals("No Accompany Added", text(p, "txtAccompany"));
        // a picked name that is cut short afterwards is refused, not split
        p.row("etAccompanyName", "Arif Hossain, Riverside").type("etAccompanyName", "Arif").click("btnAccompanyName");
        assertEquals("Please Select Accompany From List", p.toast());
        // a known code is shown with its name and designation, then added
        p.type("etAccompany", "Ex-04001").click("btnAccompany");
        assertTrue(p.describe(), p.texts().contains("Name: Arif Hossain\nID: Ex-04001\nDesignation:MPO"));
        p.dialog("Add");
        assertEquals("Ex-04001", text(p, "txtAccompany"));
        p.type("etRemarks", "Joint call").click("btnSend");

        assertEquals("DCR Sent Successfully....", p.toast());
        assertTrue(rowTexts(p, "dvrList", "Dr. Abdul Karim").contains("Sent"));
        // The DCR is looked up in Realm by doctor ID, so it is the stored copy of the record just
        // sent.
        DCRSendModel stored = Realm.getDefaultInstance().where(DCRSendModel.class).equalTo("doctorID", "10101").findFirst();
        assertNotNull(stored);
        // Morning shift, a DCR, uploaded, and not single, because the double type was chosen.
        assertTrue(stored.isMorning() && stored.isDCR() && stored.isUploaded() && !stored.isSingle());
        String summary = monthSummary("TM101");
        // The server summary must carry the local record's ID as `RefLocal`, the shift as `m` for
        // morning and the accompany code added above.
        assertTrue(summary, summary.contains("\"RefLocal\":\"" + stored.getDcrID() + "\",\"Type\":\"Double\",\"ShiftName\":\"m\",\"DCRType\":\"Dcr\",\"DCRSubType\":\"DCR\",\"DoctorID\":\"10101\",\"MarketCode\":\"A101\",\"Accompany\":\"Ex-04001\""));
    }

    @Test
    public void recordsNewDoctorInternAndOtherEvent() {
        Phone p = login("Ex-03001", "tm3001");
        p.click("tvlblNewDCRsummary");
        assertTrue(p.activity() instanceof NewDCRListActivity);
        // With nothing recorded yet, opening the list announces that it is empty.
        assertEquals("No New DCR...", p.toast());

        p.click("btnNewDoctor").type("etName", "Dr. Lutfa Noor").click("llUpload");
        // A name alone fails validation; the address typed next lets the upload go through after
        // the confirmation dialog.
        assertEquals("Please fill the form correctly!!", p.toast());
        p.type("etAddress", "12 Lake Road").click("llUpload").dialog("Yes");

        // The intern event is sent on the evening shift, which shows up as `ShiftName` `e` in the
        // summary below.
        p.click("btnIntern").type("etKeyPersonName", "Dr. Sadia").type("etCount", "6").click("evening").click("llUpload").dialog("Yes");

        p.click("btnOther").click("btnSend");
        assertEquals("Please put remarks!!!", p.toast());
        p.type("etRemarks", "Regional meeting").click("btnSend");
        assertEquals("Other Event sent Successfully...", p.toast());

        // Each list row joins the event's fields with ", ", e.g. the intern row shows the key
        // person, the count in brackets and the type.
        assertTrue(anyRowHas(p, "rvNewDcr", "Dr. Lutfa Noor, New, 12 Lake Road"));
        assertTrue(anyRowHas(p, "rvNewDcr", "Dr. Sadia (6), I-Medicine"));
        assertTrue(anyRowHas(p, "rvNewDcr", "Regional meeting"));
        String summary = monthSummary("TM101");
        assertTrue(summary, summary.contains("\"DCRSubType\":\"NEW\",\"DoctorID\":\"Dr. Lutfa Noor\""));
        assertTrue(summary, summary.contains("\"ShiftName\":\"e\",\"DCRType\":\"NewDcr\",\"DCRSubType\":\"Intern\""));
        assertTrue(summary, summary.contains("\"DCRSubType\":\"Other\",\"DoctorID\":\"Other\""));
    }

    @Test
    public void sendsChemistVisitsOnceADay() {
        Phone p = login("Ex-03001", "tm3001");
        // Sending before a count is typed is refused with a toast.
        p.click("tvlblChemist").click("btnSend");
        assertEquals("Please Input Chemist Count!!", p.toast());
        p.type("etChemistCount", "7").type("etRemarks", "Bazar road").click("btnSend");
        p.click("tvlblChemist");
        // A second open on the same day is refused, so chemist counts are sent at most once a day.
        assertEquals("You have already sent chemist count!!", p.toast());
        String summary = monthSummary("TM101");
        // `DayNumber` is zero-padded to two digits: on the 5th the expected text is `"05"`, on the
        // 23rd `"23"`.
        assertTrue(summary, summary.contains("\"DayNumber\":\"" + String.format("%02d", LocalDate.now().getDayOfMonth()) + "\",\"ChemistCount\":\"7\""));

        p.click("tvlblDCRsummary");
        assertTrue(p.activity() instanceof DCRCalendarActivity);
        // A calendar cell's info reads "DCR, new DCR, chemist", so today's cell must end with the
        // chemist count of 7.
        assertTrue(p.describe(), cellInfo(p, String.valueOf(LocalDate.now().getDayOfMonth())).endsWith(", 7"));
    }

    @Test
    public void showsDcrCalendarDayAndDetail() {
        Phone p = login("Ex-03002", "tm3002");
        p.click("tvlblDCRsummary");
        assertTrue(p.activity() instanceof DCRCalendarActivity);
        String today = String.valueOf(LocalDate.now().getDayOfMonth());
        // seeded today: two DCRs with Dipu Roy
        assertEquals("2, 0, 0", cellInfo(p, today));
        // `cell` gives the adapter position, and `row` takes it as text to open that day.
        p.row("rvCalendar", String.valueOf(cell(p, today)));
        assertTrue(p.activity() instanceof DCRDetailActivity);
        assertTrue(p.describe(), p.texts().contains("DCR count: 2"));
        p.click("rlInfo");
        assertTrue(p.describe(), p.texts().contains("Dipu Roy(Ex-04004)"));
        p.back().back();

        // last month: the server's DCRs and chemist counts fill the grid and the totals
        p.menu("actionMonth");
        LocalDate last = LocalDate.now().minusMonths(1);
        assertEquals("DCR for " + last.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH), p.activity().getTitle().toString());
        // Nonzero totals show that the server's data for last month reached the summary fields.
        assertFalse(text(p, "txtTotalDCR").equals("0"));
        assertFalse(text(p, "txtTotalChemist").equals("0"));
    }

    @Test
    public void tmSeesPlanVsExecutionOfMposSearchable() {
        Phone p = login("Ex-03001", "tm3001");
        // The main menu's tiles are picked by text; no list id is passed.
        p.menu("action_goto_menu").row(null, "Today's Plan vs Exe.");
        assertTrue(p.activity() instanceof PlanVSExecutionActivity);
        assertTrue(anyRowHas(p, "mRecyclerView", "Arif Hossain"));
        assertTrue(anyRowHas(p, "mRecyclerView", "Bithi Das"));
        // The search filter on a market name must drop one officer's row and keep the other's.
        search(p, "Millbrook");
        assertFalse(anyRowHas(p, "mRecyclerView", "Arif Hossain"));
        assertTrue(anyRowHas(p, "mRecyclerView", "Bithi Das"));
    }

    @Test
    public void rsmSeesTodaysDcrsOfTmsAndOpensOne() {
        // Logging in as an RSM opens the per-TM DCR list rather than the plan-vs-execution screen.
        Phone p = login("Ex-02001", "rsm2001");
        p.menu("action_goto_menu").row(null, "Today's Plan vs Exe.");
        assertTrue(p.activity() instanceof DCRForTMActivity);
        // one row per TM of the RSM with today's DCRs inside
        assertTrue(anyRowHas(p, "mRecyclerView", "Dr. Rezaul Bhuiyan [20101 ]"));
        // The TM's row is found by a text in it; `get()` fails the test if no row holds it.
        List<String> tanvir = rows(p, "mRecyclerView").stream().filter(r -> r.stream().anyMatch(t -> t.contains("Tanvir Hasan"))).findFirst().get();
        assertTrue(tanvir.toString(), tanvir.stream().anyMatch(t -> t.contains("[10102 ]")));
        search(p, "Riverside");
        assertFalse(anyRowHas(p, "mRecyclerView", "Mitu Rahman"));
        // Opening the first row leads to that TM's plan-vs-execution screen.
        p.row("mRecyclerView", "0");
        assertTrue(p.activity() instanceof PlanVSExecutionActivity);
        assertTrue(anyRowHas(p, "mRecyclerView", "Arif Hossain"));
    }

    // ------------------------------------------------------------------ mended slips

    @Test
    public void searchThenSendMarksTheDoctorSent() {
        Phone p = login("Ex-03001", "tm3001");
        p.click("tvActionEvening");
        p.type("etFilterDoctor", "Talukder");
        // The doctor filter runs on its own thread, so the test waits until the list has narrowed
        // to the two matching rows.
        waitFor(p, () -> ((RecyclerView) p.view("dvrList")).getAdapter().getItemCount() == 2);
        p.row("dvrList", "Dr. Kohinoor Talukder");
        p.click("btnSend");
        assertEquals("DCR Sent Successfully....", p.toast());
        // After a send the list shows more than the two filtered rows again, so the test waits for
        // that before reading the Sent mark.
        waitFor(p, () -> ((RecyclerView) p.view("dvrList")).getAdapter().getItemCount() > 2);
        assertTrue(rowTexts(p, "dvrList", "Dr. Kohinoor Talukder").contains("Sent"));
        assertFalse(rowTexts(p, "dvrList", "Dr. Abdul Sarker").contains("Sent"));
        // The store is empty before this send, so the first `DCRSendModel` is the one just sent,
        // on the evening shift as single.
        DCRSendModel stored = Realm.getDefaultInstance().where(DCRSendModel.class).findFirst();
        assertEquals("10206", stored.getDoctorID());
        assertTrue(stored.isSingle() && !stored.isMorning());
    }

    @Test
    public void lastMonthDayShowsItsOwnDateAndChemistCount() {
        Phone p = login("Ex-03002", "tm3002");
        p.click("tvlblDCRsummary").menu("actionMonth");
        LocalDate last = LocalDate.now().minusMonths(1);
        // the supervisor's DCRs run 20..2 days back, and one 45 days back: a day of last month has one
        String day = null;
        // The loop keeps the last day whose info does not start "0, 0"; rows with one text or
        // fewer are skipped as blank cells.
        for (List<String> row : rows(p, "rvCalendar")) {
            if (row.size() > 1 && !row.get(1).startsWith("0, 0")) day = row.get(0);
        }
        assertNotNull(p.describe(), day);
        // The greedy `.*, ` strips everything up to the last comma, e.g. "1, 0, 3" leaves "3", the
        // chemist count.
        String chemist = cellInfo(p, day).replaceAll(".*, ", "");
        p.row("rvCalendar", String.valueOf(cell(p, day)));
        assertTrue(p.activity() instanceof DCRDetailActivity);
        Calendar c = Calendar.getInstance();
        // `Calendar` months start at zero, so March, value 3, is set as 2.
        c.set(last.getYear(), last.getMonthValue() - 1, Integer.parseInt(day));
        // The detail header uses the default-locale pattern "EE, d MMM".
        assertEquals(new SimpleDateFormat("EE, d MMM").format(c.getTime()), text(p, "day"));
        assertEquals("Chemist count: " + chemist, text(p, "chemistCount"));
    }

    @Test
    public void prevMonthIsOneMonthBack() {
        DateModel prev = DCRUtils.getPrevMonth();
        LocalDate last = LocalDate.now().minusMonths(1);
        // `minusMonths` rolls the year back too, so in January both month and year must match
        // December of the previous year.
        assertEquals(last.getMonthValue(), prev.getMonth());
        assertEquals(last.getYear(), prev.getYear());
    }

    @Test
    public void planVsExecutionFailureSaysSo() {
        Phone p = login("Ex-03001", "tm3001");
        // a territory the server does not know: it answers Status False with a message
        Realm realm = Realm.getDefaultInstance();
        // The known user is deleted and a copy with an unknown territory code inserted, so the
        // menu's request goes out for a territory the server does not know.
        realm.executeTransaction(r -> {
            UserModel known = r.where(UserModel.class).findFirst();
            UserModel unknown = new UserModel();
            unknown.setLocCode("TM999");
            unknown.setName(known.getName());
            unknown.setDesignation(known.getDesignation());
            known.deleteFromRealm();
            r.insertOrUpdate(unknown);
        });
        p.menu("action_goto_menu").row(null, "Today's Plan vs Exe.");
        assertEquals("No plan vs execution found", p.toast());
    }

    // ------------------------------------------------------------------ helpers

    private Phone login(String user, String password) {
        Phone p = app.login(user, password);
        // A dialog may appear after login; it is dismissed only when shown.
        if (p.shownDialog() != null) p.dialog("Ok");
        return p;
    }

    private static String text(Phone p, String id) {
        return ((TextView) p.view(id)).getText().toString();
    }

    /** The texts of every row of that list, scrolling through it. */
    private static List<List<String>> rows(Phone p, String listId) {
        // A `RecyclerView` binds only rows near the screen, so a missing holder is scrolled to and
        // the looper settled before its texts are read.
        RecyclerView rv = (RecyclerView) p.view(listId);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.findViewHolderForAdapterPosition(i) == null) {
                rv.scrollToPosition(i);
                p.settle();
            }
            List<String> texts = new ArrayList<>();
            // Texts are gathered depth-first through the row's view tree in child order.
            texts(rv.findViewHolderForAdapterPosition(i).itemView, texts);
            rows.add(texts);
        }
        return rows;
    }

    /** The texts of the first row of that list holding the text. */
    private static List<String> rowTexts(Phone p, String listId, String text) {
        // A row matches only when one of its texts equals the given text exactly, unlike
        // `anyRowHas`, which matches substrings.
        return rows(p, listId).stream().filter(r -> r.contains(text)).findFirst()
                .orElseThrow(() -> new AssertionError("no row " + text + " on " + p.describe()));
    }

    private static boolean anyRowHas(Phone p, String listId, String part) {
        return rows(p, listId).stream().anyMatch(r -> r.stream().anyMatch(t -> t.contains(part)));
    }

    /** The position of a day's calendar cell. */
    private static int cell(Phone p, String day) {
        List<List<String>> rows = rows(p, "rvCalendar");
        // Rows with no text are skipped, and the day must equal the row's first text, so "1" does
        // not match the cell for day "11".
        for (int i = 0; i < rows.size(); i++) if (!rows.get(i).isEmpty() && rows.get(i).get(0).equals(day)) return i;
        throw new AssertionError("no day " + day + " on " + p.describe());
    }

    /** The info line of a calendar cell ("DCR, new DCR, chemist"). */
    private static String cellInfo(Phone p, String day) {
        // The info line is the second text of the day's cell.
        return rows(p, "rvCalendar").stream().filter(r -> !r.isEmpty() && r.get(0).equals(day)).findFirst().get().get(1);
    }

    private static void texts(View v, List<String> out) {
        // Hidden views are skipped together with their whole subtree, and empty texts are not
        // added.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void search(Phone p, String query) {
        // The search view is looked up from the window's root view, expanded, and given the query
        // with submit set to true.
        p.click("Search");
        SearchView sv = findSearch(p.activity().getWindow().getDecorView());
        assertNotNull(sv);
        sv.setIconified(false);
        sv.setQuery(query, true);
        // With a condition that is never met, `waitFor` always runs its full second, giving the
        // filter time to publish.
        waitFor(p, () -> false);
    }

    private static SearchView findSearch(View v) {
        // The search is depth-first and returns the first `SearchView` found, or null if there is
        // none.
        if (v instanceof SearchView) return (SearchView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SearchView s = findSearch(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /** Lets the list filter (run on its own thread) publish, until the condition holds or a second passes. */
    private static void waitFor(Phone p, BooleanSupplier done) {
        // The loop sleeps 20 ms, then settles the looper, and stops once the condition holds or
        // 1000 ms have passed; the condition is checked at least once.
        long end = System.currentTimeMillis() + 1000;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again rather than dropped; the loop still runs on to
                // its condition or deadline.
                Thread.currentThread().interrupt();
            }
            p.settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** What the server answers for the user's DCRs and chemist counts of this month. */
    private String monthSummary(String locCode) {
        // Unlike the day number, the month number is not zero-padded, e.g. `MonthNumber=3`.
        String query = "DCRSummarySup?UserID=" + locCode + "&Year=" + LocalDate.now().getYear() + "&MonthNumber=" + LocalDate.now().getMonthValue();
        // The server URL comes from the app's string resources; any read failure becomes an
        // `AssertionError`, so the test fails rather than erroring.
        try (InputStream in = new URL(app.phone.app().getString(R.string.server_url) + "Json/" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
