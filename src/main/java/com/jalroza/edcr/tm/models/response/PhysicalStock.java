/*
 * FastAdapter row for one product during a physical stock count, with every quantity held as text
 * and set one by one through setters. getType and getLayoutRes tell the adapter which view type
 * and layout this item uses, and getViewHolder wraps the inflated view. bindView copies the
 * product name with its pack size, the balance and the counted balance into the holder. unbindView
 * blanks them again so a recycled view never shows the previous product. The item attaches no
 * click listeners itself.
 */
package com.jalroza.edcr.tm.models.response;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * A product of a physical stock check being made: the logical balance and the counted (actual)
 * balance, changed with the plus and minus buttons; all quantities are kept as text.
 */
public class PhysicalStock extends AbstractItem<PhysicalStock, PhysicalStock.ViewHolder> {
    private String productCode;
    private String productName;
    private String packSize;
    /**
     * balance and actualBalance are strings that bindView shows unchanged, so any plus or minus
     * arithmetic on them has to parse the text first and write the result back through the setter.
     */
    private String balance;
    private String actualBalance;
    private String itemFor;
    private String itemType;
    private String executeQty;
    private String givenQty;
    private String restQty;
    private String totalQty;
    private String mpGroup;
    private String remarks;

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

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(String actualBalance) {
        this.actualBalance = actualBalance;
    }

    public void setItemFor(String itemFor) {
        this.itemFor = itemFor;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setExecuteQty(String executeQty) {
        this.executeQty = executeQty;
    }

    public void setGivenQty(String givenQty) {
        this.givenQty = givenQty;
    }

    public void setRestQty(String restQty) {
        this.restQty = restQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public void setMpGroup(String mpGroup) {
        this.mpGroup = mpGroup;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public int getType() {
        // R.id.physicalStockItem serves as the view-type id. It must differ from the type of any
        // other item kind placed in the same adapter, or holders could be reused for the wrong
        // layout.
        return R.id.physicalStockItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_physical_stock;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // For example, productName "Tab A" and packSize "10s" show as "Tab A (10s)". A null
        // packSize is concatenated as the text null inside the brackets.
        holder.txtProductName.setText(productName + " (" + packSize + ")");
        holder.txtBalance.setText(balance);
        holder.txtActualBalance.setText(actualBalance);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtProductName.setText(null);
        holder.txtBalance.setText(null);
        holder.txtActualBalance.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProductName, txtBalance, txtActualBalance;
        /**
         * The minus, plus and update-balance views are public so the code that owns the adapter
         * can reach them through the holder and attach the count changes there.
         */
        public ImageView ivMinus, ivPlus;
        public Button btnUpdateBal;

        public ViewHolder(View view) {
            super(view);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtBalance = view.findViewById(R.id.txtBalance);
            txtActualBalance = view.findViewById(R.id.txtActualBalance);
            ivMinus = view.findViewById(R.id.ivMinus);
            ivPlus = view.findViewById(R.id.ivPlus);
            btnUpdateBal = view.findViewById(R.id.btnUpdateBal);
        }
    }
}
