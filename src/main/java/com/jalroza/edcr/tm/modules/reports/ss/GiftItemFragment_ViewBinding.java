/*
 * Binds GiftItemFragment's mRecyclerView field to the view with the id mRecyclerView at
 * construction time. unbind sets the field back to null.
 */
package com.jalroza.edcr.tm.modules.reports.ss;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class GiftItemFragment_ViewBinding implements Unbinder {
    private GiftItemFragment target;

    @UiThread
    public GiftItemFragment_ViewBinding(GiftItemFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView. The description string names the
        // field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftItemFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
