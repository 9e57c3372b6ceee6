/*
 * Shows one DCR row's details in an AlertDialog. newInstance packs degree, address, accompany and
 * remarks into arguments, and onCreateDialog inflates the layout, fills four labels from them and
 * wires the cancel button. setAccompanyName then asks the server to turn the accompany text into
 * names; it runs once on creation and again each time the accompany label is tapped. The injected
 * RequestServices and APIServices are set only inside onCreateDialog, so setAccompanyName must not
 * run before it.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.networking.ResponseListener;
import com.jalroza.edcr.tm.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class DCRInfoDialogFragment extends DialogFragment {

  TextView txtDegree;
  TextView txtAddress;
  TextView txtAccompany;
  TextView txtRemarks;
  Button btnCancel;
  String degree;
  String remarks;
  String address;
  String accompany;
  Context context;
  AlertDialog.Builder builder;
  AlertDialog alertDialog;
  View dialogView;
  @Inject
  RequestServices requestServices;
  @Inject
  APIServices apiServices;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for onCreateDialog, which casts it to AppCompatActivity for inflating, so the host must
    // be an AppCompatActivity.
    this.context = context;
  }

  public static DCRInfoDialogFragment newInstance(String degree, String address, String accompany, String remarks) {
    DCRInfoDialogFragment fragment = new DCRInfoDialogFragment();
    // Values travel as arguments so the fragment can be rebuilt with them; the keys must match
    // those read in onCreateDialog.
    Bundle args = new Bundle();
    args.putString("DEGREE", degree);
    args.putString("ADDRESS", address);
    args.putString("ACCOMPANY", accompany);
    args.putString("REMARKS", remarks);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialogView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.fragment_dialog_dcr_info, null);
    // Injection has to finish before setAccompanyName at the end of this method uses
    // requestServices.
    App.getComponent().inject(this);
    ButterKnife.bind(dialogView);
    degree = getArguments().getString("DEGREE");
    address = getArguments().getString("ADDRESS");
    accompany = getArguments().getString("ACCOMPANY");
    remarks = getArguments().getString("REMARKS");
    builder = new AlertDialog.Builder(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    txtDegree = dialogView.findViewById(R.id.txtDegree);
    txtAddress = dialogView.findViewById(R.id.txtAddress);
    txtAccompany = dialogView.findViewById(R.id.txtAccompany);
    txtRemarks = dialogView.findViewById(R.id.txtRemarks);
    txtDegree.setText(degree);
    txtAddress.setText(address);
    txtAccompany.setText(accompany);
    txtRemarks.setText(remarks);
    btnCancel = dialogView.findViewById(R.id.btnCancel);
    builder.setView(dialogView);
    // The dialog returned is this AlertDialog wrapping dialogView, and the cancel button dismisses
    // it.
    alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(true);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDialog.dismiss();
      }
    });
    txtAccompany.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setAccompanyName();
      }
    });
    setAccompanyName();
    return alertDialog;
  }

  public void setAccompanyName() {
    // No request is made when there is no accompany text or the label reads "Single", the fallback
    // DCRDetailActivity passes for an empty accompany.
    if (TextUtils.isEmpty(accompany) || txtAccompany.getText().toString().equalsIgnoreCase("Single"))
      return;
    // Whitespace is stripped from the accompany text before it is sent; the single-object callback
    // below is the one that updates the label.
    requestServices.getAccompanyNames(getContext(), apiServices, StringUtils.deleteWhiteSpace(accompany), new ResponseListener<ResponseDetail<AccompanyServerModel>>() {
      @Override
      public void onSuccess(List<ResponseDetail<AccompanyServerModel>> accompanyServerModel) {

      }

      @Override
      public void onSuccess(ResponseDetail<AccompanyServerModel> accompanyServerModel) {
        StringBuilder builder = new StringBuilder();
        // Only a status of "true", in any case, is used; each entry adds "name(code)" plus a
        // newline, so two entries give two lines.
        if (accompanyServerModel.getStatus().equalsIgnoreCase("true")) {
          for (int i = 0; i < accompanyServerModel.getDataModelList().size(); i++) {
            builder.append(accompanyServerModel.getDataModelList().get(i).getMpoName()).append("(").append(accompanyServerModel.getDataModelList().get(i).getMpoCode()).append(")").append("\n");
          }
        }
        // An unsuccessful status or empty list leaves the builder empty, and the label goes back
        // to the raw accompany text.
        if (TextUtils.isEmpty(builder.toString())) {
          txtAccompany.setText(accompany);
        } else {
          txtAccompany.setText(builder.toString());
        }
      }

      @Override
      public void onFailed() {
        // The toast is skipped if the fragment has been detached before the failure arrives.
        Context ctx = getContext();
        if (ctx == null)
          return;
        Toast.makeText(ctx, "Can't fetch Data", Toast.LENGTH_SHORT).show();
      }
    });

  }
}
