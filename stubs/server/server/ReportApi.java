/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Reports, all computed from the stored plans (DVR, work plans, selections) and DCRs. */
final class ReportApi extends Api {

    ReportApi(Store store) {
        super(store);
    }

    @Override
    void register(Server s) {
        s.on("GetDcrSummaryTmRsm", this::dcrSummaryTmRsm);
        s.on("GetDcrListRsm", this::todaysDcrOfTms);
        s.on("GetMpoTmRsmPlanVsExecution", this::planVsExecution);
        s.on("ReportPlanVsExecution", this::planExecution);
        s.on("GetDoctorCoverageNew", this::coverage);
        s.on("DcrUnCoverdDoctorModel", this::unCovered);
        s.on("GetSampleStatement", this::sampleStatement);
        s.on("GetDoctorWiseItemExecution", this::doctorWiseItems);
        s.on("GetDCRItemExecution", this::itemsOfDoctor);
        s.on("GetAccompany", this::accompany);
        s.on("GetDcrSummaryMPO", this::dcrSummaryMpo);
        s.on("GetDoctorAbsentDcr", this::absent);
        s.on("GetDvrReport", this::dotExecution);
        s.on("GetNewDcrNewDoctor", this::newDoctors);
    }

    // ------------------------------------------------------------ helpers

    private static boolean regular(Store.Dcr d) {
        return d.subType == null || d.subType.isEmpty() || d.subType.equalsIgnoreCase("DCR");
    }

    private static boolean isNew(Store.Dcr d) {
        return "NEW".equalsIgnoreCase(d.subType);
    }

    private static boolean isIntern(Store.Dcr d) {
        return "Intern".equalsIgnoreCase(d.subType);
    }

    private static boolean isOther(Store.Dcr d) {
        return "Other".equalsIgnoreCase(d.subType);
    }

    private List<Store.Dcr> dcrsOf(String user, Predicate<LocalDate> when) {
        return store.dcrs.stream().filter(d -> d.user.equalsIgnoreCase(user) && when.test(d.date))
                .sorted((a, b) -> a.date.equals(b.date) ? b.shift.compareTo(a.shift) : a.date.compareTo(b.date))
                .collect(Collectors.toList());
    }

    /** The month's days up to today. */
    private Predicate<LocalDate> inMonth(YearMonth ym) {
        LocalDate today = store.today();
        return d -> Dates.same(d, ym) && !d.isAfter(today);
    }

    private String type(String code) {
        Store.Product p = store.product(code);
        return p == null ? "" : p.itemType;
    }

    /** "Name(qty),Name(qty)" of the items of one type ("SM", "SL", "GT"). */
    private String items(List<Store.Given> given, String itemType) {
        List<String> out = new ArrayList<>();
        for (Store.Given g : given) {
            Store.Product p = store.product(g.code);
            if (p != null && p.itemType.equalsIgnoreCase(itemType)) out.add(p.name + "(" + g.qty + ")");
        }
        return String.join(",", out);
    }

    private int qty(List<Store.Given> given, Predicate<Store.Product> which) {
        int n = 0;
        for (Store.Given g : given) {
            Store.Product p = store.product(g.code);
            if (p != null && which.test(p)) n += g.qty;
        }
        return n;
    }

    private List<Store.Staff> mposFor(String user) {
        Store.Staff u = store.byLoc(user);
        if (u == null) return new ArrayList<>();
        return u.isMpo() ? List.of(u) : store.below(u.locCode, "MPO");
    }

