/*
 * Reuses the edit panel's PGWDSAdapter for display only. The parent builds every group and child
 * view. This class then sets the add button of each group row and the delete button of each child
 * row to GONE. The data, the mode and the row layouts all come from the parent.
 */
package com.jalroza.edcr.tm.modules.reports.models.PGWDSAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.HeaderModel;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.pwdsAdapter.PGWDSAdapter;

import java.util.List;

/**
 * The edit panel's product / doctor list for the PWDS and GWDS reports, read-only: the add and
 * delete buttons are hidden.
 */
public class PGWDSReportAdapter extends PGWDSAdapter {

    /**
     * Passes every argument unchanged to PGWDSAdapter, which interprets the mode and the two
     * collections.
     */
    public PGWDSReportAdapter(int mode, Context context,
                              List<HeaderModel> expandableListTitle,
                              SparseArray<List<DetailList>> stringListHashMap) {
        super(mode, context, expandableListTitle, stringListHashMap);
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        // The button is hidden on every call, not once, because the parent may hand back a
        // recycled view. The parent's group layout must contain itemAdd; otherwise findViewById
        // returns null and this line throws.
        View groupView = super.getGroupView(groupPosition, b, view, viewGroup);
        groupView.findViewById(R.id.itemAdd).setVisibility(View.GONE);
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int i, boolean b, View view, ViewGroup viewGroup) {
        // As with groups, the button is hidden on each call. The child layout must contain
        // deleteItem.
        View childView = super.getChildView(groupPosition, i, b, view, viewGroup);
        childView.findViewById(R.id.deleteItem).setVisibility(View.GONE);
        return childView;
    }
}
