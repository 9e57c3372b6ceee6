/*
 * Holds one product row that Gson fills from the ProductCode, ProductName, Qty and SetDate keys,
 * and shows it as a FastAdapter list row. The adapter calls getViewHolder to inflate
 * item_doctor_wise_item and wrap it in a ViewHolder. It then calls bindView to color and fill the
 * product text, and unbindView to clear both texts when the row is recycled. generateView follows
 * the same inflate-then-bind path for use outside a RecyclerView. Selection, selectability and tag
 * are plain fields read back through the IItem accessors, and getIdentifier reports the id set
 * through setId.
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

public class ExecuteItem implements IItem<ExecuteItem, ExecuteItem.ViewHolder>, Serializable {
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
     * Declared as Object, so Gson keeps whatever JSON type arrives: a JSON number 5 becomes a
     * Double and prints as "5.0" in bindView's text, while the string "5" prints as "5".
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

    public ExecuteItem() {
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
    public ExecuteItem withTag(Object tag) {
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
    public ExecuteItem withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public View generateView(Context ctx) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied. The view is bound at once with an empty payload list.
        final ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        // The parent only resolves layout params here; attachToRoot is false, so the caller must
        // add the returned view itself.
        final ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The adapter's path: the view is inflated against the RecyclerView but not attached,
        // because RecyclerView attaches it when the row is laid out.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Starts empty, so an unmatched code shows as "Name\n(qty)" with no prefix.
        String pcode = "";
        // Prefix order matters: "SmRPPM" must be tested before "SmR", which would otherwise match
        // it first. A null productCode throws here; a code with none of these prefixes leaves
        // pcode empty and restores the layout's own text color.
        if (productCode.startsWith("SmRPPM")) {
            pcode = "SmRPPM";
            holder.txtPName.setTextColor(Color.parseColor("#000000"));
        } else if (productCode.startsWith("SmR")) {
            pcode = "SmR";
            holder.txtPName.setTextColor(Color.parseColor("#0D68E4"));
        } else if (productCode.startsWith("SlR")) {
            pcode = "SlR";
            holder.txtPName.setTextColor(Color.parseColor("#01991f"));
        } else if (productCode.startsWith("SmI")) {
            pcode = "SmI";
            holder.txtPName.setTextColor(Color.parseColor("#01991f"));
        } else if (productCode.startsWith("GtR")) {
            pcode = "GtR";
            holder.txtPName.setTextColor(Color.parseColor("#FF9E02"));
        } else if (productCode.startsWith("GtI")) {
            pcode = "GtI";
            holder.txtPName.setTextColor(Color.parseColor("#FF9E02"));
        } else {
            // Holders are reused across rows, so without this reset a recycled row would keep the
            // previous item's prefix color.
            holder.txtPName.setTextColor(holder.defaultPNameColors);
        }

        holder.txtDate.setText(setDate);
        // Example: productName "Para", productCode "SmRPPM12" and qty "3" give "Para\nSmRPPM(3)".
        // A null productName or qty is printed as the text "null".
        holder.txtPName.setText(productName + "\n" + pcode + "(" + qty + ")");

    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Only the texts are cleared; the color is left alone because every bindView path sets
        // one.
        holder.txtDate.setText(null);
        holder.txtPName.setText(null);

    }

    @Override
    public int getType() {
        // A resource id used as the view-type key, by which FastAdapter decides which holders can
        // be handed between rows.
        return R.id.ssList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_doctor_wise_item;
    }

    @Override
    public ExecuteItem withIdentifier(long identifier) {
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
    public ExecuteItem withSetSelected(boolean selected) {
        return null;
    }

    @Override
    public ExecuteItem withEnabled(boolean enabled) {
        return null;
    }

    /**
     * Looks up the row's two TextViews once per inflated view, so binding does no further view
     * searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPName;
        TextView txtDate;
        ColorStateList defaultPNameColors;

        public ViewHolder(View view) {
            super(view);

            txtPName = view.findViewById(R.id.txtPName);
            txtDate = view.findViewById(R.id.txtDate);
            // Captured right after lookup, before any bindView recolors the view, so the fallback
            // branch can restore the layout's original colors.
            defaultPNameColors = txtPName.getTextColors();

        }
    }

}
