/*
 * Fills and clears the three views of EditPanelMenuAdapter.ViewHolder for ButterKnife. The
 * constructor finds each id in source and casts it to the field's type, and unbind sets the fields
 * back to null. unbind may run only once: the first call drops target, and a second call throws
 * IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class EditPanelMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditPanelMenuAdapter.ViewHolder target;

  public EditPanelMenuAdapter$ViewHolder_ViewBinding(EditPanelMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menuIcon, "field 'menuIcon'", ImageView.class);
    target.menuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'menuText'", TextView.class);
    target.recyclerItemEditMenu = Utils.findRequiredViewAsType(source, R.id.recyclerItemEditMenu, "field 'recyclerItemEditMenu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditPanelMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuIcon = null;
    target.menuText = null;
    target.recyclerItemEditMenu = null;
  }
}
