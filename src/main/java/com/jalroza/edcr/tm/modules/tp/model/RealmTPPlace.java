package com.jalroza.edcr.tm.modules.tp.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One place of a stored tour plan shift. tpId is the localId of its TPForReceive; alongWith is
 * the colleague's location code, or "Alone" for the user's own places.
 */
public class RealmTPPlace extends RealmObject {
    public static final String COL_TP_ID = "tpId";
    public static final String COL_CODE = "code";

    @PrimaryKey
    private long id;
    private long tpId;
    private String code;
    private String alongWith;
    private String shift;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTpId(long tpId) {
        this.tpId = tpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlongWith() {
        return alongWith;
    }

    public void setAlongWith(String alongWith) {
        this.alongWith = alongWith;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
