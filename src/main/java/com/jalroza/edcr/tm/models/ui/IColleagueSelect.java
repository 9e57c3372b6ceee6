/*
 * Describes one colleague row for a FastAdapter list. Plain setters fill the display strings. The
 * adapter then inflates item_select_colleague, wraps it in the nested ViewHolder and calls
 * bindView, which copies the strings into that holder's TextViews. generateView runs the same
 * inflate-and-bind steps for callers that need a standalone View. The item keeps its own selection
 * flag and the identifier set through withIdentifier.
 */
package com.jalroza.edcr.tm.models.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.SystemUtils;

import java.util.Collections;
import java.util.List;

public class IColleagueSelect implements IItem<IColleagueSelect, IColleagueSelect.ViewHolder> {
    private String txtID;
    private String txtName;
    private String txtCode;
    private String txtMarket;
    private String txtDesignation;

    public String getTxtID() {
        return txtID;
    }

    public void setTxtID(String txtID) {
        this.txtID = txtID;
    }

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public String getTxtCode() {
        return txtCode;
    }

    public void setTxtCode(String txtCode) {
        this.txtCode = txtCode;
    }

    public String getTxtMarket() {
        return txtMarket;
    }

    public void setTxtMarket(String txtMarket) {
        this.txtMarket = txtMarket;
    }

    public String getTxtDesignation() {
        return txtDesignation;
    }

    public void setTxtDesignation(String txtDesignation) {
        this.txtDesignation = txtDesignation;
    }

    /**
     * Value returned by getIdentifier. It stays 0 until withIdentifier is called.
     */
    long id;

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public IColleagueSelect withTag(Object o) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public IColleagueSelect withEnabled(boolean b) {
        return null;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores the flag and returns this so calls can be chained, and FastAdapter reads the flag
     * back through isSelected.
     */
    @Override
    public IColleagueSelect withSetSelected(boolean b) {
        isSelected = b;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public IColleagueSelect withSelectable(boolean b) {
        return null;
    }

    /**
     * Every new item starts selectable and enabled but not selected.
     */
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;

    @Override
    public View generateView(Context context) {
        // With a null parent the layout params of the XML root are not applied. bindView gets an
        // empty payload list, so all fields are written.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        // The parent is passed only so layout params resolve against viewGroup; attachToRoot false
        // keeps the view out of it.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup) {
        return getViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Even adapter positions have their background set to color6; odd positions have their
        // background cleared.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(SystemUtils.getColorFromID(holder.itemView.getContext(), R.color.color6));
        } else {
            // This branch runs for odd positions and also for NO_POSITION (-1), because -1 % 2 is
            // -1 in Java. A view built by generateView, which sits in no adapter, therefore gets
            // no background.
            holder.itemView.setBackground(null);
        }
        // A null field shows as empty text.
        holder.txtName.setText(txtName);
        holder.txtMarket.setText(txtMarket);
        holder.txtID.setText(txtID);
        holder.txtDesignation.setText(txtDesignation);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Clearing the texts keeps a recycled holder from showing the previous colleague until it
        // is bound again.
        holder.txtName.setText(null);
        holder.txtMarket.setText(null);
        holder.txtID.setText(null);
        holder.txtDesignation.setText(null);
    }

    @Override
    public IColleagueSelect withIdentifier(long id) {
        this.id = id;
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
    public int getType() {
        // FastAdapter uses this id resource as the view type, so items that share this layout and
        // ViewHolder are grouped together.
        return R.id.colleagueList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_select_colleague;
    }

    /**
     * Looks up the four TextViews once per inflated row, so bindView does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtID;
        public TextView txtName;
        public TextView txtMarket;
        public TextView txtDesignation;

        public ViewHolder(View view) {
            super(view);
            txtID = view.findViewById(R.id.txtID);
            txtName = view.findViewById(R.id.txtName);
            txtMarket = view.findViewById(R.id.txtMarket);
            txtDesignation = view.findViewById(R.id.txtDesignation);
        }
    }
}
