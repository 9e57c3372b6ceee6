/*
 * Finds the RecyclerView with id editPanelMenu and stores it in the activity's field, then sets
 * the field back to null on unbind. The one-argument constructor searches the window's decor view.
 * unbind works only once, and a second call throws IllegalStateException.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class EditPanelMenuTMActivity_ViewBinding implements Unbinder {
    private EditPanelMenuTMActivity target;

    public EditPanelMenuTMActivity_ViewBinding(EditPanelMenuTMActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPanelMenuTMActivity_ViewBinding(EditPanelMenuTMActivity target, View source) {
        this.target = target;

        target.editPanelMenu = Utils.findRequiredViewAsType(source, R.id.editPanelMenu, "field 'editPanelMenu'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditPanelMenuTMActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPanelMenu = null;
    }
}
