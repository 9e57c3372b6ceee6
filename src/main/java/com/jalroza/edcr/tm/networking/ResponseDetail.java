/*
 * Gson maps a server answer whose rows sit under "DetailList" into this envelope, with T as the
 * row type. All three fields are read-only from outside and are filled only by Gson.
 */
package com.jalroza.edcr.tm.networking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server envelope {"Status":"True","Message":"...","DetailList":[...]}. A write answers with the
 * list present (possibly empty), since callers test the list for success.
 */
public class ResponseDetail<T> {

    /**
     * Success is this equalling StringConstants.SERVICE_RESPONSE_STATUS ignoring case, so "true"
     * and "TRUE" both pass.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Null when the answer lacks the key, which differs from an empty list.
     */
    @SerializedName("DetailList")
    @Expose
    private List<T> dataModelList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getDataModelList() {
        return dataModelList;
    }

    /**
     * Rows appear through their own toString, so they print as hashes unless T overrides it.
     */
    @Override
    public String toString() {
        return "ResponseDetail{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", dataModelList=" + dataModelList +
                '}';
    }
}
