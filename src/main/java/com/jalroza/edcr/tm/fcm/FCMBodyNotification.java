/*
 * The push request serializes this object through Gson, so the two fields are written to JSON
 * under their own names. It has only setters; toString prints both values.
 */
package com.jalroza.edcr.tm.fcm;

/**
 * The visible part of a push: {"title", "body"}.
 */
public class FCMBodyNotification {
    private String title;
    private String body;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "FCMBodyNotification{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                '}';
    }
}
