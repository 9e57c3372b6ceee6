/*
 * Connects a TPEveningFragment to the views of its layout and later releases them. The constructor
 * finds each view by id under the source root, assigns it to the fragment field and routes clicks
 * on amPm to amPmClick. unbind nulls those fields and removes the listener. It binds nine plain
 * fields plus amPm; the TPEveningFragmentNew binding also binds spDeg.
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

public class TPEveningFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TPEveningFragment target;

  private View amPmView;

  public TPEveningFragment_ViewBinding(final TPEveningFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes these lookups throw an IllegalStateException
    // quoting the field description, so every id here must exist in the fragment's layout.
    target.shiftTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spWorkType, "field 'shiftTypeSpinner'", AppCompatSpinner.class);
    target.spNatureOfDa = Utils.findRequiredViewAsType(source, R.id.spDA, "field 'spNatureOfDa'", AppCompatSpinner.class);
    target.spReportMinute = Utils.findRequiredViewAsType(source, R.id.spReportMinute, "field 'spReportMinute'", AppCompatSpinner.class);
    target.spReportHour = Utils.findRequiredViewAsType(source, R.id.spReportHour, "field 'spReportHour'", AppCompatSpinner.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AutoCompleteTextView.class);
    target.btnWorkWith = Utils.findRequiredViewAsType(source, R.id.btnWorkWith, "field 'btnWorkWith'", TextView.class);
    target.btnAloneWork = Utils.findRequiredViewAsType(source, R.id.btnAloneWork, "field 'btnAloneWork'", TextView.class);
    target.rvPlaceList = Utils.findRequiredViewAsType(source, R.id.rvPlaceList, "field 'rvPlaceList'", RecyclerView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    // Fetched untyped first because it serves twice: the cast copy goes into amPm, and the raw
    // reference is kept so the listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.amPm, "field 'amPm' and method 'amPmClick'");
    target.amPm = Utils.castView(view, R.id.amPm, "field 'amPm'", TextView.class);
    amPmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.amPmClick();
      }
    });
  }

  @Override
  public void unbind() {
    TPEveningFragment target = this.target;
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

    // Removing the listener means the anonymous class, which holds the fragment, can no longer be
    // reached through this view after unbind.
    amPmView.setOnClickListener(null);
    amPmView = null;
  }
}
