/*
 * Binds a NotificationsActivity's RecyclerView and not-found TextView by ID from a view tree; on
 * unbind it clears both fields and refuses a second unbind.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationsActivity_ViewBinding implements Unbinder {
  private NotificationsActivity target;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // Uses the decor view of the activity's window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or if the view is not of the given class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.notFoundTV = Utils.findRequiredViewAsType(source, R.id.notFoundTV, "field 'notFoundTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.notFoundTV = null;
  }
}
