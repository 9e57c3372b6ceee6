/*
 * Realm record pairing a chemist day value and a month-year string with a count. The COL_
 * constants give query code the stored field names so lookups by day or month-year don't repeat
 * raw strings.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class Chemist extends RealmObject {
    /**
     * These constants must spell the persisted field names exactly; a mismatch makes Realm queries
     * using them fail at runtime.
     */
    @Ignore
    public static final String COL_CHEMIST_DAY = "chemistDay";
    @Ignore
    public static final String COL_MONTH_YEAR = "monthYear";

    private long chemistDay;
    private String monthYear;
    private int count;

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public Chemist() {
    }

    public long getChemistDay() {
        return chemistDay;
    }

    public void setChemistDay(long chemistDay) {
        this.chemistDay = chemistDay;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    @Override
    public String toString() {
        return "Chemist{" +
                "chemistDay=" + chemistDay +
                "monthYear=" + monthYear +
                ", count=" + count +
                '}';
    }
}
