/*
 * Shows a modal dialog for submitting one daily call report (DCR) for a doctor. It collects a
 * single or double visit, the IDs of accompanying colleagues, and remarks. newInstance packs the
 * doctor, list position, shift and TP-followed flag into arguments, and onCreateDialog reads them
 * back, injects services, wires the views and fills the colleague autocomplete from Realm.
 * Colleague IDs can come from the local list or from a server lookup, and they collect in
 * strAccompany, which handleInputData reads when it builds the DCRTempModel passed to sendDCR. The
 * send result arrives through the ResponseListener callbacks, which notify dcrListener and close
 * the dialog, and onDismiss clears any pending lookup.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.mikepenz.materialize.util.KeyboardUtil;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.DCRTempModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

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
 * Serves as its own send callback: handleInputData passes this to sendDCR, so the outcome is
 * delivered to the onSuccess and onFailed methods below.
 */
public class DCRSendDialogFragment extends DialogFragment implements ResponseListener<ResponseDetail<String>> {

    /**
     * These three fields stay null until App.getComponent().inject(this) runs in onCreateDialog,
     * so nothing may use them before that call.
     */
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    Realm r;

    AlertDialog alertDialog;
    View v;
    UserModel userModel;
    /**
     * Holds the accompany IDs joined by ", ". setAccompanyList appends to it, nothing in this
     * class clears it, and it lives as long as the fragment instance.
     */
    StringBuilder strAccompany = new StringBuilder();

    TextView txtDocName, txtAccompany, txtTPFollowStatus, txtDocId, txtShift;
    LinearLayout llAccompany;
    RadioButton rbSingle, rbDouble;
    AutoCompleteTextView etAccompany, etAccompanyName;
    EditText etRemarks;
    Button btnSend, btnCancel, btnAccompany, btnAccompanyName;

    /**
     * Overwritten from the arguments in onCreateDialog. dcrListener is never set here, so the
     * caller must assign it before a send result arrives, because the result callbacks call it.
     */
    public IDoctorsModel iDoctorsModel;
    public boolean isMorning, isFollowed;
    public int pos;
    public DCRListener dcrListener;
    Context context;
    AlertDialog.Builder builder;


    @Override
    public void onAttach(Context activityContext) {
        super.onAttach(activityContext);
        // Kept for the inflater, the dialog builders, the loading dialog and the adapter, so
        // onAttach must run before onCreateDialog.
        context = activityContext;
    }

    /**
     * The argument keys must match the ones read in onCreateDialog. IDoctorsModel is stored with
     * putSerializable, so it must be Serializable.
     */
    public static DCRSendDialogFragment newInstance(IDoctorsModel iDoctorsModel, int pos, boolean isMorning, boolean isFollowed) {
        DCRSendDialogFragment dcrSendDialogFragment = new DCRSendDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("Doctor", iDoctorsModel);
        args.putInt("POS", pos);
        args.putBoolean("MORNING", isMorning);
        args.putBoolean("TP_FOLLOWED", isFollowed);
        dcrSendDialogFragment.setArguments(args);
        return dcrSendDialogFragment;
    }

