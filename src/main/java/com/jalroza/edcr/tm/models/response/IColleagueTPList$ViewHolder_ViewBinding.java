/*
 * Binds the fourteen views of a colleague plan row to the fields of an
 * IColleagueTPList.ViewHolder, and later releases them. The constructor looks up each view by id
 * in the source view, checks its type and stores it in the target. unbind then drops the target
 * and sets every bound field to null, so the holder no longer refers to the views. The constructor
 * must run first, and unbind succeeds only once for each binding.
 */
package com.jalroza.edcr.tm.models.response;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class IColleagueTPList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private IColleagueTPList.ViewHolder target;

  public IColleagueTPList$ViewHolder_ViewBinding(IColleagueTPList.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field, given by the
    // description string, if the id is missing from source or the view is not of the given class.
    target.txtColleague = Utils.findRequiredViewAsType(source, R.id.txtColleague, "field 'txtColleague'", ATextView.class);
    target.morningShiftTypeTV = Utils.findRequiredViewAsType(source, R.id.morningShiftTypeTV, "field 'morningShiftTypeTV'", ATextView.class);
    target.morningContact = Utils.findRequiredViewAsType(source, R.id.morningContact, "field 'morningContact'", ATextView.class);
    target.morningRT = Utils.findRequiredViewAsType(source, R.id.morningRT, "field 'morningRT'", ATextView.class);
    target.morningPlaceTV = Utils.findRequiredViewAsType(source, R.id.morningPlaceTV, "field 'morningPlaceTV'", ATextView.class);
    target.morningNDA = Utils.findRequiredViewAsType(source, R.id.morningNDA, "field 'morningNDA'", ATextView.class);
    target.eveningShiftTypeTV = Utils.findRequiredViewAsType(source, R.id.eveningShiftTypeTV, "field 'eveningShiftTypeTV'", ATextView.class);
    target.eveningContact = Utils.findRequiredViewAsType(source, R.id.eveningContact, "field 'eveningContact'", ATextView.class);
    target.eveningRT = Utils.findRequiredViewAsType(source, R.id.eveningRT, "field 'eveningRT'", ATextView.class);
    target.eveningPlaceListTV = Utils.findRequiredViewAsType(source, R.id.eveningPlaceListTV, "field 'eveningPlaceListTV'", ATextView.class);
    target.eveningNDA = Utils.findRequiredViewAsType(source, R.id.eveningNDA, "field 'eveningNDA'", ATextView.class);
    target.eveningWorkWith = Utils.findRequiredViewAsType(source, R.id.eveningWorkWith, "field 'eveningWorkWith'", ATextView.class);
    target.morningWorkWith = Utils.findRequiredViewAsType(source, R.id.morningWorkWith, "field 'morningWorkWith'", ATextView.class);
    // This field is bound as a plain TextView, while the other thirteen are ATextView.
    target.txtTPChangeStatus = Utils.findRequiredViewAsType(source, R.id.txtTPChangeStatus, "field 'txtTPChangeStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IColleagueTPList.ViewHolder target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the check above even though
    // the holder still exists.
    this.target = null;

    target.txtColleague = null;
    target.morningShiftTypeTV = null;
    target.morningContact = null;
    target.morningRT = null;
    target.morningPlaceTV = null;
    target.morningNDA = null;
    target.eveningShiftTypeTV = null;
    target.eveningContact = null;
    target.eveningRT = null;
    target.eveningPlaceListTV = null;
    target.eveningNDA = null;
    target.eveningWorkWith = null;
    target.morningWorkWith = null;
    target.txtTPChangeStatus = null;
  }
}
