/*
 * Binds the mainMenu RecyclerView of a MainMenuRSMActivity by looking it up in a view tree, and
 * clears that field again on unbind.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainMenuRSMActivity_ViewBinding implements Unbinder {
  private MainMenuRSMActivity target;

  @UiThread
  public MainMenuRSMActivity_ViewBinding(MainMenuRSMActivity target) {
    // The one-argument form searches the window's whole decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuRSMActivity_ViewBinding(MainMenuRSMActivity target, View source) {
    this.target = target;

    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.mainMenu, "field 'mainMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuRSMActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
  }
}
