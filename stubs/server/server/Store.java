/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * All the data, in memory. The fixed part (staff, doctors, products, rates, statuses, a few dated
 * records with relative dates) comes from seed.json; plans and MPO activity are laid out at start
 * from the current date by the rules below, so they always cover the previous, current and next month.
 * POSTs change these collections and later GETs read them back.
 */
public final class Store {

    // ---------------------------------------------------------------- seeded types

    public static final class Staff {
        public String loginId, password, employeeId, locCode, locName, name, designation, depo;
        public String marketCode, marketName, territoryCode, regionCode, divisionCode, phone, supervisor, token;
        public List<String> meetingPlaces = new ArrayList<>();

        boolean is(String d) {
            return designation.equalsIgnoreCase(d);
        }

        boolean isMpo() {
            return is("MPO") || is("SMPO");
        }
    }

    public static final class Doctor {
        public String id, name, degree, address, phone, specialization, marketCode, morningLocation, eveningLocation;
    }

    public static final class Product {
        public String code, name, generic, packSize, itemType, itemFor;
        public int monthlyQty;
        public boolean newProduct;
    }

    public static final class DaNature {
        public String shortName, effectFrom;
        public double rate;
    }

    public static final class TaRate {
        public double fuelPrice, mileageRate, mileageLimit, regionRate;
        public String regionType, regionCode, effectFrom;
    }

    // ---------------------------------------------------------------- plans

    public static final class Place {
        public String code, alongWith;

        Place(String code, String alongWith) {
            this.code = code;
            this.alongWith = alongWith;
        }
    }

    /** One shift of one day of a tour plan. */
    public static final class TpShift {
        public LocalDate date;
        public String shift, meetingPlace, setTime, nda, shiftType;
        public List<Place> places = new ArrayList<>();
        public boolean changed;

        TpShift copy() {
            TpShift t = new TpShift();
            t.date = date;
            t.shift = shift;
            t.meetingPlace = meetingPlace;
            t.setTime = setTime;
            t.nda = nda;
            t.shiftType = shiftType;
            t.changed = changed;
            for (Place p : places) t.places.add(new Place(p.code, p.alongWith));
            return t;
        }
    }

    /** A user's tour plan for one month; pending holds a change sent for approval. */
    public static final class TpMonth {
        public String user;
        public YearMonth ym;
        public String approval = "Pending";   // "Approved" / "Pending"
        public String change = "No";          // "No" / "Yes" (change waiting) / "Approved"
        public List<TpShift> rows = new ArrayList<>();
        public List<TpShift> pending;
    }

    /** Doctor-wise selection of a product (P = PWDS, selected products; G = GWDS, gifts) for an MPO's month. */
    public static final class Selection {
        public String mpo, kind, productCode, status;
        public YearMonth ym;
        public List<String> doctors = new ArrayList<>();
    }

    public static final class WpItem {
        public String doctorId, shift, productCode, instiCode, marketCode;
        public int qty;
    }

    /** Items of an MPO's month: allocation and stock moves posted by the supervisor. */
    public static final class Stock {
        public String mpo, productCode;
        public YearMonth ym;
        public int allotted, gain, loss;
    }

    // ---------------------------------------------------------------- activity

    public static final class Given {
        public String code;
        public int qty;

        Given(String code, int qty) {
            this.code = code;
            this.qty = qty;
        }
    }

    public static final class Dcr {
        public String user, designation, shift, doctorId, marketCode, callType, accompany, tpFollowed, remarks;
        public String dcrType, subType, keyDoctorName, address, degree, interns, refLocal;
        public LocalDate date;
        public List<Given> items = new ArrayList<>();
    }

    public static final class Chemist {
        public String user, remarks;
        public LocalDate date;
        public int count;
    }

    public static final class Bill {
        public String user, ndaM, ndaE, placesM, placesE, holiday, status, statusBoss1, remarks, recommend, review;
        public LocalDate date;
        public long id;
        public double da, ta, taOther, other, distance;
    }

    public static final class Notification {
        public long id;
        public String target, sender, type, title, message, year, month;
        public LocalDateTime time;
    }

