/*
 * Holds one audit record (market, papers audited, problems, comments) as a FastAdapter list item
 * and draws it into the item_fort_audit row. Callers fill the fields through the setters. The list
 * then gets a holder from getViewHolder, which inflates the row and caches its four text views,
 * and calls bindView to write labelled strings into them. unbindView blanks those views again when
 * the row is recycled, and generateView runs the same inflate-then-bind path for use outside a
 * RecyclerView.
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

public class AuditAdapter implements IItem<AuditAdapter, AuditAdapter.ViewHolder> {


    private String market;
    private String papersAudited;
    private String problems;
    private String comments;

    /**
     * Package-private id returned by getIdentifier; it stays 0 unless setId is called.
     */
    long id;
    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPapersAudited() {
        return papersAudited;
    }

    public void setPapersAudited(String papersAudited) {
        this.papersAudited = papersAudited;
    }

    public String getProblems() {
        return problems;
    }

    public void setProblems(String problems) {
        this.problems = problems;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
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
    public AuditAdapter withSetSelected(boolean b) {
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

        String txtMarket = "Market: " + market;
        String Comments = "Comments: " + comments;
        String txtProblems = "Problems Identified: " + problems;
        String txtPapersAudited = "Papers Audited: " + papersAudited;


        holder.txtComments.setText(Comments);
        holder.txtProblems.setText(txtProblems);
        holder.txtPapersAudited.setText(txtPapersAudited);
        holder.txtMarket.setText(txtMarket);

    }

    @Override
    public void unbindView(ViewHolder holder) {
        holder.txtComments.setText(null);
        holder.txtProblems.setText(null);
        holder.txtPapersAudited.setText(null);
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
        return R.layout.item_fort_audit;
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
    public AuditAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public AuditAdapter withIdentifier(long identifier) {
        return this;
    }

    @Override
    public AuditAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public AuditAdapter withTag(Object o) {
        return null;
    }

    /**
     * Defaults are enabled, selectable and not selected; only withSetSelected changes any of
     * these.
     */
    private boolean isEnabled = true;
    private boolean isSelected = false;
    private boolean isSelectable = true;


    /**
     * Looks up the four labelled text views once when the row is inflated, so each bind reuses
     * them instead of searching the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ATextView txtMarket;
        ATextView txtPapersAudited;
        ATextView txtProblems;
        ATextView txtComments;

        public ViewHolder(View view) {
            super(view);
            txtMarket = view.findViewById(R.id.txtMarket);
            txtPapersAudited = view.findViewById(R.id.txtPapersAudited);
            txtProblems = view.findViewById(R.id.txtProblems);
            txtComments = view.findViewById(R.id.txtComments);

        }


    }


}
