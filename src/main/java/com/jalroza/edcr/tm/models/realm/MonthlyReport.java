/*
 * There is no primary key, so a single row per month, year and type holds only if callers look up
 * and update an existing row.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;

/**
 * A remark of the monthly report, one row per "month", "year" and "type".
 */
public class MonthlyReport extends RealmObject {
    /**
     * month and year default to 0 until set.
     */
    int month;
    int year;
    /**
     * type is free text. Rows for different report types differ only by this string.
     */
    String type;
    String remarks;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
