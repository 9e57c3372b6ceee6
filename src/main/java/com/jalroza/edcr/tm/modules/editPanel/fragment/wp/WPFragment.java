/*
 * Lists the current user's work plan entries for today, one row per doctor or intern per shift,
 * and opens WPViewPager to edit a row when editing is allowed. onCreateView injects services,
 * reads the user, market code and name from the arguments, takes today's date, starts a date check
 * through RequestServices with this fragment as callback, and builds the list with getWP. getWP
 * reads the morning and evening maps of the WPModelMap singleton, setDoctorList turns each entry
 * into an IWPDoctor, and setAdapter shows them. The callbacks valid, invalid and onDateError set
 * isEligible, which the edit icon checks.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment.wp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.IWPDoctor;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPModelMap;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WPFragment extends Fragment implements CallBackListener.DateValidationListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String TAG = "WPFragment";
    /**
     * Stays false until valid() is called, so a tap on edit before then shows the time-out toast
     * instead of opening the editor.
     */
    boolean isEligible = false;
    String marketCode;
    List<IWPDoctor> iwpDoctorList;
    @BindView(R.id.rvWP)
    RecyclerView rvWP;
    Context context;
    String userID;
    String name;
    FastItemAdapter<IWPDoctor> fastItemAdapter;
    /**
     * Today's date; its month and year select the doctor records in setDoctorList.
     */
    DateModel dateModel;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;

    public WPFragment() {
        // Required empty public constructor
    }

    public static WPFragment newInstance(String userID, String marketCode, String name) {
        WPFragment fragment = new WPFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, userID);
        args.putString(ARG_PARAM2, marketCode);
        args.putString(ARG_PARAM3, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        App.getComponent().inject(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wp, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Must be set before getWP, because setDoctorList queries doctors with its month and
            // year.
            dateModel = DCRUtils.getToday();
            userID = getArguments().getString(ARG_PARAM1);
            marketCode = getArguments().getString(ARG_PARAM2);
            name = getArguments().getString(ARG_PARAM3);
            // The result comes back through valid, invalid or onDateError; getWP does not depend
            // on it, and only the edit tap reads isEligible.
            requestServices.compareDate(apiServices, this);
            getWP();
        } else {
            // Missing arguments leave nothing to show, so a dialog appears whose OK button leaves
            // the screen.
            setFinishDialog(getString(R.string.input_failed_message));
        }
        return view;
    }

    private void setAdapter() {
        fastItemAdapter = new FastItemAdapter();
        fastItemAdapter.setHasStableIds(true);
        fastItemAdapter.add(iwpDoctorList);
        fastItemAdapter.withItemEvent(new ClickEventHook<IWPDoctor>() {
            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                // The hook is bound to ivEdit only, so taps elsewhere on a row do not open the
                // editor.
                if (viewHolder instanceof IWPDoctor.ViewHolder) {
                    return ((IWPDoctor.ViewHolder) viewHolder).ivEdit;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<IWPDoctor> fastAdapter, IWPDoctor item) {
                if (isEligible()) {
                    if (item.getId().contains("I")) {
                        WPViewPager fragment = WPViewPager.getInstance(true, item.getId(), item.getName(), item.getShift().equalsIgnoreCase("MORNING") ? "m" : "e", "Intern");
                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.WPContainer, fragment)
                                .addToBackStack("work_plan_edit").commit();
                    } else {
                        String loc;
                        // A doctor's location is taken from the morning or evening field that
                        // matches the row's shift.
                        if (item.getShift().equalsIgnoreCase("MORNING"))
                            loc = item.getMorningLoc();
                        else
                            loc = item.getEveningLoc();
                        // replace swaps out the current content of WPContainer, and addToBackStack
                        // lets back return to this list.
                        WPViewPager fragment = WPViewPager.getInstance(false, item.getId(), item.getName(), item.getShift().equalsIgnoreCase("MORNING") ? "m" : "e", loc);
                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.WPContainer, fragment)
                                .addToBackStack("work_plan_edit").commit();
                    }
                } else {
                    ToastUtils.longToast("Time out!!\nEdit can not be performed after 10:00am.");
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvWP.setLayoutManager(manager);
        rvWP.setAdapter(fastItemAdapter);
    }

    public String prepareData() {
        String data = null;
        List<WPModel> list = new ArrayList<>();
        if (list.size() > 0) {
            Gson gson = new GsonBuilder().create();
            JsonArray list1 = gson.toJsonTree(list).getAsJsonArray();
            JsonObject object = new JsonObject();
            object.add("MasterList", list1);
            data = object.toString();
        }
        return data;
    }

    /**
     * Shows a dialog whose OK button presses back on the activity, leaving this screen. It is used
     * when arguments are missing and by onError.
     */
    public void setFinishDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("Work Plan");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((AppCompatActivity) context).onBackPressed();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_work_plan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 & resultCode == Activity.RESULT_OK & data != null) {
            data.getSerializableExtra("result");
        } else if (requestCode == 10 & resultCode == Activity.RESULT_CANCELED) {
            ToastUtils.longToast("No Doctor's has been added.Operation Canceled");
        }
    }

    public void getWP() {
        WPModelMap mModelMap;
        // The list is rebuilt from scratch each time. Morning rows come first, and the evening
        // pass starts its row counter at the number of rows already added.
        iwpDoctorList = new ArrayList<>();
        mModelMap = WPModelMap.getInstance();
        {
            setDoctorList(true, mModelMap.getmDoctorMap(), iwpDoctorList.size());
        }
        {
            setDoctorList(false, mModelMap.geteDoctorMap(), iwpDoctorList.size());
        }
        setAdapter();
    }

    /**
     * Appends one IWPDoctor per map entry, mapping a doctor or intern id to its products. Product
     * names are grouped by flag into sample, selected and gift texts, one "name(count)" line per
     * product, for example "A(2)" then "B(1)". A row gets setWP(true) when any of the three texts
     * is non-empty.
     */
    private void setDoctorList(boolean isMorning, HashMap<String, List<WPModel>> mDoctorMap, int rowID) {
        for (String id : mDoctorMap.keySet()) {
            IWPDoctor doctor = new IWPDoctor();
            List<WPModel> list = mDoctorMap.get(id);
            StringBuilder sampleName = new StringBuilder();
            StringBuilder selectedName = new StringBuilder();
            StringBuilder giftName = new StringBuilder();
            if (id.contains("I")) {
                // Interns take the counter after it is incremented, so a start of 3 gives the row
                // 4. The doctor branch below assigns before incrementing, so the same start gives
                // 3 there.
                doctor.setRowID(++rowID);
                doctor.setDegree("Intern");
                doctor.setEveningLoc("Intern");
                doctor.setMorningLoc("Intern");
                doctor.setShift(isMorning ? "MORNING" : "EVENING");
                doctor.setId(id);
                doctor.setSpecial("Intern");
                // Intern rows show the id as their name, because no doctor record is looked up for
                // them.
                doctor.setName(id);
                for (WPModel model : list) {
                    // Products whose flag matches none of the three constants appear in no text
                    // and do not count toward setWP.
                    if (model.getFlag().equalsIgnoreCase(StringConstants.SAMPLE_ITEM)) {
                        sampleName.append(model.getProductName());
                        sampleName.append("(");
                        sampleName.append(model.getCount());
                        sampleName.append(")");
                        sampleName.append("\n");
                    } else if (model.getFlag().equalsIgnoreCase(StringConstants.SELECTED_ITEM)) {
                        selectedName.append(model.getProductName());
                        selectedName.append("(");
                        selectedName.append(model.getCount());
                        selectedName.append(")");
                        selectedName.append("\n");
                    } else if (model.getFlag().equalsIgnoreCase(StringConstants.GIFT_ITEM)) {
                        giftName.append(model.getProductName());
                        giftName.append("(");
                        giftName.append(model.getCount());
                        giftName.append(")");
                        giftName.append("\n");
                    }
                }
                if (TextUtils.isEmpty(sampleName) && TextUtils.isEmpty(selectedName) && TextUtils.isEmpty(giftName)) {
                    doctor.setWP(false);
                } else {
                    doctor.setWP(true);
                    if (!TextUtils.isEmpty(sampleName)) {
                        doctor.setSample(sampleName.toString());
                    }
                    if (!TextUtils.isEmpty(selectedName)) {
                        doctor.setSelected(selectedName.toString());
                    }
                    if (!TextUtils.isEmpty(giftName)) {
                        doctor.setGift(giftName.toString());
                    }
                }
            } else {
                // The doctor record is matched on id, today's month and year, and this fragment's
                // market code. findFirst gives null when nothing matches.
                Doctors model = r.where(Doctors.class).equalTo(Doctors.COL_DID, id)
                        .equalTo(Doctors.COL_MONTH, dateModel.getMonth())
                        .equalTo(Doctors.COL_YEAR, dateModel.getYear())
                        .equalTo(Doctors.COL_MARKET_CODE, marketCode)
                        .findFirst();

                // If no doctor record matches, no entry is added to the list below.
                if (model != null) {
                    doctor.setRowID(rowID++);
                    doctor.setDegree(model.getDegree());
                    doctor.setEveningLoc(model.getEveningLoc());
                    doctor.setMorningLoc(model.getMorningLoc());
                    doctor.setShift(isMorning ? "MORNING" : "EVENING");
                    doctor.setId(model.getdId());
                    doctor.setSpecial(model.getSpecial());
                    doctor.setName(model.getName());

                    for (WPModel product : list) {
                        if (product.getFlag().equalsIgnoreCase(StringConstants.SAMPLE_ITEM)) {
                            sampleName.append(product.getProductName());
                            sampleName.append("(");
                            sampleName.append(product.getCount());
                            sampleName.append(")");
                            sampleName.append("\n");
                        } else if (product.getFlag().equalsIgnoreCase(StringConstants.SELECTED_ITEM)) {
                            selectedName.append(product.getProductName());
                            selectedName.append("(");
                            selectedName.append(product.getCount());
                            selectedName.append(")");
                            selectedName.append("\n");
                        } else if (product.getFlag().equalsIgnoreCase(StringConstants.GIFT_ITEM)) {
                            giftName.append(product.getProductName());
                            giftName.append("(");
                            giftName.append(product.getCount());
                            giftName.append(")");
                            giftName.append("\n");
                        }
                    }
                    if (TextUtils.isEmpty(sampleName) && TextUtils.isEmpty(selectedName) && TextUtils.isEmpty(giftName)) {
                        doctor.setWP(false);
                    } else {
                        doctor.setWP(true);
                        if (!TextUtils.isEmpty(sampleName)) {
                            doctor.setSample(sampleName.toString());
                        }
                        if (!TextUtils.isEmpty(selectedName)) {
                            doctor.setSelected(selectedName.toString());
                        }
                        if (!TextUtils.isEmpty(giftName)) {
                            doctor.setGift(giftName.toString());
                        }
                    }
                }
            }
            // Only rows with an id are kept, which drops doctors whose record was not found.
            if (doctor.getId() != null)
                iwpDoctorList.add(doctor);
        }
    }

    /**
     * Reports a failed sync through the same dialog, so OK leaves the screen.
     */
    public void onError() {
        setFinishDialog("Synced Failed!!");
    }

    public boolean isEligible() {
        return isEligible;
    }

    /**
     * A passing date check allows edits and shows the menu_work_plan options built in
     * onCreateOptionsMenu.
     */
    @Override
    public void valid() {
        isEligible = true;
        setHasOptionsMenu(true);
    }

    @Override
    public void invalid() {
        // A failing check and a date error both have the same effect: editing is blocked and the
        // options menu is hidden.
        isEligible = false;
        setHasOptionsMenu(false);
    }

    @Override
    public void onDateError() {
        isEligible = false;
        setHasOptionsMenu(false);
    }
}
