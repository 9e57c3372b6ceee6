/*
 * Record of one product in a stored physical stock check. Gson fills it from the server keys, and
 * the same object then serves as a FastAdapter row. Serializable lets a record be passed in a
 * Bundle or an Intent extra. bindView shows the name with the product code and the logical and
 * physical quantities, and unbindView blanks those views for reuse.
 */
package com.jalroza.edcr.tm.models.response;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

/**
 * One product of a stored physical stock check (Json/GetInvItemsPhysicalStockCheck): the logical
 * and the counted quantity on a date; also a row of the check's product list.
 */
public class PhysicalStockGet extends AbstractItem<PhysicalStockGet, PhysicalStockGet.ViewHolder>
        implements Serializable {
    /**
     * Only date, productName and remarks have getters. The product code and both quantities reach
     * the screen only through bindView.
     */
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("LogicalQty")
    private String logicalQty;
    @Expose
    @SerializedName("PhysicalQty")
    private String physicalQty;
    @Expose
    @SerializedName("Remarks")
    private String remarks;

    public String getDate() {
        return date;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemarks() {
        return remarks;
    }

    @Override
    public int getType() {
        // This view type must stay distinct from PhysicalStock's R.id.physicalStockItem, because
        // the two items use different layouts.
        return R.id.physicalStockGetItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_physical_stock_get;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Unlike PhysicalStock, the brackets hold the product code rather than a pack size. For
        // example, "Tab A" with code "P01" shows as "Tab A (P01)".
        holder.txtProductName.setText(productName + " (" + productCode + ")");
        holder.txtLogicalQty.setText(logicalQty);
        holder.txtPhysicalQty.setText(physicalQty);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtProductName.setText(null);
        holder.txtLogicalQty.setText(null);
        holder.txtPhysicalQty.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProductName, txtLogicalQty, txtPhysicalQty;

        public ViewHolder(View view) {
            super(view);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtLogicalQty = view.findViewById(R.id.txtLogicalQty);
            txtPhysicalQty = view.findViewById(R.id.txtPhysicalQty);
        }
    }
}
