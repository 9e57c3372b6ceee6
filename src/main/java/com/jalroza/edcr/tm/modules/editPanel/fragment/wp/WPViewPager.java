/*
 * Hosts a tabbed editor for one doctor's entries. getInstance packs five values into a Bundle, and
 * onCreateView reads them back, binds the views and builds two or three pages depending on
 * isIntern. Each page is a SampleFragment that gets this fragment as its last argument.
 * addProduct, the WPEditListener callback, collects chosen products in a map keyed by product ID.
 * Tapping save turns that map into a list of WPModel entries and stores it under the doctor ID in
 * one of two maps of the shared WPModelMap, picked by shift. It then resets WPUtils.IS_CHANGED and
 * goes back.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.WPUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModelMap;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPProductModel_T;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ui.ATextView;
import com.jalroza.edcr.tm.utils.ui.AViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WPViewPager extends Fragment implements CallBackListener.WPEditListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    public static final String TAG = "WorkPlan";
    /**
     * Pending products keyed by product ID; a later addProduct for the same ID replaces the
     * earlier entry, and save reads every entry left here.
     */
    Map<String, WPProductModel_T> wpProductModel_tMap = new HashMap<>();
    @BindView(R.id.wp_view_pager)
    AViewPager aViewpager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.txtSave)
    TextView txtSave;
    @BindView(R.id.txtDoctor)
    TextView txtDoctor;
    Context context;
    /**
     * Self-reference kept so the inner adapter can hand the outer fragment to each page as its
     * listener.
     */
    WPViewPager wpViewPager;
    String docID, name;

    /**
     * Icon per tab position for the three-page layout; index i matches page i of
     * SectionsPagerAdapter when isIntern is false.
     */
    private int[] tabIcons = {
            R.drawable.ic_pwds,
            R.drawable.ic_product,
            R.drawable.ic_mini_gift_color
    };
    /**
     * Icons for the two-page layout used when isIntern is true, again indexed by page position.
     */
    private int[] tabIconsInterns = {
            R.drawable.ic_product,
            R.drawable.ic_mini_gift_color
    };

    boolean isIntern;
    String shift;
    String institute;

    public WPViewPager() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so onCreateView and save can call onBackPressed on the host activity.
        this.context = context;
    }

    /**
     * Values go into the arguments Bundle so the framework can restore them when it recreates the
     * fragment through the empty constructor.
     */
    public static WPViewPager getInstance(boolean isIntern, String docID, String name, String shift, String institute) {
        WPViewPager fragment = new WPViewPager();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isIntern);
        args.putString(ARG_PARAM2, docID);
        args.putString(ARG_PARAM3, name);
        args.putString(ARG_PARAM4, shift);
        args.putString(ARG_PARAM5, institute);
        fragment.setArguments(args);
        return fragment;
    }

    private SectionsPagerAdapter mSectionsPagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_wp_view_pager, container, false);
        ButterKnife.bind(this, view);
        wpViewPager = this;
        // Without arguments there is no doctor to edit, so the host activity is asked to go back;
        // the inflated view is still returned.
        if (getArguments() != null) {
            isIntern = getArguments().getBoolean(ARG_PARAM1);
            docID = getArguments().getString(ARG_PARAM2);
            name = getArguments().getString(ARG_PARAM3);
            shift = getArguments().getString(ARG_PARAM4);
            institute = getArguments().getString(ARG_PARAM5);
            txtDoctor.setText(name);
            setupTabs();
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    private void setupTabs() {

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        aViewpager.setAdapter(mSectionsPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with three pages none is
        // destroyed while swiping.
        aViewpager.setOffscreenPageLimit(2);
        aViewpager.setCurrentItem(0);

        aViewpager.setPagingEnabled(true);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(2) exists only in the
        // three-page case; the icon indices below must stay in step with getCount.
        tabs.setupWithViewPager(aViewpager);
        if (isIntern) {
            tabs.getTabAt(0).setIcon(tabIconsInterns[0]);
            tabs.getTabAt(1).setIcon(tabIconsInterns[1]);
        } else {
            tabs.getTabAt(0).setIcon(tabIcons[0]);
            tabs.getTabAt(1).setIcon(tabIcons[1]);
            tabs.getTabAt(2).setIcon(tabIcons[2]);
        }
    }


    @Override
    public void addProduct(String productID, String type, int quantity, String productName, String instituteCode) {
        WPProductModel_T wpProductModel_t = new WPProductModel_T();
        wpProductModel_t.setProductID(productID);
        wpProductModel_t.setType(type);
        wpProductModel_t.setQuantity(quantity);
        wpProductModel_t.setProductName(productName);
        wpProductModel_t.setInstituteCode(instituteCode);

        // Quantity zero drops the product; any other value, negative included, stores or
        // overwrites it. Example: addProduct("P1", t, 3, …) then addProduct("P1", t, 0, …) leaves
        // no P1 entry, so save writes nothing for it.
        if (quantity == 0) {
            wpProductModel_tMap.remove(productID);
        } else {
            wpProductModel_tMap.put(productID, wpProductModel_t);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the count as plain digits; 12 becomes "12".
     */
    public static void setCountText(ATextView aTextView, int count) {
        aTextView.setText(count + "");
    }


    @OnClick(R.id.txtSave)
    public void save() {

        WPModelMap wpModelMap = WPModelMap.getInstance();

        // A shift equal to "m", ignoring case, selects getmDoctorMap below; any other value
        // selects geteDoctorMap.
        boolean isMale = shift.equalsIgnoreCase("m");

        List<WPModel> wpModelList = new ArrayList<>();


        // HashMap key order is unspecified, so the built list has no fixed order. An empty map
        // yields an empty list, which still replaces the doctor's stored list.
        for (String key : wpProductModel_tMap.keySet()) {
            MyLog.show("", "Key:" + key + " value:" + wpProductModel_tMap.get(key));
            WPProductModel_T value = wpProductModel_tMap.get(key);
            WPModel wpModel = new WPModel();
            wpModel.setDoctorID(docID);
            wpModel.setProductID(value.getProductID());
            wpModel.setProductName(value.getProductName());
            wpModel.setInstituteCode(value.getInstituteCode());
            wpModel.setCount(value.getQuantity());
            wpModel.setShift(shift);
            wpModel.setFlag(value.getType());

            wpModelList.add(wpModel);
        }

        // put replaces any list saved earlier for this doctor ID instead of merging with it.
        if (isMale) {
            wpModelMap.getmDoctorMap().put(docID, wpModelList);
        } else {
            wpModelMap.geteDoctorMap().put(docID, wpModelList);
        }

        // Reset only after the list is stored and before going back, so code that reads the flag
        // after this point sees false.
        WPUtils.IS_CHANGED = false;
        ((Activity) context).onBackPressed();
    }


    /**
     * Builds pages on demand. Page content and titles follow the same position mapping: Sample
     * then Gift when isIntern is true, otherwise Selected, Sample and Gift.
     */
    private class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same shift test, doctor ID, institute and listener; only the
            // item constant differs, and the boolean always equals isIntern.
            switch (position) {

                case 0:
                    return isIntern ? SampleFragment.newInstance(shift.equalsIgnoreCase("m"), docID, institute, StringConstants.SAMPLE_ITEM, true, wpViewPager) :
                            SampleFragment.newInstance(shift.equalsIgnoreCase("m"), docID, institute, StringConstants.SELECTED_ITEM, false, wpViewPager);
                case 1:
                    return isIntern ? SampleFragment.newInstance(shift.equalsIgnoreCase("m"), docID, institute, StringConstants.GIFT_ITEM, true, wpViewPager) :
                            SampleFragment.newInstance(shift.equalsIgnoreCase("m"), docID, institute, StringConstants.SAMPLE_ITEM, false, wpViewPager);
                case 2:
                    return SampleFragment.newInstance(shift.equalsIgnoreCase("m"), docID, institute, StringConstants.GIFT_ITEM, false, wpViewPager);


                default:
                    // Not reached while the pager only asks for positions below getCount.
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Must agree with the icon arrays and with the cases in getItem and getPageTitle, or
            // getTabAt in setupTabs returns null.
            return isIntern ? 2 : 3;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return isIntern ? "Sample" : "Selected";
                case 1:
                    return isIntern ? "Gift" : "Sample";
                case 2:
                    return "Gift";

                default:
                    return null;
            }
        }
    }
}
