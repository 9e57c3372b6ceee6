package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.AnEditText;

/**
 * Connects the fragment's bound fields to views in the inflated layout and routes the upload row's
 * clicks to upload(). The constructor looks up each id under the given root view and assigns it to
 * the matching field. Utils.findRequiredViewAsType throws if a view is missing or of the wrong
 * type, so every id here must exist in the layout. unbind reverses this: it nulls every field and
 * removes the click listener, and it may be called only once.
 */
public class NewDcrInternFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; null means the bindings were already cleared.
   */
  private NewDcrInternFragment target;

  /**
   * Held only so unbind can detach the click listener from the upload row.
   */
  private View llUploadView;

  public NewDcrInternFragment_ViewBinding(final NewDcrInternFragment target, View source) {
    this.target = target;

    target.morning = Utils.findRequiredViewAsType(source, R.id.morning, "field 'morning'", RadioButton.class);
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rbSingle, "field 'rbSingle'", RadioButton.class);
    target.rbDouble = Utils.findRequiredViewAsType(source, R.id.rbDouble, "field 'rbDouble'", RadioButton.class);
    target.txtAccompany = Utils.findRequiredViewAsType(source, R.id.txtAccompany, "field 'txtAccompany'", TextView.class);
    target.etAccompany = Utils.findRequiredViewAsType(source, R.id.etAccompany, "field 'etAccompany'", AutoCompleteTextView.class);
    target.etAccompanyName = Utils.findRequiredViewAsType(source, R.id.etAccompanyName, "field 'etAccompanyName'", AutoCompleteTextView.class);
    target.etWardName = Utils.findRequiredViewAsType(source, R.id.etWardName, "field 'etWardName'", Spinner.class);
    target.etKeyPersonName = Utils.findRequiredViewAsType(source, R.id.etKeyPersonName, "field 'etKeyPersonName'", AnEditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", AnEditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", AnEditText.class);
    target.llAccompany = Utils.findRequiredViewAsType(source, R.id.llAccompany, "field 'llAccompany'", LinearLayout.class);
    target.btnAccompany = Utils.findRequiredViewAsType(source, R.id.btnAccompany, "field 'btnAccompany'", Button.class);
    target.btnAccompanyName = Utils.findRequiredViewAsType(source, R.id.btnAccompanyName, "field 'btnAccompanyName'", Button.class);
    // The row's field is not kept on the fragment; it is bound only to call upload() through a
    // debouncing listener that guards against rapid repeated taps.
    View view = Utils.findRequiredView(source, R.id.llUpload, "method 'upload'");
    llUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind() {
    NewDcrInternFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morning = null;
    target.rbSingle = null;
    target.rbDouble = null;
    target.txtAccompany = null;
    target.etAccompany = null;
    target.etAccompanyName = null;
    target.etWardName = null;
    target.etKeyPersonName = null;
    target.etRemarks = null;
    target.etCount = null;
    target.llAccompany = null;
    target.btnAccompany = null;
    target.btnAccompanyName = null;

    // Removing the listener drops the reference to target held by the click handler, along with
    // the nulled fields above.
    llUploadView.setOnClickListener(null);
    llUploadView = null;
  }
}
