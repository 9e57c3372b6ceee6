/*
 * A FastAdapter list item that carries a colleague's name and designation text and shows them in
 * two TextViews of the item_colleague_list layout. The adapter asks getViewHolder for a holder,
 * then bindView copies both strings in and unbindView clears them when the row is recycled;
 * generateView runs the same inflate-and-bind path outside a RecyclerView. getType returns a view
 * id so this item type is told apart from others in the same adapter.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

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

    private String txtColleagueName;
    private String txtColleagueDeg;
    /**
     * Set through withIdentifier and returned by getIdentifier; it stays 0 until set.
     */
    long id;
    /**
     * Items start selectable and enabled but not selected; only the selected flag can change,
     * through withSetSelected.
     */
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
    public ColleagueAdapter withEnabled(boolean isEnabled) {
        return null;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public ColleagueAdapter withSetSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public ColleagueAdapter withSelectable(boolean isSelectable) {
        return null;
    }

    @Override
    public View generateView(Context context) {
        // Inflating with a null root attaches nothing and leaves the layout root's layout
        // parameters unapplied; the two-argument overload below passes the parent so they are
        // applied, still without attaching.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Payloads are ignored; both texts are always rewritten in full.
        holder.colleagueName.setText(txtColleagueName);
        holder.colleagueDeg.setText(txtColleagueDeg);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Clearing both texts keeps a recycled holder from briefly showing another colleague's
        // values.
        holder.colleagueName.setText(null);
        holder.colleagueDeg.setText(null);
    }

    @Override
    public ColleagueAdapter withTag(Object object) {
        return null;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public ColleagueAdapter withIdentifier(long identifier) {
        this.id = identifier;
        return this;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getType() {
        return R.id.colleagueList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_colleague_list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView colleagueDeg;
        TextView colleagueName;


        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_colleague_list, otherwise findViewById returns null and
            // bindView fails when it sets the text.
            colleagueDeg = itemView.findViewById(R.id.colleagueDeg);
            colleagueName = itemView.findViewById(R.id.colleagueName);
        }
    }
}
