/*
 * Shows a dialog that collects a chemist count and optional remarks, sends them to the server for
 * the current month, and on a single successful response stores the count locally as a Chemist
 * record keyed by the fragment's date. onAttach keeps the context, and onCreateDialog injects the
 * services and the Realm field r, loads the first UserModel, inflates the layout and wires the two
 * buttons. Send runs handleInputData, which passes this fragment as the ResponseListener, so the
 * outcome arrives through onSuccess or onFailed. Every outcome closes the AlertDialog built here,
 * which is the dialog actually returned to the framework.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.Chemist;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own network callback, so the dialog stays open until a response or Cancel closes it.
 */
public class ChemistDialogFragment extends DialogFragment implements ResponseListener<ResponseDetail<String>> {
    EditText etRemarks;
    EditText etChemistCount;
    Button btnCancel;
    Button btnSend;
    View dialogView;
    Context context;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;
    /**
     * Created once with the fragment, so getChemistDay uses the date when the fragment was made,
     * not when Send is pressed.
     */
    Calendar cal=Calendar.getInstance() ;
    @Inject
    Realm r;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    public static ChemistDialogFragment newInstance() {
        return new ChemistDialogFragment();

    }
    /**
     * Null until getUserInfo runs in onCreateDialog; handleInputData reads its location code and
     * designation, so sending needs that order.
     */
    UserModel userModel;
    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The superclass dialog is only used to drop the title; the dialog returned is
        // alertDialog, which the button handlers and callbacks dismiss.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast needs the host to be an AppCompatActivity; context is set in onAttach, which
        // the framework runs before onCreateDialog.
        dialogView = ((AppCompatActivity)context).getLayoutInflater().inflate(R.layout.fragment_dialog_chemist,null);
        // Injection must come before getUserInfo, which queries r.
        App.getComponent().inject(this);
        ButterKnife.bind(dialogView);
      getUserInfo();
        builder = new AlertDialog.Builder(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        etRemarks = dialogView.findViewById(R.id.etRemarks);
        etChemistCount = dialogView.findViewById(R.id.etChemistCount);
        btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnSend = dialogView.findViewById(R.id.btnSend);
        builder.setView(dialogView);
        alertDialog = builder.create();

        // Outside touches do not close the dialog, so only Cancel or a server response ends it.
        alertDialog.setCanceledOnTouchOutside(false);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // An empty count stops the send and keeps the dialog open; remarks may be empty.
        if (TextUtils.isEmpty(etChemistCount.getText().toString())) {
            ToastUtils.longToast("Please Input Chemist Count!!");
            etChemistCount.requestFocus();
            return;
        }

        String month = DateTimeUtils.getToday(DateTimeUtils.FORMAT9);

        // The count and remarks go as raw text; passing this routes the reply to onSuccess or
        // onFailed below.
        requestServices.sendChemistVisit(getContext(), apiServices, userModel.getLocCode(), userModel.getDesignation(), month, etChemistCount.getText().toString(), etRemarks.getText().toString(),  this);
    }
    @Override
    public void onSuccess(List<ResponseDetail<String>> list) {
        alertDialog.dismiss();
    }

    @Override
    public void onSuccess(ResponseDetail<String> response) {
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Chemist c = new Chemist();
                // The record carries both the month-year from DateTimeUtils and a per-day key, and
                // DCRCalendarActivity looks it up by the day key.
                c.setMonthYear(DateTimeUtils.getMonthYear());
                c.setChemistDay(getChemistDay());
                c.setCount(Integer.valueOf(etChemistCount.getText().toString()));
                r.insertOrUpdate(c);
            }
        });

        alertDialog.dismiss();
    }

    @Override
    public void onFailed() {
        alertDialog.dismiss();
    }
    /**
     * Builds the key by string concatenation: year, then DateTimeUtils.getMonthNumber of the month
     * (Calendar.MONTH is zero-based, hence +1), then the day with no padding; for 5 March 2024
     * this parses "2024" + getMonthNumber(3) + "5". DCRCalendarActivity.getDCRInfo builds its
     * lookup key the same way.
     */
    public long getChemistDay() {
       return Long.parseLong(cal.get(Calendar.YEAR) + DateTimeUtils.getMonthNumber(cal.get(Calendar.MONTH)+1) + cal.get(Calendar.DAY_OF_MONTH));

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
