/*
 * Gson maps a server answer whose rows sit under "MasterList" into this envelope, with T as the
 * row type. It mirrors ResponseDetail except for that key, so the two are not interchangeable for
 * the same answer.
 */
package com.jalroza.edcr.tm.networking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server envelope {"Status":"True","Message":"...","MasterList":[...]}, for answers whose rows
 * carry their own detail lists.
 */
public class ResponseMaster<T> {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Stays null, not empty, when the answer has no MasterList key.
     */
    @SerializedName("MasterList")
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

    @Override
    public String toString() {
        // Each row prints through its own toString.
        return "ResponseMaster{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", dataModelList=" + dataModelList +
                '}';
    }
}