    public static final class StockCheck {
        public String sup, mpo, productCode, remarks;
        public LocalDate date;
        public int logical, physical;
    }

    /** A fortnight / monthly sheet posted by a TM or RSM, and the boss's comment on it. */
    public static final class FortnightSheet {
        public String user, type;
        public YearMonth ym;
        public JsonObject sheet;
        public String comment, commentBy;
    }

    // ---------------------------------------------------------------- the seed file

    static final class Seed {
        String appVersion;
        List<Staff> staff;
        List<Doctor> doctors;
        List<Product> products;
        List<DaNature> daNatures;
        List<TaRate> taRates;
        List<TpStatus> tourPlanStatus = new ArrayList<>();
        List<SelStatus> selectionStatus = new ArrayList<>();
        Activity activity = new Activity();
        List<SeedDcr> dcrs = new ArrayList<>();
        List<SeedChemist> chemists = new ArrayList<>();
        List<SeedNotification> notifications = new ArrayList<>();
        List<SeedStockCheck> stockChecks = new ArrayList<>();
        List<SeedFortnight> fortnights = new ArrayList<>();
    }

    /** Status of a user's TP in the month at offset (−1, 0, 1) from now; changedDays get a pending change. */
    static final class TpStatus {
        String user, approval, change;
        int month;
        List<Integer> changedDays = new ArrayList<>();
    }

    /** Status of an MPO's PWDS (kind P), GWDS (G) or DVR (D) in the month at offset (−1, 0, 1) from now. */
    static final class SelStatus {
        String mpo, kind, status;
        int month;
    }

    /** Rules for the activity laid out at start. */
    static final class Activity {
        int daysBack = 45;          // MPO and supervisor DCRs from this many days ago up to today's morning
        int missEvery = 5;          // every n-th planned visit is not made
        int supervisorDaysBack = 20;
        int billDaysBack = 45;      // bills from this many days ago up to yesterday
        int billApprovedBefore = 10; // bills older than this many days are approved by the supervisor
        String weeklyHoliday = "";   // e.g. "FRIDAY": a Leave day in every plan; "" = none
        List<String> neverVisited = new ArrayList<>(); // planned doctors not met this month (absent)
    }

    static final class SeedDcr {
        String user, shift, doctor, callType, accompany, tpFollowed, remarks, dcrType, subType;
        String keyDoctorName, address, degree, interns, marketCode;
        int daysAgo;
        List<Given> items = new ArrayList<>();
    }

    static final class SeedChemist {
        String user, remarks;
        int daysAgo, count;
    }

    static final class SeedNotification {
        String target, sender, type, title, message;
        int daysAgo, hour;
    }

    static final class SeedStockCheck {
        String sup, mpo, remarks;
        int daysAgo;
        List<SeedStockItem> items = new ArrayList<>();
    }

    static final class SeedStockItem {
        String code;
        int logical, physical;
    }

    static final class SeedFortnight {
        String user, type, comment, commentBy;
        int month;
        JsonObject sheet;
    }

    // ---------------------------------------------------------------- the data

    String appVersion;
    final List<Staff> staff = new ArrayList<>();
    final List<Doctor> doctors = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<DaNature> daNatures = new ArrayList<>();
    final List<TaRate> taRates = new ArrayList<>();

    final List<TpMonth> tourPlans = new ArrayList<>();
    /** MPO doctor visit plans (DVR): key mpo|yyyy-MM-dd|shift → doctor ids. */
    final Map<String, List<String>> dvr = new LinkedHashMap<>();
    /** DVR month status: key mpo|yyyy-MM → "Approved"/"Pending". */
    final Map<String, String> dvrStatus = new LinkedHashMap<>();
    final List<Selection> selections = new ArrayList<>();
    /** Work plans posted by a supervisor: key mpo|yyyy-MM-dd. Days without one follow the plans. */
    final Map<String, List<WpItem>> workPlans = new LinkedHashMap<>();
    final List<Stock> stock = new ArrayList<>();