    /** Planned (day, shift, doctor) visits of an MPO in a period. */
    private List<String[]> plans(String mpo, Predicate<LocalDate> when, YearMonth ym) {
        List<String[]> out = new ArrayList<>();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            LocalDate date = ym.atDay(day);
            if (!when.test(date)) continue;
            for (String shift : new String[]{"m", "e"}) {
                for (String id : store.dvrOf(mpo, date, shift)) out.add(new String[]{date.toString(), shift, id});
            }
        }
        return out;
    }

    private boolean visited(List<Store.Dcr> dcrs, String date, String shift, String id) {
        for (Store.Dcr d : dcrs) {
            if (d.date.toString().equals(date) && d.shift.equals(shift) && d.doctorId.equals(id)) return true;
        }
        return false;
    }

    private String doctorName(Store.Dcr d) {
        Store.Doctor doc = store.doctor(d.doctorId);
        if (doc != null) return doc.name;
        return d.keyDoctorName == null || d.keyDoctorName.isEmpty() ? d.doctorId : d.keyDoctorName;
    }

    // ------------------------------------------------------------ supervisors

    /** A TM's / RSM's own DCRs and chemist visits per day of the month. */
    private Object dcrSummaryTmRsm(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        Map<LocalDate, List<Store.Dcr>> days = new LinkedHashMap<>();
        for (Store.Dcr d : dcrsOf(u.locCode, inMonth(ym))) days.computeIfAbsent(d.date, k -> new ArrayList<>()).add(d);
        Map<LocalDate, Integer> chem = new LinkedHashMap<>();
        for (Store.Chemist c : store.chemists) {
            if (c.user.equalsIgnoreCase(u.locCode) && Dates.same(c.date, ym)) {
                chem.merge(c.date, c.count, Integer::sum);
                days.computeIfAbsent(c.date, k -> new ArrayList<>());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        days.keySet().stream().sorted().forEach(date -> {
            List<Store.Dcr> l = days.get(date);
            Set<String> acc = new LinkedHashSet<>(), markets = new LinkedHashSet<>();
            int m = 0, e = 0, single = 0, dbl = 0, neu = 0, intern = 0, other = 0, internCount = 0;
            for (Store.Dcr d : l) {
                if (d.shift.equals("m")) m++; else e++;
                if ("Double".equalsIgnoreCase(d.callType)) dbl++; else single++;
                if (isNew(d)) neu++;
                if (isIntern(d)) {
                    intern++;
                    try {
                        internCount += Integer.parseInt(d.interns.trim());
                    } catch (NumberFormatException ex) {
                        // no count given
                    }
                }
                if (isOther(d)) other++;
                for (String a : d.accompany.split(",")) if (!a.trim().isEmpty()) acc.add(a.trim());
                for (Store.Staff mpo : store.below(u.locCode, "MPO")) {
                    if (mpo.marketCode.equalsIgnoreCase(d.marketCode)) markets.add(mpo.marketName);
                }
            }
            out.add(Out.row("Date", Dates.dmy(date), "EmployeeID", u.employeeId, "EmployeeName", u.name,
                    "MarketName", String.join(", ", markets), "Accompany", String.join(",", acc),
                    "MorningDCR", String.valueOf(m), "EveningDCR", String.valueOf(e),
                    "SingleCall", String.valueOf(single), "DoubleCall", String.valueOf(dbl),
                    "NewDoctorDCR", String.valueOf(neu), "InternDoctorDCR", String.valueOf(intern),
                    "OtherDCR", String.valueOf(other), "NoOfChemist", String.valueOf(chem.getOrDefault(date, 0)),
                    "NoOfInternDoctorVisited", String.valueOf(internCount), "TotalDCR", String.valueOf(l.size())));
        });
        return Out.detailOrNone(out, "No DCR found");
    }

    /** Today's DCRs of each TM under the user. */
    private Object todaysDcrOfTms(Req r) {
        Store.Staff u = user(r);
        if (u == null) return Out.masterOrNone(List.of(), "Unknown user");
        LocalDate today = store.today();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff tm : store.below(u.locCode, "TM")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Dcr d : dcrsOf(tm.locCode, today::equals)) {
                rows.add(Out.row("DoctorID", d.doctorId, "DoctorName", doctorName(d), "CallType", d.callType,
                        "Accompany", d.accompany, "ShiftName", d.shift, "TPFollowed", d.tpFollowed));
            }
            if (!rows.isEmpty()) {
                out.add(Out.row("EmployeeName", tm.name, "LocCode", tm.locCode, "LocName", tm.locName, "DetailList", rows));
            }
        }
        return Out.masterOrNone(out, "No DCR today");
    }

    // ------------------------------------------------------------ plan vs execution

    /** For each MPO (the user, or those under the user) and day: the work plan against the DCRs. */
    private Object planVsExecution(Req r) {
        LocalDate from = date(r, "FromDate"), to = date(r, "ToDate");
        if (to.isBefore(from)) to = from;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff mpo : mposFor(r.p("UserID"))) {
            for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
                List<Store.Dcr> done = dcrsOf(mpo.locCode, date::equals);
                Map<String, List<Store.Given>> planned = new LinkedHashMap<>();
                for (Store.WpItem w : store.workPlan(mpo.locCode, date)) {
                    planned.computeIfAbsent(w.shift + "|" + w.doctorId, k -> new ArrayList<>()).add(new Store.Given(w.productCode, w.qty));
                }
                for (String shift : new String[]{"m", "e"}) {
                    for (String id : store.dvrOf(mpo.locCode, date, shift)) planned.computeIfAbsent(shift + "|" + id, k -> new ArrayList<>());
                }
                Set<Store.Dcr> used = new LinkedHashSet<>();
                for (Map.Entry<String, List<Store.Given>> e : planned.entrySet()) {
                    String shift = e.getKey().substring(0, 1), id = e.getKey().substring(2);
                    Store.Dcr dcr = null;
                    for (Store.Dcr d : done) if (d.shift.equals(shift) && d.doctorId.equals(id)) dcr = d;
                    if (dcr != null) used.add(dcr);
                    Store.Doctor doc = store.doctor(id);
                    out.add(pveRow(mpo, date, shift, doc == null ? id : doc.name + " - " + id, e.getValue(), dcr,
                            dcr == null ? (date.isAfter(store.today()) ? "Planned" : "Not visited") : "Executed"));
                }
                for (Store.Dcr d : done) {
                    if (!used.contains(d)) out.add(pveRow(mpo, date, d.shift, doctorName(d) + " - " + d.doctorId, List.of(), d, "Unplanned"));
                }
            }
        }
        return Out.detailOrNone(out, "No plan found");
    }

    private Map<String, Object> pveRow(Store.Staff mpo, LocalDate date, String shift, String doctor,
                                       List<Store.Given> plan, Store.Dcr dcr, String remark) {
        List<Store.Given> given = dcr == null ? List.of() : dcr.items;
        return Out.row("MPOCode", mpo.locCode, "MPOName", mpo.name, "Date", Dates.dmy(date), "ShiftName", shift,
                "DoctorName", doctor, "MarketName", mpo.marketName,
                "PlanSelected", items(plan, "SL"), "PlanSample", items(plan, "SM"), "PlanGift", items(plan, "GT"),
                "DCRSelected", items(given, "SL"), "DCRSample", items(given, "SM"), "DCRGift", items(given, "GT"),
                "Accompany", dcr == null ? "" : dcr.accompany, "Remark", remark);
    }

    /** An MPO's regular DCRs of the month with the selected products and gifts given. */
    private Object planExecution(Req r) {
        YearMonth ym = monthYear(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Dcr d : dcrsOf(r.p("UserID"), inMonth(ym))) {
            if (!regular(d)) continue;
            out.add(Out.row("Date", Dates.dmy(d.date), "Shift", d.shift, "DoctorName", doctorName(d) + " - " + d.doctorId,
                    "DcrStar", items(d.items, "SL"), "DcrGift", items(d.items, "GT")));
        }
        return Out.detailOrNone(out, "No DCR found");
    }

    // ------------------------------------------------------------ coverage

    private Object coverage(Req r) {
        Store.Staff mpo = user(r);
        if (mpo == null) return Out.fail("Unknown user");
        YearMonth ym = ym(r);
        Predicate<LocalDate> upToToday = inMonth(ym);
        List<Store.Doctor> docs = store.doctorsOf(mpo.marketCode);
        Set<String> market = docs.stream().map(d -> d.id).collect(Collectors.toSet());
        List<String[]> allPlans = plans(mpo.locCode, d -> true, ym);
        List<String[]> plans = plans(mpo.locCode, upToToday, ym);
        Set<String> dot = allPlans.stream().map(p -> p[2]).collect(Collectors.toSet());
        List<Store.Dcr> done = dcrsOf(mpo.locCode, upToToday);
        int executed = 0;
        for (String[] p : plans) if (visited(done, p[0], p[1], p[2])) executed++;
        int dotWithoutPlan = 0, unplanned = 0, newVisits = 0, internVisits = 0;
        Set<String> visitedDocs = new LinkedHashSet<>(), nonDot = new LinkedHashSet<>(), newDocs = new LinkedHashSet<>();
        for (Store.Dcr d : done) {
            if (isNew(d)) {
                newVisits++;
                newDocs.add(d.doctorId);
                continue;
            }
            if (isIntern(d)) {
                internVisits++;
                continue;
            }
            if (!regular(d) || !market.contains(d.doctorId)) continue;
            visitedDocs.add(d.doctorId);
            boolean planned = store.dvrOf(mpo.locCode, d.date, d.shift).contains(d.doctorId);
            if (dot.contains(d.doctorId)) {
                if (!planned) dotWithoutPlan++;
            } else {
                unplanned++;
                nonDot.add(d.doctorId);
            }
        }
        return Out.detail(List.of(Out.row(
                "TotalDoctor", String.valueOf(docs.size()),
                "TotalPlannedDoctor", String.valueOf(dot.size()),
                "Planned", percent(dot.size(), docs.size()),
                "TotalDoctorVisited", String.valueOf(visitedDocs.size()),
                "DoctorCoverage", percent(visitedDocs.size(), docs.size()),
                "TotalNoOfDOTPlan", String.valueOf(plans.size()),
                "TotalExecutionOfDOTPlan", String.valueOf(executed),
                "TotalVisitOfDOTPlannedDoctorWithoutPlan", String.valueOf(dotWithoutPlan),
                "PlanExecution", percent(executed, plans.size()),
                "TotalVisitOfUnplannedDoctor", String.valueOf(unplanned),
                "TotalNoOfNonDOTDoctorVisited", String.valueOf(nonDot.size()),
                "TotalExecutionOfNewDoctor", String.valueOf(newDocs.size()),
                "TotalVisitOfNewDoctor", String.valueOf(newVisits),
                "TotalVisitOfInterDoctor", String.valueOf(internVisits))));
    }

    /** A whole percentage without the sign (the app adds it). */
    private static String percent(int a, int b) {
        return b == 0 ? "0" : String.valueOf(Math.round(100.0 * a / b));
    }

    private static Map<String, Object> doctorRow(String id, String name, String specialization) {
        return Out.row("DoctorId", id, "DoctorName", name, "Specialization", specialization);
    }

    /** Doctors of the market with no DCR in the month. */
    private Object unCovered(Req r) {
        Store.Staff mpo = user(r);
        String market = !r.p("MarketCode").isEmpty() ? r.p("MarketCode") : mpo == null ? "" : mpo.marketCode;
        YearMonth ym = ym(r);
        String mpoLoc = r.p("UserID");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Doctor d : store.doctorsOf(market)) {
            boolean seen = store.dcrs.stream().anyMatch(x -> x.user.equalsIgnoreCase(mpoLoc) && Dates.same(x.date, ym) && x.doctorId.equals(d.id));
            if (!seen) out.add(doctorRow(d.id, d.name, d.specialization));
        }
        return Out.detailOrNone(out, "Every doctor got a DCR");
    }

    /** Planned doctors (DOT) with no DCR between FromDate and ToDate. */
    private Object absent(Req r) {
        String mpo = r.p("UserID");
        LocalDate from = date(r, "FromDate"), to = date(r, "ToDate");
        Set<String> dot = new LinkedHashSet<>(), seen = new LinkedHashSet<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            dot.addAll(store.dvrOf(mpo, d, "m"));
            dot.addAll(store.dvrOf(mpo, d, "e"));
        }
        LocalDate f = from, t = to;
        for (Store.Dcr d : dcrsOf(mpo, x -> !x.isBefore(f) && !x.isAfter(t))) seen.add(d.doctorId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : dot) {
            if (seen.contains(id)) continue;
            Store.Doctor doc = store.doctor(id);
            if (doc != null) out.add(doctorRow(doc.id, doc.name, doc.specialization));
        }
        return Out.detailOrNone(out, "No absent doctor");
    }

    /** Per planned doctor: visits planned in the month (DOT) and those made. */
    private Object dotExecution(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        List<Store.Dcr> done = dcrsOf(mpo, inMonth(ym));
        Map<String, int[]> byDoctor = new LinkedHashMap<>();
        for (String[] p : plans(mpo, d -> true, ym)) {
            int[] c = byDoctor.computeIfAbsent(p[2], k -> new int[2]);
            c[0]++;
            if (visited(done, p[0], p[1], p[2])) c[1]++;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, int[]> e : byDoctor.entrySet()) {
            out.add(Out.row("DoctorID", e.getKey(), "DOT", e.getValue()[0], "Execution", e.getValue()[1]));
        }
        return Out.detailOrNone(out, "No DVR found");
    }

    private Object newDoctors(Req r) {
        YearMonth ym = ym(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Dcr d : dcrsOf(r.p("UserID"), inMonth(ym))) {
            if (isNew(d)) out.add(doctorRow(d.doctorId, d.keyDoctorName.isEmpty() ? d.doctorId : d.keyDoctorName, d.degree));
        }
        return Out.detailOrNone(out, "No new doctor DCR");
    }

    // ------------------------------------------------------------ items

    /** Per item of the MPO's month: total, given per week (days 1-7, 8-14, 15-21, 22-end), closing stock. */
    private Object sampleStatement(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = ym(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Stock s : store.stock) {
            if (!s.mpo.equalsIgnoreCase(mpo) || !s.ym.equals(ym)) continue;
            Store.Product p = store.product(s.productCode);
            if (p == null) continue;
            int[] week = new int[4];
            for (Store.Dcr d : dcrsOf(mpo, x -> Dates.same(x, ym))) {
                for (Store.Given g : d.items) {
                    if (g.code.equalsIgnoreCase(p.code)) week[Math.min(3, (d.date.getDayOfMonth() - 1) / 7)] += g.qty;
                }
            }
            out.add(Out.row("ProductCode", p.code, "ProductName", p.name, "ItemType", p.itemType, "ItemFor", p.itemFor,
                    "TotalQty", store.total(s), "ExecuteFirst", week[0], "ExecuteSecond", week[1],
                    "ExecuteThird", week[2], "ExecuteFourth", week[3], "ClosingStock", store.balance(s)));
        }
        return Out.detailOrNone(out, "No sample statement found");
    }

    private List<Map<String, Object>> executeItems(List<Store.Dcr> dcrs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Dcr d : dcrs) {
            for (Store.Given g : d.items) {
                Store.Product p = store.product(g.code);
                out.add(Out.row("ProductCode", g.code, "ProductName", p == null ? g.code : p.name, "Qty", String.valueOf(g.qty),
                        "SetDate", Dates.dmy(d.date)));
            }
        }
        return out;
    }

    /** Per doctor who got items in the month (from the user's MPOs): quantities by kind and the items. */
    private Object doctorWiseItems(Req r) {
        YearMonth ym = ym(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Staff mpo : mposFor(r.p("UserID"))) {
            Map<String, List<Store.Dcr>> byDoctor = new LinkedHashMap<>();
            for (Store.Dcr d : dcrsOf(mpo.locCode, x -> Dates.same(x, ym))) {
                if (!d.items.isEmpty()) byDoctor.computeIfAbsent(d.doctorId, k -> new ArrayList<>()).add(d);
            }
            for (Map.Entry<String, List<Store.Dcr>> e : byDoctor.entrySet()) {
                List<Store.Given> all = e.getValue().stream().flatMap(d -> d.items.stream()).collect(Collectors.toList());
                Store.Doctor doc = store.doctor(e.getKey());
                Store.Dcr first = e.getValue().get(0);
                out.add(Out.row("DoctorID", e.getKey(), "DoctorName", doctorName(first),
                        "Speciality", doc == null ? first.degree : doc.specialization,
                        "MPOCode", mpo.locCode, "MPOName", mpo.name, "MarketName", mpo.marketName,
                        "SampleQty", String.valueOf(qty(all, p -> p.itemType.equalsIgnoreCase("SM") && !p.code.toUpperCase().contains("PPM"))),
                        "GiftQty", String.valueOf(qty(all, p -> p.itemType.equalsIgnoreCase("GT"))),
                        "PPMQty", String.valueOf(qty(all, p -> p.code.toUpperCase().contains("PPM"))),
                        "SelectedQty", String.valueOf(qty(all, p -> p.itemType.equalsIgnoreCase("SL"))),
                        "ExecuteItemList", executeItems(e.getValue())));
            }
        }
        return Out.detailOrNone(out, "No item given");
    }

    private Object itemsOfDoctor(Req r) {
        YearMonth ym = monthYear(r);
        String doctor = r.p("DoctorID");
        List<Store.Dcr> l = dcrsOf(r.p("UserID"), x -> Dates.same(x, ym)).stream()
                .filter(d -> d.doctorId.equals(doctor)).collect(Collectors.toList());
        return Out.detailOrNone(executeItems(l), "No item given");
    }

    // ------------------------------------------------------------ MPO DCR summary and accompany

    /** Per day of an MPO's month: DCRs, planned visits made (DOT), plans, new doctors, misses, items. */
    private Object dcrSummaryMpo(Req r) {
        String mpo = r.p("UserID");
        YearMonth ym = monthYear(r);
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate today = store.today();
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            LocalDate date = ym.atDay(day);
            if (date.isAfter(today)) break;
            List<Store.Dcr> done = dcrsOf(mpo, date::equals);
            int[][] c = new int[2][5]; // per shift: dcr, dot, plan, new, absent
            for (int s = 0; s < 2; s++) {
                String shift = s == 0 ? "m" : "e";
                List<String> plan = store.dvrOf(mpo, date, shift);
                c[s][2] = plan.size();
                for (String id : plan) {
                    if (visited(done, date.toString(), shift, id)) c[s][1]++; else c[s][4]++;
                }
                for (Store.Dcr d : done) {
                    if (!d.shift.equals(shift)) continue;
                    if (regular(d)) c[s][0]++;
                    if (isNew(d) || isIntern(d)) c[s][3]++;
                }
            }
            if (done.isEmpty() && c[0][2] + c[1][2] == 0) continue;
            Set<String> acc = new LinkedHashSet<>();
            List<Store.Given> all = new ArrayList<>();
            for (Store.Dcr d : done) {
                all.addAll(d.items);
                for (String a : d.accompany.split(",")) if (!a.trim().isEmpty()) acc.add(a.trim());
            }
            out.add(Out.row("Date", Dates.dmy(date), "Accompany", String.join(",", acc),
                    "MorningDCR", c[0][0], "MorningDOT", c[0][1], "MorningPlan", c[0][2], "MorningNew", c[0][3], "MorningAbsent", c[0][4],
                    "EveningDCR", c[1][0], "EveningDOT", c[1][1], "EveningPlan", c[1][2], "EveningNew", c[1][3], "EveningAbsent", c[1][4],
                    "SampleQty", qty(all, p -> p.itemType.equalsIgnoreCase("SM")),
                    "SelectedQty", qty(all, p -> p.itemType.equalsIgnoreCase("SL")),
                    "GiftQty", qty(all, p -> p.itemType.equalsIgnoreCase("GT"))));
        }
        return Out.detailOrNone(out, "No DCR found");
    }

    /** Who accompanied an MPO (or a supervisor) in the month: one row per day and companion. */
    private Object accompany(Req r) {
        YearMonth ym = monthYear(r);
        Map<String, Object[]> rows = new LinkedHashMap<>();
        for (Store.Dcr d : dcrsOf(r.p("UserID"), inMonth(ym))) {
            for (String a : d.accompany.split(",")) {
                String id = a.trim();
                if (id.isEmpty()) continue;
                Object[] row = rows.computeIfAbsent(d.date + "|" + id, k -> new Object[]{d.date, id, 0});
                row[2] = (Integer) row[2] + 1;
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] row : rows.values()) {
            Store.Staff s = store.byEmployee((String) row[1]);
            String name = s == null ? (String) row[1] : s.name + " (" + s.designation + ")";
            out.add(Out.row("ProductCode", row[1], "ProductName", name, "Qty", row[2], "SetDate", Dates.dmy((LocalDate) row[0])));
        }
        return Out.detailOrNone(out, "No accompany found");
    }
}
