/*
 * Binds the activity's mainMenu field to the RecyclerView with ID mainMenu, searched from the
 * window's decor view unless another root is given. A missing or mistyped view makes binding fail.
 * unbind clears the field once, and a repeat call throws IllegalStateException.
 */
package com.jalroza.edcr.tm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainMenuDSMActivity_ViewBinding implements Unbinder {
  private MainMenuDSMActivity target;

  public MainMenuDSMActivity_ViewBinding(MainMenuDSMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainMenuDSMActivity_ViewBinding(MainMenuDSMActivity target, View source) {
    this.target = target;

    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.mainMenu, "field 'mainMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainMenuDSMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
  }
}
