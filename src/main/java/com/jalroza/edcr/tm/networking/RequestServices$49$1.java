/*
 * Merges a downloaded notification list into Realm in one transaction, keeping each stored item's
 * read flag and dropping notifications that are not recent.
 */
package com.jalroza.edcr.tm.networking;

import com.jalroza.edcr.tm.fcm.NotificationModel;

import io.realm.Realm;

class RequestServices$49$1 implements Realm.Transaction {
    final RequestServices$49 parent;
    final ResponseDetail response;

    RequestServices$49$1(RequestServices$49 parent, ResponseDetail response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void execute(Realm realm) {
        for (NotificationModel notificationModels : this.response.getDataModelList()) {
            // The stored copy is looked up by nID, and its read state is copied onto the incoming
            // object so the upsert below does not reset it.
            NotificationModel realmNotification = (NotificationModel) realm.where(NotificationModel.class).equalTo("nID", notificationModels.getnID()).findFirst();
            if (realmNotification != null) {
                notificationModels.setRead(realmNotification.isRead());
            }
            // only notifications from the last ten days are kept
            if (this.parent.requestServices.isLessThanTenDays(notificationModels.getDateTime())) {
                realm.insertOrUpdate(notificationModels);
            } else if (realmNotification != null) {
                // Old notifications with no stored copy are simply skipped.
                realmNotification.deleteFromRealm();
            }
        }
    }
}
