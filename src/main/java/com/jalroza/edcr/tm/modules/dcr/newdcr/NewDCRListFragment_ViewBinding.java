/*
 * Wires NewDCRListFragment to its layout. The constructor looks up the list and the three buttons,
 * failing if any is absent, and attaches click listeners that call newDoctor, internDoc and
 * otherEventDCR. unbind reverses this by clearing the fragment's list field and every listener and
 * view reference.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalroza.edcr.tm.R;

public class NewDCRListFragment_ViewBinding implements Unbinder {
    private NewDCRListFragment target;

    private View btnNewDoctor;
    private View btnIntern;
    private View btnOther;

    public NewDCRListFragment_ViewBinding(NewDCRListFragment target, View source) {
        this.target = target;

        target.rvNewDcr = Utils.findRequiredViewAsType(source, R.id.rvNewDcr, "field 'rvNewDcr'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNewDoctor, "method 'newDoctor'");
        btnNewDoctor = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not
        // start two fragment transactions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newDoctor();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnIntern, "method 'internDoc'");
        btnIntern = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.internDoc();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOther, "method 'otherEventDCR'");
        btnOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherEventDCR();
            }
        });
    }

    @Override
    public void unbind() {
        NewDCRListFragment target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNewDcr = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it reachable.
        btnNewDoctor.setOnClickListener(null);
        btnNewDoctor = null;
        btnIntern.setOnClickListener(null);
        btnIntern = null;
        btnOther.setOnClickListener(null);
        btnOther = null;
    }
}
