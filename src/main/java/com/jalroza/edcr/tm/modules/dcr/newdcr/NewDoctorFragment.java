/*
 * Runs the screen that records a visit report (DCR) for a doctor not yet on file, optionally with
 * accompanying colleagues, and uploads it. onCreateView injects dependencies, binds views, loads
 * the first stored UserModel, fills the colleague suggestions from Realm and wires the buttons.
 * Accompany IDs build up in strAccompany by two routes: a server lookup by typed code, or a stored
 * colleague picked from the dropdown. upload validates the form, builds dcrTempModel and asks for
 * confirmation before sending. On success the same dcrTempModel is copied into a DCRSendModel
 * marked uploaded and saved, so upload must run before any send result arrives.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.materialize.util.KeyboardUtil;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.DCRTempModel;
import com.jalroza.edcr.tm.modules.dcr.AccompanyServerModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the send callback itself, so the result of requestServices.sendDCR comes back to
 * onSuccess or onFailed on this fragment.
 */
public class NewDoctorFragment extends Fragment implements ResponseListener<ResponseDetail<String>> {

    @BindView(R.id.morning)
    RadioButton morning;
    @BindView(R.id.rbSingle)
    RadioButton rbSingle;
    @BindView(R.id.rbDouble)
    RadioButton rbDouble;
    @BindView(R.id.txtAccompany)
    TextView txtAccompany;
    @BindView(R.id.etAccompany)
    AutoCompleteTextView etAccompany;
    @BindView(R.id.llAccompany)
    LinearLayout llAccompany;
    @BindView(R.id.btnAccompany)
    Button btnAccompany;
    @BindView(R.id.etAccompanyName)
    AutoCompleteTextView etAccompanyName;
    @BindView(R.id.etName)
    AppCompatAutoCompleteTextView etName;
    @BindView(R.id.etDegree)
    AnEditText etDegree;
    @BindView(R.id.etAddress)
    AnEditText etAddress;
    @BindView(R.id.etRemarks)
    AnEditText etRemarks;
    @BindView(R.id.btnAccompanyName)
    Button btnAccompanyName;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;
    /**
     * Set from the first UserModel in Realm. It is null when none is stored, and the send in
     * displayNewDCRUploadAlert reads its loc code and designation.
     */
    public UserModel userModel;
    Context context;
    public Bundle savedInstanceState;
    /**
     * Built in upload and read later by the confirm dialog and onSuccess, so both depend on upload
     * having run first.
     */
    DCRTempModel dcrTempModel;
    /**
     * Holds this fragment so the anonymous dialog handler can pass it to sendDCR as the callback.
     */
    ResponseListener<ResponseDetail<String>> listener;
    String strRemarks;
    /**
     * Entries have the form "NAME, MARKET"; the accompany-name button splits on ", " to get both
     * parts back.
     */
    List<String> colleagueList = new ArrayList<>();
    private static final String TAG = "NewDoctorFragment";
    /**
     * Comma-separated accompany IDs, for example "E1" after one add and "E1, E2" after a second.
     * The shown code only appends to it.
     */
    StringBuilder strAccompany = new StringBuilder();
    /**
     * Replaced by a new instance on each search and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, the adapter and the title; the casts to AppCompatActivity need the
        // host activity to be one.
        this.context = context;
    }

    public void getUserInfo() {
        // findFirst returns null when no UserModel row exists.
        userModel = r.where(UserModel.class).findFirst();
    }

    public static NewDoctorFragment newInstance() {
        return new NewDoctorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because getUserInfo and setColleagueList below query Realm.
        App.getComponent().inject(this);
        this.savedInstanceState = savedInstanceState;
        View rootView = inflater.inflate(R.layout.new_dcr_new_doctor_view_pager, container, false);
        // Binds the @BindView fields and the llUpload click handler; no view field may be touched
        // before this.
        ButterKnife.bind(this, rootView);
        listener = this;
        getUserInfo();
        ((AppCompatActivity) context).setTitle("New Doctor");
        setColleagueList();
        // The accompany panel starts hidden and is shown only when Double is checked.
        llAccompany.setVisibility(View.GONE);

        rbDouble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only acts on checking; hiding the panel is left to the Single button's listener.
                if (isChecked) {
                    llAccompany.setVisibility(View.VISIBLE);
                    // Shows the IDs added so far, or a placeholder when none have been added.
                    if (!TextUtils.isEmpty(strAccompany.toString())) {
                        txtAccompany.setText(strAccompany.toString());
                    } else {
                        txtAccompany.setText("No Accompany Added");
                    }
                }

            }
        });
        rbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    llAccompany.setVisibility(View.GONE);

                }
            }
        });
        btnAccompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Path one: the typed code is looked up on the server, and a dialog offers to add
                // it.
                if (!TextUtils.isEmpty(etAccompany.getText().toString())) {
                    searchMpoInformation(etAccompany.getText().toString());
                } else {
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
                }

            }
        });
        // Stays disabled until a dropdown item is picked; the item-click listener in
        // setColleagueList enables it.
        btnAccompanyName.setEnabled(false);
        btnAccompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled again on every click, so each pick from the list allows one add.
                btnAccompanyName.setEnabled(false);
                if (!TextUtils.isEmpty(etAccompanyName.getText().toString())) {
                    String marketName;
                    // Example: "NAME, MARKET" gives ["NAME", "MARKET"]. Text with no ", " gives
                    // one part and is rejected below. If a part itself holds ", ", only the first
                    // two pieces are used.
                    String[] parts = etAccompanyName.getText().toString().split(", ");
                    if (parts.length < 2) {
                        ToastUtils.shortToast("Please Enter Accompany Then Add");
                        return;
                    }
                    marketName = parts[1];
                    // The lookup is by name and market name. If there is no match, colleagues is
                    // null.
                    Colleagues colleagues = r.where(Colleagues.class)
                            .equalTo("name", parts[0])
                            .equalTo("marketName", marketName)
                            .findFirst();
                    if (colleagues == null) {
                        ToastUtils.shortToast("Please Enter Accompany Then Add");
                        return;
                    }
                    // Path two: the stored colleague's employee ID is added, not the displayed
                    // name.
                    String empID = colleagues.getEmpID();
                    setAccompanyList(empID);
                } else {
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
                }

            }
        });

        return rootView;
    }

    /**
     * Double needs at least one accompany ID, and the form needs a name and an address. An empty
     * degree becomes "New". The model is built here and nothing is sent until the user confirms.
     */
    @OnClick(R.id.llUpload)
    void upload() {
        if (rbDouble.isChecked()) {
            if (TextUtils.isEmpty(strAccompany.toString())) {
                ToastUtils.longToast("Please Enter Accompany!");
                return;
            }
        }
        if (!isValidate()) {
            ToastUtils.shortToast("Please fill the form correctly!!");
            return;
        }
        String name = etName.getText().toString();
        String address = etAddress.getText().toString();
        String degree = "New";
        if (!TextUtils.isEmpty(etDegree.getText())) degree = etDegree.getText().toString();
        strRemarks = etRemarks.getText().toString();
        if (TextUtils.isEmpty(strRemarks)) strRemarks = "";

        // The accompany list is passed only when Single is not checked; otherwise an empty string
        // is passed, whatever was added earlier.
        dcrTempModel = DCRUtils.getNewDCRTempModel(
                rbSingle.isChecked(), morning.isChecked(),
                0, degree, name, address, strRemarks,
                !rbSingle.isChecked() ? strAccompany.toString() : "", "NEW"
        );
        displayNewDCRUploadAlert();
    }

