/*
 * Builds a LinearLayout that fills its parent and holds one RecyclerView, which also fills it. The
 * RecyclerView carries the bill_recycler id so it can be found with findViewById. Each call
 * returns a fresh view tree that is not attached to anything.
 */
package com.jalroza.edcr.tm.modules.editPanel.UI;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalroza.edcr.tm.R;

public class BillActivityUI {
    public static ViewGroup makeView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.bill_recycler);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setLayoutParams(params);
        linearLayout.addView(recyclerView);
        return linearLayout;
    }
}
