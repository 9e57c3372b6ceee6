/*
 * One TM row of the outer list. Gson fills the name, location code, location name and nested
 * detail list from the response, and the class implements FastAdapter's IItem so it can be shown
 * directly. bindView shows "name | market" and builds a fresh inner adapter of ITMDCRList items in
 * the row's nested RecyclerView, so each TM's details appear as a sublist. The location code also
 * drives the identifier and DCRForTMActivity's sorting, matching and click navigation.
 */
package com.jalroza.edcr.tm.modules.pve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.StringUtils;

import io.realm.annotations.Ignore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FastTMDCRList implements IItem<FastTMDCRList, FastTMDCRList.ViewHolder> {

    @SerializedName("EmployeeName")
    private String tmName;
    @SerializedName("LocCode")
    private String tmLocCode;
    @SerializedName("LocName")
    private String marketName;

    /**
     * Starts as an empty list, so a row whose JSON lacks DetailList still has details to bind.
     */
    @SerializedName("DetailList")
    private List<ITMDCRList> dataModelList = new ArrayList<>();

    private Object tag;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    @Ignore
    private boolean isSelected = false;


    public String getTmName() {
        return tmName;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public String getTmLocCode() {
        return tmLocCode;
    }

    public void setTmLocCode(String tmLocCode) {
        this.tmLocCode = tmLocCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public List<ITMDCRList> getDataModelList() {
        return dataModelList;
    }

    public void setDataModelList(List<ITMDCRList> dataModelList) {
        this.dataModelList = dataModelList;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public FastTMDCRList withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public FastTMDCRList withEnabled(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public FastTMDCRList withSetSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public FastTMDCRList withSelectable(boolean selectable) {
        isSelectable = selectable;
        return this;
    }

    /**
     * Both generateView overloads inflate item_mpo and bind it with no payloads; this one inflates
     * with a null root, so the layout params of the XML root are not applied.
     */
    @Override
    public View generateView(Context context) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater
                .from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater
                .from(context).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Example: tmName "Rahim" and marketName "North" give "Rahim | North"; placeholder rows
        // from setTMList use the colleague's stored name and market name.
        String combinedName = tmName + " | " + marketName;
        holder.name.setText(combinedName);
        holder.ivLeftArrow.setVisibility(View.GONE);
        holder.rvPlaces.setVisibility(View.VISIBLE);
        // A new inner adapter and layout manager are made on every bind, so a recycled holder
        // never keeps another TM's details. Stable ids come from ITMDCRList.getIdentifier.
        FastItemAdapter<ITMDCRList> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(dataModelList);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        holder.rvPlaces.setLayoutManager(mLayoutManager);
        holder.rvPlaces.setAdapter(fastItemAdapter);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Only the title is cleared; the nested list is replaced by the next bindView.
        holder.name.setText(null);
    }

    /**
     * Holds the row title, an arrow that every bind hides, and the nested list of detail rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView ivLeftArrow;
        RecyclerView rvPlaces;

        public ViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.mpoName);
            this.rvPlaces = (RecyclerView) view.findViewById(R.id.rvPlaces);
            this.ivLeftArrow = (ImageView) view.findViewById(R.id.ivLeftArrow);
        }
    }


    @Override
    public long getIdentifier() {
        // The id is a 64-bit hash of the location code, so rows with equal codes get equal ids in
        // the outer adapter.
        return StringUtils.hashString64Bit(tmLocCode);
    }


    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mpo;
    }

    @Override
    public int getType() {
        // A resource id serves as the view-type key, so all TM rows share one type.
        return R.id.rvPlaceList;
    }

    @Override
    public FastTMDCRList withIdentifier(long identifier) {
        return this;
    }

}
