/*
 * Builds one DCRSendModel from a DCRDetail and its DCRSummary, then writes it to Realm as a
 * transaction body, marked as already uploaded. The day comes from the summary, while the month
 * and year come from the parent's dateModel, so the record is dated within the parent's month.
 */
package com.jalroza.edcr.tm.networking;

import android.text.TextUtils;

import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.response.DCRDetail;
import com.jalroza.edcr.tm.models.response.DCRSummary;

import io.realm.Realm;

class RequestServices$11$1 implements Realm.Transaction {
    final RequestServices$11 parent;
    final DCRDetail dcrDetail;
    final DCRSummary dcrSummary;

    RequestServices$11$1(RequestServices$11 parent, DCRDetail dcrDetail, DCRSummary dcrSummary) {
        this.parent = parent;
        this.dcrDetail = dcrDetail;
        this.dcrSummary = dcrSummary;
    }

    @Override
    public void execute(Realm realm) {
        DCRSendModel sendModel = new DCRSendModel();
        sendModel.setMarketCode(this.dcrDetail.getMarketCode());
        // These flags are case-insensitive matches: call type "Single", shift "m" for morning and
        // DCR type "DCR"; any other value gives false.
        sendModel.setSingle(this.dcrDetail.getCallType().equalsIgnoreCase("Single"));
        sendModel.setAccompany(this.dcrDetail.getAccompany());
        sendModel.setDoctorID(this.dcrDetail.getDoctorID());
        sendModel.setDate(this.parent.requestServices.getDate(this.dcrSummary.getDay(), this.parent.dateModel.getMonth(), this.parent.dateModel.getYear()));
        sendModel.setMorning(this.dcrDetail.getShiftName().equalsIgnoreCase("m"));
        sendModel.setRemarks(this.dcrDetail.getRemarks());
        // The text ID must be numeric; a NumberFormatException here stops execute before anything
        // is written.
        sendModel.setDcrID(Long.parseLong(this.dcrDetail.getDcrID()));
        sendModel.setAddressWord(this.dcrDetail.getAddressWord());
        sendModel.setKeyDoctorName(this.dcrDetail.getKeyDoctorName());
        sendModel.setDCR(this.dcrDetail.getDcrType().equalsIgnoreCase("DCR"));
        sendModel.setDegree(this.dcrDetail.getDegree());
        sendModel.setDcrSubType(this.dcrDetail.getDcrSubType());
        // A null or empty intern count is stored as 0; otherwise the value must parse as an int.
        sendModel.setNoOfInterns(TextUtils.isEmpty(this.dcrDetail.getNoOfInterns()) ? 0 : Integer.parseInt(this.dcrDetail.getNoOfInterns()));
        sendModel.setDay(Integer.parseInt(this.dcrSummary.getDay()));
        sendModel.setMonth(this.parent.dateModel.getMonth());
        sendModel.setYear(this.parent.dateModel.getYear());
        sendModel.setUploaded(true);
        realm.insertOrUpdate(sendModel);
    }
}
