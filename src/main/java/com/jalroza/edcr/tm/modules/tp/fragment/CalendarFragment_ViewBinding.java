/*
 * Binds CalendarFragment's view fields to views inside a given root view, wires clicks on llInfo
 * to clickOnHome, and undoes all of it in unbind. The constructor finds each view by resource id
 * and expected type. A missing id or a wrong type makes the lookup throw, and the message names
 * the field. The clicked view is kept in view7f090185 so unbind can detach its listener. unbind
 * works once: it clears target first, so a second call throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.tp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * Holds the llInfo view past the fragment field being cleared, so unbind can still remove its
   * click listener.
   */
  private View view7f090185;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.btnPrevMonth = Utils.findRequiredViewAsType(source, R.id.btnPrevMonth, "field 'btnPrevMonth'", TextView.class);
    target.txtCurrentMonth = Utils.findRequiredViewAsType(source, R.id.txtCurrentMonth, "field 'txtCurrentMonth'", TextView.class);
    target.btnNextMonth = Utils.findRequiredViewAsType(source, R.id.btnNextMonth, "field 'btnNextMonth'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.llSecond, "field 'llSecond'", LinearLayout.class);
    // Looked up untyped so the same View can be cast into llInfo and also given the listener; the
    // description names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.llInfo, "field 'llInfo' and method 'clickOnHome'");
    target.llInfo = Utils.castView(view, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    view7f090185 = view;
    // The debouncing listener skips clicks arriving before the previous one has been handled, so
    // rapid taps do not call clickOnHome repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnHome();
      }
    });
    target.llFourth = Utils.findRequiredViewAsType(source, R.id.llFourth, "field 'llFourth'", LinearLayout.class);
    target.txtSecond = Utils.findRequiredViewAsType(source, R.id.txtSecond, "field 'txtSecond'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.txtFourth = Utils.findRequiredViewAsType(source, R.id.txtFourth, "field 'txtFourth'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", ImageView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.ivFourth = Utils.findRequiredViewAsType(source, R.id.ivFourth, "field 'ivFourth'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing anything makes a repeated
    // unbind fail fast instead of touching released views.
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views of the old layout.
    target.btnPrevMonth = null;
    target.txtCurrentMonth = null;
    target.btnNextMonth = null;
    target.rv = null;
    target.llSecond = null;
    target.llInfo = null;
    target.llFourth = null;
    target.txtSecond = null;
    target.txtInfo = null;
    target.txtFourth = null;
    target.ivSecond = null;
    target.ivInfo = null;
    target.ivFourth = null;

    // Removing the listener drops the anonymous listener that refers to target, then the saved
    // view reference itself is released.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
