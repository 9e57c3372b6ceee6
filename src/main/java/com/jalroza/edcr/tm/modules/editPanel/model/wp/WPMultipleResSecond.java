/*
 * Groups three lists, PWDS, GWDS and PromoItem, into one object with a plain getter and setter for
 * each. Unlike WPResponse, it is an ordinary class, so each instance holds its own lists rather
 * than shared ones. Each list is null until set, and toString prints the three lists in field
 * order.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;

import java.util.List;

public class WPMultipleResSecond {
    private List<PWDS> pwdsList;
    private List<GWDS> gwdsList;
    private List<PromoItem> promoItemList;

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

    @Override
    public String toString() {
        return "WPMultipleResSecond{" +
                ", pwdsList=" + pwdsList +
                ", gwdsList=" + gwdsList +
                ", promoItemList=" + promoItemList +
                '}';
    }
}
