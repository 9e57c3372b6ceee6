/*
 * Replaces the stored DA nature and TA rate tables with the lists from a ResponseTADA in one Realm
 * transaction.
 */
package com.jalroza.edcr.tm.networking;

import com.jalroza.edcr.tm.models.realm.DANatureModel;
import com.jalroza.edcr.tm.models.response.ResponseTADA;
import com.jalroza.edcr.tm.models.response.TARate;

import io.realm.Realm;

class RequestServices$5$1 implements Realm.Transaction {
    final RequestServices$5 parent;
    final ResponseTADA value;

    RequestServices$5$1(RequestServices$5 parent, ResponseTADA responseTADA) {
        this.parent = parent;
        this.value = responseTADA;
    }

    @Override
    public void execute(Realm realm) {
        if (realm.where(DANatureModel.class).findAll() != null) {
            // Every existing row is deleted first so that rates missing from the new response do
            // not remain alongside the fresh ones.
            realm.where(DANatureModel.class).findAll().deleteAllFromRealm();
        }
        for (DANatureModel daNatureModel : this.value.getDaNatureModels()) {
            // effectDate is derived from the effectFrom text by the model's own toDate before the
            // row is written; the TA rates below follow the same steps.
            daNatureModel.setEffectDate(daNatureModel.toDate(daNatureModel.getEffectFrom()));
            realm.insertOrUpdate(daNatureModel);
        }
        if (realm.where(TARate.class).findAll() != null) {
            realm.where(TARate.class).findAll().deleteAllFromRealm();
        }
        for (TARate taRate : this.value.getTaRateModels()) {
            taRate.setEffectDate(taRate.toDate(taRate.getEffectFrom()));
            realm.insertOrUpdate(taRate);
        }
    }
}
