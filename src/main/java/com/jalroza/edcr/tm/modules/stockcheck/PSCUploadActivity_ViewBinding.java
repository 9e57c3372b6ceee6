/*
 * Connects PSCUploadActivity's bound views and its upload handler to a view tree, and undoes that
 * on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument form looks up each required view by id and fails, naming the quoted field or
 * method, if a view is missing or of the wrong type. Clicks on the upload button pass through a
 * debouncing listener before reaching onViewClicked.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class PSCUploadActivity_ViewBinding implements Unbinder {
  private PSCUploadActivity target;

  private View btnUpload;

  public PSCUploadActivity_ViewBinding(PSCUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PSCUploadActivity_ViewBinding(PSCUploadActivity target, View source) {
    this.target = target;

    target.llNoPsc = Utils.findRequiredViewAsType(source, R.id.llNoPsc, "field 'llNoPsc'", LinearLayout.class);
    target.pscRecycler = Utils.findRequiredViewAsType(source, R.id.pscRecycler, "field 'pscRecycler'", RecyclerView.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.etComments, "field 'etComments'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnUpload, "method 'onViewClicked'");
    btnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PSCUploadActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoPsc = null;
    target.pscRecycler = null;
    target.etComments = null;

    // The button reference is kept only so that its listener can be removed here.
    btnUpload.setOnClickListener(null);
    btnUpload = null;
  }
}
