/*
 * Holds a free-form fortnight entry with a market, a title and comments as a FastAdapter item,
 * drawn into the item_fort_others row. getViewHolder inflates the row and caches its two text
 * views, and bindView fills them from the current field values. unbindView clears them when the
 * row is recycled, and generateView runs inflate and bind in one step outside a RecyclerView. Only
 * the selection flag changes after construction.
 */
package com.jalroza.edcr.tm.modules.fortnight.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.util.Collections;
import java.util.List;

public class OthersAdapter implements IItem<OthersAdapter, OthersAdapter.ViewHolder> {


    private String market;
    private String comments;
    private String title;
    /**
     * Package-private; returned as the item identifier and 0 until setId is called.
     */
    long id;
    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
    public OthersAdapter withSetSelected(boolean b) {
        this.isSelected = b;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return this.isSelectable;
    }

    @Override
    public View generateView(Context context) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {

        String txtPapersAudited = "Market: " + market;
        String Comments = title + ": " + comments;



        holder.txtComments.setText(Comments);
        holder.txtMarket.setText(txtPapersAudited);

    }

    @Override
    public void unbindView(ViewHolder holder) {
        holder.txtComments.setText(null);
        holder.txtMarket.setText(null);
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
    public int getLayoutRes() {
        return R.layout.item_fort_others;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public int getType() {
        return R.id.colleagueList;
    }

    @Override
    public OthersAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public OthersAdapter withIdentifier(long identifier) {
        return this;
    }

    @Override
    public OthersAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public OthersAdapter withTag(Object o) {
        return null;
    }

    /**
     * Items start enabled, selectable and unselected; withSetSelected is the only method that
     * changes a flag.
     */
    private boolean isEnabled = true;
    private boolean isSelected = false;
    private boolean isSelectable = true;


    /**
     * Caches the market and comments views, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ATextView txtMarket;
        ATextView txtComments;

        public ViewHolder(View view) {
            super(view);
            txtMarket = view.findViewById(R.id.txtMarket);
            txtComments = view.findViewById(R.id.txtComments);

        }


    }


}
