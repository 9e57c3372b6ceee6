/*
 * Connects BillListFragment's layout to its fields and click handlers. The constructor looks up
 * each view in source by id, throwing if one is absent or has the wrong type, and attaches
 * debounced listeners to the two arrows and to the add-bill container. unbind undoes this exactly
 * once: it clears the fields, detaches the listeners and drops the target.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

public class BillListFragment_ViewBinding implements Unbinder {
  private BillListFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other two view fields below
   * serve the same purpose.
   */
  private View view7f09015b;

  private View view7f090164;

  private View view7f090127;

  public BillListFragment_ViewBinding(final BillListFragment target, View source) {
    this.target = target;

    View view;
    target.txtNoItem = Utils.findRequiredViewAsType(source, R.id.txtNoItem, "field 'txtNoItem'", ATextView.class);
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rvBillList, "field 'rvBillList'", RecyclerView.class);
    target.txtTotalBill = Utils.findRequiredViewAsType(source, R.id.txtTotalBill, "field 'txtTotalBill'", ATextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing view reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.ivLeftArrow, "field 'ivLeftArrow' and method 'prevMonth'");
    target.ivLeftArrow = Utils.castView(view, R.id.ivLeftArrow, "field 'ivLeftArrow'", ImageView.class);
    view7f09015b = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls prevMonth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevMonth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightArrow, "field 'ivRightArrow' and method 'nextMonth'");
    target.ivRightArrow = Utils.castView(view, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMonth(p0);
      }
    });
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", ATextView.class);
    // flAddBill has no matching field on the fragment, so only its listener is bound and the view
    // is held just for unbind.
    view = Utils.findRequiredView(source, R.id.flAddBill, "method 'addBill'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBill();
      }
    });
  }

  @Override
  public void unbind() {
    BillListFragment target = this.target;
    // Because target is set to null right after this check, a second unbind throws instead of
    // clearing already-released bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoItem = null;
    target.rvBillList = null;
    target.txtTotalBill = null;
    target.rlMain = null;
    target.ivLeftArrow = null;
    target.ivRightArrow = null;
    target.txtMonth = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture the fragment.
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
