/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Master data the app syncs, and notifications: GetMpoTmRsmDAnTA, GetMpoTmRsmDoctorList,
 * GetColleagueListSup, AccompanyList, GetToken, GetNotification, PostPushNotification.
 */
final class SyncApi extends Api {

    private static final DateTimeFormatter NOTIFICATION_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH);

    SyncApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("GetMpoTmRsmDAnTA", this::daTa);
        s.on("GetMpoTmRsmDoctorList", this::doctors);
        s.on("GetColleagueListSup", this::colleagues);
        s.on("AccompanyList", this::accompany);
        s.on("GetToken", this::tokens);
        s.on("GetNotification", this::notifications);
        s.on("PostPushNotification", this::postNotification);
    }

    /** DA natures and the TA rates of the user's region (all regions for a user without one). */
    private Object daTa(Req r) {
        Store.Staff u = user(r);
        List<Map<String, Object>> da = new ArrayList<>();
        for (Store.DaNature d : store.daNatures) {
            da.add(Out.row("ShortName", d.shortName, "Rate", d.rate, "EffectFrom", d.effectFrom));
        }
        List<Map<String, Object>> ta = new ArrayList<>();
        for (Store.TaRate t : store.taRates) {
            if (u != null && !u.regionCode.isEmpty() && !t.regionCode.equalsIgnoreCase(u.regionCode)) continue;
            ta.add(Out.row("FuelPrice", t.fuelPrice, "MileageRate", t.mileageRate, "MileageLimit", t.mileageLimit,
                    "RegionType", t.regionType, "RegionCode", t.regionCode, "RegionRate", t.regionRate, "EffectFrom", t.effectFrom));
        }
        if (u == null) return Out.row("Status", "False", "Message", "Unknown user", "DANatureList", da, "TARateList", ta);
        return Out.row("Status", "True", "Message", "Success", "DANatureList", da, "TARateList", ta);
    }

    /** Doctors of every MPO market under the user, one row per doctor for this month and the next. */
    private Object doctors(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        YearMonth cur = YearMonth.from(store.today());
        List<Store.Staff> mpos = u.isMpo() ? List.of(u) : store.below(u.locCode, "MPO");
        for (YearMonth ym : new YearMonth[]{cur, cur.plusMonths(1)}) {
            for (Store.Staff m : mpos) {
                for (Store.Doctor d : store.doctorsOf(m.marketCode)) out.add(doctorRow(d, ym));
            }
        }
        return Out.detail(out);
    }

    static Map<String, Object> doctorRow(Store.Doctor d, YearMonth ym) {
        return Out.row("DoctorID", d.id, "DoctorName", d.name, "Degree", d.degree, "Address", d.address,
                "Phone", d.phone, "Specialization", d.specialization, "MarketCode", d.marketCode,
                "MonthNumber", ym.getMonthValue(), "Year", ym.getYear(),
                "MorningLocation", d.morningLocation, "EveningLocation", d.eveningLocation);
    }

    /** Everyone under the user. */
    private Object colleagues(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff s : store.below(u.locCode)) out.add(colleagueRow(s));
        return Out.detail(out);
    }

    static Map<String, Object> colleagueRow(Store.Staff s) {
        return Out.row("EmployeeID", s.employeeId, "EmployeeName", s.name, "Designation", s.designation,
                "LocCode", s.locCode, "MarketCode", s.marketCode, "MarketName", s.marketName,
                "TerritoryCode", s.territoryCode, "RegionCode", s.regionCode, "DivisionCode", s.divisionCode,
                "PhoneNo", s.phone, "Password", s.password);
    }

    /** UserID = one employee id or several joined with ","; one row for each known one. */
    private Object accompany(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : r.p("UserID").split(",")) {
            Store.Staff s = store.byEmployee(id.trim());
            if (s != null) out.add(Out.row("MpoCode", s.employeeId, "MpoName", s.name, "Designation", s.designation));
        }
        return Out.detailOrNone(out, "Employee not found");
    }

    /** Push tokens of the user's bosses and of everyone under the user ("" when never logged in). */
    private Object tokens(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        List<Store.Staff> people = new ArrayList<>(store.above(u));
        people.addAll(store.below(u.locCode));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff s : people) {
            out.add(Out.row("LocCode", s.locCode, "Designation", s.designation, "Token", s.token == null ? "" : s.token));
        }
        return Out.detail(out);
    }

    /** Notifications addressed to UserID (a location code), newest first. */
    private Object notifications(Req r) {
        String target = r.p("UserID");
        List<Store.Notification> list = new ArrayList<>();
        for (Store.Notification n : store.notifications) if (n.target.equalsIgnoreCase(target)) list.add(n);
        list.sort(Comparator.comparing((Store.Notification n) -> n.time).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Notification n : list) {
            out.add(Out.row("nID", String.valueOf(n.id), "Title", n.title, "Message", n.message,
                    "DateTime", n.time.format(NOTIFICATION_TIME), "OperationType", n.type, "SetLocCode", n.sender));
        }
        return Out.detail(out);
    }

    /** MpGroup = the receiver's location code; read back by its GetNotification. */
    private Object postNotification(Req r) {
        if (r.p("MpGroup").isEmpty()) return Out.fail("No receiver");
        Store.Notification n = new Store.Notification();
        n.id = store.newId();
        n.target = r.p("MpGroup");
        n.sender = r.p("SetLocCode");
        n.type = r.p("OperationType");
        n.title = r.p("Title");
        n.message = r.p("Message");
        n.year = r.p("Year");
        n.month = r.p("MonthNumber");
        n.time = store.nowTime();
        store.notifications.add(n);
        return Out.done("Notification saved");
    }
}
