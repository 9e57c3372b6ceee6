/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

/** Date formats the app sends and reads. */
final class Dates {
    private Dates() {
    }

    /** Reads yyyy-MM-dd, dd-MM-yyyy, d-M-yyyy (also with '/'); a time part after a blank is dropped; null if none. */
    static LocalDate parse(String s) {
        if (s == null) return null;
        s = s.trim();
        int blank = s.indexOf(' ');
        if (blank > 0) s = s.substring(0, blank);
        String[] p = s.split("[-/.]");
        if (p.length != 3) return null;
        try {
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            return p[0].length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Reads a MonthYear "MM-yyyy" (or "yyyy-MM"); null if none. */
    static YearMonth monthYear(String s) {
        if (s == null) return null;
        String[] p = s.trim().split("[-/ ]");
        if (p.length != 2) return null;
        try {
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]);
            return p[0].length() == 4 ? YearMonth.of(a, b) : YearMonth.of(b, a);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** dd-MM-yyyy */
    static String dmy(LocalDate d) {
        return two(d.getDayOfMonth()) + "-" + two(d.getMonthValue()) + "-" + d.getYear();
    }

    /** yyyy-MM-dd */
    static String ymd(LocalDate d) {
        return d.toString();
    }

    /** The weekly day off of the seed (activity.weeklyHoliday), none when null. */
    static DayOfWeek holiday;

    static boolean weeklyHoliday(LocalDate d) {
        return holiday != null && d.getDayOfWeek() == holiday;
    }

    static boolean same(LocalDate d, YearMonth ym) {
        return d != null && ym != null && d.getYear() == ym.getYear() && d.getMonthValue() == ym.getMonthValue();
    }
}
