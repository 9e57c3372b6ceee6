/*
 * FastAdapter row item for one product. Setters load the product's texts and counts, bindView
 * writes name, pack size, generic, balance and count into item_wp_product, and unbindView clears
 * them. The plus and minus images are public on the holder so outside code can attach click
 * handlers that change count; the item itself holds no listener.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * List row for one product on a doctor's work plan page: the MPO's balance of it and the count
 * planned for this doctor, changed with the plus and minus buttons.
 */
public class WPProductsModel extends AbstractItem<WPProductsModel, WPProductsModel.ViewHolder> {

    private String name;
    private String code;
    private String generic;
    private String packSize;
    private String instituteCode;
    /**
     * Four separate ints, each 0 until set. Nothing here bounds count by balance or links quantity
     * and planned to the others, so any limit must be kept by the code that sets them.
     */
    private int balance;
    private int quantity;
    private int count;
    private int planned;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGeneric(String generic) {
        this.generic = generic;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public void setInstituteCode(String instituteCode) {
        this.instituteCode = instituteCode;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPlanned() {
        return planned;
    }

    public void setPlanned(int planned) {
        this.planned = planned;
    }

    @Override
    public int getType() {
        // FastAdapter keys view types on this id, so it must differ from other item kinds in the
        // same adapter.
        return R.id.rvTodayProducts;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_wp_product;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Pack size is bracketed only when non-empty: "X" with "10s" shows "X [10s]", while a null
        // or "" pack size shows just "X".
        if (!TextUtils.isEmpty(packSize))
            holder.txtProductName.setText(name + " [" + packSize + "]");
        else
            holder.txtProductName.setText(name);
        holder.txtGeneric.setText(generic);
        holder.txtBalance.setText("Balance: " + balance);
        // String.valueOf matters: TextView.setText(int) would treat the count as a string resource
        // id and fail or show the wrong text.
        holder.txtCount.setText(String.valueOf(count));
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Clearing the texts keeps a recycled holder from showing this product before its next
        // bind.
        super.unbindView(holder);
        holder.txtProductName.setText(null);
        holder.txtGeneric.setText(null);
        holder.txtBalance.setText(null);
        holder.txtCount.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProductName;
        TextView txtGeneric;
        TextView txtBalance;
        TextView txtCount;
        /**
         * Public, unlike the text views, so code outside this package can reach the buttons.
         */
        public ImageView ivPlus;
        public ImageView ivMinus;

        public ViewHolder(View itemView) {
            super(itemView);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtGeneric = itemView.findViewById(R.id.txtGeneric);
            txtBalance = itemView.findViewById(R.id.txtBalance);
            txtCount = itemView.findViewById(R.id.txtCount);
            ivPlus = itemView.findViewById(R.id.ivPlus);
            ivMinus = itemView.findViewById(R.id.ivMinus);
        }
    }
}
