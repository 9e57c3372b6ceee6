/*
 * Realm record for one date: day, month and year, plus cell and lastDay ints, keyed by a unique
 * long id. It also implements Serializable, so plain instances can travel through Java
 * serialization. Constructors either leave id at 0 or take it explicitly.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class DateModel extends RealmObject implements Serializable {
    /**
     * cell and lastDay are stored as given; no constructor or setter computes or checks them
     * against day, month or year.
     */
    int day, month, year, cell, lastDay;

    /**
     * As the primary key, id must be unique: copyToRealm rejects a second object with an existing
     * id, while copyToRealmOrUpdate overwrites it.
     */
    @PrimaryKey
    long id;

    public int getLastDay() {
        return lastDay;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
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

    public int getCell() {
        return cell;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Leaves id at its default 0, so saving a second object built this way collides on key 0
     * unless setId is called first.
     */
    public DateModel(int day, int month, int year, int cell, int lastDay) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.cell = cell;
        this.lastDay = lastDay;
    }

    /**
     * Takes the primary key explicitly, for objects meant to be saved or updated under a known id.
     */
    public DateModel(long id, int day, int month, int year, int cell, int lastDay) {
        this.id = id;
        this.day = day;
        this.month = month;
        this.year = year;
        this.cell = cell;
        this.lastDay = lastDay;
    }


    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public DateModel() {
    }

    /**
     * The printed form omits id, so two logged objects that differ only by key look identical.
     */
    @Override
    public String toString() {
        return "DateModel{" +
                "day=" + day +
                ", month=" + month +
                ", year=" + year +
                ", cell=" + cell +
                ", lastDay=" + lastDay +
                '}';
    }
}
