/*
 * Robolectric tests that drive the TM and RSM report screens, the colleague-info screen and the
 * doctor-by-location screen through the phone handle that AppRule gives, checking texts, toasts,
 * spinners and calendar cells. Each test logs in as a seeded user, and the menu helper closes the
 * sync dialog before opening a main-menu tile. After that, view picks a report type and a
 * colleague and presses View. Calendar cells are found by scrolling rvCalendar one position at a
 * time. Two tests change the default Realm after login and before the screen opens, so that screen
 * reads the changed rows. Expected dates come from LocalDate.now(), so the strings follow the day
 * the tests run.
 */
package com.jalroza.edcr.tm;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.reports.TMReportActivity;
import com.jalroza.edcr.tm.modules.reports.location.LocationWiseDoctorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import device.Phone;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reports on a TM or RSM, colleague info with passwords and SMS, doctors by location. */
@RunWith(RobolectricTestRunner.class)
public class ReportTMJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRule and
     * its own login.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Zero-padded day and month, then a four-digit year, joined by hyphens; expected date strings
     * are built with this so they match the screens' own date text.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** Logs in, closes the sync dialog and opens a tile of the main menu. */
    private Phone menu(String user, String password, String tile) {
        Phone p = app.login(user, password);
        // The sync dialog has to be closed first, or the options menu action would not reach the
        // home screen.
        p.dialog("Ok");
        p.menu("action_goto_menu");
        p.row(null, tile);
        return p;
    }

    /** Picks a report type and the first colleague, and views the report. */
    private void view(Phone p, int type) {
        // The report type goes in as text because row takes string arguments, and the same helper
        // is used for spinner positions.
        p.row("spReportType", String.valueOf(type));
        // Position 1 rather than 0. In the DSM test, position 1 of spMarket already holds a named
        // colleague.
        p.row("spMarket", "1");
        p.click("btnView");
    }

    private String screen(Phone p) {
        // Joining every visible text with " | " lets one contains() match a multi-line value that
        // sits in a single view.
        return String.join(" | ", p.texts());
    }

    /** The calendar cell of that day, scrolled into view. */
    private View day(Phone p, int day) {
        RecyclerView rv = (RecyclerView) p.view("rvCalendar");
        // The adapter count covers every day cell, including ones that are not on screen yet.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only the rows near the viewport, so each position is scrolled
            // to and the layout is settled before its holder is asked for.
            rv.scrollToPosition(i);
            p.settle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // The holder can still be null if that position was not laid out. The null check makes
            // the loop move on instead of failing.
            View first = holder == null ? null : holder.itemView.findViewById(R.id.txtCalDate);
            // The cell text is compared with the unpadded day number, so day 7 matches "7" and not
            // "07".
            if (first instanceof TextView && ((TextView) first).getText().toString().equals(String.valueOf(day))) return holder.itemView;
        }
        // No cell matched. The error carries the screen description so the failure shows what was
        // on screen.
        throw new AssertionError("no day " + day + " on " + p.describe());
    }

    /** Taps the calendar cell of that day. */
    private void tapDay(Phone p, int day) {
        RecyclerView rv = (RecyclerView) p.view("rvCalendar");
        // The cell found by day is turned back into its adapter position, which row then taps.
        p.row("rvCalendar", String.valueOf(rv.getChildAdapterPosition(day(p, day))));
    }

    @Test
    public void rsmViewsReportsOfTm() {
        Phone p = menu("Ex-02001", "rsm2001", "Reports for TM");
        LocalDate today = LocalDate.now();

        // DCR details: the calendar, today's DCR list, one DCR with its accompany names
        view(p, 1);
        // The calendar opens on the current month, so today's day number is in it.
        tapDay(p, today.getDayOfMonth());
        // Today's formatted date, a count of one DCR and the doctor id in brackets must all be
        // shown together.
        assertTrue(p.describe(), p.texts().containsAll(java.util.List.of(today.format(DMY), "DCR Count: 1", "[10102]")));
        // Opening the DCR's call type shows who accompanied it. The dialog is closed again so the
        // next report starts from the form.
        p.click("txtDCRCallType");
        assertTrue(p.describe(), screen(p).contains("Rafiq Ahmed(Ex-02001)") && p.texts().contains("With RSM"));
        p.back();
        p.click("closeTV");

        // DCR accompany
        view(p, 2);
        assertTrue(p.describe(), p.texts().contains("Arif Hossain (MPO)"));

        // doctor-wise items given by the TM's MPOs
        view(p, 5);
        // The pattern needs "Dr. ", a name and an id of the form 10X0Y with X from 1 to 3 and Y
        // from 1 to 6. An id of 10203 matches, while 10407 does not.
        assertTrue(p.describe(), p.texts().stream().anyMatch(t -> t.matches("Dr\\. .*\\(10[1-3]0[1-6]\\)")));

        // DCR summary, newest day first; tapping it names the companions
        view(p, 6);
        // Position 0 is the newest day, which is today here.
        p.row("dcrList", "0");
        assertTrue(p.describe(), p.texts().containsAll(java.util.List.of("Accompany(" + today.format(DMY) + ")", "Rafiq Ahmed", "Arif Hossain")));
        p.click("closeTV");

        // the second half of last month's fortnight, with the RSM's comment
        p.click("btnMonth");
        p.row("spReportType", "3");
        p.click("btnType");
        // Tapping btnType switches the fortnight half, so the button must now read "Second".
        assertEquals("Second", ((TextView) p.view("btnType")).getText().toString());
        p.row("spMarket", "1");
        p.click("btnView");
        assertTrue(p.describe(), screen(p).contains("Good follow up with Millbrook doctors."));
        RecyclerView summary = (RecyclerView) p.view("rvFortnight");
        // A non-null holder for the last adapter position means the summary laid out its final row
        // too.
        assertTrue(p.describe(), summary.findViewHolderForAdapterPosition(summary.getAdapter().getItemCount() - 1) != null);

        // physical stock check per MPO (checked yesterday), the date's items in a dialog
        if (today.getDayOfMonth() > 1) p.click("btnMonth");
        view(p, 4);
        assertTrue(p.describe(), p.texts().contains("Bithi Das(Ex-04002)"));
        // The stock-check rows are labelled by date, so yesterday's date text is clicked directly.
        p.click(today.minusDays(1).format(DMY));
        assertTrue(p.describe(), p.texts().containsAll(java.util.List.of("PSC of Bithi Das(Ex-04002)", "Two pads missing")));
    }

    /** Also the slip of RSMReportActivity: an RSM's report is asked for as "Full", the only one RSMs send. */
    @Test
    public void dsmViewsReportsOfRsmAndOfTmsOfAnRsm() {
        Phone p = menu("Ex-01000", "dsm1000", "Reports for RSM");
        p.click("btnMonth");
        p.row("spReportType", "3");
        // Choosing type 3 in the RSM report must not offer a "First" half.
        assertFalse(p.describe(), p.texts().contains("First"));
        // Here the market row is chosen by its label instead of by position.
        p.row("spMarket", "Rafiq Ahmed (Ex-02001)");
        p.click("btnView");
        assertTrue(p.describe(), screen(p).contains("Remarks: Steady"));

        // Back returns to the menu, so the next tile opens from there and a regional manager is
        // then picked.
        p.back();
        p.row(null, "Reports for TM");
        p.row(null, "Selina Akter");
        Spinner market = (Spinner) p.view("spMarket");
        p.row("spReportType", "1");
        // Three entries: position 0, which is not a colleague, and that manager's two TMs.
        assertEquals(3, market.getCount());
        assertEquals("Jamal Khan", ((Colleagues) market.getItemAtPosition(1)).getName());
        p.row("spMarket", "Ruma Sultana (Ex-03004)");
        p.click("btnView");
        assertTrue(p.describe(), p.view("rvCalendar").isShown());
        // she has no DCR today: its "0, 0, 0" reads on the cell's highlight
        View today = day(p, LocalDate.now().getDayOfMonth());
        TextView info = today.findViewById(R.id.txtCalInfo);
        int highlight = ((ColorDrawable) today.getBackground()).getColor();
        // The background must be a real colour, and the "0, 0, 0" text must use a different colour
        // so that it stays readable on it.
        assertTrue(p.describe(), info.getText().toString().equals("0, 0, 0") && highlight != 0 && info.getCurrentTextColor() != highlight);
        // nor any physical stock check
        p.row("spReportType", "4");
        // The colleague is chosen again after changing the type, and that choice is what the
        // stock-check request uses.
        p.row("spMarket", "Ruma Sultana (Ex-03004)");
        p.click("btnView");
        assertTrue(p.describe(), p.texts().contains("No physical stock check found."));
    }

    @Test
    public void colleagueInfoShowsPasswordsAndSendsThemBySms() {
        Phone p = menu("Ex-01000", "dsm1000", "Colleague Info");
        p.row(null, "Rafiq Ahmed");
        // Tapping a regional manager lists only that manager's own TMs, not those under other
        // managers.
        assertTrue(p.describe(), p.texts().contains("Mitu Rahman") && !p.texts().contains("Jamal Khan"));
        p.row(null, "Tanvir Hasan");
        // Opening a TM lists the TM's MPOs, and passwords stay hidden until asked for.
        assertTrue(p.describe(), p.texts().contains("Bithi Das") && !p.texts().contains("tm3001"));

        p.click("Click for Pass");
        assertTrue(p.describe(), p.texts().contains("mpo4002"));

        // a tap asks for the permission: denied, nothing is sent; allowed, the password goes by SMS
        p.click("Send SMS").permission(false);
        assertEquals("SMS failed, please try again.", p.toast());
        p.click("Send SMS").permission(true);
        assertEquals("SMS sent.", p.toast());
        // Exactly one message is recorded, so the denied attempt sent nothing.
        assertEquals(java.util.List.of("to 01740000002: Your EDCR Password is: mpo4002"), p.textMessages());
    }

    @Test
    public void colleagueInfoAsksForTheSmsPermissionAgainAfterADenial() {
        Phone p = menu("Ex-01000", "dsm1000", "Colleague Info");
        p.click("Send SMS").permission(false);
        assertEquals("SMS failed, please try again.", p.toast());
        p.click("Send SMS").permission(true);
        assertEquals("SMS sent.", p.toast());
        // After a denial the permission is asked for again, and only the allowed attempt sends a
        // message.
        assertEquals(1, p.textMessages().size());
    }

    @Test
    public void doctorsByLocationForThisAndNextMonth() {
        Phone p = menu("Ex-03001", "tm3001", "Doctor Info");
        p.row(null, "Arif Hossain");
        // The tab labels carry counts: five doctors with a morning location, five with an evening
        // one, and one with neither.
        assertTrue(p.describe(), p.texts().containsAll(java.util.List.of("Morning(5)", "Evening(5)", "No Loc(1)")));
        // The list is one numbered, newline-separated text, ordered by its numbers.
        assertTrue(p.describe(), screen(p).contains("1. Dr. Abdul Karim [10101]\n2. Dr. Mahbub Sarker [10103]"));
        p.click("No Loc(1)");
        assertTrue(p.describe(), screen(p).contains("1. Dr. Tahmina Mollah [10106]"));

        // actionMonth switches to next month's doctors, and the title must then name that month.
        p.menu("actionMonth");
        // The month name is built in English so that it does not depend on the JVM's default
        // locale.
        String next = LocalDate.now().plusMonths(1).getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
        assertTrue(p.describe(), p.activity().getTitle().toString().contains(next));
        assertTrue(p.describe(), p.texts().containsAll(java.util.List.of("Morning(5)", "Evening(5)", "No Loc(1)")));
    }

    /** TMReportActivity:212 -- with no TM stored, View asks for a colleague instead of crashing. */
    @Test
    public void tmReportRefusesViewWithoutTypeOrColleague() {
        Phone p = app.login("Ex-02001", "rsm2001");
        p.dialog("Ok");
        // Every stored TM is deleted after login and before the report screen opens, so the screen
        // finds no colleague.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(Colleagues.class).equalTo("designation", "TM").findAll().deleteAllFromRealm());
        p.menu("action_goto_menu");
        p.row(null, "Reports for TM");
        // With no type chosen, View only reports the missing type.
        p.click("btnView");
        assertEquals("Please Select Report Type.", p.toast());
        p.row("spReportType", "1");
        // Choosing a type loads colleagues, and the empty TM list raises this toast at once.
        assertEquals("Colleague not available. Please sync All data", p.toast());
        p.click("btnView");
        assertEquals("Please Select Colleague.", p.toast());
        // The screen must stay open instead of crashing or closing.
        assertTrue(p.activity() instanceof TMReportActivity);
    }

    /** LocationWiseDoctorActivity:142 -- a doctor id with capitals is counted as it is listed. */
    @Test
    public void locationTabsCountDoctorsWithCapitalIds() {
        Phone p = app.login("Ex-03001", "tm3001");
        p.dialog("Ok");
        LocalDate today = LocalDate.now();
        Doctors doctor = new Doctors();
        // The id begins with a capital letter, unlike the seeded numeric ids.
        doctor.setdId("N10107");
        doctor.setName("Dr. Lutfor Rahman");
        doctor.setMarketCode("A101");
        // This month and year, so the doctor falls in the default month view.
        doctor.setMonth(today.getMonthValue());
        doctor.setYear(today.getYear());
        doctor.setMorningLoc("Riverside MCH");
        // A morning location and an empty evening one. The morning count should rise to six and
        // the evening count should stay at five.
        doctor.setEveningLoc("");
        Realm.getDefaultInstance().executeTransaction(r -> r.insertOrUpdate(doctor));
        p.menu("action_goto_menu");
        p.row(null, "Doctor Info");
        p.row(null, "Arif Hossain");
        assertTrue(p.activity() instanceof LocationWiseDoctorActivity);
        assertTrue(p.describe(), p.texts().containsAll(java.util.List.of("Morning(6)", "Evening(5)")));
        // The new doctor must appear as the fourth entry of the morning list, with the id exactly
        // as stored.
        assertTrue(p.describe(), screen(p).contains("4. Dr. Lutfor Rahman [N10107]"));
    }
}
