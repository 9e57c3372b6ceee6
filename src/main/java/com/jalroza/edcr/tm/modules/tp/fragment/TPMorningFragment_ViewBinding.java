/*
 * Binds a TPMorningFragment's fields to views found by id under a root view and releases them
 * again in unbind. The constructor checks the class of each view as it stores it. The amPm view is
 * also wired to amPmClick through a debounced click listener. unbind is valid once: it clears the
 * target, nulls each bound field and removes the listener, and a later call throws
 * IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class TPMorningFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is what makes a repeated
   * unbind fail.
   */
  private TPMorningFragment target;

  /**
   * Keeps the clickable view so its listener can be removed in unbind without depending on the
   * fragment's amPm field.
   */
  private View amPmView;

  public TPMorningFragment_ViewBinding(final TPMorningFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises an exception that names the field, so layout
    // mismatches show up when the binding is created.
    target.shiftTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spWorkType, "field 'shiftTypeSpinner'", AppCompatSpinner.class);
    target.spNatureOfDa = Utils.findRequiredViewAsType(source, R.id.spDA, "field 'spNatureOfDa'", AppCompatSpinner.class);
    target.spReportMinute = Utils.findRequiredViewAsType(source, R.id.spReportMinute, "field 'spReportMinute'", AppCompatSpinner.class);
    target.spReportHour = Utils.findRequiredViewAsType(source, R.id.spReportHour, "field 'spReportHour'", AppCompatSpinner.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AutoCompleteTextView.class);
    target.btnWorkWith = Utils.findRequiredViewAsType(source, R.id.btnWorkWith, "field 'btnWorkWith'", TextView.class);
    target.btnAloneWork = Utils.findRequiredViewAsType(source, R.id.btnAloneWork, "field 'btnAloneWork'", TextView.class);
    target.rvPlaceList = Utils.findRequiredViewAsType(source, R.id.rvPlaceList, "field 'rvPlaceList'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    // Looked up once as a View, then cast for the field and also used for the click listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.amPm, "field 'amPm' and method 'amPmClick'");
    target.amPm = Utils.castView(view, R.id.amPm, "field 'amPm'", TextView.class);
    amPmView = view;
    // Repeated taps within a short burst are collapsed by the debouncing listener, so amPmClick
    // fires once for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amPmClick();
      }
    });
  }

  @Override
  public void unbind() {
    TPMorningFragment target = this.target;
    // Throws if unbind already ran, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiftTypeSpinner = null;
    target.spNatureOfDa = null;
    target.spReportMinute = null;
    target.spReportHour = null;
    target.etContact = null;
    target.btnWorkWith = null;
    target.btnAloneWork = null;
    target.rvPlaceList = null;
    target.timeLayout = null;
    target.amPm = null;

    // Detaching the listener frees the reference the anonymous class holds to the fragment.
    amPmView.setOnClickListener(null);
    amPmView = null;
  }
}
