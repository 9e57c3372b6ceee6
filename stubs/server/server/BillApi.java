/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Daily expense bills (DA by allowance nature, TA as the fixed MC/City amount or by mileage):
 * GetMpoTmRsmExpenseBillSummary, GetMpoTmRsmDAnTABill, PostExpenseBillMpoTmRsmApprove,
 * PostExpenseBillMpoTmRsmApproveEdit, PostBillTmRsmBody.
 */
final class BillApi extends Api {

    BillApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("GetMpoTmRsmExpenseBillSummary", this::summary);
        s.on("GetMpoTmRsmDAnTABill", this::billOfDay);
        s.on("PostExpenseBillMpoTmRsmApprove", this::approve);
        s.on("PostExpenseBillMpoTmRsmApproveEdit", this::editAndApprove);
        s.on("PostBillTmRsmBody", this::post);
    }

    private Store.Bill bill(String user, LocalDate date) {
        for (Store.Bill b : store.bills) if (b.user.equalsIgnoreCase(user) && b.date.equals(date)) return b;
        return null;
    }

    private Store.Bill bill(long id) {
        for (Store.Bill b : store.bills) if (b.id == id) return b;
        return null;
    }

    /** The user's daily bills of the month. */
    private Object summary(Req r) {
        String user = r.p("UserID");
        YearMonth ym = ym(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Bill b : store.bills) {
            if (!b.user.equalsIgnoreCase(user) || !Dates.same(b.date, ym)) continue;
            out.add(Out.row("Id", b.id, "Day", b.date.getDayOfMonth(), "NDA", b.ndaM + ", " + b.ndaE,
                    "DaAmount", b.da, "Ta", b.ta, "BillAmount", b.da + b.ta + b.taOther + b.other,
                    "Distance", b.distance, "PlacesMorning", b.placesM, "PlacesEvening", b.placesE,
                    "IsHolidayWork", b.holiday, "IsReviewEnabled", b.review, "Status", b.status,
                    "StatusBoss1", b.statusBoss1, "Remarks", b.remarks, "Recommend", b.recommend));
        }
        return Out.detailOrNone(out, "No bill found");
    }

    /** One day's bill (or, before it is sent, what the tour plan gives) with the DA and TA rates. */
    private Object billOfDay(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.row("Status", "False", "Message", "Unknown user");
        LocalDate date = date(r, "SetDate");
        List<Map<String, Object>> da = new ArrayList<>();
        for (Store.DaNature d : store.daNatures) da.add(Out.row("ShortName", d.shortName, "Rate", d.rate));
        da.add(Out.row("ShortName", "NA", "Rate", 0.0));
        List<Map<String, Object>> ta = new ArrayList<>();
        Store.TaRate t = store.taRateFor(u);
        if (t != null) {
            ta.add(Out.row("FuelPrice", t.fuelPrice, "MileageRate", t.mileageRate, "MileageLimit", t.mileageLimit,
                    "RegionType", t.regionType, "RegionCode", t.regionCode, "RegionRate", t.regionRate));
        }
        List<Map<String, Object>> master = new ArrayList<>();
        Store.Bill b = bill(u.locCode, date);
        if (b != null) {
            master.add(Out.row("MasterSL", String.valueOf(b.id), "DetailSL", String.valueOf(b.id),
                    "AllowanceNature", b.ndaM + ", " + b.ndaE, "IsHoliday", b.holiday, "Distance", b.distance,
                    "Remark", b.remarks, "MorningPlace", b.placesM, "EveningPlace", b.placesE, "Recommend", b.recommend));
        } else {
            Store.TpShift m = store.tpShift(u.locCode, date, "m");
            Store.TpShift e = store.tpShift(u.locCode, date, "e");
            if (m == null || e == null) return Out.row("Status", "False", "Message", "No tour plan on " + Dates.dmy(date));
            master.add(Out.row("MasterSL", "0", "DetailSL", "0",
                    "AllowanceNature", nda(m) + ", " + nda(e), "IsHoliday", "No", "Distance", 1.0, "Remark", "",
                    "MorningPlace", places(m), "EveningPlace", places(e), "Recommend", ""));
        }
        return Out.row("Status", "True", "Message", "Success", "BillList", master, "TAList", ta, "DAList", da);
    }

    private static String nda(Store.TpShift t) {
        return "Leave".equalsIgnoreCase(t.shiftType) ? "NA" : t.nda;
    }

    private static String places(Store.TpShift t) {
        return "Leave".equalsIgnoreCase(t.shiftType) ? "leave" : Store.placeCodes(t);
    }

    /** JsonString {"DetailList":[{LocCode, DayNumber, Recommend, ReviewStatus}]} of Year/MonthNumber: approved as is. */
    private Object approve(Req r) {
        YearMonth ym = ym(r);
        JsonArray rows = jsonRows(r);
        if (rows == null || rows.size() == 0) return Out.fail("No bill to approve");
        int done = 0;
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            String loc = TourPlanApi.str(o, "LocCode", "UserID");
            if (loc.isEmpty()) loc = r.p("UserID");
            int day;
            try {
                day = Integer.parseInt(TourPlanApi.str(o, "DayNumber", "Day").trim());
            } catch (NumberFormatException ex) {
                return Out.fail("DayNumber is not valid");
            }
            if (day < 1 || day > ym.lengthOfMonth()) return Out.fail("DayNumber is not valid");
            Store.Bill b = bill(loc, ym.atDay(day));
            if (b == null) continue;
            b.recommend = TourPlanApi.str(o, "Recommend", "Remarks");
            b.review = TourPlanApi.str(o, "ReviewStatus", "Review").isEmpty() ? "No" : TourPlanApi.str(o, "ReviewStatus", "Review");
            b.statusBoss1 = "Approved";
            b.status = "Approved";
            done++;
        }
        if (done == 0) return Out.fail("No bill found for that day");
        return Out.done("Bill Approved");
    }

    /** DA {MasterSL, AllowanceNature, Amount, IsHoliday, Remarks} and TA {Distance, Amount}: amounts replaced, approved. */
    private Object editAndApprove(Req r) {
        JsonObject da = jsonObject(r, "DA", "DA or TA is not valid");
        JsonObject ta = jsonObject(r, "TA", "DA or TA is not valid");
        Store.Bill b;
        try {
            b = bill(Long.parseLong(TourPlanApi.str(da, "MasterSL", "Id").trim()));
        } catch (NumberFormatException e) {
            b = null;
        }
        if (b == null) return Out.fail("Bill not found");
        String[] nda = TourPlanApi.str(da, "AllowanceNature", "NDA").split(",\\s*");
        if (nda.length > 0 && !nda[0].isEmpty()) b.ndaM = nda[0];
        if (nda.length > 1) b.ndaE = nda[1];
        b.da = amount(TourPlanApi.str(da, "Amount", "DaAmount"), b.da);
        b.holiday = TourPlanApi.str(da, "IsHoliday", "Holiday").isEmpty() ? b.holiday : TourPlanApi.str(da, "IsHoliday", "Holiday");
        b.recommend = TourPlanApi.str(da, "Remarks", "Recommend");
        b.distance = amount(TourPlanApi.str(ta, "Distance", "Km"), b.distance);
        b.ta = amount(TourPlanApi.str(ta, "Amount", "Ta"), b.ta);
        b.statusBoss1 = "Approved";
        b.status = "Approved";
        return Out.done("Bill Edited and Approved");
    }

    private static double amount(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user's own bill of a day (DA and TA as in the edit answer); a repeat replaces it while not approved. */
    private Object post(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        int day = r.i("DayNumber", -1);
        if (day < 1 || day > ym.lengthOfMonth()) return Out.fail("DayNumber is not valid");
        LocalDate date = ym.atDay(day);
        JsonObject da = jsonObject(r, "DA", "DA or TA is not valid");
        JsonObject ta = jsonObject(r, "TA", "DA or TA is not valid");
        Store.Bill b = bill(u.locCode, date);
        if (b != null && "Approved".equalsIgnoreCase(b.status)) return Out.fail("Bill of " + Dates.dmy(date) + " is already approved");
        if (b == null) {
            b = new Store.Bill();
            b.id = store.newId();
            b.user = u.locCode;
            b.date = date;
            Store.TpShift m = store.tpShift(u.locCode, date, "m");
            Store.TpShift e = store.tpShift(u.locCode, date, "e");
            b.placesM = m == null ? "" : places(m);
            b.placesE = e == null ? "" : places(e);
            b.recommend = "";
            store.bills.add(b);
        }
        String[] nda = TourPlanApi.str(da, "AllowanceNature", "NDA").split(",\\s*");
        b.ndaM = nda.length > 0 ? nda[0] : "";
        b.ndaE = nda.length > 1 ? nda[1] : b.ndaM;
        b.da = amount(TourPlanApi.str(da, "Amount", "DaAmount"), 0);
        b.holiday = TourPlanApi.str(da, "IsHoliday", "Holiday").isEmpty() ? "No" : TourPlanApi.str(da, "IsHoliday", "Holiday");
        b.remarks = TourPlanApi.str(da, "Remarks", "Remark");
        b.distance = amount(TourPlanApi.str(ta, "Distance", "Km"), 1);
        b.ta = amount(TourPlanApi.str(ta, "Amount", "Ta"), 0);
        b.taOther = amount(r.p("TAOther"), 0);
        b.other = amount(r.p("Other"), 0);
        b.review = "No";
        b.status = "Pending";
        b.statusBoss1 = "Pending";
        return Out.done("Bill saved");
    }
}
