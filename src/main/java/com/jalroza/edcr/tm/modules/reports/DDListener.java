/*
 * Callback interface with two hooks: getSS takes a DoctorDCRResponse, onError takes nothing.
 */
package com.jalroza.edcr.tm.modules.reports;

public interface DDListener  {
    void getSS(DoctorDCRResponse doctorDCRResponse);
    void onError();
}
