/*
 * Callback pair reporting, per list position, either a DCRTempModel on success or the failed
 * IDoctorsModel.
 */
package com.jalroza.edcr.tm.modules.dcr;

import com.jalroza.edcr.tm.models.response.DCRTempModel;

public interface DCRListener {
    void onSuccess(int pos, DCRTempModel dcrTempModel);
    void onFailed(IDoctorsModel doctorsModel, int pos);
}
