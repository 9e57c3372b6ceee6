/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fortnight (TM) and monthly (RSM, "Full") reports: the days worked from plan and DCRs
 * (GetTmRsmFortnight), the posted sheet with the boss's comments
 * (GetTmRsmFortnightMonitoringPerformanceHistory, PostTmRsmFortnight, PostRsmFortnightComments).
 */
final class FortnightApi extends Api {

    FortnightApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("GetTmRsmFortnight", this::days);
        s.on("GetTmRsmFortnightMonitoringPerformanceHistory", this::sheet);
        s.on("PostTmRsmFortnight", this::postSheet);
        s.on("PostRsmFortnightComments", this::postComment);
    }

    /** First = days 1-15, Second = 16 to the end, anything else = the whole month. */
    private static int[] range(String type, YearMonth ym) {
        if (type.equalsIgnoreCase("First")) return new int[]{1, 15};
        if (type.equalsIgnoreCase("Second")) return new int[]{16, ym.lengthOfMonth()};
        return new int[]{1, ym.lengthOfMonth()};
    }

    /** One row per worked shift up to today: plan, whom worked with, single/double calls, chemists. */
    private Object days(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        // the rows are looked up under the user's designation (TM or RSM)
        if (!r.p("Designation").isEmpty() && !u.is(r.p("Designation"))) return Out.fail("No fortnight data");
        YearMonth ym = monthYear(r);
        int[] range = range(r.p("FortNight"), ym);
        Store.TpMonth plan = store.tp(u.locCode, ym);
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate today = store.today();
        for (int day = range[0]; day <= range[1]; day++) {
            LocalDate date = ym.atDay(day);
            if (date.isAfter(today)) break;
            int chem = 0;
            for (Store.Chemist c : store.chemists) if (c.user.equalsIgnoreCase(u.locCode) && c.date.equals(date)) chem += c.count;
            for (String shift : new String[]{"m", "e"}) {
                Store.TpShift t = store.tpShift(u.locCode, date, shift);
                int single = 0, dbl = 0;
                for (Store.Dcr d : store.dcrs) {
                    if (!d.user.equalsIgnoreCase(u.locCode) || !d.date.equals(date) || !d.shift.equals(shift)) continue;
                    if ("Double".equalsIgnoreCase(d.callType)) dbl++; else single++;
                }
                if (t == null && single + dbl == 0) continue;
                List<String> markets = new ArrayList<>(), names = new ArrayList<>();
                if (t != null) {
                    for (Store.Place p : t.places) {
                        Store.Staff w = store.byLoc(p.alongWith);
                        if (w != null && !names.contains(w.name)) {
                            names.add(w.name);
                            markets.add(w.marketName);
                        }
                    }
                }
                boolean m = shift.equals("m");
                out.add(Out.row("SetDate", Dates.dmy(date), "ShiftName", shift,
                        "AllownceNature", t == null ? "" : t.nda,
                        "EmpName", String.join(", ", markets), "ColleagueName", String.join(", ", names),
                        "InstName", t == null ? "" : Store.placeCodes(t),
                        "MSingle", String.valueOf(m ? single : 0), "MDouble", String.valueOf(m ? dbl : 0),
                        "ESingle", String.valueOf(m ? 0 : single), "EDouble", String.valueOf(m ? 0 : dbl),
                        "ChemistCount", m ? String.valueOf(chem) : "",
                        "Review", t != null && t.changed && plan != null ? plan.change : "No"));
            }
        }
        return Out.detailOrNone(out, "No fortnight data");
    }

    private Store.FortnightSheet find(String user, YearMonth ym, String type) {
        for (Store.FortnightSheet f : store.fortnights) {
            if (f.user.equalsIgnoreCase(user) && f.ym.equals(ym) && f.type.equalsIgnoreCase(type)) return f;
        }
        return null;
    }

    private Object sheet(Req r) {
        String user = r.p("UserID");
        YearMonth ym = monthYear(r);
        Store.FortnightSheet f = find(user, ym, r.p("FortNightType"));
        JsonObject sheet = f == null || f.sheet == null ? new JsonObject() : f.sheet;
        List<Map<String, Object>> comments = new ArrayList<>();
        if (f != null && f.comment != null && !f.comment.isEmpty()) {
            Store.Staff u = store.byLoc(user);
            comments.add(Out.row("MarketCode", u == null ? "" : u.marketCode,
                    "Remarks", f.commentBy == null || !isDsm(f.commentBy) ? f.comment : "",
                    "ManagerRemarks", f.commentBy != null && isDsm(f.commentBy) ? f.comment : ""));
        }
        return Out.row("Status", "True", "Message", f == null ? "No report sent yet" : "Success",
                "AuditList", list(sheet, "AuditList"), "PerformanceList", list(sheet, "PerformanceList"),
                "HistoryList", list(sheet, "HistoryList"), "SupvervisorCommentsList", comments);
    }

    private boolean isDsm(String loc) {
        Store.Staff s = store.byLoc(loc);
        return s != null && s.is("DSM");
    }

    private static Object list(JsonObject sheet, String key) {
        JsonElement e = sheet.get(key);
        return e != null && e.isJsonArray() ? e : new ArrayList<>();
    }

    /** JsonString {"AuditList":[..],"PerformanceList":[..],"HistoryList":[..]}; a repeat replaces it. */
    private Object postSheet(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        JsonObject sheet = jsonObject(r, "JsonString", "JsonString is not valid");
        YearMonth ym = ym(r);
        String type = r.p("FortnightType");
        Store.FortnightSheet f = find(u.locCode, ym, type);
        if (f == null) {
            f = new Store.FortnightSheet();
            f.user = u.locCode;
            f.ym = ym;
            f.type = type;
            store.fortnights.add(f);
        }
        f.sheet = sheet;
        return Out.done(type.equalsIgnoreCase("Full") ? "Monthly report uploaded" : "Fortnight report uploaded");
    }

    /** The boss's comment on a subordinate's (LocCode) report. */
    private Object postComment(Req r) {
        Store.Staff boss = user(r);
        Store.Staff sub = store.byLoc(r.p("LocCode"));
        if (boss == null || sub == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        String type = r.p("FortnightType");
        Store.FortnightSheet f = find(sub.locCode, ym, type);
        if (f == null) {
            f = new Store.FortnightSheet();
            f.user = sub.locCode;
            f.ym = ym;
            f.type = type;
            store.fortnights.add(f);
        }
        f.comment = r.p("Remarks");
        f.commentBy = boss.locCode;
        return Out.done("Comments uploaded");
    }
}
