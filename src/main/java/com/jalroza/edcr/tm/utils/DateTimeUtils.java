package com.jalroza.edcr.tm.utils;

import com.jalroza.edcr.tm.models.realm.DateModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. Months are 1-based everywhere except getDate(String, int, int, int),
 * which takes a Calendar month.
 */
public class DateTimeUtils {

    /*Today's date on the home screen, e.g. "Monday, 05 February 2024"*/
    public static final String FORMAT3 = "EEEE, dd MMMM yyyy";
    /*Date of a DCR from its id (millis)*/
    public static final String FORMAT8 = "dd-MM-yyyy";
    /*Day key sent to the server and stored with a DCR*/
    public static final String FORMAT9 = "yyyy-MM-dd";

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String[] FULL_MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};

    /**
     * Today with a 1-based month and the number of days of this month.
     */
    public static DateModel getToday() {
        DateModel dateModel = new DateModel();
        Calendar cal = Calendar.getInstance();
        dateModel.setDay(cal.get(Calendar.DAY_OF_MONTH));
        dateModel.setMonth(cal.get(Calendar.MONTH) + 1);
        dateModel.setYear(cal.get(Calendar.YEAR));
        dateModel.setLastDay(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateModel;
    }

    public static String getToday(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Two digits, e.g. 3 gives "03".
     */
    public static String getMonthNumber(int month) {
        return String.format(Locale.ENGLISH, "%02d", month);
    }

    /**
     * This month as "MM-yyyy".
     */
    public static String getMonthYear() {
        Calendar cal = Calendar.getInstance();
        return getMonthYear(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
    }

    public static String getMonthYear(int month, int year) {
        return getMonthNumber(month) + "-" + year;
    }

    /**
     * Short month name, e.g. 1 gives "Jan".
     */
    public static String getMonthForInt(int month) {
        return MONTHS[month - 1];
    }

    public static String getFullMonthForInt(int month) {
        return FULL_MONTHS[month - 1];
    }

    /**
     * "hh:mm:AM" or "hh:mm:PM" to the 24-hour "HH:mm" that is stored.
     */
    public static String getHourMinutes(String time) {
        try {
            Date date = new SimpleDateFormat("hh:mm:a", Locale.ENGLISH).parse(time);
            return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * A stored "HH:mm" split into {hh, mm, AM/PM} on the 12-hour clock. An empty time gives
     * {"00", "00", AM for morning or PM for evening}.
     */
    public static String[] getAmPm(String time, boolean isMorning) {
        String[] result = {"00", "00", isMorning ? "AM" : "PM"};
        try {
            Date date = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time);
            result[0] = new SimpleDateFormat("hh", Locale.ENGLISH).format(date);
            result[1] = new SimpleDateFormat("mm", Locale.ENGLISH).format(date);
            result[2] = new SimpleDateFormat("a", Locale.ENGLISH).format(date).toUpperCase(Locale.ENGLISH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getDate(String format, long millis) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * month is the Calendar month (0-based).
     */
    public static String getDate(String format, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(cal.getTime());
    }
}
