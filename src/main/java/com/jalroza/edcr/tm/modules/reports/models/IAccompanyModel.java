/*
 * Holds one product row that Gson fills from the ProductCode, ProductName, Qty and SetDate keys,
 * and shows it in the same item_doctor_wise_item row layout. FastAdapter calls getViewHolder to
 * inflate and wrap the layout, bindView to set the name color from the code prefix and fill the
 * texts, and unbindView to clear them on recycle. generateView runs the same inflate-then-bind
 * sequence for standalone use. The row shows only the product name and date; the code selects the
 * color, and qty is kept for getQty but never displayed. Selection, selectability and tag live in
 * plain fields behind the IItem accessors.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class IAccompanyModel implements IItem<IAccompanyModel, IAccompanyModel.ViewHolder>, Serializable {
    private static final String TAG = "ExecuteItem";
    /**
     * A fixed stream version, so Java serialization rejects a stream written with a different
     * value for this class.
     */
    private static final long serialVersionUID = -4057858007901014597L;


    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    @Expose
    @SerializedName("ProductName")
    private String productName;

    /**
     * Read only through getQty; bindView never puts it on screen.
     */
    @Expose
    @SerializedName("Qty")
    private Object qty;

    @Expose
    @SerializedName("SetDate")
    private String setDate;


    /**
     * Not annotated for Gson; it stays 0 until setId is called, and getIdentifier returns it.
     */
    long id;
    protected boolean isSelected = false;
    protected boolean isSelectable = true;
    protected Object tag;

    public IAccompanyModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Object getQty() {
        return qty;
    }

    public void setQty(Object qty) {
        this.qty = qty;
    }

    public String getSetDate() {
        return setDate;
    }

    public void setSetDate(String setDate) {
        this.setDate = setDate;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setSelectable(boolean selectable) {
        this.isSelectable = selectable;
    }


    @Override
    public java.lang.Object getTag() {
        return tag;
    }

    @Override
    public IAccompanyModel withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public IAccompanyModel withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public View generateView(Context ctx) {
        // With a null root, the inflated root's layout_ attributes are dropped. The view is bound
        // immediately with no payloads.
        final ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view.
        final ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The adapter's creation path: RecyclerView attaches the returned view later, so it must
        // not be attached here.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Same prefix colors as ExecuteItem: "SmRPPM" is checked before "SmR", a null productCode
        // throws, and an unmatched prefix restores the layout's default color.
        if (productCode.startsWith("SmRPPM")) {
            holder.txtPName.setTextColor(Color.parseColor("#000000"));
        } else if (productCode.startsWith("SmR")) {
            holder.txtPName.setTextColor(Color.parseColor("#0D68E4"));
        } else if (productCode.startsWith("SlR")) {
            holder.txtPName.setTextColor(Color.parseColor("#01991f"));
        } else if (productCode.startsWith("SmI")) {
            holder.txtPName.setTextColor(Color.parseColor("#01991f"));
        } else if (productCode.startsWith("GtR")) {
            holder.txtPName.setTextColor(Color.parseColor("#FF9E02"));
        } else if (productCode.startsWith("GtI")) {
            holder.txtPName.setTextColor(Color.parseColor("#FF9E02"));
        } else {
            // Needed because holders are recycled; otherwise a row could inherit the prior item's
            // prefix color.
            holder.txtPName.setTextColor(holder.defaultPNameColors);
        }

        holder.txtDate.setText(setDate);
        // Unlike the prefix lookup, a null productName does not throw here; the text view is
        // simply given null.
        holder.txtPName.setText(productName);

    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Only the texts are cleared; the color is left because bindView sets it on every path.
        holder.txtDate.setText(null);
        holder.txtPName.setText(null);

    }

    @Override
    public int getType() {
        // The view-type key FastAdapter uses to match rows with holders.
        return R.id.ssList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_doctor_wise_item;
    }

    @Override
    public IAccompanyModel withIdentifier(long identifier) {
        return null;
    }

    @Override
    public long getIdentifier() {
        // 0 unless setId was called.
        return id;
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public IAccompanyModel withSetSelected(boolean selected) {
        return null;
    }

    @Override
    public IAccompanyModel withEnabled(boolean enabled) {
        return null;
    }

    /**
     * Caches the row's two TextViews and their starting name color for each inflated view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPName;
        TextView txtDate;
        ColorStateList defaultPNameColors;

        public ViewHolder(View view) {
            super(view);

            txtPName = view.findViewById(R.id.txtPName);
            // Must come after txtPName is found and before any bindView runs, so it captures the
            // layout's own colors for the fallback branch.
            defaultPNameColors = txtPName.getTextColors();
            txtDate = view.findViewById(R.id.txtDate);

        }
    }

}