    /**
     * A new model is made on each onCreateDialog. handleInputData fills it, and the same instance
     * is handed to dcrListener on success.
     */
    DCRTempModel dcrSendModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This base dialog is used only for requestWindowFeature. The method returns the
        // alertDialog built from builder below.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        v = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.fragment_dialog_send_dcr, null);
        // Injection must come before r is used for the UserModel query and in setColleagueList.
        App.getComponent().inject(this);
        ButterKnife.bind(v);
        dcrSendModel = new DCRTempModel();
        iDoctorsModel = (IDoctorsModel) getArguments().getSerializable("Doctor");
        isMorning = getArguments().getBoolean("MORNING");
        isFollowed = getArguments().getBoolean("TP_FOLLOWED");
        pos = getArguments().getInt("POS");
        builder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        txtDocName = v.findViewById(R.id.txtDocName);
        txtAccompany = v.findViewById(R.id.txtAccompany);
        txtTPFollowStatus = v.findViewById(R.id.txtTPFollowStatus);
        txtDocName = v.findViewById(R.id.txtDocName);
        txtDocId = v.findViewById(R.id.txtDocId);
        txtShift = v.findViewById(R.id.txtShift);
        llAccompany = v.findViewById(R.id.llAccompany);
        rbSingle = v.findViewById(R.id.rbSingle);
        rbDouble = v.findViewById(R.id.rbDouble);
        etRemarks = v.findViewById(R.id.etRemarks);
        etAccompany = v.findViewById(R.id.etAccompany);
        etAccompanyName = v.findViewById(R.id.etAccompanyName);
        btnCancel = v.findViewById(R.id.btnCancel);
        btnSend = v.findViewById(R.id.btnSend);
        btnAccompany = v.findViewById(R.id.btnAccompany);
        btnAccompanyName = v.findViewById(R.id.btnAccompanyName);
        // The accompany section starts hidden, and only checking rbDouble shows it.
        llAccompany.setVisibility(View.GONE);
        builder.setView(v);
        // The first stored UserModel supplies the location code and designation sent with the
        // report.
        userModel = r.where(UserModel.class).findFirst();
        alertDialog = builder.create();
        // Touching outside the dialog does not close it. Only Cancel or a send result closes it.
        alertDialog.setCanceledOnTouchOutside(false);
        // This needs etAccompanyName and btnAccompanyName already found, because it attaches the
        // adapter and the item-click handler to them.
        setColleagueList();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A double visit cannot be sent until at least one accompany ID has been added. A
                // single visit skips this check.
                if (rbDouble.isChecked() && TextUtils.isEmpty(strAccompany.toString())) {
                    ToastUtils.longToast("Please Enter Accompany!");
                } else {
                    handleInputData();
                }
            }
        });

        txtDocName.setText(iDoctorsModel.getName());
        txtDocId.setText("ID: " + iDoctorsModel.getId());
        txtShift.setText(isMorning ? "MORNING" : "EVENING");
        if (isFollowed) {
            txtTPFollowStatus.setText("TP Followed");
            txtTPFollowStatus.setTextColor(getResources().getColor(R.color.color2));
        } else {
            txtTPFollowStatus.setText("TP Not Followed");
            txtTPFollowStatus.setTextColor(getResources().getColor(R.color.red));
        }


        // When rbDouble is checked, the section shows the IDs gathered so far, or a placeholder if
        // there are none. Unchecking does nothing here, because rbSingle's listener hides the
        // section.
        rbDouble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAccompany.setVisibility(View.VISIBLE);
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAccompany.setVisibility(View.GONE);
                }
            }
        });

        // Takes a typed code and verifies it through searchMpoInformation before anything is
        // added.
        btnAccompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(etAccompany.getText().toString())) {
                    searchMpoInformation(etAccompany.getText().toString());
                } else {
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
                }
            }
        });

        // Stays disabled until an entry is picked from the dropdown (setColleagueList enables it
        // on item click). The click handler disables it again, so each add needs a fresh pick.
        btnAccompanyName.setEnabled(false);

        btnAccompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnAccompanyName.setEnabled(false);

                if (!TextUtils.isEmpty(etAccompanyName.getText().toString())) {
                    // Entries have the form "name, marketName"
                    String[] parts = etAccompanyName.getText().toString().split(", ");
                    if (parts.length < 2) {
                        ToastUtils.shortToast("Please Select Accompany From List");
                        return;
                    }
                    String marketName = parts[1];
                    // Looks up the colleague by the name and market parts of the entry and appends
                    // that row's employee ID. For "A, M1", the first Colleagues row with name "A"
                    // and marketName "M1" supplies the ID.
                    Colleagues c = r.where(Colleagues.class).equalTo("name", parts[0]).equalTo("marketName", marketName).findFirst();
                    if (c == null) {
                        ToastUtils.shortToast("Please Select Accompany From List");
                        return;
                    }
                    String EmpID = c.getEmpID();
                    setAccompanyList(EmpID);

                } else {
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
                }
            }
        });
        return alertDialog;
    }

    /**
     * Copies the doctor's ID, market, address, name and degree, plus the shift, TP status, visit
     * type, accompany list and remarks, into dcrSendModel. It stamps today's date, marks the
     * record as a not-yet-uploaded "DCR" subtype, and passes it to sendDCR with this as the
     * listener.
     */
    public void handleInputData() {

        String marketCode = iDoctorsModel.getMarket();
        dcrSendModel.setMarketCode(marketCode);
        DateModel dateModel = DateTimeUtils.getToday();
        dcrSendModel.setSingle(rbSingle.isChecked());
        // A single visit sends an empty accompany value, even if IDs were added while double was
        // selected.
        dcrSendModel.setAccompany(rbSingle.isChecked() ? "" : strAccompany.toString());
        dcrSendModel.setTPFollowed(isFollowed);
        dcrSendModel.setDoctorID(iDoctorsModel.getId());
        dcrSendModel.setDate(DateTimeUtils.getToday(DateTimeUtils.FORMAT9));
        dcrSendModel.setMorning(isMorning);
        dcrSendModel.setRemarks(etRemarks.getText().toString());
        // The report ID is the current epoch time in milliseconds.
        dcrSendModel.setDcrID(System.currentTimeMillis());
        dcrSendModel.setAddressWord(iDoctorsModel.getAddress());
        dcrSendModel.setKeyDoctorName(iDoctorsModel.getName());

        dcrSendModel.setDCR(true);
        dcrSendModel.setUploaded(false);
        dcrSendModel.setDegree(iDoctorsModel.getDegree());
        dcrSendModel.setMarketCode(iDoctorsModel.getMarket());
        dcrSendModel.setDcrSubType("DCR");
        dcrSendModel.setNoOfInterns(0);

        // Day, month and year come from the same getToday call whose result is held in dateModel.
        dcrSendModel.setDay(dateModel.getDay());
        dcrSendModel.setMonth(dateModel.getMonth());
        dcrSendModel.setYear(dateModel.getYear());

        requestServices.sendDCR(getContext(), apiServices, userModel.getLocCode(), userModel.getDesignation(), dcrSendModel, this);
    }

    /**
     * The list form of success only closes the dialog and does not notify dcrListener.
     */
    @Override
    public void onSuccess(List<ResponseDetail<String>> responseDetail) {
        alertDialog.dismiss();
    }

    /**
     * Passes pos and the model that was sent, so the caller can update the matching row.
     */
    @Override
    public void onSuccess(ResponseDetail<String> response) {
        dcrListener.onSuccess(pos, dcrSendModel);
        alertDialog.dismiss();
    }

    @Override
    public void onFailed() {
        // Returns the doctor and position so the caller can react to the failed send.
        dcrListener.onFailed(iDoctorsModel, pos);
        alertDialog.dismiss();
    }

    List<String> colleagueList = new ArrayList<>();

    /**
     * Builds the dropdown entries as "name, marketName", sorted by name. The click handler for
     * btnAccompanyName splits on that same ", " separator, so the two formats must stay in step.
     */
    public void setColleagueList() {
        RealmResults<Colleagues> colleagues = r.where(Colleagues.class).findAll().sort("name");

        for (Colleagues c : colleagues) {
            String s = c.getName() + ", " + c.getMarketName();
            colleagueList.add(s);
        }
        accompanyAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, colleagueList);
        etAccompanyName.setAdapter(accompanyAdapter);
        etAccompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                btnAccompanyName.setEnabled(true);
            }
        });

        // The selection listener only logs. Enabling the add button is done by the item-click
        // listener above.
        etAccompanyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("DCR SENDING", "onItemSelected: ");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d("DCR SENDING", "onNothingSelected: ");
            }
        });
    }

    public ArrayAdapter<String> accompanyAdapter;

    /**
     * Appends an ID, with ", " before it unless the list is empty. Adding "E1" and then "E2" gives
     * "E1, E2". Repeats are not filtered. Both inputs are then emptied and the shown list is
     * refreshed.
     */
    public void setAccompanyList(String accompany) {
        if (TextUtils.isEmpty(strAccompany.toString())) {
            strAccompany.append(accompany);
        } else {
            strAccompany.append(", ");
            strAccompany.append(accompany);
        }
        etAccompany.setText("");
        etAccompanyName.setText("");
        txtAccompany.setText(strAccompany.toString());
    }

    LoadingDialog loadingDialog;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Blocks the Add button and shows a loading dialog while getMpoInfo runs on the io scheduler,
     * and delivers results on the main thread. onNext and onError restore the button, while
     * onComplete and onError close the loading dialog. Each call replaces mCompositeDisposable
     * with a new container.
     */
    public void searchMpoInformation(final String mpoCode) {

        MyLog.show("TAG", "Got mpoCode:" + mpoCode);

        loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        KeyboardUtil.hideKeyboard(getActivity());
        btnAccompany.setClickable(false);
        btnAccompany.setText(getString(R.string.searching));
        loadingDialog.show();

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
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseDetail<AccompanyServerModel> mpo) {
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        String status = mpo.getStatus();
                        // Only a matching status with a non-empty list counts as found, and then
                        // only the first entry is shown. Any other status, a null status or an
                        // empty list leads to the not-found prompt.
                        if (status != null && status.equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            if (mpo.getDataModelList().size() > 0) {
                                showMpoInfo(mpo.getDataModelList().get(0).getMpoCode(),
                                        mpo.getDataModelList().get(0).getMpoName(), mpo.getDataModelList().get(0).getDesignation());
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
     * Shows the looked-up colleague's details for confirmation. Add appends mpoID, and Cancel only
     * closes the prompt.
     */
    public void showMpoInfo(final String mpoID, String mpoName, String designation) {

        StringBuilder infoSb = new StringBuilder();
        infoSb.append("Name: ");
        infoSb.append(mpoName).append('\n');
        infoSb.append("ID: ");
        infoSb.append(mpoID).append('\n');
        infoSb.append("Designation:");
        infoSb.append(designation);

        String message = infoSb.toString();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Accompany With");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setAccompanyList(mpoID);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * ADD appends the typed code exactly as entered, even though the server returned no match for
     * it.
     */
    public void showNotFoundAlert(final String mpoID) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Search Result!");
        builder.setMessage("Not Found! \nDo you want to add this as a new id?");
        builder.setCancelable(false);

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("ADD", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setAccompanyList(mpoID);
            }
        });
        builder.show();
    }

    /**
     * loadingDialog is set only once a search starts, so this null check covers a call before any
     * search.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing disposes the in-flight lookup, so its callbacks do not reach views or show
        // prompts after the dialog is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
