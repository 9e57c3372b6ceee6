/*
 * The request is sent as JSON by the Gson converter, so the fields are read by reflection and need
 * no getters. Gson leaves out null fields by default, so anything never set is not sent.
 */
package com.jalroza.edcr.tm.fcm;

/**
 * Body of a push: {"to", "collapse_key", "data", "notification"}; the field names are the JSON
 * keys.
 */
public class FCMPostBody {
    private String to;
    /**
     * The underscore in this name is part of the key that is sent, so it must stay.
     */
    private String collapse_key;
    private FCMBodyData data;
    private FCMBodyNotification notification;

    public void setTo(String to) {
        this.to = to;
    }

    public void setCollapse_key(String collapse_key) {
        this.collapse_key = collapse_key;
    }

    public void setData(FCMBodyData data) {
        this.data = data;
    }

    public void setNotification(FCMBodyNotification notification) {
        this.notification = notification;
    }

    @Override
    public String toString() {
        // The nested data and notification are printed through their own toString.
        return "FCMPostBody{" +
                "to='" + to + '\'' +
                ", collapse_key='" + collapse_key + '\'' +
                ", data=" + data +
                ", notification=" + notification +
                '}';
    }
}
