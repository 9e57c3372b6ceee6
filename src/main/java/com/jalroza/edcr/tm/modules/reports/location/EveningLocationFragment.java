/*
 * Shows, for one market and month, each evening location in a list row with a numbered list of the
 * doctors assigned to it there. The host passes in the location names, the month and the market
 * code through the argument constructor. onCreateView injects the Realm, binds the RecyclerView,
 * then calls refreshList. refreshList first builds the rows through getLocationWiseDoctors, which
 * runs one Realm query per location in getLocationWiseDoctor, and then hands the rows to a
 * FastItemAdapter.
 */
package com.jalroza.edcr.tm.modules.reports.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Doctors;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EveningLocationFragment extends Fragment {
    private static final String TAG = EveningLocationFragment.class.getSimpleName();

    Context context;
    DateModel nextDateModel;
    String marketCode;
    /**
     * Location names to show, one row each, in the order given; the host passes a list with
     * duplicates already removed.
     */
    List<String> location;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    @Inject
    Realm r;

    /**
     * Rows built by getLocationWiseDoctors; refreshList reads this list once the loop has filled
     * it.
     */
    List<LocationReport> locationReportList = new ArrayList<>();

    public EveningLocationFragment() {
    }

    /**
     * The only path that sets location, nextDateModel and marketCode; getLocationWiseDoctors and
     * the query rely on all three.
     */
    public EveningLocationFragment(List<String> location, DateModel nextDateModel, String marketCode) {
        this.nextDateModel = nextDateModel;
        this.location = location;
        this.marketCode = marketCode;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before refreshList because getLocationWiseDoctor queries through r.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_location_tab, container, false);
        ButterKnife.bind(this, view);
        refreshList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The rows are built before the adapter is created, so the adapter starts with the full list.
     */
    private void refreshList() {
        getLocationWiseDoctors();
        FastItemAdapter<LocationReport> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(locationReportList);
        fastItemAdapter.setHasStableIds(false);
        fastItemAdapter.withSelectable(true);
        // context was set in onAttach, which runs before onCreateView, so it is not null here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvLocation.setLayoutManager(linearLayoutManager);
        rvLocation.setAdapter(fastItemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Makes one LocationReport per entry in location, pairing the name with the text from
     * getLocationWiseDoctor; an empty location list gives no rows.
     */
    public void getLocationWiseDoctors() {
        if (location == null) {
            return;
        }
        for (String areaListBean : location) {
            LocationReport locationReport = new LocationReport();
            String areaName = areaListBean;
            locationReport.setLocation(areaName);
            String docList = getLocationWiseDoctor(areaName);
            locationReport.setDoctorList(docList);
            locationReportList.add(locationReport);
        }
    }

    /**
     * Builds one line per doctor whose evening location equals areaCode in the chosen month, year
     * and market. Lines are numbered from 1 and joined with newlines. For example, doctors A (d1)
     * and B (d2) give "1. A [d1]\n2. B [d2]". With no match the result is an empty string.
     */
    public String getLocationWiseDoctor(String areaCode) {
        StringBuilder sb = new StringBuilder();
        int k = 1;
        String suffix = "";
        for (Doctors doctor : r.where(Doctors.class).equalTo(Doctors.COL_MONTH, nextDateModel.getMonth()).equalTo(Doctors.COL_YEAR, nextDateModel.getYear()).equalTo(Doctors.COL_EVENING_LOCATION, areaCode).equalTo(Doctors.COL_MARKET_CODE, marketCode).findAll()) {
            String s;
            if (doctor != null) {
                s = k + ". " + doctor.getName() + " [" + doctor.getdId() + "]";
            } else {
                s = k + ". Unknown";
            }
            // suffix is empty before the first line and "\n" after it, so the text has no leading
            // or trailing newline.
            sb.append(suffix).append(s);
            suffix = "\n";
            k++;
        }
        return sb.toString();
    }
}
