package com.jalroza.edcr.tm.modules.tp.model;

import java.io.Serializable;

/**
 * One day of the tour plan calendar: its grid cell (0-34), the date, the month's last day and the
 * day whose plan is loaded into it (copyDate). Passed as an Intent extra, a fragment argument and
 * an EventBus event.
 */
public class Day implements Serializable {
    private int cell;
    private int day;
    private int month;
    private int year;
    private int lastDay;
    private int copyDate;

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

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

    public int getLastDay() {
        return lastDay;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
    }

    public int getCopyDate() {
        return copyDate;
    }

    public void setCopyDate(int copyDate) {
        this.copyDate = copyDate;
    }
}
