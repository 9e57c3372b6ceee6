/*
 * Shows promo items for one market code and month as tabbed pages. onViewCreated reads month, year
 * and market_code from the arguments, injects the services, builds four tabs and a PiPagerAdapter,
 * and asks RequestServices for the items with this fragment as the listener. The answer comes back
 * through getPromoItem, which hands the list to the adapter. Without arguments or without a
 * network connection, the fragment backs out through the activity's back navigation instead.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.pagerAdapters.PiPagerAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ItemWiseDoctorFragment extends Fragment implements CallBackListener.PromoItemListener {
  private static final String TAG = "ItemWiseDoctorFragment";
  @BindView(R.id.pi_tabLayout)
  TabLayout piTabLayout;
  @BindView(R.id.pi_pager)
  ViewPager piPager;
  String userID = "";
  Context context;
  Activity activity;
  private CompositeDisposable mCompositeDisposable;
  /**
   * Number of tab titles; used both as the page count given with the promo items and as the
   * offscreen limit, so every page stays alive once data arrives.
   */
  int PAGE = PiPagerAdapter.nameOfTab.length;
  PiPagerAdapter piPagerAdapter;
  int month, year;
  /**
   * Month number and year joined by a dash; getPromoItemFromServer reads it, so it must be set
   * first.
   */
  private String monthYear;
  @Inject
  RequestServices requestServices;
  @Inject
  APIServices apiServices;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    activity = getActivity();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.context = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_item_wise_doctor, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Injection must come before any use of requestServices or apiServices below; both are null
    // until then.
    App.getComponent().inject(this);
    ButterKnife.bind(this, view);
    if (getArguments() != null) {
      month = getArguments().getInt("month");
      year = getArguments().getInt("year");
      userID = getArguments().getString("market_code");
      if (ConnectionUtils.isNetworkConnected(context)) {
        monthYear = DateTimeUtils.getMonthNumber(month) + "-" + year;
        requestServices.getPromoItemFromServer(userID, monthYear, this, context, apiServices);
        // Titles come from indexes 0 to 3 of PiPagerAdapter.nameOfTab, so that array needs at
        // least four entries.
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[0]));
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[1]));
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[2]));
        piTabLayout.addTab(piTabLayout.newTab().setText(PiPagerAdapter.nameOfTab[3]));
        piTabLayout.setupWithViewPager(piPager);
        // Set the ViewPagerAdapter into ViewPager
        piPagerAdapter = new PiPagerAdapter(getChildFragmentManager(), userID, 1);
        piPager.setAdapter(piPagerAdapter);
        monthYear = DateTimeUtils.getMonthNumber(month) + "-" + year;
        getPromoItemFromServer();
      } else {
        ToastUtils.longToast("No Internet Connection!!");
        ((AppCompatActivity) context).onBackPressed();
      }
    } else {
      ((AppCompatActivity) context).onBackPressed();
    }
  }

  /**
   * Reuses the userID and monthYear fields, so it only works after onViewCreated has filled them.
   */
  public void getPromoItemFromServer() {
    requestServices.getPromoItemFromServer(userID, monthYear, this, context, apiServices);
  }

  @Override
  public void getPromoItem(ResponseDetail<PromoItem> promoItemResponseDetail) {
    // The adapter exists only on the connected path of onViewCreated; a response arriving while it
    // is null is dropped, success toast included.
    if (piPagerAdapter != null) {
      piPagerAdapter.setPromoItems(promoItemResponseDetail.getDataModelList(), PAGE);
      piPagerAdapter.notifyDataSetChanged();
      piPager.setOffscreenPageLimit(PAGE);
      ToastUtils.longToast("Update Successfully");
    }
  }
}
