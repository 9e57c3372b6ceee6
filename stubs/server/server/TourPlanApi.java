/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Tour plans: own plan upload/download, subordinates' plans, approvals, change requests, today's plans. */
final class TourPlanApi extends Api {

    TourPlanApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("GetTourPlan", r -> monthPlan(r.p("UserID"), ym(r)));
        s.on("GetTmRsmApproveTP", r -> monthPlan(r.p("UserID"), ym(r)));
        s.on("SupApproveTourPlan", this::approve);
        s.on("PostTmRsmTourPlanApprove", this::approve);
        s.on("SupGetChangeTPDetail", r -> changeDetail(r.p("MPgroup"), ym(r)));
        s.on("GetTmRsmChangeTPDetail", r -> changeDetail(r.p("MPgroup"), ym(r)));
        s.on("SupApproveChangeTourPlan", this::approveChange);
        s.on("PostTmRsmChangeTourPlanApprove", this::approveChange);
        s.on("SupGetMPOChangeTP", r -> changeList(r, true));
        s.on("GetTmRsmChangeTP", r -> changeList(r, false));
        s.on("PostBodyTPSup", r -> post(r, false));
        s.on("PostBodyReviewTPSup", r -> post(r, true));
        s.on("GetAllMpoTourPlan", r -> todays(r, true));
        s.on("GetAllTmRsmTourPlan", r -> todays(r, false));
        s.on("GetTPListSup", r -> placesOfTeam(r, "MPO"));
        s.on("GetTPListDsmSubordinate", r -> placesOfTeam(r, r.p("InputDesignation")));
        s.on("GetMeetingPlaceSup", this::meetingPlaces);
    }

    private Object monthPlan(String user, YearMonth ym) {
        Store.TpMonth m = store.tp(user, ym);
        if (m == null || m.rows.isEmpty()) return Out.fail("No tour plan found");
        return Out.detail(tpRows(m));
    }

    private Object approve(Req r) {
        Store.TpMonth m = store.tp(r.p("UserID"), ym(r));
        if (m == null || m.rows.isEmpty()) return Out.fail("No tour plan to approve");
        if ("Approved".equalsIgnoreCase(m.approval)) return Out.done("TP Already Approved");
        m.approval = "Approved";
        return Out.done("TP Approved Successfully");
    }

    /** The changed plan waiting for approval (or the plan with its approved change). */
    private Object changeDetail(String user, YearMonth ym) {
        Store.TpMonth m = store.tp(user, ym);
        if (m == null) return Out.fail("No change TP found");
        if ("Yes".equalsIgnoreCase(m.change) && m.pending != null) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.TpShift t : m.pending) out.add(tpRow(t, "Pending", t.changed ? "Yes" : "No"));
            return Out.detail(out);
        }
        if ("Approved".equalsIgnoreCase(m.change)) return Out.detail(tpRows(m));
        return Out.fail("No change TP found");
    }

    private Object approveChange(Req r) {
        Store.TpMonth m = store.tp(r.p("UserID"), ym(r));
        if (m == null || !"Yes".equalsIgnoreCase(m.change) || m.pending == null) {
            if (m != null && "Approved".equalsIgnoreCase(m.change)) return Out.done("ChangeTP Already Approved");
            return Out.fail("No change TP to approve");
        }
        m.rows = m.pending;
        m.pending = null;
        m.change = "Approved";
        return Out.done("Change TP Approved Successfully");
    }

    /** Who under the user has a change waiting: MPOs (MPGroup) or TMs/RSMs (LocCode). */
    private Object changeList(Req r, boolean mpos) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        YearMonth ym = monthYear(r);
        List<Map<String, Object>> out = new ArrayList<>();
        List<Store.Staff> team = mpos ? store.below(u.locCode, "MPO")
                : store.reports(u.locCode).stream().filter(s -> !s.isMpo()).collect(Collectors.toList());
        for (Store.Staff s : team) {
            Store.TpMonth m = store.tp(s.locCode, ym);
            if (m != null && "Yes".equalsIgnoreCase(m.change)) {
                out.add(mpos ? Out.row("MPGroup", s.locCode) : Out.row("LocCode", s.locCode));
            }
        }
        return Out.detailOrNone(out, "No change TP");
    }

    /** The user's own plan (JsonString {"DetailList":[TP rows]}); a review makes a change waiting for approval. */
    private Object post(Req r, boolean review) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        JsonArray rows = jsonRows(r);
        if (rows == null || rows.size() == 0) return Out.fail("No tour plan rows");
        Store.TpMonth m = store.tp(u.locCode, ym);
        // An approved month takes changes only (PostBodyReviewTPSup).
        if (!review && m != null && "Approved".equalsIgnoreCase(m.approval)) return Out.fail("Tour plan already approved");
        if (m == null) {
            m = new Store.TpMonth();
            m.user = u.locCode;
            m.ym = ym;
            store.tourPlans.add(m);
        }
        List<Store.TpShift> target = new ArrayList<>();
        for (Store.TpShift t : review && m.pending != null ? m.pending : m.rows) target.add(review ? t.copy() : t);
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            int day = Integer.parseInt(str(o, "DayNumber", "Day").trim());
            String shift = str(o, "ShiftName", "Shift").toLowerCase().startsWith("m") ? "m" : "e";
            Store.TpShift t = new Store.TpShift();
            t.date = ym.atDay(day);
            t.shift = shift;
            t.meetingPlace = str(o, "MeetingPlace", "ContactPlace");
            t.setTime = str(o, "SetTime", "Time");
            t.nda = str(o, "AllowanceNature", "NDA");
            t.shiftType = str(o, "ShiftType", "ShiftType");
            t.changed = review;
            JsonElement places = o.get("SubDetailList");
            if (places != null && places.isJsonArray()) {
                for (JsonElement p : places.getAsJsonArray()) {
                    JsonObject po = p.getAsJsonObject();
                    t.places.add(new Store.Place(str(po, "InstitutionCode", "Code"), str(po, "EmpIDWkType", "AlongWith")));
                }
            }
            target.removeIf(x -> x.date.equals(t.date) && x.shift.equals(t.shift));
            target.add(t);
        }
        target.sort((a, b) -> a.date.equals(b.date) ? b.shift.compareTo(a.shift) : a.date.compareTo(b.date));
        if (review) {
            m.pending = target;
            m.change = "Yes";
            return Out.done("Change TP sent for approval");
        }
        m.rows = target;
        m.approval = "Pending";
        m.change = "No";
        m.pending = null;
        return Out.done("Tour plan saved");
    }

    /** The list in a posted JsonString: the value itself when an array, else the first array inside. */
    static JsonArray rowsOf(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (e.isJsonPrimitive()) {
            String text = e.getAsString().trim();
            return text.startsWith("{") || text.startsWith("[") ? rowsOf(JsonParser.parseString(text)) : null;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonArray()) return en.getValue().getAsJsonArray();
            }
        }
        return null;
    }

    /** A string member by one of two names (case-insensitive), "" when absent. */
    static String str(JsonObject o, String a, String b) {
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if ((en.getKey().equalsIgnoreCase(a) || en.getKey().equalsIgnoreCase(b)) && !en.getValue().isJsonNull()) {
                return en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString();
            }
        }
        return "";
    }

    /** Today's m/e plan of each MPO under the user (mpos) or of the TMs/RSMs reporting to the user. */
    private Object todays(Req r, boolean mpos) {
        Store.Staff u = user(r);
        if (u == null) return Out.masterOrNone(List.of(), "Unknown user");
        YearMonth ym = ym(r);
        LocalDate today = store.today();
        LocalDate day = Dates.same(today, ym) ? today : ym.atDay(Math.min(today.getDayOfMonth(), ym.lengthOfMonth()));
        List<Store.Staff> team = mpos ? store.reports(u.locCode).stream().filter(Store.Staff::isMpo).collect(Collectors.toList())
                : store.reports(u.locCode).stream().filter(s -> !s.isMpo()).collect(Collectors.toList());
        if (mpos && team.isEmpty()) team = store.below(u.locCode, "MPO");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff s : team) {
            Store.TpMonth m = store.tp(s.locCode, ym);
            if (m == null) continue;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : tpRows(m)) {
                if (Integer.parseInt((String) row.get("DayNumber")) == day.getDayOfMonth()) list.add(row);
            }
            if (!list.isEmpty()) out.add(Out.row("UserGroup", s.locCode, "TpList", list));
        }
        return Out.masterOrNone(out, "No tour plan found");
    }

    /** One row per place in the plans of the user's subordinates of a designation for that day and shift. */
    private Object placesOfTeam(Req r, String designation) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        LocalDate day = dayOf(r);
        String shift = r.p("ShiftName").toLowerCase().startsWith("e") ? "e" : "m";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff s : store.below(u.locCode, designation.isEmpty() ? "MPO" : designation)) {
            Store.TpShift t = store.tpShift(s.locCode, day, shift);
            if (t == null || !"Working".equalsIgnoreCase(t.shiftType)) continue;
            for (Store.Place p : t.places) out.add(Out.row("InstitutionCode", p.code, "LocCode", s.locCode));
        }
        return Out.detailOrNone(out, "No tour plan found");
    }

    private LocalDate dayOf(Req r) {
        YearMonth ym = ym(r);
        int d = r.i("DayNumber", store.today().getDayOfMonth());
        return ym.atDay(Math.max(1, Math.min(d, ym.lengthOfMonth())));
    }

    /** Meeting places of the user's MPOs for that day and shift, then the user's own ones. */
    private Object meetingPlaces(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        LocalDate day = dayOf(r);
        String shift = r.p("ShiftName").toLowerCase().startsWith("e") ? "e" : "m";
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Store.Staff s : store.below(u.locCode, "MPO")) {
            Store.TpShift t = store.tpShift(s.locCode, day, shift);
            if (t != null && "Working".equalsIgnoreCase(t.shiftType) && seen.add(t.meetingPlace)) {
                out.add(Out.row("MeetingPlace", t.meetingPlace, "MarketCode", s.marketCode, "ReportingTime", t.setTime));
            }
            for (String p : s.meetingPlaces) {
                if (seen.add(p)) out.add(Out.row("MeetingPlace", p, "MarketCode", s.marketCode, "ReportingTime", shift.equals("m") ? "09:00" : "17:00"));
            }
        }
        for (String p : u.meetingPlaces) {
            if (seen.add(p)) out.add(Out.row("MeetingPlace", p, "MarketCode", u.marketCode, "ReportingTime", shift.equals("m") ? "09:00" : "17:00"));
        }
        return Out.detail(out);
    }
}
