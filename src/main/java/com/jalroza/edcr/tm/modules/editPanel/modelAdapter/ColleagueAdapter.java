/*
 * Shows one colleague's name and a second string as a FastAdapter list item in the
 * item_colleague_list row. Callers fill the two strings through the setters first. FastAdapter, or
 * either generateView overload, then inflates the layout, wraps it in the inner ViewHolder and
 * calls bindView, which copies both strings into their TextViews. unbindView blanks them when the
 * row is recycled.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.util.Collections;
import java.util.List;

public class ColleagueAdapter implements IItem<ColleagueAdapter, ColleagueAdapter.ViewHolder> {
    /**
     * Set by withIdentifier and returned by getIdentifier for FastAdapter to tell items apart.
     */
    long id;
    private String txtColleagueName;
    private String txtColleagueDeg;

    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;

    public String getTxtColleagueName() {
        return txtColleagueName;
    }

    public void setTxtColleagueName(String txtColleagueName) {
        this.txtColleagueName = txtColleagueName;
    }

    public String getTxtColleagueDeg() {
        return txtColleagueDeg;
    }

    public void setTxtColleagueDeg(String txtColleagueDeg) {
        this.txtColleagueDeg = txtColleagueDeg;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }


    @Override
    public ColleagueAdapter withSetSelected(boolean b) {
        // Stores the selection flag and returns this for chaining; the row view is not touched.
        isSelected = b;

        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public ColleagueAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public ColleagueAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public View generateView(Context context) {
        // With no parent, the layout params on the root of the layout are not applied; the
        // ViewGroup overload passes one.
        View v   = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
        //get the correct ViewHolder for this v
        ColleagueAdapter.ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        View v   = LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false);
        //get the correct ViewHolder for this v
        ColleagueAdapter.ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    /**
     * The generateView overloads and getViewHolder(ViewGroup) all go through this wrapper.
     */
    private ColleagueAdapter.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ColleagueAdapter.ViewHolder viewHolder, List<Object> list) {
        // A null name or designation leaves the TextView empty instead of failing.
        viewHolder.colleagueName.setText(txtColleagueName);
        viewHolder.colleagueDeg.setText(txtColleagueDeg);

    }

    @Override
    public void unbindView(ColleagueAdapter.ViewHolder viewHolder) {
        // Blanking both texts keeps a recycled row from showing another colleague before it is
        // bound again.
        viewHolder.colleagueName.setText(null);
        viewHolder.colleagueDeg.setText(null);

    }

    @Override
    public ColleagueAdapter withTag(Object o) {
        return null;
    }


    @Override
    public ColleagueAdapter withIdentifier(long l) {

        id = l;
        return this;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int i) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_colleague_list;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public int getType() {
        // An id resource serves as the view type, which separates these rows from other item
        // classes in a shared adapter.
        return R.id.colleagueList;
    }


    /**
     * The fields are package-private, so only code in this package, such as bindView, sets their
     * text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView colleagueName,
                colleagueDeg;
        public ViewHolder(View itemView) {
            super(itemView);

            colleagueDeg = itemView.findViewById(R.id.colleagueDeg);
            colleagueName = itemView.findViewById(R.id.colleagueName);

        }
    }
}
