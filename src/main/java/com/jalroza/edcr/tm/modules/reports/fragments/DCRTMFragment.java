/*
 * Shows one month of DCR records as a seven-column calendar grid and totals them. onCreateView
 * reads the month, year and user from the arguments. setupCalendar then fills the days array with
 * day labels before syncTMDCR asks the server for the month's summary. setAdapter turns the
 * response into per-day detail lists and chemist counts and stores them in the shared DCRModelMap.
 * It then builds one CalenderItem per grid cell and finally writes the running totals into the
 * four summary views. Tapping a day that has saved records opens TMDCRDialogFragment for that
 * date.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.itemanimators.SlideLeftAlphaAnimator;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.DCRDetail;
import com.jalroza.edcr.tm.models.response.DCRSummary;
import com.jalroza.edcr.tm.modules.dcr.CalenderItem;
import com.jalroza.edcr.tm.modules.reports.models.DCRModelMap;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseMaster;
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DCRTMFragment extends Fragment {
    public static final String TAG = "DCRTMFragment";

    /**
     * Five rows of seven cells; an empty string marks a cell with no day, and each filled cell
     * holds its day number as text.
     */
    public String[] days = new String[35];
    /**
     * Month from the arguments, 1-based, since refreshDays subtracts one before handing it to
     * Calendar.
     */
    int month;
    int year;
    boolean isCurrentMonth = true;
    int lastDay;
    /**
     * Day to highlight: today's date for the current month, or 0 for any other month, which
     * matches no cell.
     */
    int dayOfMonth;
    /**
     * Set by each getDCRInfo call and read by setAdapter right after it for the same cell, so it
     * only ever reflects the last day processed.
     */
    boolean isSaved = false;

    Context context;

    LoadingDialog loadingDialog;

    @Inject
    Realm r;

    @Inject
    APIServices apiServices;

    @BindView(R.id.rvCalendar)
    RecyclerView rvCalendar;
    @BindView(R.id.txtTotalDCRWithNew)
    TextView txtTotalDCRWithNew;

    @BindView(R.id.txtTotalDCR)
    TextView txtTotalDCR;

    @BindView(R.id.txtTotalNewDCR)
    TextView txtTotalNewDCR;

    @BindView(R.id.txtTotalChemist)
    TextView txtTotalChemist;

    UserModel userModel;

    private CompositeDisposable mCompositeDisposable;

    ItemAdapter<CalenderItem> itemAdapter;
    private FastAdapter<CalenderItem> mFastAdapter;

    String userID = "";
    String designation = "";

    /**
     * Keyed by day of month; only days with a non-empty detail list get an entry, so lookups for
     * other days return null.
     */
    HashMap<Integer, List<DCRDetail>> dcrDetailHashMap = new HashMap<>();
    /**
     * Indexed directly by day of month, so 32 slots fit day 31 and leave index 0 unused.
     */
    int[] chemistCount = new int[32];

    int totalChemistCount = 0;
    int totalDcrCount = 0;
    int totalNewDcrCount = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);

        View rootView = inflater.inflate(R.layout.fragment_report_dcr_tm, container, false);
        ButterKnife.bind(this, rootView);
        MainMenuConstants.getInstance().setActivityWH((AppCompatActivity) context);
        userModel = r.where(UserModel.class).findFirst();

        // Without arguments, or without a network connection, nothing is loaded and the host
        // activity is asked to go back.
        if (getArguments() != null) {
            isCurrentMonth = getArguments().getBoolean("is_current_month");
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            // The market_code argument serves as the user id sent with the summary request.
            userID = getArguments().getString("market_code");
            designation = getArguments().getString("designation");

            if (ConnectionUtils.isNetworkConnected(context)) {
                setupCalendar();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }

        return rootView;
    }

    public void setupCalendar() {
        refreshDays();
        syncTMDCR();
    }

    /**
     * Fills days for the chosen month, with the first day's column taken as DAY_OF_WEEK % 7, so
     * Saturday (7) lands in column 0 and Sunday (1) in column 1. Example: a 31-day month starting
     * on Friday (6) fills cells 6 to 34 with days 1 to 29. The loop runs off the end with day at
     * 30, and the sum 37 then puts 30 and 31 into cells 0 and 1.
     */
    public void refreshDays() {
        int i, starting_offset, day = 1;
        for (i = 0; i < 35; i++) {
            days[i] = "";
        }
        Calendar calendar = Calendar.getInstance();
        // For the current month the calendar stays at today, so the year and month arguments are
        // not used and today's date is highlighted.
        if (isCurrentMonth) {
            dayOfMonth = calendar.get(Calendar.DATE);
            lastDay = calendar.getActualMaximum(Calendar.DATE);
        } else {
            // Calendar months are 0-based, hence month - 1.
            calendar.set(year, month - 1, 1);
            lastDay = calendar.getActualMaximum(Calendar.DATE);
            dayOfMonth = 0;
        }
        calendar.set(Calendar.DATE, 1);
        starting_offset = calendar.get(Calendar.DAY_OF_WEEK) % 7;
        // The loop stops after lastDay is written or at the last cell, whichever comes first; in
        // the second case day already holds the first day that did not fit.
        for (i = starting_offset; i < days.length; i++) {
            days[i] = day + "";
            day++;
            if (lastDay < day) {
                break;
            }
        }
        // days that do not fit in the 35-cell grid wrap into the first row
        if ((starting_offset + lastDay) == 36) {
            days[0] = day + "";
        } else if ((starting_offset + lastDay) == 37) {
            days[0] = day + "";
            days[1] = (day + 1) + "";
        }
    }

    /**
     * Shows a loading dialog and requests the month's summary on the IO scheduler. Results are
     * delivered on the main thread because setAdapter touches views, and the disposable is kept so
     * onDestroyView can cancel the request.
     */
    public void syncTMDCR() {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getDCRSummary(userID, String.valueOf(year), DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<DCRSummary>>() {
                    @Override
                    public void onNext(ResponseMaster<DCRSummary> dcrDetailResponseMaster) {
                        // A missing, failed or empty response still calls setAdapter with an empty
                        // list, so the grid is drawn with zero counts for every day.
                        if (dcrDetailResponseMaster != null && dcrDetailResponseMaster.getStatus() != null && dcrDetailResponseMaster.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            if (dcrDetailResponseMaster.getDataModelList() != null && dcrDetailResponseMaster.getDataModelList().size() > 0) {
                                setAdapter(dcrDetailResponseMaster.getDataModelList());
                            } else {
                                setAdapter(new ArrayList<>());
                            }
                        } else {
                            setAdapter(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError, so the dialog is dismissed here as
                        // well.
                        loadingDialog.dismiss();
                        setAdapter(new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {
                        MyLog.show(TAG, "onComplete doctors coverage sync");
                        loadingDialog.dismiss();
                    }
                }));
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Disposing stops a pending response from reaching setAdapter once the view is destroyed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Clears the shared DCRModelMap and all per-month state before rebuilding, so a reload never
     * mixes in older data. Each summary's day string is parsed as an int and used both as the map
     * key and as the chemistCount index, so it must be a number from 0 to 31.
     */
    public void setAdapter(List<DCRSummary> dcrSummaryList) {
        DCRModelMap dcrModelMap = DCRModelMap.getInstance();
        dcrModelMap.setChemistCount(new int[31]);
        dcrModelMap.setDcrMap(new HashMap<>());
        dcrDetailHashMap = new HashMap<>();
        chemistCount = new int[32];
        totalChemistCount = 0;
        totalDcrCount = 0;
        totalNewDcrCount = 0;
        if (dcrSummaryList != null && dcrSummaryList.size() > 0) {

            for (DCRSummary dcrSummary : dcrSummaryList) {
                if (dcrSummary.getDcrDetailList() != null && dcrSummary.getDcrDetailList().size() > 0) {
                    dcrDetailHashMap.put(Integer.parseInt(dcrSummary.getDay()), dcrSummary.getDcrDetailList());
                }
                if (!TextUtils.isEmpty(dcrSummary.getChemistCount())) {
                    chemistCount[Integer.parseInt(dcrSummary.getDay())] = Integer.parseInt(dcrSummary.getChemistCount());
                }
            }
            // The singleton only receives the filled structures when the list is non-empty;
            // otherwise it keeps the blank values set above.
            dcrModelMap.setChemistCount(chemistCount);
            dcrModelMap.setDcrMap(dcrDetailHashMap);
        }

        mFastAdapter = new FastAdapter<>();
        itemAdapter = new ItemAdapter<>();
        // Stable ids hold because each cell gets the fixed identifier 100 plus its grid index.
        mFastAdapter.setHasStableIds(true);
        mFastAdapter.withOnClickListener(new FastAdapter.OnClickListener<CalenderItem>() {
            @Override
            public boolean onClick(View v, IAdapter<CalenderItem> adapter, CalenderItem item, int position) {
                // Only cells that show a day and had at least one record with a DCR id open the
                // detail dialog; returning false leaves the click unconsumed.
                if (!item.date.getText().equals("")) {
                    if (item.isSaved()) {
                        TMDCRDialogFragment dialogFragment = TMDCRDialogFragment.newInstance(Integer.parseInt(item.date.getText().toString()), month, year);
                        dialogFragment.show(getFragmentManager(), "dialog");
                    }
                }
                return false;
            }
        });

        rvCalendar.setLayoutManager(new GridLayoutManager(context, 7));
        rvCalendar.setItemAnimator(new SlideLeftAlphaAnimator());
        rvCalendar.setAdapter(itemAdapter.wrap(mFastAdapter));

        List<CalenderItem> calenderItemList = new ArrayList<>();

        for (int i = 0; i < 35; i++) {
            CalenderItem calenderItem = new CalenderItem();
            calenderItem.withIdentifier(100 + i);
            if (!days[i].equals("")) {
                if (String.valueOf(dayOfMonth).equals((days[i]))) {
                    calenderItem.withIsCurrent(true);
                }

                // getDCRInfo must run before setSaved because it is what sets isSaved for this
                // day; it also adds the day's counts to the totals that setSummary shows.
                int key = Integer.parseInt(days[i]);
                calenderItem.withNameAndInfo(days[i], getDCRInfo(dcrDetailHashMap.get(key), chemistCount[key]));
                calenderItem.setSaved(isSaved);
            } else {
                calenderItem.withName(days[i]);
            }
            calenderItemList.add(calenderItem);
        }
        itemAdapter.add(calenderItemList);
        // Called last so the totals include every day counted by getDCRInfo above.
        setSummary();
    }

    /**
     * Counts only the day's details with a non-empty DCR id: type "dcr" in any case counts as DCR,
     * and any other type counts as new. Example: details typed DCR and New, plus a chemist count
     * of 3, return "1, 1, 3" and set isSaved to true.
     */
    public String getDCRInfo(List<DCRDetail> dcrDetailList, int chemistCount) {
        int dcr = 0;
        int newDcr = 0;
        isSaved = false;
        if (dcrDetailList != null && dcrDetailList.size() > 0) {
            for (DCRDetail dcrDetail : dcrDetailList) {
                if (!TextUtils.isEmpty(dcrDetail.getDcrID())) {
                    isSaved = true;
                    if(dcrDetail.getDcrType().equalsIgnoreCase("dcr"))
                        dcr++;
                    else
                        newDcr++;
                }
            }
        }

        // The totals are reset at the start of setAdapter, so each load sums from zero.
        totalChemistCount += chemistCount;
        totalDcrCount += dcr;
        totalNewDcrCount += newDcr;

        return dcr + ", " + newDcr + ", " + chemistCount;
    }

    /**
     * The first view shows DCR plus new; for example, 12 DCR and 3 new show 15.
     */
    public void setSummary() {
        txtTotalDCRWithNew.setText(totalDcrCount+totalNewDcrCount+"");
        txtTotalDCR.setText(totalDcrCount+"");
        txtTotalNewDCR.setText(totalNewDcrCount+"");
        txtTotalChemist.setText(totalChemistCount+"");
    }
}
