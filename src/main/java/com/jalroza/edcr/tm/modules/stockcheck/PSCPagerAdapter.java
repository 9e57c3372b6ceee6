/*
 * Supplies the four tab fragments: page i gets a PSCSampleFragment built from the subset that
 * PSCHolder.itemWisePromo selects for tab i from the stored items. The page count stays 0 until
 * setPromoItems sets it, so the pager shows no pages before data arrives.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PSCPagerAdapter extends FragmentPagerAdapter {

    private int NUM_ITEMS = 0;
    String[] nameOfTab = {"SAMPLE", "SELECTED", "GIFT", "INTERN"};
    String[] textToSearch = {"SM", "SL", "GT", "I"};
    private List<PSCSampleItem> promoItems;
    String UserID;

    public PSCPagerAdapter(FragmentManager fm, String userID) {
        super(fm);
        this.UserID = userID;
    }

    @Override
    public Fragment getItem(int i) {
        // i is passed twice. The list is null when no items are set or the stored list is empty.
        return PSCSampleFragment.newInstance( UserID, i, i, PSCHolder.getInstance().itemWisePromo(promoItems, i));
    }


    @Override
    public int getCount() {
        return NUM_ITEMS;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // position must stay below 4, the length of nameOfTab.
        return nameOfTab[position];
    }

    public void setPromoItems(List<PSCSampleItem> promoItems, int NUM_ITEMS) {
        this.promoItems = promoItems;
        this.NUM_ITEMS = NUM_ITEMS;
    }
}