    /**
     * Yes sends dcrTempModel with the user's loc code and designation, and the result arrives
     * through listener. No leaves everything unchanged.
     */
    public void displayNewDCRUploadAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Html.fromHtml("Your are trying to upload New DCR\nWould you like to continue?"));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Needs userModel to be non-null, that is, a UserModel must be stored.
                requestServices.sendDCR(getContext(),
                        apiServices,
                        userModel.getLocCode(),
                        userModel.getDesignation(),
                        dcrTempModel,
                        listener
                );
            }

        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Only name and address are required; degree and remarks may be empty.
     */
    public boolean isValidate() {
        return !TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etAddress.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a search still in progress, so its callbacks do not run after the fragment is
        // destroyed.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Saves a local copy of the sent report: each field of dcrTempModel is copied into a new
     * DCRSendModel, which is flagged uploaded and written with insertOrUpdate. The screen then
     * closes.
     */
    @Override
    public void onSuccess(ResponseDetail<String> data) {
        // executeTransaction runs the block and commits it before returning, so the record is
        // stored before the toast and navigation.
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DCRSendModel dcrSendModel = new DCRSendModel();
                dcrSendModel.setMarketCode(dcrTempModel.getMarketCode());
                dcrSendModel.setSingle(dcrTempModel.isSingle());
                dcrSendModel.setAccompany(dcrTempModel.getAccompany());
                dcrSendModel.setTPFollowed(dcrTempModel.isTPFollowed());
                dcrSendModel.setDoctorID(dcrTempModel.getDoctorID());
                dcrSendModel.setDate(dcrTempModel.getDate());
                dcrSendModel.setMorning(dcrTempModel.isMorning());
                dcrSendModel.setRemarks(dcrTempModel.getRemarks());
                dcrSendModel.setDcrID(dcrTempModel.getDcrID());

                dcrSendModel.setAddressWord(dcrTempModel.getAddressWord());
                dcrSendModel.setKeyDoctorName(dcrTempModel.getKeyDoctorName());
                dcrSendModel.setDCR(dcrTempModel.isDCR());
                dcrSendModel.setDegree(dcrTempModel.getDegree());
                dcrSendModel.setDcrSubType(dcrTempModel.getDcrSubType());
                dcrSendModel.setNoOfInterns(dcrTempModel.getNoOfInterns());

                dcrSendModel.setDay(dcrTempModel.getDay());
                dcrSendModel.setMonth(dcrTempModel.getMonth());
                dcrSendModel.setYear(dcrTempModel.getYear());
                dcrSendModel.setUploaded(true);
                realm.insertOrUpdate(dcrSendModel);
            }
        });
        ToastUtils.longToast("DCR Sent Successfully....");
        ((AppCompatActivity) context).onBackPressed();
    }

    @Override
    public void onSuccess(List<ResponseDetail<String>> data) {

    }

    @Override
    public void onFailed() {
        // The form and dcrTempModel are left as they were, so the user can press upload again.
        ToastUtils.longToast("New DCR Sending Failed....");
    }

    /**
     * Loads every stored colleague sorted by name into the dropdown as "name, marketName". Picking
     * an item enables the add button.
     */
    public void setColleagueList() {
        // Cleared first, so repeated calls do not duplicate entries.
        colleagueList.clear();
        RealmResults<Colleagues> colleagues = r.where(Colleagues.class).findAll().sort("name");

        for (Colleagues colleague : colleagues
        ) {
            String name = colleague.getName();
            String marketName = colleague.getMarketName();
            colleagueList.add(name + ", " + marketName);
        }
        ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, colleagueList);
        etAccompanyName.setAdapter(nameAdapter);
        etAccompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                btnAccompanyName.setEnabled(true);
            }
        });
    }

    /**
     * Appends the ID with a ", " separator after the first, clears both input boxes and refreshes
     * the label. The same ID added twice appears twice.
     */
    public void setAccompanyList(String empID) {
        if (TextUtils.isEmpty(strAccompany.toString())) {
            strAccompany.append(empID);
        } else {
            strAccompany.append(", ").append(empID);
        }
        etAccompany.setText("");
        etAccompanyName.setText("");
        txtAccompany.setText(strAccompany.toString());
    }

    /**
     * Locks the add button, shows "searching" and a loading dialog, then runs the request on the
     * IO scheduler and handles results on the main thread.
     */
    public void searchMpoInformation(String mpoCode) {
        MyLog.show("TAG", "Got mpoCode:" + mpoCode);
        loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        KeyboardUtil.hideKeyboard(getActivity());
        btnAccompany.setClickable(false);
        btnAccompany.setText(getString(R.string.searching));
        loadingDialog.show();

        // Holds this request so onDestroy can dispose it.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getMpoInfo(mpoCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<AccompanyServerModel>>() {
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the button so another search can be made.
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseDetail<AccompanyServerModel> response) {
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        // A null status, a status other than the expected constant, and an empty
                        // list all lead to the not-found dialog. Otherwise only the first record
                        // is shown.
                        if (response.getStatus() != null) {
                            if (response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {

                                if (response.getDataModelList().size() > 0) {
                                    showMpoInfo(response.getDataModelList().get(0).getMpoCode(),
                                            response.getDataModelList().get(0).getMpoName(),
                                            response.getDataModelList().get(0).getDesignation());
                                } else {
                                    showNotFoundAlert(mpoCode);
                                }

                            } else {
                                showNotFoundAlert(mpoCode);
                            }
                        } else {
                            showNotFoundAlert(mpoCode);
                        }
                    }
                }));

    }

    /**
     * Not cancelable, so the user must press Add or Cancel. Add appends the server-returned ID.
     */
    public void showMpoInfo(final String mpoID, String mpoName, String designation) {
        String msg = "Name: " + mpoName + "\n" +
                "ID: " + mpoID + "\n" +
                "Designation:" + designation;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Accompany With");
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                setAccompanyList(mpoID);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * ADD appends the typed code exactly as entered, even though the server found no match.
     */
    public void showNotFoundAlert(final String mpoID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Search Result!");
        builder.setMessage("Not Found! \nDo you want to add this as a new id?");
        builder.setCancelable(false);
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                setAccompanyList(mpoID);
            }
        });
        builder.show();
    }

    /**
     * Guards against no dialog yet and against one already dismissed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