    final List<Dcr> dcrs = new ArrayList<>();
    final List<Chemist> chemists = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<StockCheck> stockChecks = new ArrayList<>();
    final List<FortnightSheet> fortnights = new ArrayList<>();
    final List<Map<String, Object>> pushes = new ArrayList<>();

    Long fixedNow;
    private long nextId = 1;
    private final Activity activity;

    // ---------------------------------------------------------------- clock

    long now() {
        return fixedNow != null ? fixedNow : System.currentTimeMillis();
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    LocalDateTime nowTime() {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZoneId.systemDefault());
    }

    long newId() {
        return nextId++;
    }

    // ---------------------------------------------------------------- loading

    static Store load() {
        try (Reader reader = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            Seed seed = Server.GSON.fromJson(reader, Seed.class);
            return new Store(seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** stubs/server/seed.json from the project root, else next to the classes. */
    private static InputStream openSeed() throws IOException {
        Path p = Paths.get("stubs/server/seed.json");
        if (Files.exists(p)) return Files.newInputStream(p);
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not found (stubs/server/seed.json)");
        return in;
    }

    private Store(Seed seed) {
        appVersion = seed.appVersion;
        staff.addAll(seed.staff);
        doctors.addAll(seed.doctors);
        products.addAll(seed.products);
        daNatures.addAll(seed.daNatures);
        taRates.addAll(seed.taRates);
        activity = seed.activity;
        Dates.holiday = Store.empty(activity.weeklyHoliday) ? null : java.time.DayOfWeek.valueOf(activity.weeklyHoliday.trim().toUpperCase());
        LocalDate today = today();
        YearMonth cur = YearMonth.from(today);
        for (int off = -1; off <= 1; off++) {
            YearMonth ym = cur.plusMonths(off);
            layOutDvr(ym);
            layOutSelections(ym, off);
            layOutStock(ym);
        }
        for (int off = -1; off <= 1; off++) {
            YearMonth ym = cur.plusMonths(off);
            for (Staff s : staff) tourPlans.add(layOutTp(s, ym, off));
        }
        for (TpStatus st : seed.tourPlanStatus) applyTpStatus(st, cur);
        for (SelStatus st : seed.selectionStatus) {
            YearMonth ym = cur.plusMonths(st.month);
            if (st.kind.equalsIgnoreCase("D")) dvrStatus.put(st.mpo + "|" + ym, st.status);
            for (Selection sel : selections) {
                if (sel.mpo.equals(st.mpo) && sel.ym.equals(ym) && sel.kind.equalsIgnoreCase(st.kind)) sel.status = st.status;
            }
        }
        layOutMpoDcrs(today);
        layOutSupervisorDcrs(today);
        for (SeedDcr d : seed.dcrs) addSeedDcr(d, today);
        for (SeedChemist c : seed.chemists) {
            Chemist ch = new Chemist();
            ch.user = c.user;
            ch.date = today.minusDays(c.daysAgo);
            ch.count = c.count;
            ch.remarks = c.remarks;
            chemists.add(ch);
        }
        layOutBills(today);
        for (SeedNotification n : seed.notifications) {
            Notification no = new Notification();
            no.id = newId();
            no.target = n.target;
            no.sender = n.sender;
            no.type = n.type;
            no.title = n.title;
            no.message = n.message;
            no.time = today.minusDays(n.daysAgo).atTime(n.hour, 15);
            no.year = String.valueOf(no.time.getYear());
            no.month = Dates.two(no.time.getMonthValue());
            notifications.add(no);
        }
        for (SeedStockCheck sc : seed.stockChecks) {
            for (SeedStockItem it : sc.items) {
                StockCheck c = new StockCheck();
                c.sup = sc.sup;
                c.mpo = sc.mpo;
                c.date = today.minusDays(sc.daysAgo);
                c.remarks = sc.remarks;
                c.productCode = it.code;
                c.logical = it.logical;
                c.physical = it.physical;
                stockChecks.add(c);
            }
        }
        for (SeedFortnight f : seed.fortnights) {
            FortnightSheet fs = new FortnightSheet();
            fs.user = f.user;
            fs.type = f.type;
            fs.ym = cur.plusMonths(f.month);
            fs.sheet = f.sheet;
            fs.comment = f.comment;
            fs.commentBy = f.commentBy;
            fortnights.add(fs);
        }
    }

    // ---------------------------------------------------------------- look-ups

    Staff byLoc(String locCode) {
        for (Staff s : staff) if (s.locCode.equalsIgnoreCase(locCode)) return s;
        return null;
    }

    Staff byLogin(String loginId) {
        for (Staff s : staff) if (s.loginId.equalsIgnoreCase(loginId)) return s;
        return null;
    }

    Staff byEmployee(String employeeId) {
        for (Staff s : staff) if (s.employeeId.equalsIgnoreCase(employeeId)) return s;
        return null;
    }

    Doctor doctor(String id) {
        for (Doctor d : doctors) if (d.id.equals(id)) return d;
        return null;
    }

    Product product(String code) {
        for (Product p : products) if (p.code.equalsIgnoreCase(code)) return p;
        return null;
    }

    /** Direct reports of a user. */
    List<Staff> reports(String locCode) {
        return staff.stream().filter(s -> locCode.equalsIgnoreCase(s.supervisor)).collect(Collectors.toList());
    }

    /** Everyone below a user, breadth first. */
    List<Staff> below(String locCode) {
        List<Staff> out = new ArrayList<>();
        List<Staff> level = reports(locCode);
        while (!level.isEmpty()) {
            out.addAll(level);
            List<Staff> next = new ArrayList<>();
            for (Staff s : level) next.addAll(reports(s.locCode));
            level = next;
        }
        return out;
    }

    /** Everyone below a user with this designation (MPO includes SMPO). */
    List<Staff> below(String locCode, String designation) {
        return below(locCode).stream()
                .filter(s -> designation.equalsIgnoreCase("MPO") ? s.isMpo() : s.is(designation))
                .collect(Collectors.toList());
    }

    /** The user's bosses, nearest first. */
    List<Staff> above(Staff s) {
        List<Staff> out = new ArrayList<>();
        Staff b = s.supervisor == null ? null : byLoc(s.supervisor);
        while (b != null) {
            out.add(b);
            b = b.supervisor == null ? null : byLoc(b.supervisor);
        }
        return out;
    }

    List<Doctor> doctorsOf(String marketCode) {
        return doctors.stream().filter(d -> d.marketCode.equalsIgnoreCase(marketCode)).collect(Collectors.toList());
    }

    List<Staff> mpos() {
        return staff.stream().filter(Staff::isMpo).collect(Collectors.toList());
    }

    TpMonth tp(String user, YearMonth ym) {
        for (TpMonth t : tourPlans) if (t.user.equalsIgnoreCase(user) && t.ym.equals(ym)) return t;
        return null;
    }

    TpShift tpShift(String user, LocalDate date, String shift) {
        TpMonth m = tp(user, YearMonth.from(date));
        if (m == null) return null;
        for (TpShift t : m.rows) if (t.date.equals(date) && t.shift.equalsIgnoreCase(shift)) return t;
        return null;
    }

    List<String> dvrOf(String mpo, LocalDate date, String shift) {
        List<String> l = dvr.get(mpo + "|" + date + "|" + shift.toLowerCase());
        return l == null ? new ArrayList<>() : l;
    }

    List<Selection> selectionsOf(String mpo, YearMonth ym, String kind) {
        return selections.stream()
                .filter(s -> s.mpo.equalsIgnoreCase(mpo) && s.ym.equals(ym) && s.kind.equalsIgnoreCase(kind))
                .collect(Collectors.toList());
    }

    Stock stockOf(String mpo, YearMonth ym, String code) {
        for (Stock s : stock) if (s.mpo.equalsIgnoreCase(mpo) && s.ym.equals(ym) && s.productCode.equalsIgnoreCase(code)) return s;
        return null;
    }

    /** Quantity of a product an MPO gave in DCRs in a month. */
    int executed(String mpo, YearMonth ym, String code) {
        int n = 0;
        for (Dcr d : dcrs) {
            if (!d.user.equalsIgnoreCase(mpo) || !Dates.same(d.date, ym)) continue;
            for (Given g : d.items) if (g.code.equalsIgnoreCase(code)) n += g.qty;
        }
        return n;
    }

    /** Carried in from the month before (its balance), 0 before the first laid-out month. */
    int rest(String mpo, YearMonth ym, String code) {
        Stock prev = stockOf(mpo, ym.minusMonths(1), code);
        return prev == null ? 0 : Math.max(0, balance(prev));
    }

    int total(Stock s) {
        return rest(s.mpo, s.ym, s.productCode) + s.allotted + s.gain - s.loss;
    }

    int balance(Stock s) {
        return total(s) - executed(s.mpo, s.ym, s.productCode);
    }

    /** The work plan of an MPO's day: the one a supervisor posted, else the one the plans give. */
    List<WpItem> workPlan(String mpo, LocalDate date) {
        List<WpItem> posted = workPlans.get(mpo + "|" + date);
        return posted != null ? posted : plannedItems(mpo, date);
    }

    double daRate(String nda) {
        for (DaNature d : daNatures) if (d.shortName.equalsIgnoreCase(nda)) return d.rate;
        return 0;
    }

    // ---------------------------------------------------------------- laying out plans

    private void layOutDvr(YearMonth ym) {
        for (Staff m : mpos()) {
            List<Doctor> docs = doctorsOf(m.marketCode);
            List<Doctor> morning = docs.stream().filter(d -> !empty(d.morningLocation)).collect(Collectors.toList());
            List<Doctor> evening = docs.stream().filter(d -> !empty(d.eveningLocation)).collect(Collectors.toList());
            for (int day = 1; day <= ym.lengthOfMonth(); day++) {
                LocalDate date = ym.atDay(day);
                if (Dates.weeklyHoliday(date)) continue;
                dvr.put(m.locCode + "|" + date + "|m", pick(morning, day * 2, 2));
                dvr.put(m.locCode + "|" + date + "|e", pick(evening, day * 2 + 1, 2));
            }
            dvrStatus.put(m.locCode + "|" + ym, ym.isAfter(YearMonth.from(today())) ? "Pending" : "Approved");
        }
    }

    private static List<String> pick(List<Doctor> from, int start, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < Math.min(n, from.size()); i++) out.add(from.get((start + i) % from.size()).id);
        return out;
    }

    private void layOutSelections(YearMonth ym, int offset) {
        for (Staff m : mpos()) {
            List<Doctor> docs = doctorsOf(m.marketCode);
            int pi = 0;
            for (Product p : products) {
                if (p.newProduct || !p.itemFor.equalsIgnoreCase("R")) continue;
                String kind = p.itemType.equalsIgnoreCase("SL") ? "P" : p.itemType.equalsIgnoreCase("GT") ? "G" : null;
                if (kind == null) continue;
                Selection s = new Selection();
                s.mpo = m.locCode;
                s.ym = ym;
                s.kind = kind;
                s.productCode = p.code;
                s.status = offset < 1 ? "Approved" : "Pending";
                for (int i = 0; i < docs.size(); i++) if ((i + pi) % 2 == 0) s.doctors.add(docs.get(i).id);
                selections.add(s);
                pi++;
            }
        }
    }

    private void layOutStock(YearMonth ym) {
        for (Staff m : mpos()) {
            for (Product p : products) {
                if (p.newProduct) continue;
                Stock s = new Stock();
                s.mpo = m.locCode;
                s.ym = ym;
                s.productCode = p.code;
                s.allotted = p.monthlyQty;
                stock.add(s);
            }
        }
    }

    /** The MPO a supervisor works with on a day (its MPOs in turn), or null for an MPO. */
    Staff workWith(Staff s, LocalDate date) {
        if (s.isMpo()) return null;
        List<Staff> team = below(s.locCode, "MPO");
        if (team.isEmpty()) return null;
        int offset = s.is("RSM") ? 1 : s.is("DSM") ? 2 : 0;
        return team.get((date.getDayOfMonth() - 1 + offset) % team.size());
    }

    private TpMonth layOutTp(Staff s, YearMonth ym, int offset) {
        TpMonth t = new TpMonth();
        t.user = s.locCode;
        t.ym = ym;
        t.approval = offset < 1 ? "Approved" : "Pending";
        for (int day = 1; day <= ym.lengthOfMonth(); day++) {
            LocalDate date = ym.atDay(day);
            t.rows.add(planShift(s, date, "m"));
            t.rows.add(planShift(s, date, "e"));
        }
        return t;
    }

    private TpShift planShift(Staff s, LocalDate date, String shift) {
        TpShift t = new TpShift();
        t.date = date;
        t.shift = shift;
        boolean morning = shift.equals("m");
        if (Dates.weeklyHoliday(date)) {
            t.shiftType = "Leave";
            t.meetingPlace = "Weekly Holiday";
            t.nda = "HQ";
            t.setTime = morning ? "08:30" : "17:30";
            return t;
        }
        Staff mpo = s.isMpo() ? s : workWith(s, date);
        t.shiftType = "Working";
        t.setTime = morning ? "09:00" : "17:00";
        t.nda = date.getDayOfMonth() % 7 == 3 ? "Ex-HQ" : "HQ";
        if (mpo == null) {
            t.meetingPlace = s.meetingPlaces.isEmpty() ? "Office" : s.meetingPlaces.get(0);
            t.places.add(new Place("Meeting", ""));
            return t;
        }
        List<String> mp = mpo.meetingPlaces;
        t.meetingPlace = mp.isEmpty() ? mpo.marketName : mp.get((date.getDayOfMonth() + (morning ? 0 : 1)) % mp.size());
        Set<String> codes = new LinkedHashSet<>();
        for (String id : dvrOf(mpo.locCode, date, shift)) {
            Doctor d = doctor(id);
            if (d != null) codes.add(morning ? d.morningLocation : d.eveningLocation);
        }
        for (String c : codes) t.places.add(new Place(c, s.isMpo() ? "" : mpo.locCode));
        return t;
    }

    private void applyTpStatus(TpStatus st, YearMonth cur) {
        TpMonth t = tp(st.user, cur.plusMonths(st.month));
        if (t == null) return;
        if (st.approval != null) t.approval = st.approval;
        if (st.change != null) t.change = st.change;
        if (st.changedDays.isEmpty()) return;
        List<TpShift> changed = new ArrayList<>();
        for (TpShift r : t.rows) {
            TpShift c = r.copy();
            if (st.changedDays.contains(r.date.getDayOfMonth())) {
                c.changed = true;
                c.nda = "Ex-HQ";
                c.meetingPlace = c.meetingPlace + " (changed)";
                c.setTime = c.shift.equals("m") ? "10:00" : "16:00";
            }
            changed.add(c);
        }
        if ("Yes".equalsIgnoreCase(t.change)) {
            t.pending = changed;
        } else {
            t.rows = changed;
        }
    }

    // ---------------------------------------------------------------- laying out activity

    /** Items an MPO plans for a day: one sample (not the PPM ones) each visit, the selected products and gifts of the doctor's selections. */
    List<WpItem> plannedItems(String mpoLoc, LocalDate date) {
        List<WpItem> out = new ArrayList<>();
        Staff mpo = byLoc(mpoLoc);
        if (mpo == null) return out;
        YearMonth ym = YearMonth.from(date);
        List<Product> samples = products.stream()
                .filter(p -> !p.newProduct && p.itemType.equalsIgnoreCase("SM") && p.itemFor.equalsIgnoreCase("R")
                        && !p.code.toUpperCase().contains("PPM"))
                .collect(Collectors.toList());
        int visit = date.getDayOfMonth();
        for (String shift : new String[]{"m", "e"}) {
            for (String id : dvrOf(mpoLoc, date, shift)) {
                Doctor d = doctor(id);
                String insti = d == null ? "" : shift.equals("m") ? d.morningLocation : d.eveningLocation;
                if (!samples.isEmpty()) out.add(wp(id, shift, samples.get(visit++ % samples.size()).code, 2, insti, mpo.marketCode));
                for (Selection s : selections) {
                    if (s.mpo.equalsIgnoreCase(mpoLoc) && s.ym.equals(ym) && s.doctors.contains(id)) {
                        out.add(wp(id, shift, s.productCode, 1, insti, mpo.marketCode));
                    }
                }
            }
        }
        return out;
    }

    private static WpItem wp(String doctorId, String shift, String code, int qty, String insti, String market) {
        WpItem w = new WpItem();
        w.doctorId = doctorId;
        w.shift = shift;
        w.productCode = code;
        w.qty = qty;
        w.instiCode = insti;
        w.marketCode = market;
        return w;
    }

    /** MPO DCRs: the planned visits of each working day (some missed), up to today's morning. */
    private void layOutMpoDcrs(LocalDate today) {
        int n = 0;
        for (Staff mpo : mpos()) {
            for (int back = activity.daysBack; back >= 0; back--) {
                LocalDate date = today.minusDays(back);
                if (Dates.weeklyHoliday(date)) continue;
                List<WpItem> plan = plannedItems(mpo.locCode, date);
                for (String shift : new String[]{"m", "e"}) {
                    if (back == 0 && shift.equals("e")) continue;
                    String accompany = accompanyOf(mpo, date);
                    for (String id : dvrOf(mpo.locCode, date, shift)) {
                        if (++n % activity.missEvery == 0) continue;
                        if (back <= today.getDayOfMonth() - 1 && activity.neverVisited.contains(id)) continue;
                        Dcr d = dcr(mpo, date, shift, id);
                        d.callType = accompany.isEmpty() ? "Single" : "Double";
                        d.accompany = accompany;
                        for (WpItem w : plan) {
                            if (w.doctorId.equals(id) && w.shift.equals(shift)) d.items.add(new Given(w.productCode, w.qty));
                        }
                        dcrs.add(d);
                    }
                }
            }
        }
    }

    /** Employee ids of the supervisors whose tour plan has them work with this MPO that day. */
    private String accompanyOf(Staff mpo, LocalDate date) {
        List<String> ids = new ArrayList<>();
        for (Staff boss : above(mpo)) {
            Staff w = workWith(boss, date);
            if (w != null && w.locCode.equals(mpo.locCode)) ids.add(boss.employeeId);
        }
        return String.join(", ", ids);
    }

    /** TM/RSM/DSM DCRs: the first doctor of each shift of the MPO they work with. */
    private void layOutSupervisorDcrs(LocalDate today) {
        for (Staff s : staff) {
            if (s.isMpo()) continue;
            for (int back = activity.supervisorDaysBack; back >= 2; back--) {
                LocalDate date = today.minusDays(back);
                if (Dates.weeklyHoliday(date)) continue;
                Staff mpo = workWith(s, date);
                if (mpo == null) continue;
                for (String shift : new String[]{"m", "e"}) {
                    List<String> ids = dvrOf(mpo.locCode, date, shift);
                    if (ids.isEmpty()) continue;
                    Dcr d = dcr(s, date, shift, ids.get(0));
                    d.callType = "Double";
                    d.accompany = mpo.employeeId;
                    dcrs.add(d);
                }
                Chemist c = new Chemist();
                c.user = s.locCode;
                c.date = date;
                c.count = 2 + date.getDayOfMonth() % 4;
                c.remarks = "Visited chemists of " + mpo.marketName;
                chemists.add(c);
            }
        }
    }

    Dcr dcr(Staff user, LocalDate date, String shift, String doctorId) {
        Doctor doc = doctor(doctorId);
        Dcr d = new Dcr();
        d.user = user.locCode;
        d.designation = user.designation;
        d.date = date;
        d.shift = shift;
        d.doctorId = doctorId;
        d.marketCode = doc == null ? "" : doc.marketCode;
        d.callType = "Single";
        d.accompany = "";
        d.tpFollowed = "Yes";
        d.remarks = "";
        d.dcrType = "Dcr";
        d.subType = "DCR";
        d.keyDoctorName = "";
        d.address = "";
        d.degree = doc == null ? "" : doc.degree;
        d.interns = "";
        d.refLocal = String.valueOf(date.atTime(shift.equals("m") ? 10 : 18, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + newId());
        return d;
    }

    private void addSeedDcr(SeedDcr s, LocalDate today) {
        Staff user = byLoc(s.user);
        if (user == null) return;
        Dcr d = dcr(user, today.minusDays(s.daysAgo), s.shift, s.doctor);
        if (s.callType != null) d.callType = s.callType;
        if (s.accompany != null) d.accompany = s.accompany;
        if (s.tpFollowed != null) d.tpFollowed = s.tpFollowed;
        if (s.remarks != null) d.remarks = s.remarks;
        if (s.dcrType != null) d.dcrType = s.dcrType;
        if (s.subType != null) d.subType = s.subType;
        if (s.keyDoctorName != null) d.keyDoctorName = s.keyDoctorName;
        if (s.address != null) d.address = s.address;
        if (s.degree != null) d.degree = s.degree;
        if (s.interns != null) d.interns = s.interns;
        if (s.marketCode != null) d.marketCode = s.marketCode;
        d.items.addAll(s.items);
        dcrs.add(d);
    }

    /** Daily bills of MPOs and supervisors from their tour plans, up to yesterday. */
    private void layOutBills(LocalDate today) {
        for (Staff s : staff) {
            if (s.is("DSM")) continue;
            for (int back = activity.billDaysBack; back >= 1; back--) {
                LocalDate date = today.minusDays(back);
                TpShift m = tpShift(s.locCode, date, "m");
                TpShift e = tpShift(s.locCode, date, "e");
                if (m == null || e == null || Dates.weeklyHoliday(date)) continue;
                Bill b = new Bill();
                b.id = newId();
                b.user = s.locCode;
                b.date = date;
                b.ndaM = m.nda;
                b.ndaE = e.nda;
                b.placesM = placeCodes(m);
                b.placesE = placeCodes(e);
                b.holiday = "No";
                b.distance = date.getDayOfMonth() % 3 == 0 ? 12 + date.getDayOfMonth() % 10 : 1;
                b.da = daRate(b.ndaM) + daRate(b.ndaE); // each half day pays its DA, as the app reckons it
                b.ta = taFor(s, b.distance);
                b.remarks = "";
                b.review = "No";
                boolean approved = back > activity.billApprovedBefore;
                b.status = approved ? "Approved" : "Pending";
                b.statusBoss1 = approved ? "Approved" : "Pending";
                b.recommend = approved ? "Ok" : "";
                bills.add(b);
            }
        }
    }

    static String placeCodes(TpShift t) {
        return t.places.stream().map(p -> p.code).collect(Collectors.joining(", "));
    }

    /** TA of a day: distance 1 means the fixed MC/City amount, otherwise mileage. */
    double taFor(Staff s, double distance) {
        TaRate r = taRateFor(s);
        if (r == null) return 0;
        if (distance <= 1) return Math.round(r.fuelPrice * r.regionRate);
        return Math.round(distance * r.mileageRate * r.fuelPrice);
    }

    TaRate taRateFor(Staff s) {
        for (TaRate r : taRates) if (r.regionCode.equalsIgnoreCase(s.regionCode)) return r;
        return taRates.isEmpty() ? null : taRates.get(0);
    }

    // ---------------------------------------------------------------- pushes

    Object recordPush(String body) {
        Map<String, Object> push = new LinkedHashMap<>();
        try {
            JsonElement e = JsonParser.parseString(body);
            @SuppressWarnings("unchecked")
            Map<String, Object> m = Server.GSON.fromJson(e, Map.class);
            if (m != null) push.putAll(m);
        } catch (RuntimeException ex) {
            push.put("raw", body);
        }
        pushes.add(push);
        return Out.row("multicast_id", now(), "success", 1, "failure", 0, "canonical_ids", 0,
                "results", List.of(Out.row("message_id", "0:" + now() + "%" + pushes.size())));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
