/*
 * A Gson model of a physical stock response. It holds a list of PhysicalStockGet details and a
 * group string, read from the keys DetailList and MPGroup. The JSON sample above shows an empty
 * list with a null group.
 */
package com.jalroza.edcr.tm.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {"DetailList":[],"MPGroup":null}
 */

public class PhysicalStockGetMaster {


    @SerializedName("DetailList")
    private List<PhysicalStockGet> detailList;
    /**
     * The JSON key MPGroup is read into the field named mpo.
     */
    @SerializedName("MPGroup")
    private String mpo;

    public List<PhysicalStockGet> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<PhysicalStockGet> detailList) {
        this.detailList = detailList;
    }

    public String getMpo() {
        return mpo;
    }

    public void setMpo(String mpo) {
        this.mpo = mpo;
    }

    @Override
    public String toString() {
        // The list is printed through the toString of each PhysicalStockGet element, and a null
        // list prints as "null".
        return "PhysicalStockGetMaster{" +
                "detailList=" + detailList +
                ", mpo='" + mpo + '\'' +
                '}';
    }
}
