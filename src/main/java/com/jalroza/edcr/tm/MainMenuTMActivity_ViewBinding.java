/*
 * Looks up the mainMenu RecyclerView for a MainMenuTMActivity and assigns it to the activity's
 * field; unbind sets that field back to null.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainMenuTMActivity_ViewBinding implements Unbinder {
  private MainMenuTMActivity target;

  @UiThread
  public MainMenuTMActivity_ViewBinding(MainMenuTMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuTMActivity_ViewBinding(MainMenuTMActivity target, View source) {
    this.target = target;

    // Throws if the tree has no view with this ID, and names the field in the message.
    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.mainMenu, "field 'mainMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuTMActivity target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
  }
}
