/*
 * Connects a TPEveningFragmentNew to the views of its inflated layout and releases them again. The
 * constructor looks each view up by resource id under the given root, stores it in the matching
 * fragment field and routes clicks on amPm to amPmClick. unbind reverses this by nulling the
 * fields and detaching the listener. The layout must exist before construction, and unbind may run
 * once per binding.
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

public class TPEveningFragmentNew_ViewBinding implements Unbinder {
  private TPEveningFragmentNew target;

  /**
   * Kept apart from the fragment field so unbind can still detach the click listener after
   * target.amPm has been nulled.
   */
  private View amPmView;

  public TPEveningFragmentNew_ViewBinding(final TPEveningFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // the layout or the view has another type, so a layout change fails here at once.
    target.shiftTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spWorkType, "field 'shiftTypeSpinner'", AppCompatSpinner.class);
    target.spNatureOfDa = Utils.findRequiredViewAsType(source, R.id.spDA, "field 'spNatureOfDa'", AppCompatSpinner.class);
    target.spReportMinute = Utils.findRequiredViewAsType(source, R.id.spReportMinute, "field 'spReportMinute'", AppCompatSpinner.class);
    target.spReportHour = Utils.findRequiredViewAsType(source, R.id.spReportHour, "field 'spReportHour'", AppCompatSpinner.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AutoCompleteTextView.class);
    target.spDeg = Utils.findRequiredViewAsType(source, R.id.spDeg, "field 'spDeg'", AppCompatSpinner.class);
    target.btnWorkWith = Utils.findRequiredViewAsType(source, R.id.btnWorkWith, "field 'btnWorkWith'", TextView.class);
    target.btnAloneWork = Utils.findRequiredViewAsType(source, R.id.btnAloneWork, "field 'btnAloneWork'", TextView.class);
    target.rvPlaceList = Utils.findRequiredViewAsType(source, R.id.rvPlaceList, "field 'rvPlaceList'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.amPm, "field 'amPm' and method 'amPmClick'");
    target.amPm = Utils.castView(view, R.id.amPm, "field 'amPm'", TextView.class);
    amPmView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, so a quick double tap runs amPmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.amPmClick();
      }
    });
  }

  @Override
  public void unbind() {
    TPEveningFragmentNew target = this.target;
    // Because target is cleared before the fields, a second unbind fails here instead of nulling
    // fields of a fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shiftTypeSpinner = null;
    target.spNatureOfDa = null;
    target.spReportMinute = null;
    target.spReportHour = null;
    target.etContact = null;
    target.spDeg = null;
    target.btnWorkWith = null;
    target.btnAloneWork = null;
    target.rvPlaceList = null;
    target.timeLayout = null;
    target.amPm = null;

    amPmView.setOnClickListener(null);
    amPmView = null;
  }
}
