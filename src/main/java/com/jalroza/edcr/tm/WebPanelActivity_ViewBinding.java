/*
 * Binds WebPanelActivity's webView field to the WebView with that id, looked up under the given
 * root or the window's decor view, and throws at bind time if it is absent or has another type.
 * unbind nulls the field and the target, and throws if called again.
 */
package com.jalroza.edcr.tm;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebPanelActivity_ViewBinding implements Unbinder {
  private WebPanelActivity target;

  @UiThread
  public WebPanelActivity_ViewBinding(WebPanelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPanelActivity_ViewBinding(WebPanelActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPanelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
