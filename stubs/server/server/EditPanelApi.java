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
 * An MPO's plans as the supervisor edits and approves them: PWDS / GWDS (doctors per selected
 * product / gift), DVR (doctors per day and shift) and the day's work plan.
 */
final class EditPanelApi extends Api {

    EditPanelApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("SupGetPWDS", r -> selections(r, "P"));
        s.on("SupGetGWDS", r -> selections(r, "G"));
        s.on("PostBodyMpoPwdsEditApprove", r -> postSelections(r, "P"));
        s.on("PostBodyMpoGwdsEditApprove", r -> postSelections(r, "G"));
        s.on("SupApprovePWDS", r -> approveSelections(r, "P"));
        s.on("SupApproveGWDS", r -> approveSelections(r, "G"));
        s.on("GetDVR", this::dvrOfDay);
        s.on("GetDvrTmRsm", this::dvrOfMonth);
        s.on("PostBodyMpoDvrEditApprove", this::postDvr);
        s.on("SupApproveDVR", this::approveDvr);
        s.on("GetWorkPlanSingle", this::workPlan);
        s.on("PostWorkPlanSingle", this::postWorkPlan);
        s.on("PostWorkPlan", this::postWorkPlan);
    }

    // ------------------------------------------------------------ PWDS / GWDS

    private Object selections(Req r, String kind) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Selection s : store.selectionsOf(mpo, ym, kind)) {
            List<Map<String, Object>> docs = new ArrayList<>();
            for (String id : s.doctors) {
                Store.Doctor d = store.doctor(id);
                if (d == null) continue;
                docs.add(Out.row("DoctorID", d.id, "DoctorName", d.name, "Degree", d.degree,
                        "Specialization", d.specialization, "Address", d.address, "DetailStatus", s.status));
            }
            Store.Product p = store.product(s.productCode);
            Store.Stock st = store.stockOf(mpo, ym, s.productCode);
            out.add(Out.row("ProductCode", s.productCode, "ProductName", p == null ? "" : p.name,
                    "PackSize", p == null ? "" : p.packSize, "TotalQty", String.valueOf(st == null ? 0 : store.total(st)),
                    "DetailList", docs));
        }
        // in product order: a product whose doctors were all taken off comes with an empty DetailList
        return Out.masterOrNone(out, kind.equals("P") ? "No PWDS found" : "No GWDS found");
    }

    /** JsonString {"MasterList":[{"ProductCode":..,"DetailList":[{"DoctorID":..}]}]}: new doctor lists, all approved. */
    private Object postSelections(Req r, String kind) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        List<Store.Selection> month = store.selectionsOf(mpo, ym, kind);
        if (month.isEmpty()) return Out.fail("No " + (kind.equals("P") ? "PWDS" : "GWDS") + " for this month");
        JsonArray rows = jsonRows(r);
        if (rows == null) return Out.fail("JsonString has no products");
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            String code = TourPlanApi.str(o, "ProductCode", "ProductID");
            Store.Selection sel = null;
            for (Store.Selection s : month) if (s.productCode.equalsIgnoreCase(code)) sel = s;
            if (sel == null) continue;
            sel.doctors.clear();
            JsonElement docs = o.get("DetailList");
            if (docs != null && docs.isJsonArray()) {
                for (JsonElement d : docs.getAsJsonArray()) {
                    String id = TourPlanApi.str(d.getAsJsonObject(), "DoctorID", "DoctorId");
                    if (!id.isEmpty() && !sel.doctors.contains(id)) sel.doctors.add(id);
                }
            }
        }
        for (Store.Selection s : month) s.status = "Approved";
        return Out.done((kind.equals("P") ? "PWDS" : "GWDS") + " Approved Successfully");
    }

    private Object approveSelections(Req r, String kind) {
        List<Store.Selection> month = store.selectionsOf(r.p("UserID"), ym(r), kind);
        String what = kind.equals("P") ? "PWDS" : "GWDS";
        if (month.isEmpty()) return Out.fail("No " + what + " for this month");
        if (month.stream().allMatch(s -> "Approved".equalsIgnoreCase(s.status))) return Out.done(what + " Already Approved");
        for (Store.Selection s : month) s.status = "Approved";
        return Out.done(what + " Approved Successfully");
    }

    // ------------------------------------------------------------ DVR

    private Map<String, Object> dvrRow(LocalDate date, String shift, List<String> ids) {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (String id : ids) docs.add(Out.row("DoctorID", id));
        return Out.row("DayNumber", Dates.two(date.getDayOfMonth()), "Shift", shift, "DvrDoctorList", docs);
    }

    private Object dvrOfDay(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        int day = r.i("DayNumber", store.today().getDayOfMonth());
        if (day < 1 || day > ym.lengthOfMonth()) return Out.fail("No DVR found");
        LocalDate date = ym.atDay(day);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String shift : new String[]{"m", "e"}) {
            List<String> ids = store.dvrOf(mpo, date, shift);
            if (!ids.isEmpty()) out.add(dvrRow(date, shift, ids));
        }
        return Out.detailOrNone(out, "No DVR found");
    }

    private Object dvrOfMonth(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            for (String shift : new String[]{"m", "e"}) {
                List<String> ids = store.dvrOf(mpo, ym.atDay(day), shift);
                if (!ids.isEmpty()) out.add(dvrRow(ym.atDay(day), shift, ids));
            }
        }
        return Out.detailOrNone(out, "No DVR found");
    }

    /** JsonString: rows as GetDVR answers them ({DayNumber, Shift, DvrDoctorList:[{DoctorID}]}); approves the month. */
    private Object postDvr(Req r) {
        String mpo = r.p("UserID");
        if (store.byLoc(mpo) == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        JsonArray rows = jsonRows(r);
        if (rows == null) return Out.fail("JsonString has no DVR rows");
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            int day = Integer.parseInt(TourPlanApi.str(o, "DayNumber", "Day").trim());
            String shift = TourPlanApi.str(o, "Shift", "ShiftName").toLowerCase().startsWith("e") ? "e" : "m";
            List<String> ids = new ArrayList<>();
            JsonElement docs = o.get("DvrDoctorList");
            if (docs != null && docs.isJsonArray()) {
                for (JsonElement d : docs.getAsJsonArray()) ids.add(TourPlanApi.str(d.getAsJsonObject(), "DoctorID", "DoctorId"));
            }
            store.dvr.put(mpo + "|" + ym.atDay(day) + "|" + shift, ids);
        }
        store.dvrStatus.put(mpo + "|" + ym, "Approved");
        return Out.done("DVR Approved Successfully");
    }

    private Object approveDvr(Req r) {
        String key = r.p("UserID") + "|" + ym(r);
        if (!store.dvrStatus.containsKey(key)) return Out.fail("No DVR for this month");
        if ("Approved".equalsIgnoreCase(store.dvrStatus.get(key))) return Out.done("DVR Already Approved");
        store.dvrStatus.put(key, "Approved");
        return Out.done("DVR Approved Successfully");
    }

    // ------------------------------------------------------------ work plan

    private Object workPlan(Req r) {
        String mpo = r.p("UserID");
        LocalDate date = date(r, "Date");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.WpItem w : store.workPlan(mpo, date)) {
            Store.Product p = store.product(w.productCode);
            out.add(Out.row("DoctorID", w.doctorId, "ShiftName", w.shift, "ProductCode", w.productCode,
                    "ProductName", p == null ? w.productCode : p.name, "ItemType", p == null ? "" : p.itemType,
                    "Quantity", String.valueOf(w.qty), "InstiCode", w.instiCode));
        }
        return Out.detailOrNone(out, "No work plan found");
    }

    /** JsonString {"DetailList":[{MarketCode, DoctorID, InstiCode, Quantity, ProductCode, ShiftName}]}: the day's plan. */
    private Object postWorkPlan(Req r) {
        String mpo = r.p("UserID");
        if (store.byLoc(mpo) == null) return Out.fail("Unknown user");
        LocalDate date = Dates.parse(r.p("Date"));
        if (date == null) return Out.fail("Date is not valid");
        JsonArray rows = jsonRows(r);
        if (rows == null) return Out.fail("JsonString has no rows");
        List<Store.WpItem> plan = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            Store.WpItem w = new Store.WpItem();
            w.doctorId = TourPlanApi.str(o, "DoctorID", "DoctorId");
            w.shift = TourPlanApi.str(o, "ShiftName", "Shift").toLowerCase().startsWith("e") ? "e" : "m";
            w.productCode = TourPlanApi.str(o, "ProductCode", "ProductID");
            w.instiCode = TourPlanApi.str(o, "InstiCode", "InstituteCode");
            w.marketCode = TourPlanApi.str(o, "MarketCode", "MarketCode");
            try {
                w.qty = Integer.parseInt(TourPlanApi.str(o, "Quantity", "Count").trim());
            } catch (NumberFormatException ex) {
                return Out.fail("Quantity is not a number");
            }
            if (w.qty > 0) plan.add(w);
        }
        store.workPlans.put(mpo + "|" + date, plan);
        return Out.done("Work plan saved");
    }
}
