/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The supervisor's own DCRs and chemist visits: PostBodyDCRSup, PostBodyChemistVisitSup, DCRSummarySup. */
final class DcrApi extends Api {

    DcrApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("PostBodyDCRSup", this::postDcr);
        s.on("PostBodyChemistVisitSup", this::postChemist);
        s.on("DCRSummarySup", this::summary);
    }

    /** One DCR per post; a repeat of the same RefLocal replaces it. */
    private Object postDcr(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        LocalDate date = Dates.parse(r.p("Date"));
        if (date == null) return Out.fail("Date is not valid");
        if (r.p("DoctorID").isEmpty()) return Out.fail("DoctorID is empty");
        Store.Dcr d = new Store.Dcr();
        d.user = u.locCode;
        d.designation = r.p("Designation").isEmpty() ? u.designation : r.p("Designation");
        d.date = date;
        d.shift = r.p("ShiftName").toLowerCase().startsWith("e") ? "e" : "m";
        d.doctorId = r.p("DoctorID");
        d.marketCode = r.p("MarketCode");
        d.callType = r.p("CallType").isEmpty() ? "Single" : r.p("CallType");
        d.accompany = r.p("Accompany");
        d.tpFollowed = r.p("TPFollowed");
        d.remarks = r.p("Remarks");
        d.dcrType = r.p("DCRType").isEmpty() ? "Dcr" : r.p("DCRType");
        d.subType = r.p("DCRSubType");
        d.keyDoctorName = r.p("KeyDoctorName");
        d.address = r.p("AddressWord");
        d.degree = r.p("Degree");
        d.interns = r.p("NoOfInterns");
        d.refLocal = r.p("RefLocal").matches("[0-9]+") ? r.p("RefLocal") : String.valueOf(store.now() + store.newId());
        store.dcrs.removeIf(x -> x.user.equalsIgnoreCase(d.user) && x.refLocal.equals(d.refLocal));
        store.dcrs.add(d);
        return Out.done("DCR saved");
    }

    /** One count per user and day; a repeat replaces it. */
    private Object postChemist(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        LocalDate date = Dates.parse(r.p("Date"));
        if (date == null) return Out.fail("Date is not valid");
        if (!r.p("ChemistCount").matches("[0-9]+")) return Out.fail("Chemist count is not a number");
        store.chemists.removeIf(c -> c.user.equalsIgnoreCase(u.locCode) && c.date.equals(date));
        Store.Chemist c = new Store.Chemist();
        c.user = u.locCode;
        c.date = date;
        c.count = Integer.parseInt(r.p("ChemistCount"));
        c.remarks = r.p("Remarks");
        store.chemists.add(c);
        return Out.done("Chemist visit saved");
    }

    /** Per day of the month: the chemist count and the DCRs. */
    private Object summary(Req r) {
        String user = r.p("UserID");
        YearMonth ym = ym(r);
        TreeMap<Integer, List<Map<String, Object>>> days = new TreeMap<>();
        Map<Integer, String> chemist = new TreeMap<>();
        for (Store.Dcr d : store.dcrs) {
            if (d.user.equalsIgnoreCase(user) && Dates.same(d.date, ym)) {
                days.computeIfAbsent(d.date.getDayOfMonth(), k -> new ArrayList<>()).add(detailRow(d));
            }
        }
        for (Store.Chemist c : store.chemists) {
            if (c.user.equalsIgnoreCase(user) && Dates.same(c.date, ym)) {
                chemist.put(c.date.getDayOfMonth(), String.valueOf(c.count));
                days.computeIfAbsent(c.date.getDayOfMonth(), k -> new ArrayList<>());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> e : days.entrySet()) {
            out.add(Out.row("DayNumber", Dates.two(e.getKey()), "ChemistCount", chemist.getOrDefault(e.getKey(), ""),
                    "DetailList", e.getValue()));
        }
        return Out.master(out);
    }

    static Map<String, Object> detailRow(Store.Dcr d) {
        return Out.row("RefLocal", d.refLocal, "Type", d.callType, "ShiftName", d.shift, "DCRType", d.dcrType,
                "DCRSubType", d.subType, "DoctorID", d.doctorId, "MarketCode", d.marketCode, "Accompany", d.accompany,
                "TPFollowed", d.tpFollowed, "Remarks", d.remarks, "KeyDoctorName", d.keyDoctorName,
                "AddressWord", d.address, "Degree", d.degree, "NoOfInterns", d.interns);
    }
}
