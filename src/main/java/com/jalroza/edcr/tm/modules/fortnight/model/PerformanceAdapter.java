/*
 * Holds one market's performance figures (sales achieved, market share, leadership and remarks) as
 * a FastAdapter item shown with the item_fort_performance row. The list gets a holder through
 * getViewHolder, which inflates the row and caches its five text views. bindView then formats the
 * string fields into labelled lines, two of them with a percent sign, and unbindView clears all
 * five when the row is recycled. generateView combines inflation and binding for callers outside a
 * RecyclerView. Values are kept as strings and shown as given, with no parsing or range check.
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

public class PerformanceAdapter implements IItem<PerformanceAdapter, PerformanceAdapter.ViewHolder> {

    private String market;
    private String salesAchieve;
    private String marketShare;
    private String leaderShip;
    /**
     * Package-private id used as the item identifier; 0 until setId is called.
     */
    long id;
    private String remarks;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSalesAchieve() {
        return salesAchieve;
    }

    public void setSalesAchieve(String salesAchieve) {
        this.salesAchieve = salesAchieve;
    }

    public String getMarketShare() {
        return marketShare;
    }

    public void setMarketShare(String marketShare) {
        this.marketShare = marketShare;
    }

    public String getLeaderShip() {
        return leaderShip;
    }

    public void setLeaderShip(String leaderShip) {
        this.leaderShip = leaderShip;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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
    public PerformanceAdapter withSetSelected(boolean b) {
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
        String Remarks = "Remarks: " + remarks;
        String txtSalesAchieve = "Sales Achieved: " + salesAchieve +"%";
        String txtMarketShare = "Market Share: " + marketShare+"%";
        String txtLeaderShip = "Leadership: " + leaderShip;


        holder.txtRemarks.setText(Remarks);
        holder.txtSalesAchieve.setText(txtSalesAchieve);
        holder.txtMarketShare.setText(txtMarketShare);
        holder.txtLeaderShip.setText(txtLeaderShip);
        holder.txtMarket.setText(txtMarket);

    }

    @Override
    public void unbindView(ViewHolder holder) {
        holder.txtRemarks.setText(null);
        holder.txtSalesAchieve.setText(null);
        holder.txtMarketShare.setText(null);
        holder.txtLeaderShip.setText(null);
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
        return R.layout.item_fort_performance;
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
    public PerformanceAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public PerformanceAdapter withIdentifier(long identifier) {
        return this;
    }

    @Override
    public PerformanceAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public PerformanceAdapter withTag(Object o) {
        return null;
    }

    private boolean isEnabled = true;
    private boolean isSelected = false;
    private boolean isSelectable = true;


    /**
     * Finds the five text views once when the row is inflated, so binds reuse them instead of
     * searching the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ATextView txtMarket;
        ATextView txtSalesAchieve;
        ATextView txtMarketShare;
        ATextView txtLeaderShip;
        ATextView txtRemarks;

        public ViewHolder(View view) {
            super(view);
            txtMarket = view.findViewById(R.id.txtMarket);
            txtSalesAchieve = view.findViewById(R.id.txtSalesAchieve);
            txtMarketShare = view.findViewById(R.id.txtMarketShare);
            txtLeaderShip = view.findViewById(R.id.txtLeaderShip);
            txtRemarks = view.findViewById(R.id.txtRemarks);

        }


    }


}
