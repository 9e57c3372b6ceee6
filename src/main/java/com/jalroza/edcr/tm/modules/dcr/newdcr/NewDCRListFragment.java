/*
 * Shows the current month's pending DCR entries, read from Realm, in a list, and opens the screens
 * that create new entries. onCreateView injects the Realm, binds the views, loads the user record
 * and then calls refreshList. refreshList builds a fresh adapter from getDCRDetail and sorts its
 * items. The three buttons go through newDcr, which either replaces the container with a doctor or
 * intern form on the back stack or shows a dialog for other events. The context saved in onAttach
 * is cast to AppCompatActivity for the title and the fragment manager, so the host must be one.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class NewDCRListFragment extends Fragment {

    public static final String TAG = "NewDCRListFragment";

    @BindView(R.id.rvNewDcr)
    RecyclerView rvNewDcr;
    FastItemAdapter<NewDCRDetail> fastAdapter;

    Context context;
    List<NewDCRDetail> dcrDoctors;
    @Inject
    Realm r;
    /**
     * Set from the first UserModel found; it stays null when no user record exists.
     */
    public UserModel userModel;

    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the casts to AppCompatActivity in onCreateView and newDcr.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must come first because getUserInfo and refreshList query r. ButterKnife.bind
        // must run before refreshList touches rvNewDcr.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_newdcr_list, container, false);
        ButterKnife.bind(this, view);
        getUserInfo();
        ((AppCompatActivity) context)
                .setTitle("New DCR List");

        refreshList();
        return view;
    }

    public void refreshList() {
        dcrDoctors = new ArrayList<>();
        // Each call builds a new adapter and list, replacing whatever was shown before rather than
        // updating it.
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(getDCRDetail());
        fastAdapter.withSelectable(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvNewDcr.setLayoutManager(linearLayoutManager);
        rvNewDcr.setAdapter(fastAdapter);

        // Both sorts reorder the adapter's own item list in place. Collections.sort is stable, so
        // sorting by shift first and by date second keeps rows with the same date in shift order.
        // Both sorts are descending, so within a day "Morning" rows come before "Evening" rows.
        if (!(fastAdapter.getAdapterItems() == null || fastAdapter.getAdapterItems().size() <= 0)) {
            Collections.sort(fastAdapter.getAdapterItems(), new Comparator<NewDCRDetail>() {
                @Override
                public int compare(NewDCRDetail o1, NewDCRDetail o2) {
                    return o2.getShiftName().compareTo(o1.getShiftName());
                }
            });

            Collections.sort(fastAdapter.getAdapterItems(), new Comparator<NewDCRDetail>() {
                @Override
                public int compare(NewDCRDetail o1, NewDCRDetail o2) {
                    return o2.getDate().compareTo(o1.getDate());
                }
            });
        }
    }


    /**
     * Positions 0, 1 and 2 come from the three buttons; any other value falls back to the
     * new-doctor form.
     */
    public void newDcr(int position) {

        switch (position) {
            case 0:
                NewDoctorFragment newDoctorFragment = NewDoctorFragment.newInstance();
                final FragmentTransaction transaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                // The back stack entry lets the back button return to this list.
                transaction.replace(R.id.container, newDoctorFragment).addToBackStack("dcr_new_doctor").commit();
                break;

            case 1:
                NewDcrInternFragment newDcrInternFragment = NewDcrInternFragment.newInstance();
                final FragmentTransaction transaction2 = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.container, newDcrInternFragment).addToBackStack("dcr_intern_doctor").commit();
                break;

            case 2:
                OtherEventDialogFragment otherEventDialogFragment = new OtherEventDialogFragment();
                otherEventDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "dialogSendOtherDCR");
                break;

            default:
                NewDoctorFragment newDoctorFragment2 = NewDoctorFragment.newInstance();
                final FragmentTransaction transaction3 = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                transaction3.replace(R.id.container, newDoctorFragment2).addToBackStack("dcr_new_doctor").commit();
                break;
        }
    }

    @OnClick(R.id.btnNewDoctor)
    public void newDoctor() {
        newDcr(0);
    }

    @OnClick(R.id.btnIntern)
    public void internDoc() {
        newDcr(1);
    }

    @OnClick(R.id.btnOther)
    public void otherEventDCR() {
        newDcr(2);
    }

    public List<NewDCRDetail> getDCRDetail() {
        List<NewDCRDetail> doctorDCR = new ArrayList<>();
        DateModel dateModel = DateTimeUtils.getToday();
        RealmResults<DCRSendModel> models = r.where(DCRSendModel.class)
                .equalTo("isDCR", false)
                .equalTo("month", dateModel.getMonth())
                .equalTo("year", dateModel.getYear())
                .sort("dcrID").findAll();


        // Only records with isDCR false in today's month and year are listed, in ascending dcrID
        // order as the query sorts them.
        if (models != null && models.size() > 0) {
            for (DCRSendModel model : models) {
                NewDCRDetail dcrDetail = new NewDCRDetail();
                dcrDetail.setAccompany(model.getAccompany());
                dcrDetail.setAddressWord(model.getAddressWord());
                dcrDetail.setCallType(model.isSingle() ? "Single" : "Double");
                dcrDetail.setDcrID(model.getDcrID());
                dcrDetail.setDcrSubType(model.getDcrSubType());
                dcrDetail.setDegree(model.getDegree());
                dcrDetail.setKeyDoctorName(model.getKeyDoctorName());
                dcrDetail.setNoOfInterns(model.getNoOfInterns());
                dcrDetail.setRemarks(model.getRemarks());
                // bindView decides the shift from the first letter, so these two labels become
                // MORNING and EVENING there.
                dcrDetail.setShiftName(model.isMorning() ? "Morning" : "Evening");
                dcrDetail.setDate(DateTimeUtils.getDate(DateTimeUtils.FORMAT8, model.getDcrID()));
                doctorDCR.add(dcrDetail);
            }
        } else {
            // When there are no records, the toast is shown and an empty list is returned, leaving
            // the adapter empty.
            ToastUtils.longToast("No New DCR...");
        }

        return doctorDCR;
    }
}
