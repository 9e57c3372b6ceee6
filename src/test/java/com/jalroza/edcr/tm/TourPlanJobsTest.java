package com.jalroza.edcr.tm;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivity;
import com.jalroza.edcr.tm.modules.tp.activity.TourPlanActivityNew;
import com.jalroza.edcr.tm.modules.tp.activity.WorkWithActivity;
import com.jalroza.edcr.tm.modules.tp.model.TPForReceive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import device.Phone;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tour plan jobs of a TM (Ex-03001, TM101, under RSM01), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class TourPlanJobsTest {
    @Rule
    public AppRule app = new AppRule();

    static final YearMonth THIS = YearMonth.now();
    static final YearMonth NEXT = THIS.plusMonths(1);

    /** Logs the TM in and opens the Tour Plan tile of the main menu: the month's calendar. */
    private Phone openTourPlan() {
        Phone p = app.login("Ex-03001", "tm3001");
        p.dialog("Ok");
        p.menu("action_goto_menu");
        p.row("mainMenu", "0");
        return p;
    }

    /** The grid position of a day: the month is laid out from Saturday. */
    private static String cell(YearMonth ym, int day) {
        return String.valueOf((ym.atDay(1).getDayOfWeek().getValue() + 1) % 7 + day - 1);
    }

    private static String title(YearMonth ym) {
        return ym.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + ym.getYear();
    }

    /** The text of a calendar day's info line ("W|W", "L|W *", "W|W A"...). */
    private static String info(Phone p, YearMonth ym, int day) {
        List<String> texts = rowTexts(p, "rv", Integer.parseInt(cell(ym, day)));
        return texts.size() > 1 ? texts.get(1) : "";
    }

    /** The visible texts of a list's row, scrolled to. */
    private static List<String> rowTexts(Phone p, String list, int position) {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) p.view(list);
        rv.scrollToPosition(position);
        p.settle();
        List<String> texts = new ArrayList<>();
        collect(rv.findViewHolderForAdapterPosition(position).itemView, texts);
        return texts;
    }

    private static void collect(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** What another user's app reads from the server (the RSM's edit panel and today's-tour screen). */
    private String get(String service, YearMonth ym, String params) throws IOException {
        String url = app.phone.app().getString(R.string.server_url) + "Json/" + service + "?Year=" + ym.getYear()
                + "&MonthNumber=" + String.format("%02d", ym.getMonthValue()) + "&" + params;
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Job 1: steps months, gets the server's plan, edits and lists it, uploads it, and gets back what was uploaded. */
    @Test
    public void calendarListUploadAndGetBack() throws IOException {
        Phone p = openTourPlan();
        assertTrue(p.texts().contains(title(THIS)));
        p.click("btnNextMonth");
        assertTrue(p.texts().contains(title(NEXT)));
        int day = Math.min(LocalDate.now().getDayOfMonth(), NEXT.lengthOfMonth());
        assertEquals("-|-", info(p, NEXT, day));

        p.click("llFourth");
        assertEquals("Tour plan received", p.toast());
        assertEquals("W|W", info(p, NEXT, day));
        p.row("rv", cell(NEXT, day));
        assertTrue(p.activity() instanceof TourPlanActivityNew);
        p.type("etContact", "Posted Point").click("llSecond");
        assertEquals("W|W *", info(p, NEXT, day));

        p.menu("action_list");
        assertTrue(p.texts().contains("Tour Plan of " + NEXT.getMonth().getDisplayName(TextStyle.FULL, Locale.US)));
        assertTrue(rowTexts(p, "tpList", day - 1).contains("Posted Point"));
        p.back();

        p.click("llSecond");
        assertEquals("Uploaded successfully", p.toast());
        assertEquals("W|W", info(p, NEXT, day));
        // What the RSM reads: the TM's plan in the edit panel, the TMs' plans of the day on the today's-tour screen.
        assertTrue(get("GetTmRsmApproveTP", NEXT, "UserID=TM101").contains("Posted Point"));
        assertTrue(get("GetAllTmRsmTourPlan", NEXT, "UserID=RSM01&Designation=RSM").contains("Posted Point"));

        // The server's plan replaces the phone's: the uploaded day comes back.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(TPForReceive.class).findAll().deleteAllFromRealm());
        p.click("btnPrevMonth").click("btnNextMonth").click("llFourth");
        p.menu("action_list");
        assertTrue(rowTexts(p, "tpList", day - 1).contains("Posted Point"));
    }

    /** Job 2: plans a day's morning (work with) and evening (alone), saves and goes on, copies it, and saves leave. */
    @Test
    public void planDays() {
        Phone p = openTourPlan();
        p.click("btnNextMonth").row("rv", cell(NEXT, 5));

        // Morning: contact with the server's suggestions, nature of DA, 10:30 PM, work with a colleague's place.
        ListAdapter suggestions = ((AutoCompleteTextView) p.view("etContact")).getAdapter();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) offered.add(suggestions.getItem(i).toString());
        assertTrue(offered.toString(), offered.contains("Riverside Bus Stand") && offered.contains("Riverside Office"));
        p.type("etContact", "Riverside Bus Stand");
        p.row("spDA", "Ex-HQ").row("spReportHour", "2").click("amPm");
        p.click("btnWorkWith");
        assertTrue(p.activity() instanceof WorkWithActivity);
        p.row("rvMPO", "Arif Hossain[Riverside]").row("rvPlaces", "Riverside MCH").click("fabSave");
        assertTrue(p.texts().toString(), p.texts().contains("Contact Address : Riverside Bazar\nReport Time : 09:00"));
        p.dialog("Ok");

        // Evening: a place of his own; the editor refuses the day while the evening contact is empty.
        p.click("Evening").click("btnAloneWork").row("rvWorkPlace", "Riverside Chamber").click("fabSave");
        p.click("llFourth");
        assertEquals("Fill up the evening contact address ", p.toast());
        assertTrue(p.texts().contains("TP of " + dayTitle(5)));
        p.type("etContact", "Riverside Office").click("llFourth");
        assertEquals("Saved successfully", p.toast());
        assertTrue(p.texts().contains("TP of " + dayTitle(6)));

        // The next day: copy day 5, then the first AM/PM tap turns the copied 10:30 PM to AM.
        p.row("spCopyFrom", "1");
        assertTrue(p.toast().startsWith("Copied from 5"));
        p.click("Morning");
        assertEquals("PM", ((android.widget.TextView) p.view("amPm")).getText().toString());
        p.click("amPm");
        assertEquals("AM", ((android.widget.TextView) p.view("amPm")).getText().toString());
        p.row("spWorkType", "Leave").type("etContact", "Family Event").click("llSecond");
        assertEquals("W|W *", info(p, NEXT, 5));
        assertEquals("L|W *", info(p, NEXT, 6));

        p.menu("action_list");
        List<String> list = rowTexts(p, "tpList", 0);
        list.addAll(rowTexts(p, "tpList", 1));
        assertTrue(list.toString(), list.contains("Riverside MCH") && list.contains("Riverside")
                && list.contains("Riverside Chamber") && list.contains("22:30") && list.contains("Family Event")
                && list.contains("Leave"));
    }

    private static String dayTitle(int day) {
        LocalDate d = NEXT.atDay(day);
        return d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()) + ", " + day + " "
                + d.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault());
    }

    /** Job 3: an approved day is changed only when not back-dated by the server clock, and the change goes for approval. */
    @Test
    public void changeApprovedDay() throws IOException {
        app.server.setNow(THIS.atDay(10).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        Phone p = openTourPlan();
        p.click("llFourth");
        assertEquals("W|W A", info(p, THIS, 9));
        assertTrue(p.texts().contains("Send Change"));

        p.row("rv", cell(THIS, 9));
        assertFalse(p.texts().contains("Save"));
        p.menu("action_change");
        assertTrue(p.texts().contains("Sorry!! Back Date TP Change Not Allowed!"));
        p.dialog("OK").back();

        p.row("rv", cell(THIS, 11)).menu("action_change");
        assertTrue(p.texts().contains("Do you want to change the tour plan?"));
        p.dialog("Yes");
        p.type("etContact", "Changed Point").click("llSecond");
        assertEquals("W|W *", info(p, THIS, 11));
        p.click("llSecond");
        assertEquals("Uploaded successfully", p.toast());

        assertTrue(get("GetTmRsmChangeTP", THIS, "UserID=RSM01&MonthYear=" + String.format("%02d-%d", THIS.getMonthValue(), THIS.getYear()))
                .contains("TM101"));
        assertTrue(get("GetTmRsmChangeTPDetail", THIS, "MPgroup=TM101").contains("Changed Point"));
    }

    /** A plain upload into an approved month is refused; the saved day stays unsent. */
    @Test
    public void uploadIntoApprovedMonthRefused() {
        Phone p = openTourPlan();
        p.row("rv", cell(THIS, 3)).type("etContact", "Late Point").click("btnAloneWork")
                .row("rvWorkPlace", "0").click("fabSave").click("Evening").type("etContact", "Late Point")
                .click("btnAloneWork").row("rvWorkPlace", "0").click("fabSave").click("llSecond");
        p.click("llSecond");
        assertEquals("Upload failed!", p.toast());
        assertEquals("W|W *", info(p, THIS, 3));
    }

    /** The old editor's Work With (from the month list) gets its data bundle; places go to their own colleague only. */
    @Test
    public void workWithSlips() {
        Phone p = openTourPlan();
        // A colleague whose code is part of Arif Hossain's (A101001) and who has no plan of his own.
        Realm.getDefaultInstance().executeTransaction(r -> {
            Colleagues part = new Colleagues();
            part.setLocCode("A10100");
            part.setName("Zed Part");
            part.setMarketName("Part");
            part.setDesignation("MPO");
            r.insert(part);
        });
        p.click("btnNextMonth").click("llFourth").menu("action_list").row("tpList", "0");
        assertTrue(p.activity() instanceof TourPlanActivity);
        p.click("btnWorkWith");
        assertTrue(p.activity() instanceof WorkWithActivity);
        assertTrue(p.texts().contains("Arif Hossain[Riverside]"));
        assertFalse(p.texts().contains("Zed Part[Part]"));
    }
}
