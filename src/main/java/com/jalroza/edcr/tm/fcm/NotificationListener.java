/*
 * Callback that receives the NotificationModel whose tag was clicked.
 */
package com.jalroza.edcr.tm.fcm;

public interface NotificationListener {

    void onClickTag(NotificationModel notificationModel);
}
