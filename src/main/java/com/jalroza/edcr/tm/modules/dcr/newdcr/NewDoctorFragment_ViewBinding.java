/*
 * Connects NewDoctorFragment to its layout. The constructor finds each required view by ID, casts
 * it and stores it in the matching fragment field, and attaches a click handler on llUpload that
 * calls upload. unbind nulls those fields and detaches the handler. It can run only once per
 * binding, because it throws if the target has already been cleared.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

public class NewDoctorFragment_ViewBinding implements Unbinder {
  private NewDoctorFragment target;

  private View llUploadView;

  /**
   * findRequiredViewAsType throws when an ID is missing from the layout or has the wrong type, so
   * the layout must contain all thirteen views plus llUpload.
   */
  public NewDoctorFragment_ViewBinding(final NewDoctorFragment target, View source) {
    this.target = target;

    View view;
    target.morning = Utils.findRequiredViewAsType(source, R.id.morning, "field 'morning'", RadioButton.class);
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rbSingle, "field 'rbSingle'", RadioButton.class);
    target.rbDouble = Utils.findRequiredViewAsType(source, R.id.rbDouble, "field 'rbDouble'", RadioButton.class);
    target.txtAccompany = Utils.findRequiredViewAsType(source, R.id.txtAccompany, "field 'txtAccompany'", TextView.class);
    target.etAccompany = Utils.findRequiredViewAsType(source, R.id.etAccompany, "field 'etAccompany'", AutoCompleteTextView.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.llAccompany, "field 'llAccompany'", LinearLayout.class);
    target.btnAccompany = Utils.findRequiredViewAsType(source, R.id.btnAccompany, "field 'btnAccompany'", Button.class);
    target.etAccompanyName = Utils.findRequiredViewAsType(source, R.id.etAccompanyName, "field 'etAccompanyName'", AutoCompleteTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatAutoCompleteTextView.class);
    target.etDegree = Utils.findRequiredViewAsType(source, R.id.etDegree, "field 'etDegree'", AnEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AnEditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", AnEditText.class);
    target.btnAccompanyName = Utils.findRequiredViewAsType(source, R.id.btnAccompanyName, "field 'btnAccompanyName'", Button.class);
    view = Utils.findRequiredView(source, R.id.llUpload, "method 'upload'");
    // Kept so unbind can remove the click handler later.
    llUploadView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so fast
    // repeated taps call upload only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind() {
    NewDoctorFragment target = this.target;
    // target is cleared below, so a second unbind call fails here rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morning = null;
    target.rbSingle = null;
    target.rbDouble = null;
    target.txtAccompany = null;
    target.etAccompany = null;
    target.llAccompany = null;
    target.btnAccompany = null;
    target.etAccompanyName = null;
    target.etName = null;
    target.etDegree = null;
    target.etAddress = null;
    target.etRemarks = null;
    target.btnAccompanyName = null;

    // Removes the handler so the view no longer holds a reference to the fragment through the
    // listener.
    llUploadView.setOnClickListener(null);
    llUploadView = null;
  }
}
