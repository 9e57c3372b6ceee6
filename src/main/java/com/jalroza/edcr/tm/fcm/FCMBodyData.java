/*
 * Holds the data payload of a push message as five text fields, each with a getter and setter, and
 * a toString that prints every field in quotes.
 */
package com.jalroza.edcr.tm.fcm;

public class FCMBodyData {

    private String Tag;

    /**
     * FCMSendNotification puts the unchanged title here, while Tag gets the same title with
     * underscores.
     */
    private String Title;
    private String Detail;
    /**
     * Kept as text; FCMSendNotification sets it to "1".
     */
    private String Count;
    /**
     * FCMSendNotification fills this from Date.toString() of the current time, so it is a display
     * string, not a parsed timestamp.
     */
    private String Datetime;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getDatetime() {
        return Datetime;
    }

    public void setDatetime(String datetime) {
        Datetime = datetime;
    }

    @Override
    public String toString() {
        return "FCMBodyData{" +
                "Tag='" + Tag + '\'' +
                ", Title='" + Title + '\'' +
                ", Detail='" + Detail + '\'' +
                ", Count='" + Count + '\'' +
                ", Datetime='" + Datetime + '\'' +
                '}';
    }
}
