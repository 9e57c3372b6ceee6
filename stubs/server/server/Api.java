/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the handler groups share: the store and reading the month/date parameters the app sends. */
abstract class Api {
    final Store store;

    Api(Store store) {
        this.store = store;
    }

    abstract void register(Server server);

    /** A request a handler turns down where it stands: the server answers Out.fail(message). */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** The rows of the JsonString parameter (TourPlanApi.rowsOf, null when none); refused when it is not JSON. */
    JsonArray jsonRows(Req r) {
        try {
            return TourPlanApi.rowsOf(JsonParser.parseString(r.p("JsonString")));
        } catch (RuntimeException e) {
            throw new Refused("JsonString is not valid");
        }
    }

    /** The parameter as a JSON object; refused with the given message when it is not one. */
    JsonObject jsonObject(Req r, String key, String refusal) {
        try {
            return JsonParser.parseString(r.p(key)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused(refusal);
        }
    }

    /** Year + MonthNumber, the current month when missing. */
    YearMonth ym(Req r) {
        return ym(r, "Year", "MonthNumber");
    }

    YearMonth ym(Req r, String yearKey, String monthKey) {
        int y = r.i(yearKey, -1), m = r.i(monthKey, -1);
        if (y < 1000 && m > 1000) { // Year and month swapped (sent padded / unpadded the other way)
            int t = y;
            y = m;
            m = t;
        }
        if (y < 1000 || m < 1 || m > 12) return YearMonth.from(store.today());
        return YearMonth.of(y, m);
    }

    /** MonthYear "MM-yyyy", the current month when missing. */
    YearMonth monthYear(Req r) {
        YearMonth ym = Dates.monthYear(r.p("MonthYear"));
        return ym != null ? ym : YearMonth.from(store.today());
    }

    LocalDate date(Req r, String key) {
        LocalDate d = Dates.parse(r.p(key));
        return d != null ? d : store.today();
    }

    Store.Staff user(Req r) {
        return store.byLoc(r.p("UserID"));
    }

    /** A TP row with the keys of TPModel / TPForSend (both shift and time key pairs). */
    Map<String, Object> tpRow(Store.TpShift t, String approval, String change) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (Store.Place p : t.places) {
            places.add(Out.row("InstitutionCode", p.code, "EmpIDWkType", p.alongWith == null ? "" : p.alongWith));
        }
        return Out.row(
                "DayNumber", Dates.two(t.date.getDayOfMonth()),
                "Shift", t.shift,
                "ShiftName", t.shift,
                "MeetingPlace", t.meetingPlace,
                "ShiftType", t.shiftType,
                "SetTime", t.setTime,
                "AllowanceNature", t.nda,
                "ApprovalStatus", approval,
                "ChangeStatus", change,
                "SubDetailList", places);
    }

    /** The rows of a month's plan as it stands. */
    List<Map<String, Object>> tpRows(Store.TpMonth m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.TpShift t : m.rows) {
            String change = t.changed ? ("Yes".equalsIgnoreCase(m.change) ? "Yes" : "Approved") : "No";
            out.add(tpRow(t, m.approval, change));
        }
        return out;
    }
}
