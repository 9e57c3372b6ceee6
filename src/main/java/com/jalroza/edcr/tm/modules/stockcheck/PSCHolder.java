/*
 * Holds one shared list of PSCSampleItem objects in a lazily created static instance and splits
 * lists into the four tab subsets. Callers store the full list with setPromoItems and later read
 * either the whole list or the subset for a tab position from 0 to 3. itemWisePromo also filters
 * any list passed in, which is how PSCPagerAdapter uses it.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PSCHolder {

    static PSCHolder promoHolder;
    List<PSCSampleItem> promoItems = null;
    /**
     * nameOfTab and textToSearch are parallel by index: tab 0 SAMPLE matches "SM", 1 SELECTED
     * "SL", 2 GIFT "GT", 3 INTERN "I".
     */
    String[] nameOfTab = {"SAMPLE", "SELECTED", "GIFT", "INTERN"};
    String[] textToSearch = {"SM", "SL", "GT", "I"};

    public static PSCHolder getInstance() {
        if (promoHolder == null) {
            promoHolder = new PSCHolder();
        }
        return promoHolder;
    }

    public void setPromoItems(List<PSCSampleItem> promoItems) {
        this.promoItems = promoItems;
    }

    public List<PSCSampleItem> getPromoItems(int position) {
        return itemWisePromo(promoItems, position);

    }

    public List<PSCSampleItem> getPromoItems() {
        return promoItems;


    }

    /**
     * position must be 0 to 3, or textToSearch throws. Each item needs a non-null itemFor, and
     * also a non-null itemType for tabs 0 to 2. The method returns null when the input is null or
     * empty, but an empty list when nothing matches. For example, position 2 keeps items with
     * itemType "GT" in any letter case and itemFor "R", while position 3 keeps every item whose
     * itemFor is "I" whatever its type.
     */
    public List<PSCSampleItem> itemWisePromo(List<PSCSampleItem> promoItems, int position) {
        // the last tab (intern) filters on itemFor only; the others on itemType for regular items
        List<PSCSampleItem> list = new ArrayList<>();
        if (promoItems != null && promoItems.size() > 0) {
            for (int i = 0; i < promoItems.size(); i++) {
                if (position != 3) {
                    if (promoItems.get(i).getItemType().equalsIgnoreCase(textToSearch[position]) && promoItems.get(i).getItemFor().equalsIgnoreCase("R")) {
                        list.add(promoItems.get(i));

                    }

                } else {
                    if (promoItems.get(i).getItemFor().equalsIgnoreCase(textToSearch[position])) {
                        list.add(promoItems.get(i));
                    }

                }

            }
            Log.d("PromoHolder", "itemWisePromo: " + list.size());

            return list;

        } else {
            return null;
        }
    }
}
