/*
 * Builds date values for today, for shifted months and for a new report. Each method reads the
 * device's current time, and every month it returns is 1-based.
 */
package com.jalroza.edcr.tm.modules.dcr;

import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.DCRTempModel;
import com.jalroza.edcr.tm.utils.DateTimeUtils;

import java.util.Calendar;

public class DCRUtils {
    public static final String TAG = "DCRUtils";

    /**
     * Calendar months are 0-based, hence the +1. lastDay is the length of the current month, for
     * example 29 for February 2024.
     */
    public static DateModel getToday() {
        DateModel dateModel = new DateModel();
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        dateModel.setDay(day);
        dateModel.setMonth(month);
        dateModel.setYear(year);
        dateModel.setLastDay(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateModel;
    }

    /**
     * Like getToday, one month back: January 2024 gives month 12 and year 2023.
     */
    public static DateModel getPrevMonth() {
        DateModel dateModel = new DateModel();
        Calendar cal = Calendar.getInstance();
        // Calendar clamps the day to the target month, so March 31, 2024 becomes February 29.
        cal.add(Calendar.MONTH, -1);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        dateModel.setDay(day);
        dateModel.setMonth(month);
        dateModel.setYear(year);
        dateModel.setLastDay(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateModel;
    }

    /**
     * Leaves the day unset. false gives the current month and true gives the next one; for
     * example, December 2024 with true gives month 1 of 2025.
     */
    public static DateModel getMonth(boolean isNext) {
        DateModel dateModel = new DateModel();
        Calendar cal = Calendar.getInstance();
        if (isNext) {
            cal.add(Calendar.MONTH, 1);
        }
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        dateModel.setMonth(month);
        dateModel.setYear(year);
        dateModel.setLastDay(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateModel;
    }

    /**
     * Despite the flag's name, true moves back one month and false keeps the current month. For
     * example, January 2025 with true gives month 12 of 2024.
     */
    public static DateModel getMonthPrevious(boolean isNext) {
        DateModel dateModel = new DateModel();
        Calendar cal = Calendar.getInstance();
        if (isNext) {
            cal.add(Calendar.MONTH, -1);
        }
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        dateModel.setMonth(month);
        dateModel.setYear(year);
        dateModel.setLastDay(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateModel;
    }

    /**
     * Builds an unsent report for today with an empty market code and tour-plan-followed off. The
     * doctor ID is also used as the key doctor name.
     */
    public static DCRTempModel getNewDCRTempModel(boolean isSingle, boolean isMorning, int noOfIntern, String degree, String docID, String docWord, String remarks, String accompany, String dcrSubType) {
        DCRTempModel dcrTempModel = new DCRTempModel();
        DateModel today = DCRUtils.getToday();
        dcrTempModel.setMarketCode("");
        dcrTempModel.setSingle(isSingle);
        dcrTempModel.setAccompany(accompany);
        dcrTempModel.setTPFollowed(false);
        dcrTempModel.setDoctorID(docID);
        dcrTempModel.setDate(DateTimeUtils.getToday(DateTimeUtils.FORMAT9));
        dcrTempModel.setMorning(isMorning);
        dcrTempModel.setRemarks(remarks);
        // Millisecond timestamp used as the report ID, so two reports made in the same millisecond
        // share one ID.
        dcrTempModel.setDcrID(System.currentTimeMillis());
        dcrTempModel.setAddressWord(docWord);
        dcrTempModel.setKeyDoctorName(docID);
        dcrTempModel.setDCR(false);
        dcrTempModel.setUploaded(false);
        dcrTempModel.setDegree(degree);
        dcrTempModel.setDcrSubType(dcrSubType);
        dcrTempModel.setNoOfInterns(noOfIntern);
        dcrTempModel.setDay(today.getDay());
        dcrTempModel.setMonth(today.getMonth());
        dcrTempModel.setYear(today.getYear());
        return dcrTempModel;
    }
}
