/*
 * This Realm row is filled from the server's JSON, and isRead is changed only on the phone.
 * NotificationsActivity orders rows by dateTime and finds unread ones by the field name "isRead".
 */
package com.jalroza.edcr.tm.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A notification of the user (Json/GetNotification). DateTime starts with "dd-MM-yyyy"; isRead is
 * kept on the phone only.
 */
public class NotificationModel extends RealmObject {
    /**
     * Realm allows at most one row for each nID value.
     */
    @PrimaryKey
    @Expose
    @SerializedName("nID")
    private String nID;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("DateTime")
    private String dateTime;
    /**
     * New rows start with false. NotificationsActivity queries this column by the string "isRead",
     * so renaming the field breaks that query.
     */
    private boolean isRead;

    public String getnID() {
        return nID;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * NotificationsActivity's sortKey needs at least the first 10 characters in "dd-MM-yyyy" form.
     */
    public String getDateTime() {
        return dateTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
