/*
 * Holds one shift's plan fields as plain values while it is edited, with no Gson keys, so it never
 * maps to JSON directly. Being Serializable, it can be put whole into a Bundle or an Intent extra.
 * It keeps two identifiers: id, a long, and serverId, held as text.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import java.io.Serializable;

/**
 * Working copy of one shift's plan while the day editor is open; written back to TPForReceive on
 * save.
 */
public class TPForTemp implements Serializable {
    private long id;
    private String serverId;
    private String contactAddress;
    /**
     * The accessors are getrTime and setrTime, the names bean conventions give a field called
     * rTime; renaming them breaks any code or tool that finds them by those names.
     */
    private String rTime;
    private String nda;
    private String shiftType;
    private String type;
    /**
     * Has a setter but no getter, so the value can be stored here but not read back through this
     * class.
     */
    private boolean approved;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getrTime() {
        return rTime;
    }

    public void setrTime(String rTime) {
        this.rTime = rTime;
    }

    public String getNda() {
        return nda;
    }

    public void setNda(String nda) {
        this.nda = nda;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
