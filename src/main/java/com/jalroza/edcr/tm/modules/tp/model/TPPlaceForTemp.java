package com.jalroza.edcr.tm.modules.tp.model;

import java.io.Serializable;

/**
 * A place picked for a shift while the day editor is open; alongWith is the colleague's location
 * code, or "Alone".
 */
public class TPPlaceForTemp implements Serializable {
    private String code;
    private String alongWith;
    private String shift;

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

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
