/*
 * Finds the doctor list and filter box in the activity's view tree and stores them in its fields;
 * unbind clears both fields. Each lookup fails with an exception if the view is missing or has the
 * wrong type. A second unbind throws because the target has already been released.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class DCRSingleActivity_ViewBinding implements Unbinder {
  private DCRSingleActivity target;

  public DCRSingleActivity_ViewBinding(DCRSingleActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DCRSingleActivity_ViewBinding(DCRSingleActivity target, View source) {
    this.target = target;

    target.dvrList = Utils.findRequiredViewAsType(source, R.id.dvrList, "field 'dvrList'", RecyclerView.class);
    target.etFilterDoctor = Utils.findRequiredViewAsType(source, R.id.etFilterDoctor, "field 'etFilterDoctor'", EditText.class);
  }

  @Override
  public void unbind() {
    DCRSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvrList = null;
    target.etFilterDoctor = null;
  }
}
