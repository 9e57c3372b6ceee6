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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An MPO's promotional items (samples, selected products, gifts) and the supervisor's physical
 * stock checks: GetInvItemsMonthly, GetNewProduct, PostPromotionalItem, GetItemExecute,
 * PostInvItemsPhysicalStockCheck, GetInvItemsPhysicalStockCheck, GetTmRsmPhysicalStockCheck.
 */
final class StockApi extends Api {

    StockApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("GetInvItemsMonthly", this::items);
        s.on("GetNewProduct", this::newProducts);
        s.on("PostPromotionalItem", this::postItems);
        s.on("GetItemExecute", this::itemExecute);
        s.on("PostInvItemsPhysicalStockCheck", this::postCheck);
        s.on("GetInvItemsPhysicalStockCheck", this::checks);
        s.on("GetTmRsmPhysicalStockCheck", this::checksOfTm);
    }

    static Map<String, Object> itemRow(Store.Product p, YearMonth ym, int rest, int given, int total, int executed) {
        return Out.row("ProductCode", p.code, "ProductName", p.name, "GenericName", p.generic, "PackSize", p.packSize,
                "ItemType", p.itemType, "ItemFor", p.itemFor, "TotalQty", String.valueOf(total),
                "BalanceQty", String.valueOf(total - executed), "GivenQty", String.valueOf(given),
                "ExecuteQty", String.valueOf(executed), "RestQty", String.valueOf(rest),
                "MonthNumber", Dates.two(ym.getMonthValue()), "Year", String.valueOf(ym.getYear()));
    }

    /** UserID = MPO, MonthYear: each item: carried in (Rest), allotted (Given), Total, given in DCRs (Execute), Balance. */
    private Object items(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = monthYear(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Stock s : store.stock) {
            if (!s.mpo.equalsIgnoreCase(mpo) || !s.ym.equals(ym)) continue;
            Store.Product p = store.product(s.productCode);
            if (p == null) continue;
            int total = store.total(s);
            if (total <= 0 && s.allotted == 0) continue;
            out.add(itemRow(p, ym, store.rest(mpo, ym, p.code), s.allotted, total, store.executed(mpo, ym, p.code)));
        }
        return Out.detailOrNone(out, "No promotional item found");
    }

    /** Products the MPO does not hold this month, which the supervisor may add. */
    private Object newProducts(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = monthYear(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Product p : store.products) {
            Store.Stock s = store.stockOf(mpo, ym, p.code);
            if (s != null && store.total(s) > 0) continue;
            out.add(itemRow(p, ym, 0, 0, 0, 0));
        }
        return Out.detailOrNone(out, "No new product");
    }

    /** JsonString {"ItemList":[{ProductCode, StatusCause, Remarks, LossQty, GainQty}]}: stock gained or lost. */
    private Object postItems(Req r) {
        String mpo = r.p("UserID");
        if (store.byLoc(mpo) == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        JsonArray rows = jsonRows(r);
        if (rows == null || rows.size() == 0) return Out.fail("No item to update");
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            String code = TourPlanApi.str(o, "ProductCode", "ProductID");
            if (store.product(code) == null) return Out.fail("Unknown product " + code);
            Store.Stock s = store.stockOf(mpo, ym, code);
            if (s == null) {
                s = new Store.Stock();
                s.mpo = mpo;
                s.ym = ym;
                s.productCode = store.product(code).code;
                store.stock.add(s);
            }
            s.gain += number(TourPlanApi.str(o, "GainQty", "Gain"));
            s.loss += number(TourPlanApi.str(o, "LossQty", "Loss"));
        }
        return Out.done("Promotional item updated");
    }

    private static int number(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Doctors who got a product in the month, with the date and quantity. */
    private Object itemExecute(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        String code = r.p("ProductCode");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Dcr d : store.dcrs) {
            if (!d.user.equalsIgnoreCase(mpo) || !Dates.same(d.date, ym)) continue;
            for (Store.Given g : d.items) {
                if (!g.code.equalsIgnoreCase(code)) continue;
                Store.Doctor doc = store.doctor(d.doctorId);
                String name = doc != null ? doc.name : d.keyDoctorName.isEmpty() ? d.doctorId : d.keyDoctorName;
                out.add(Out.row("DoctorID", d.doctorId, "DoctorName", name, "SetDate", Dates.dmy(d.date), "Qty", g.qty,
                        "Shift", d.shift));
            }
        }
        out.sort((a, b) -> Dates.parse((String) a.get("SetDate")).compareTo(Dates.parse((String) b.get("SetDate"))));
        return Out.detailOrNone(out, "No doctor got this item");
    }

    /** JsonString {"DetailList":[{ProductCode, MPGroup, LogicalQty, PhysicalQty, Remarks}]}, dated today. */
    private Object postCheck(Req r) {
        Store.Staff sup = user(r);
        if (sup == null) return Out.fail("Unknown user");
        JsonArray rows = jsonRows(r);
        if (rows == null || rows.size() == 0) return Out.fail("No item checked");
        LocalDate today = store.today();
        List<Store.StockCheck> checked = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            Store.StockCheck c = new Store.StockCheck();
            c.sup = sup.locCode;
            c.mpo = TourPlanApi.str(o, "MPGroup", "MpGroup");
            c.productCode = TourPlanApi.str(o, "ProductCode", "ProductID");
            c.logical = number(TourPlanApi.str(o, "LogicalQty", "Balance"));
            c.physical = number(TourPlanApi.str(o, "PhysicalQty", "ActualBalance"));
            c.remarks = TourPlanApi.str(o, "Remarks", "Comments");
            c.date = today;
            if (c.mpo.isEmpty() || c.productCode.isEmpty()) return Out.fail("ProductCode and MPGroup are needed");
            checked.add(c);
        }
        store.stockChecks.addAll(checked);
        return Out.done("Physical stock check saved");
    }

    private Map<String, Object> checkRow(Store.StockCheck c) {
        Store.Product p = store.product(c.productCode);
        return Out.row("Date", Dates.dmy(c.date), "ProductCode", c.productCode, "ProductName", p == null ? c.productCode : p.name,
                "LogicalQty", String.valueOf(c.logical), "PhysicalQty", String.valueOf(c.physical), "Remarks", c.remarks);
    }

    /** Checks the user made of one MPO's stock in the month. */
    private Object checks(Req r) {
        String sup = r.p("UserID"), mpo = r.p("MPGroup");
        YearMonth ym = monthYear(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.StockCheck c : store.stockChecks) {
            if (c.sup.equalsIgnoreCase(sup) && c.mpo.equalsIgnoreCase(mpo) && Dates.same(c.date, ym)) out.add(checkRow(c));
        }
        return Out.detailOrNone(out, "No physical stock check found");
    }

    /** Checks a TM made in the month, per MPO. */
    private Object checksOfTm(Req r) {
        String sup = r.p("UserID");
        YearMonth ym = monthYear(r);
        Map<String, List<Map<String, Object>>> byMpo = new LinkedHashMap<>();
        for (Store.StockCheck c : store.stockChecks) {
            if (c.sup.equalsIgnoreCase(sup) && Dates.same(c.date, ym)) {
                byMpo.computeIfAbsent(c.mpo, k -> new ArrayList<>()).add(checkRow(c));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byMpo.entrySet()) {
            out.add(Out.row("MPGroup", e.getKey(), "DetailList", e.getValue()));
        }
        return Out.masterOrNone(out, "No physical stock check found");
    }
}
