/*
 * fortnightID is the primary key, so each fortnight has one row. That row holds the supervisor's
 * remarks and the manager's remarks in two separate columns.
 */
package com.jalroza.edcr.tm.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The supervisor's and the manager's remarks on a fortnight, one row per "fortnightID".
 */
public class FortSuperComments extends RealmObject {
    /**
     * Realm refuses a second row with the same fortnightID. To change remarks, update the existing
     * row.
     */
    @PrimaryKey
    String fortnightID;
    String remarks;
    /**
     * This is a column separate from remarks, so setting one leaves the other as it was.
     */
    String managerRemarks;

    public String getFortnightID() {
        return fortnightID;
    }

    public void setFortnightID(String fortnightID) {
        this.fortnightID = fortnightID;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getManagerRemarks() {
        return managerRemarks;
    }

    public void setManagerRemarks(String managerRemarks) {
        this.managerRemarks = managerRemarks;
    }
}
