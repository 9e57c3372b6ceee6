/*
 * Keeps one shared list of promo items and returns the subset that belongs to a given tab index.
 * getInstance lazily creates the single holder, setPromoItems stores the list, and
 * getPromoItems(int) filters that stored list through itemWisePromo.
 */
package com.jalroza.edcr.tm.modules.editPanel.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PromoHolder {
    static PromoHolder promoHolder;
    List<PromoItem> promoItems = null;
    String[] nameOfTab = new String[]{"SAMPLE", "SELECTED", "GIFT", "INTERN"};
    /**
     * Indexed by the tab index 0 to 3; any other index throws ArrayIndexOutOfBoundsException
     * during filtering.
     */
    String[] textToSearch = new String[]{"SM", "SL", "GT", "I"};

    public static PromoHolder getInstance() {
        if (promoHolder == null) {
            promoHolder = new PromoHolder();
        }
        return promoHolder;
    }

    public void setPromoItems(List<PromoItem> promoItems) {
        this.promoItems = promoItems;
    }

    /**
     * Returns null until setPromoItems has stored a non-empty list.
     */
    public List<PromoItem> getPromoItems(int  data_type_secondary) {
        return itemWisePromo(promoItems, data_type_secondary);
    }

    public List<PromoItem> getPromoItems() {
        return promoItems;
    }

    /**
     * Returns null for a null or empty list, otherwise a new list that may be empty; tab 1, for
     * example, keeps items typed "SL" in any case whose item-for is "R".
     */
    public List<PromoItem> itemWisePromo(List<PromoItem> promoItems, int data_type_secondary) {
        List<PromoItem> tempList = new ArrayList<>();
        if (promoItems != null && promoItems.size() > 0) {
            for (int i = 0; i < promoItems.size(); i++) {

                // Tab 3 (intern) matches on item-for; the other tabs match on item type for "R" items
                if (data_type_secondary != 3) {
                    if (promoItems.get(i).getItemType().equalsIgnoreCase(textToSearch[data_type_secondary]) && promoItems.get(i).getItemFor().equalsIgnoreCase("R")) {

                        tempList.add(promoItems.get(i));
                    }
                } else {
                    if (promoItems.get(i).getItemFor().equalsIgnoreCase(textToSearch[data_type_secondary])) {
                        tempList.add(promoItems.get(i));
                    }

                }

            }
            Log.d("PromoHolder", "itemWisePromo: " + tempList.size());
            return tempList;
        } else
            return null;
    }
}
