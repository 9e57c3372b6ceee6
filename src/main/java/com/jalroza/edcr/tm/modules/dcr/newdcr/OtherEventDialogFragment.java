/*
 * Shows a dialog for reporting an "Other" event with remarks, done either alone or with
 * accompanying colleagues, and sends it to the server. onCreateDialog inflates the layout, injects
 * Realm and the network services, and wires the controls. Accompany IDs pile up in strAccompany,
 * either from a server lookup by code (searchMpoInformation, then showMpoInfo or
 * showNotFoundAlert) or from a colleague picked out of the local Realm list. handleInputData
 * builds a DCRTempModel and passes it to requestServices.sendDCR with this fragment as the
 * listener. On a single-item success the record is copied into a DCRSendModel marked uploaded and
 * stored in Realm.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OtherEventDialogFragment extends DialogFragment implements ResponseListener<ResponseDetail<String>> {

    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    /**
     * The builder produces alertDialog, which is the dialog actually returned and shown; every
     * listener callback below closes it through alertDialog.dismiss().
     */
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    View v;
    TextView txtAccompany;
    LinearLayout llAccompany;
    RadioButton rbSingle;
    RadioButton rbDouble;
    RadioButton morning;
    EditText etRemarks;
    AutoCompleteTextView etAccompany;
    AutoCompleteTextView etAccompanyName;
    Button btnAccompany;
    Button btnAccompanyName;
    Button btnCancel;
    Button btnSend;
    @Inject
    Realm r;
    UserModel userModel;
    /**
     * Comma-separated accompany IDs, e.g. "E1, E2"; empty means none were added, and nothing here
     * ever removes an entry.
     */
    StringBuilder strAccompany = new StringBuilder();
    /**
     * Suggestion strings of the form "name, marketName", filled in setColleagueList and read by
     * the accompany-name picker.
     */
    List<String> colleagueList = new ArrayList<>();
    /**
     * Assigned in handleInputData just before sendDCR is called, so it is already set when
     * onSuccess copies it into Realm.
     */
    DCRTempModel dcrTempModel;
    /**
     * Captured in onAttach; onCreateDialog casts it to AppCompatActivity to get the layout
     * inflater, and the pop-up builders and adapter also use it.
     */
    Context context;
    private CompositeDisposable mCompositeDisposable;
    LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        v = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.fragment_dialog_other, null);
        // Injection has to come before setColleagueList and the UserModel query, because r,
        // apiServices and requestServices stay null until then.
        App.getComponent().inject(this);
        ButterKnife.bind(v);
        builder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        txtAccompany = v.findViewById(R.id.txtAccompany);
        llAccompany = v.findViewById(R.id.llAccompany);
        rbSingle = v.findViewById(R.id.rbSingle);
        morning = v.findViewById(R.id.morning);
        rbDouble = v.findViewById(R.id.rbDouble);
        etRemarks = v.findViewById(R.id.etRemarks);
        etAccompany = v.findViewById(R.id.etAccompany);
        etAccompanyName = v.findViewById(R.id.etAccompanyName);
        btnAccompany = v.findViewById(R.id.btnAccompany);
        btnAccompanyName = v.findViewById(R.id.btnAccompanyName);
        btnCancel = v.findViewById(R.id.btnCancel);
        btnSend = v.findViewById(R.id.btnSend);
        // Runs after the findViewById calls because it sets the adapter on etAccompanyName and its
        // item listener enables btnAccompanyName.
        setColleagueList();

        // The accompany section starts hidden and is shown only while rbDouble is checked.
        llAccompany.setVisibility(View.GONE);


        rbSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAccompany.setVisibility(View.GONE);
                }
            }
        });
        rbDouble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAccompany.setVisibility(View.VISIBLE);
                    // Shows the IDs collected so far, or a placeholder when strAccompany is still
                    // empty.
                    if (!TextUtils.isEmpty(strAccompany.toString())) {
                        txtAccompany.setText(strAccompany.toString());
                    }else {
                        txtAccompany.setText("No Accompany Added");

                    }
                }

            }
        });

        btnAccompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etAccompany.getText().toString())) {
                    searchMpoInformation(etAccompany.getText().toString());
                } else
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
            }
        });

        // Stays disabled until a suggestion is picked, since setColleagueList's item listener
        // enables it. Each click disables it again, so every colleague added needs a fresh pick.
        btnAccompanyName.setEnabled(false);
        btnAccompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                btnAccompanyName.setEnabled(false);
                if (!TextUtils.isEmpty(etAccompanyName.getText().toString())) {
                    String tempaccompany = etAccompanyName.getText().toString();
                    // A picked suggestion reads "name, marketName", so index 1 is the market name;
                    // e.g. "A, M1" gives "M1". The colleague with that name and market name
                    // supplies the empID that is appended.
                    String[] parts = tempaccompany.split(", ");
                    String marketName = parts.length > 1 ? parts[1] : null;
                    Colleagues colleagues = marketName == null ? null : r.where(Colleagues.class).equalTo("name", parts[0]).equalTo("marketName", marketName).findFirst();
                    if (colleagues == null) {
                        ToastUtils.shortToast("Please Enter Accompany Then Add");
                        return;
                    }
                    String empID = colleagues.getEmpID();
                    setAccompanyList(empID);
                } else
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
            }
        });

        builder.setView(v);
        alertDialog = builder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        // The first stored UserModel supplies the location code and designation that sendDCR
        // needs.
        userModel = r.where(UserModel.class).findFirst();


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleInputData();
            }
        });

        return alertDialog;
    }

    public void handleInputData() {
        // Double mode needs at least one accompany ID, while remarks are needed in both modes.
        if (rbDouble.isChecked() && TextUtils.isEmpty(strAccompany.toString())) {
            ToastUtils.longToast("Please Enter Accompany!");
            return;
        }
        if (!TextUtils.isEmpty(etRemarks.getText())) {
            // When Single is checked, the accompany value passed is an empty string, so IDs
            // collected before switching back to Single are not sent.
            dcrTempModel = DCRUtils.getNewDCRTempModel(rbSingle.isChecked(), morning.isChecked(), 0, "", "Other", "", etRemarks.getText().toString(), rbSingle.isChecked() ? "" : strAccompany.toString(),
                    "Other");


            // The result comes back to this fragment's onSuccess or onFailed.
            requestServices.sendDCR(getContext(), apiServices, userModel.getLocCode(), userModel.getDesignation(), dcrTempModel, OtherEventDialogFragment.this);
        } else {
            ToastUtils.longToast("Please put remarks!!!");
        }
    }


    /**
     * The list form of the callback only closes the dialog and stores nothing locally.
     */
    @Override
    public void onSuccess(List<ResponseDetail<String>> list) {
        alertDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseDetail<String> modelResponseDetail) {

        // Runs synchronously on r's thread. Every field of dcrTempModel is copied onto a new
        // DCRSendModel flagged as uploaded, and insertOrUpdate replaces any stored row with the
        // same primary key. Only after that does the toast show and the dialog close.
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
        ToastUtils.longToast("Other Event sent Successfully...");
        ((NewDCRListFragment) getParentFragmentManager().findFragmentById(R.id.container)).refreshList();
        alertDialog.dismiss();
    }

    @Override
    public void onFailed() {
        alertDialog.dismiss();
    }


    public void setColleagueList() {
        // Sorting by name keeps the suggestions alphabetical.
        RealmResults<Colleagues> col = r.where(Colleagues.class).findAll().sort("name");
        for (Colleagues colleagues : col) {
            String tempName = colleagues.getName();
            String tempMarketName = colleagues.getMarketName();
            String tempaccompany = tempName + ", " + tempMarketName;
            colleagueList.add(tempaccompany);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_1, colleagueList);
        etAccompanyName.setAdapter(adapter);
        etAccompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                btnAccompanyName.setEnabled(true);
            }
        });
    }

    /**
     * Appends one ID, adding ", " after the first: empty then "E1" then "E1, E2". Adding the same
     * ID twice appends it twice. Both input boxes are cleared and the label is refreshed.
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
     * Looks up a typed code on the server and asks whether to add the result. A loading dialog and
     * the keyboard hide happen first.
     */
    public void searchMpoInformation(final String mpoCode) {

        MyLog.show("TAG", "Got mpoCode:" + mpoCode);
        loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        KeyboardUtil.hideKeyboard(getActivity());

        // The button is blocked and relabeled while the request runs. onNext and onError put it
        // back.
        btnAccompany.setClickable(false);
        btnAccompany.setText(getString(R.string.searching));
        loadingDialog.show();
        // Held in a field so onDismiss can clear the pending lookup.
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getMpoInfo(mpoCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<AccompanyServerModel>>() {

                    @Override
                    public void onComplete() {
                        // The loading dialog closes here or in onError, not in onNext, so it stays
                        // up while the reply is handled.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable error) {
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseDetail<AccompanyServerModel> responseDetail) {
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        // A hit needs a status equal to SERVICE_RESPONSE_STATUS, ignoring case,
                        // and a non-empty list, and only the first entry is shown. Anything else
                        // leads to the not-found prompt.
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            if (responseDetail.getDataModelList().size() > 0) {
                                showMpoInfo(responseDetail.getDataModelList().get(0).getMpoCode(),
                                        responseDetail.getDataModelList().get(0).getMpoName(),
                                        responseDetail.getDataModelList().get(0).getDesignation());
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
     * Confirmation pop-up; "Add" appends the code the server returned, not the text the user
     * typed.
     */
    public void showMpoInfo(final String mpoID, String mpoName, String designation) {
        String message = "Name: " + mpoName + "\nID: " + mpoID + "\nDesignation:" + designation;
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
     * Offered when the lookup finds nothing; "ADD" appends the typed code as it stands, with no
     * check against the server.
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
     * The null check covers a dismiss before any search was started, and isShowing avoids
     * dismissing twice.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * to avoid memory leak
     *
     * @param dialog interface
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing disposes a lookup still in flight, so its callbacks do not touch this dialog's
        // views after it closes.
        super.onDismiss(dialog);
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }
}
