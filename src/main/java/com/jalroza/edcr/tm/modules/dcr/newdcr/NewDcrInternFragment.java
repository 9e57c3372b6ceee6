/*
 * Collects an intern-doctor DCR entry and sends it to the server. The entry holds a session
 * choice, a single or double visit, a ward, a key person, a count and remarks. For a double visit
 * the user builds a comma-separated accompany list, either by searching a typed code on the server
 * (searchMpoInformation leads to showMpoInfo or showNotFoundAlert) or by picking a locally stored
 * colleague. upload validates the form, builds a DCRTempModel through DCRUtils and asks for
 * confirmation; the send then reports back to this fragment as its own listener. onSuccess saves a
 * copy marked as uploaded in Realm and leaves the screen. onAttach must set the context, and
 * onCreateView must inject before it reads Realm.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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

public class NewDcrInternFragment extends Fragment implements ResponseListener<ResponseDetail<String>> {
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
    @BindView(R.id.etAccompanyName)
    AutoCompleteTextView etAccompanyName;
    /**
     * Holds the accompany codes in order, separated by ", ". Nothing shown here clears it, so
     * switching to single hides the list but keeps its contents; upload sends an empty accompany
     * string while single is checked.
     */
    StringBuilder strAccompany = new StringBuilder();
    @BindView(R.id.etWardName)
    Spinner etWardName;
    @BindView(R.id.etKeyPersonName)
    AnEditText etKeyPersonName;
    @BindView(R.id.etRemarks)
    AnEditText etRemarks;
    @BindView(R.id.etCount)
    AnEditText etCount;
    @BindView(R.id.llAccompany)
    LinearLayout llAccompany;
    @BindView(R.id.btnAccompany)
    Button btnAccompany;
    @BindView(R.id.btnAccompanyName)
    Button btnAccompanyName;
    /**
     * A new dialog is made for each search and closed through dismissLoading.
     */
    LoadingDialog loadingDialog;
    @Inject
    Realm r;
    /**
     * The first stored UserModel row, read once in onCreateView; its location code and designation
     * go with every send.
     */
    public UserModel userModel;
    Context context;
    /**
     * Set by upload just before the confirmation dialog; both the send and onSuccess read this
     * same instance.
     */
    DCRTempModel dcrTempModel;
    String strRemarks;
    /**
     * Backs the name dropdown; each entry has the form "name, marketName", which the add button
     * splits again.
     */
    List<String> colleagueList = new ArrayList<>();
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    /**
     * Replaced by each search and cleared in onDestroy so a pending lookup stops delivering
     * results.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, the dropdown adapter, the activity title and the back navigation, all
        // of which cast or use it as the host activity.
        this.context = context;
    }

    private static final String TAG = "NewDcrInternFragment";


    public void getUserInfo() {
        // findFirst returns null when no UserModel row exists, so userModel then stays null.
        userModel = r.where(UserModel.class).findFirst();
    }

    public static NewDcrInternFragment newInstance() {
        NewDcrInternFragment newDcrInternFragment = new NewDcrInternFragment();
        return newDcrInternFragment;
    }

    /**
     * Set to this fragment in onCreateView and handed to sendDCR, so the send result arrives in
     * onSuccess or onFailed.
     */
    ResponseListener<ResponseDetail<String>> listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because getUserInfo and setColleagueList below query the
        // injected Realm.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.new_dcr_intern_view_pager, container, false);
        ButterKnife.bind(this, view);
        listener = this;
        getUserInfo();
        setHasOptionsMenu(true);
        setColleagueList();

        // The accompany section starts hidden and appears only while the double option is checked.
        llAccompany.setVisibility(View.GONE);
        ((AppCompatActivity) context).setTitle("Intern Doctor");

        rbDouble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAccompany.setVisibility(View.VISIBLE);
                    // The list is shown again each time double is rechecked, so additions made
                    // earlier remain visible.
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

        btnAccompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A typed code is checked against the server before it can be added; an empty
                // field only shows a prompt.
                if (!TextUtils.isEmpty(etAccompany.getText().toString())) {
                    searchMpoInformation(etAccompany.getText().toString());
                } else {
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
                }
            }
        });

        // Starts disabled; only picking a dropdown item enables it, and each click disables it
        // again, so every add needs a fresh selection.
        btnAccompanyName.setEnabled(false);

        btnAccompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAccompanyName.setEnabled(false);
                if (!TextUtils.isEmpty(etAccompanyName.getText().toString())) {
                    // This takes the part after the first ", ". For "Ann, M12" it gives "M12".
                    // Typed text with no ", " has no market part, so nothing is added for it.
                    String[] parts = etAccompanyName.getText().toString().split(", ");
                    String colleaguesID = parts.length > 1 ? parts[1] : null;
                    // The entry is looked up by name and marketName, and its empID, not the market
                    // name, is what goes into the accompany list. If no Colleagues row matches,
                    // nothing is added.
                    Colleagues colleagues = colleaguesID != null ? r.where(Colleagues.class).equalTo("name", parts[0]).equalTo("marketName", colleaguesID).findFirst() : null;
                    if (colleagues != null) {
                        setAccompanyList(colleagues.getEmpID());
                    } else {
                        ToastUtils.shortToast("Please Select Accompany From The List");
                    }
                } else {
                    ToastUtils.shortToast("Please Enter Accompany Then Add");
                }
            }
        });
        return view;
    }

    @OnClick(R.id.llUpload)
    void upload() {

        // A double visit needs at least one accompany code before the form is validated.
        if (rbDouble.isChecked() && TextUtils.isEmpty(strAccompany.toString())) {
            ToastUtils.longToast("Please Enter Accompany!");
            return;
        }

        if (!isValidate()) {
            ToastUtils.shortToast("Please fill the form correctly!!");
            return;
        }

        // The spinner text gets an "I-" prefix, so a selection "Ward 3" is sent as "I-Ward 3".
        String wardName = "I-" + etWardName.getSelectedItem().toString();
        String keyPersonName = etKeyPersonName.getText().toString();
        strRemarks = etRemarks.getText().toString();
        // isValidate only checks that the count is non-empty, so this parse relies on the field
        // holding an integer.
        int count = Integer.parseInt(etCount.getText().toString());

        // Empty remarks are sent as "NA".
        if (TextUtils.isEmpty(strRemarks)) strRemarks = "NA";

        // The accompany argument is empty for single visits and the collected list for double
        // ones; the two literals fix the intern type for this screen.
        dcrTempModel = DCRUtils.getNewDCRTempModel(
                rbSingle.isChecked(),
                morning.isChecked(),
                count,
                "intern",
                keyPersonName,
                wardName,
                strRemarks,
                rbSingle.isChecked() ? "" : strAccompany.toString(),
                "Intern");
        displayNewDCRUploadAlert();
    }

    /**
     * The ward string always carries the "I-" prefix, so it is never empty and the result depends
     * on the key person and count fields.
     */
    public boolean isValidate() {
        String wardName = "I-" + etWardName.getSelectedItem().toString();
        String keyPersonName = etKeyPersonName.getText().toString();
        String count = etCount.getText().toString();

        return !TextUtils.isEmpty(wardName)
                && !TextUtils.isEmpty(keyPersonName)
                && !TextUtils.isEmpty(count);

    }

    public void displayNewDCRUploadAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Html.fromHtml("Your are trying to upload New DCR \n Would you like to continue?"));

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sends with the stored user's location code and designation; the outcome comes
                // back through listener, not through a return value.
                requestServices.sendDCR(getContext(), apiServices, userModel.getLocCode(), userModel.getDesignation(), dcrTempModel, listener);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending search so its observer no longer updates dialogs or buttons after the
        // fragment is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setColleagueList() {
        colleagueList.clear();
        // Colleagues are listed sorted by name, each shown as "name, marketName" to match the
        // lookup done by the add button.
        RealmResults<Colleagues> colleaguesRealmResults = r.where(Colleagues.class).findAll().sort("name");
        for (Colleagues colleagues : colleaguesRealmResults) {
            String empNameID = colleagues.getName() + ", " + colleagues.getMarketName();
            colleagueList.add(empNameID);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, colleagueList);
        etAccompanyName.setAdapter(adapter);
        // Selecting a suggestion is the only place that enables the add-by-name button.
        etAccompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                btnAccompanyName.setEnabled(true);
            }
        });
    }

    /**
     * Appends one code and separates it with ", " from any earlier codes: empty then "A1" gives
     * "A1", and adding "B2" gives "A1, B2". Repeated codes are not filtered. Both input fields are
     * cleared and the label is refreshed.
     */
    public void setAccompanyList(String mpoCode) {
        if (TextUtils.isEmpty(strAccompany.toString())) {
            strAccompany.append(mpoCode);
        } else {
            strAccompany.append(", ");
            strAccompany.append(mpoCode);
        }
        etAccompany.setText("");
        etAccompanyName.setText("");
        txtAccompany.setText(strAccompany.toString());
    }


    /**
     * Copies the sent entry field by field into a DCRSendModel inside one Realm transaction, marks
     * it uploaded and stores it with insertOrUpdate. It then shows a toast and navigates back.
     */
    @Override
    public void onSuccess(ResponseDetail<String> response) {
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

    /**
     * The list form of the callback does nothing on this screen.
     */
    @Override
    public void onSuccess(List<ResponseDetail<String>> responseList) {

    }

    /**
     * The form and dcrTempModel stay as they are, so the user can try uploading again.
     */
    @Override
    public void onFailed() {
        ToastUtils.longToast("Intern DCR Sending Failed....");
    }

    /**
     * Looks up a typed code on the server on the IO scheduler and handles the result on the main
     * thread. While the lookup runs the keyboard is hidden, a loading dialog shows and the search
     * button is unclickable with a searching label.
     */
    public void searchMpoInformation(String mpoCode) {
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
                    // Only the loading dialog is closed here; the button is restored in onNext or
                    // onError.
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
                    public void onNext(ResponseDetail<AccompanyServerModel> response) {
                        btnAccompany.setClickable(true);
                        btnAccompany.setText("Add");
                        // A status matching the success constant case-insensitively, with at least
                        // one row, shows only the first row; any other status or an empty list
                        // leads to the not-found dialog.
                        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            if (response.getDataModelList().size() > 0) {
                                showMpoInfo(
                                        response.getDataModelList().get(0).getMpoCode(),
                                        response.getDataModelList().get(0).getMpoName(),
                                        response.getDataModelList().get(0).getDesignation()
                                );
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
     * A non-cancelable dialog shows the found details; only Add appends the code, and Cancel
     * leaves the list unchanged.
     */
    public void showMpoInfo(final String mpoID, String name, String designation) {
        String message = "Name: " + name
                + "\nID: " + mpoID
                + "\nDesignation:" + designation;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
     * Offers to add a code the server did not find, so the accompany list can hold codes that were
     * never confirmed.
     */
    public void showNotFoundAlert(final String mpoID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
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
     * Checks for null and visibility so a dismiss is not attempted on a dialog that is missing or
     * already closed.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
