/*
 * Connects the bill edit screen's layout to BillEditActivity by putting each required view into
 * its matching field and sending clicks on the cancel, edit and approve buttons to the activity's
 * onClickBtn. The constructor must run after the activity's content view is set, because every
 * lookup searches the given root view. unbind undoes all of this once: it clears the fields and
 * detaches the three click listeners, and it throws if it is called again.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class BillEditActivity_ViewBinding implements Unbinder {
  private BillEditActivity target;

  /**
   * Each button view is kept here as well as in the activity's field, so unbind can still detach
   * its listener after the target fields have been set to null.
   */
  private View cancelView;
  private View editView;
  private View approveView;

  /**
   * Uses the window's decor view as the search root, so all the ids below must already be inflated
   * in the activity's content.
   */
  public BillEditActivity_ViewBinding(BillEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillEditActivity_ViewBinding(final BillEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view has a different type, so layout ids and field types must change together.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.spMorningNDA = Utils.findRequiredViewAsType(source, R.id.spMorningNDA, "field 'spMorningNDA'", AppCompatSpinner.class);
    target.spEveningNDA = Utils.findRequiredViewAsType(source, R.id.spEveningNDA, "field 'spEveningNDA'", AppCompatSpinner.class);
    target.txtMorningDA = Utils.findRequiredViewAsType(source, R.id.txtMorningDA, "field 'txtMorningDA'", TextView.class);
    target.txtEveningDA = Utils.findRequiredViewAsType(source, R.id.txtEveningDA, "field 'txtEveningDA'", TextView.class);
    target.cbIsHoliday = Utils.findRequiredViewAsType(source, R.id.cbIsHoliday, "field 'cbIsHoliday'", CheckBox.class);

    target.rgMileage = Utils.findRequiredViewAsType(source, R.id.rgMileage, "field 'rgMileage'", RadioGroup.class);
    target.txtFixedTAAmount = Utils.findRequiredViewAsType(source, R.id.txtFixedTAAmount, "field 'txtFixedTAAmount'", TextView.class);
    target.rbMcCity = Utils.findRequiredViewAsType(source, R.id.rbMcCity, "field 'rbMcCity'", RadioButton.class);
    target.rbMileage = Utils.findRequiredViewAsType(source, R.id.rbMileage, "field 'rbMileage'", RadioButton.class);
    target.etDistance = Utils.findRequiredViewAsType(source, R.id.etDistance, "field 'etDistance'", EditText.class);
    target.txtTAAmountMileage = Utils.findRequiredViewAsType(source, R.id.txtTAAmountMileage, "field 'txtTAAmountMileage'", TextView.class);

    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.txtTotalBill = Utils.findRequiredViewAsType(source, R.id.txtTotalBill, "field 'txtTotalBill'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field 'txtRemark'", TextView.class);

    target.txtEveningPlaces = Utils.findRequiredViewAsType(source, R.id.txtEveningPlaces, "field 'txtEveningPlaces'", TextView.class);
    target.txtMorningPlaces = Utils.findRequiredViewAsType(source, R.id.txtMorningPlaces, "field 'txtMorningPlaces'", TextView.class);

    // The view is looked up untyped first because the same instance serves both as the Button
    // field and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickBtn'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap calls onClickBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons go to the same handler, which receives the clicked view itself.
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClickBtn'");
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApprove, "field 'btnApprove' and method 'onClickBtn'");
    target.btnApprove = Utils.castView(view, R.id.btnApprove, "field 'btnApprove'", Button.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is taken before this.target is set to null, so the fields below can still be
    // cleared on the activity.
    BillEditActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast instead of clearing the fields
    // twice.
    this.target = null;

    target.txtTitle = null;
    target.spMorningNDA = null;
    target.spEveningNDA = null;
    target.txtMorningDA = null;
    target.txtEveningDA = null;
    target.cbIsHoliday = null;

    target.rgMileage = null;
    target.txtFixedTAAmount = null;
    target.rbMcCity = null;
    target.rbMileage = null;
    target.etDistance = null;
    target.txtTAAmountMileage = null;

    target.etRemarks = null;
    target.txtTotalBill = null;
    target.txtRemark = null;

    target.txtEveningPlaces = null;
    target.txtMorningPlaces = null;

    target.btnCancel = null;
    target.btnEdit = null;
    target.btnApprove = null;

    // The anonymous listeners hold the activity through the final target parameter, so removing
    // them stops the views from keeping the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    editView.setOnClickListener(null);
    editView = null;
    approveView.setOnClickListener(null);
    approveView = null;
  }
}
