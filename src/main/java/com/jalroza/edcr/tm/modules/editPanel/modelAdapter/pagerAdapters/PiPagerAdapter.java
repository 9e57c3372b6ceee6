/*
 * Supplies the pages of a tabbed pager of promotional items. The mode given at construction
 * decides whether each page is a sample fragment or an item-wise doctor count fragment.
 * setPromoItems must be called before pages are requested: it stores the item list and the page
 * count that getCount reports, which stays 0 until then. Each page receives the items that
 * PromoHolder filters for its position.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter.pagerAdapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalroza.edcr.tm.modules.editPanel.fragment.PISampleFragment;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoHolder;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.reports.fragments.ItemWiseDoctorCountFragment;

import java.util.ArrayList;
import java.util.List;

public class PiPagerAdapter extends FragmentPagerAdapter {

    /**
     * Codes indexed by page position: positions 0 to 2 are matched against an item's type,
     * position 3 against its itemFor value.
     */
    String[] textToSearch = new String[]{"SM", "SL", "GT", "I"};
    String UserID;
    private int NUM_ITEMS = 0;
    private List<PromoItem> promoItems;

    public static final int KEY_IWD_ITEM = 1;
    public static final int KEY_PI_ITEM = 0;
    int MODE;
    public PiPagerAdapter(FragmentManager fm, String UserID, int MODE) {
        super(fm);
        this.UserID = UserID;
        this.MODE = MODE;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        if (MODE == KEY_PI_ITEM) {
            return PISampleFragment.newInstance(UserID,position, position, PromoHolder.getInstance().itemWisePromo(promoItems, position));
        } else if(MODE == KEY_IWD_ITEM) {
            return ItemWiseDoctorCountFragment.newInstance(UserID,position, position, PromoHolder.getInstance().itemWisePromo(promoItems, position));
        }
        return null;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 3 have titles, so the count passed to setPromoItems must not exceed
        // four.
        return nameOfTab[position];
    }

    public static String nameOfTab[] = new String[]{"SAMPLE", "SELECTED", "GIFT", "INTERN"};

    public void setPromoItems(List<PromoItem> lists, int count) {
        this.promoItems = lists;
        this.NUM_ITEMS = count;
    }


    public List<PromoItem> itemWisePromo(int pos) {
        List<PromoItem> items = new ArrayList<>();
        if (promoItems != null && promoItems.size() > 0)
            for (int i = 0; i < promoItems.size(); i++) {
                if (pos != 3) {
                    if (promoItems.get(i).getItemType().equalsIgnoreCase(textToSearch[pos])) {
                        if (promoItems.get(i).getItemFor().equalsIgnoreCase("R"))
                            items.add(promoItems.get(i));
                    }
                } else {
                    if (promoItems.get(i).getItemFor().equalsIgnoreCase(textToSearch[pos]))
                        items.add(promoItems.get(i));
                }
            }
        else
            return null;

        return items;
    }
}
