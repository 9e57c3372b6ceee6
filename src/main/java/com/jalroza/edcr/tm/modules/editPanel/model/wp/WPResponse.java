/*
 * Holds five lists, WPForGet, PWDS, GWDS, PromoItem and GetDVR, in one instance that getInstance
 * creates on its first call and returns on every later call. Because the constructor is private,
 * code that sets a list here and code that reads it later share the same data for as long as the
 * static field lives. Each list is null until its setter runs, and the setters keep the reference
 * they are given, so later changes the caller makes to that list show up here too.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;

import java.util.List;

/**
 * Holds all work plan responses merged together in one shared instance.
 */
public class WPResponse {
    private List<WPForGet> wpForGetList;
    private List<PWDS> pwdsList;
    private List<GWDS> gwdsList;
    private List<PromoItem> promoItemList;
    private List<GetDVR> dvrList;
    /**
     * The single instance; it stays null until the first getInstance call.
     */
    private static WPResponse wpResponse;

    private WPResponse() {
    }

    public static WPResponse getInstance() {
        if (wpResponse == null) {
            wpResponse = new WPResponse();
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

    public List<PromoItem> getPromoItemList() {
        return promoItemList;
    }

    public void setPromoItemList(List<PromoItem> promoItemList) {
        this.promoItemList = promoItemList;
    }

    public List<WPForGet> getWpForGetList() {
        return wpForGetList;
    }

    public void setWpForGetList(List<WPForGet> wpForGetList) {
        this.wpForGetList = wpForGetList;
    }

    public List<GetDVR> getDvrList() {
        return dvrList;
    }

    public void setDvrList(List<GetDVR> dvrList) {
        this.dvrList = dvrList;
    }

    @Override
    public String toString() {
        return "WPResponse" +
                "{" +
                "dvrList=" + dvrList +
                "wpForGetList=" + wpForGetList +
                ", pwdsList=" + pwdsList +
                ", gwdsList=" + gwdsList +
                ", promoItemList=" + promoItemList +
                '}';
    }
}
