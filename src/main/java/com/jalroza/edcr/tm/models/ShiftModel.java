/*
 * This is a plain Serializable value with no checks in its setters, so any int can be stored.
 */
package com.jalroza.edcr.tm.models;

import java.io.Serializable;

/**
 * A day (1-based month) and its shift, passed in a Bundle under "shift".
 */
public class ShiftModel implements Serializable {
    /**
     * The numbers default to 0 and isMorning to false until they are set.
     */
    private int day, month, year;
    private boolean isMorning;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isMorning() {
        return isMorning;
    }

    public void setMorning(boolean morning) {
        isMorning = morning;
    }
}
