package com.jalroza.edcr.tm;

import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A TM's own bill statement and bill entry (BillStatementActivity), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class BillJobTest {
    @Rule
    public AppRule app = new AppRule();

    /** Seeded DA rates of the natures the tour plans use (per half day); TA: fuel 125, mileage rate 0.12, region rate 1.2. */
    private static double daRate(String nature) {
        return nature.equals("Ex-HQ") ? 350 : nature.equals("HQ") ? 250 : 0;
    }

    @Test
    public void tmStepsMonthsAndAddsOwnDayBill() {
        Phone p = openBill();
        YearMonth now = YearMonth.now();
        assertEquals(monthText(now), text(p, "txtMonth"));
        double total = total(p);
        p.click("ivLeftArrow");
        assertEquals(monthText(now.minusMonths(1)), text(p, "txtMonth"));
        assertTrue(total(p) > 0);
        p.click("ivRightArrow");
        assertEquals(monthText(now), text(p, "txtMonth"));

        LocalDate today = LocalDate.now();
        pickDay(p.click("flAddBill"), today);
        String[] nda = text(p, "txtNDA").split(", ");
        double da = daRate(nda[0]) + daRate(nda[1]);
        assertEquals(String.valueOf(da), text(p, "txtDAAmount"));
        p.click("rbMileage").type("etDistance", "7").type("etRemarks", "Visited the far market");
        assertEquals("105.0", text(p, "txtTotalTAAmount")); // 7 km x 0.12 x 125
        assertEquals(String.valueOf(da + 105), text(p, "totalBill"));
        p.click("send");

        assertEquals("Bill sent", p.toast());
        assertEquals(total + da + 105, total(p), 0.001);
        p.row("rvBillList", "TA: 105.0"); // the new day's row, scrolled into view
        String row = String.join("|", p.texts());
        assertTrue(row, row.contains("|" + today.getDayOfMonth() + "|" + nda[0] + ", " + nda[1] + "|DA: " + da + "|TA: 105.0|"));
    }

    /**
     * MC/City after mileage pays the fixed amount and sends no distance; holiday work pays DA x 1.5; both read back.
     * The day sent again with mileage re-opens with the km and TA the server holds.
     */
    @Test
    public void mcCityAfterMileageAndHolidayWorkAreSentAndReadBack() {
        Phone p = openBill();
        LocalDate today = LocalDate.now();
        pickDay(p.click("flAddBill"), today);
        String[] nda = text(p, "txtNDA").split(", ");
        double da = 1.5 * (daRate(nda[0]) + daRate(nda[1]));
        p.click("rbMileage").type("etDistance", "20");
        assertEquals("300.0", text(p, "txtTotalTAAmount")); // 20 km x 0.12 x 125
        p.click("rbMcCity").click("cbHolidayWork");
        assertEquals("150.0", text(p, "txtTotalTAAmount")); // 125 x 1.2
        assertEquals(String.valueOf(da), text(p, "txtDAAmount"));
        p.click("send");
        assertEquals("Bill sent", p.toast());

        pickDay(p.click("flAddBill"), today);
        assertTrue(((RadioButton) p.view("rbMcCity")).isChecked());
        assertTrue(((android.widget.CheckBox) p.view("cbHolidayWork")).isChecked());
        assertEquals("150.0", text(p, "txtTotalTAAmount"));
        assertEquals(String.valueOf(da + 150), text(p, "totalBill"));

        p.click("rbMileage").type("etDistance", "25").click("send");
        assertEquals("Bill sent", p.toast());
        pickDay(p.click("flAddBill"), today);
        String bill = app.get("GetMpoTmRsmExpenseBillSummary", "UserID=TM101&Year=" + today.getYear() + "&MonthNumber=" + today.getMonthValue());
        bill = bill.substring(bill.indexOf("\"Day\":" + today.getDayOfMonth() + ","));
        assertTrue(bill, bill.substring(0, bill.indexOf('}')).matches(".*\"Ta\":375.0,.*\"Distance\":25.0,.*")); // 25 km x 0.12 x 125
        assertEquals("25", text(p, "etDistance"));
        assertEquals("375.0", text(p, "txtTotalTAAmount"));
    }

    /** A day the supervisor has approved is refused by the server; its message shows and the entry stays open. */
    @Test
    public void approvedDayIsRefused() {
        Phone p = openBill();
        LocalDate day = LocalDate.now().minusDays(12);
        pickDay(p.click("flAddBill"), day);
        p.type("etRemarks", "Late claim").click("send");
        String date = String.format("%02d-%02d-%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear());
        assertEquals("Bill of " + date + " is already approved", p.toast());
        assertTrue(p.view("send").isShown());
        assertFalse(p.texts().contains("Add Bill"));
    }

    private Phone openBill() {
        return app.login("Ex-03001", "tm3001").menu("action_goto_menu").dialog("Ok").click("Bill");
    }

    /** Opens the date picker, sets it to the day and confirms. */
    private static void pickDay(Phone p, LocalDate day) {
        p.click("date").date(day.toString());
    }

    private static String text(Phone p, String id) {
        return ((TextView) p.view(id)).getText().toString();
    }

    private static double total(Phone p) {
        return Double.parseDouble(text(p, "txtTotalBill").replace("Total: ", ""));
    }

    private static String monthText(YearMonth ym) {
        return ym.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + ym.getYear();
    }
}
