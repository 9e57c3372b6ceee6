/*
 * Connects a TPMorningFragmentNew to the views under a given root view and later releases them.
 * The constructor finds each view by id, checks it against the expected widget class and stores it
 * in the fragment's field. The amPm view also gets a debounced click listener that calls amPmClick
 * on the fragment. unbind works once per binding: it nulls every field set here and detaches the
 * listener, and a second call throws.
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

public class TPMorningFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its
   * already-cleared marker.
   */
  private TPMorningFragmentNew target;

  /**
   * Held apart from target.amPm so unbind can still reach the view to detach its listener after
   * the fragment field has been cleared.
   */
  private View amPmView;

  public TPMorningFragmentNew_ViewBinding(final TPMorningFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another class. A mismatched layout therefore fails here at bind time instead of at
    // first use.
    target.shiftTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spWorkType, "field 'shiftTypeSpinner'", AppCompatSpinner.class);
    target.spNatureOfDa = Utils.findRequiredViewAsType(source, R.id.spDA, "field 'spNatureOfDa'", AppCompatSpinner.class);
    target.spReportMinute = Utils.findRequiredViewAsType(source, R.id.spReportMinute, "field 'spReportMinute'", AppCompatSpinner.class);
    target.spReportHour = Utils.findRequiredViewAsType(source, R.id.spReportHour, "field 'spReportHour'", AppCompatSpinner.class);
    target.spDeg = Utils.findRequiredViewAsType(source, R.id.spDeg, "field 'spDeg'", AppCompatSpinner.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AutoCompleteTextView.class);
    target.btnWorkWith = Utils.findRequiredViewAsType(source, R.id.btnWorkWith, "field 'btnWorkWith'", TextView.class);
    target.btnAloneWork = Utils.findRequiredViewAsType(source, R.id.btnAloneWork, "field 'btnAloneWork'", TextView.class);
    target.rvPlaceList = Utils.findRequiredViewAsType(source, R.id.rvPlaceList, "field 'rvPlaceList'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    // The view is found once as a plain View, then cast for the field and reused as the click
    // target, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.amPm, "field 'amPm' and method 'amPmClick'");
    target.amPm = Utils.castView(view, R.id.amPm, "field 'amPm'", TextView.class);
    amPmView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted through. A quick burst of taps therefore leads to a single amPmClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.amPmClick();
      }
    });
  }

  @Override
  public void unbind() {
    TPMorningFragmentNew target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled
    // amPmView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiftTypeSpinner = null;
    target.spNatureOfDa = null;
    target.spReportMinute = null;
    target.spReportHour = null;
    target.spDeg = null;
    target.etContact = null;
    target.btnWorkWith = null;
    target.btnAloneWork = null;
    target.rvPlaceList = null;
    target.timeLayout = null;
    target.amPm = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the view no
    // longer keeps the fragment reachable.
    amPmView.setOnClickListener(null);
    amPmView = null;
  }
}
