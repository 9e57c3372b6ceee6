/*
 * Holds the PWDS and GWDS lists in one shared instance, so one part of the app can store them and
 * another read them later.
 */
package com.jalroza.edcr.tm.utils;

import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;

import java.util.List;

public class ItemResponse {

    private static ItemResponse wpResponse = null;
    private List<PWDS> pwdsList;
    private List<GWDS> gwdsList;

    private ItemResponse() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; both lists stay
     * null until set.
     */
    public static ItemResponse getInstance() {
        if (wpResponse == null) {
            wpResponse = new ItemResponse();
        }
        return wpResponse;
    }

    public List<PWDS> getPwdsList() {
        return pwdsList;
    }

    public void setPwdsList(List<PWDS> pwdsList) {
        this.pwdsList = pwdsList;
    }

    public List<GWDS> getGwdsList() {
        return gwdsList;
    }

    public void setGwdsList(List<GWDS> gwdsList) {
        this.gwdsList = gwdsList;
    }


}
