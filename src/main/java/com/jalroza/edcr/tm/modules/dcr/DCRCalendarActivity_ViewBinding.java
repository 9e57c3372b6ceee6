/*
 * Binds the calendar screen's list and four total-count text views into DCRCalendarActivity fields
 * via ButterKnife, and clears them again on unbind; constructing the object performs the lookups,
 * and unbind may run only once after that.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRCalendarActivity_ViewBinding implements Unbinder {
  private DCRCalendarActivity target;

  @UiThread
  public DCRCalendarActivity_ViewBinding(DCRCalendarActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DCRCalendarActivity_ViewBinding(DCRCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, so a layout
    // change fails here at bind time.
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rvCalendar, "field 'rvCalendar'", RecyclerView.class);
    target.txtTotalDCRWithNew = Utils.findRequiredViewAsType(source, R.id.txtTotalDCRWithNew, "field 'txtTotalDCRWithNew'", TextView.class);
    target.txtTotalDCR = Utils.findRequiredViewAsType(source, R.id.txtTotalDCR, "field 'txtTotalDCR'", TextView.class);
    target.txtTotalNewDCR = Utils.findRequiredViewAsType(source, R.id.txtTotalNewDCR, "field 'txtTotalNewDCR'", TextView.class);
    target.txtTotalChemist = Utils.findRequiredViewAsType(source, R.id.txtTotalChemist, "field 'txtTotalChemist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCRCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCalendar = null;
    target.txtTotalDCRWithNew = null;
    target.txtTotalDCR = null;
    target.txtTotalNewDCR = null;
    target.txtTotalChemist = null;
  }
}
