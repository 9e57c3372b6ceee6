/*
 * Gson fills the five exposed fields from the JSON keys named in @SerializedName; only day and
 * billAmount have getters. As a FastAdapter item, getType and getLayoutRes choose the row type and
 * layout. getViewHolder wraps the inflated row in a ViewHolder that finds its five text views
 * once. bindView writes this day's values into those views, and unbindView blanks them when the
 * row is recycled.
 */
package com.jalroza.edcr.tm.modules.bill.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.util.List;

/**
 * One day of the user's own monthly bill (Json/GetMpoTmRsmExpenseBillSummary), shown as a row of
 * the bill statement.
 */
public class Bill extends AbstractItem<Bill, Bill.ViewHolder> {

    @Expose
    @SerializedName("Day")
    private int day;
    @Expose
    @SerializedName("NDA")
    private String nDA;
    @Expose
    @SerializedName("DaAmount")
    private double daAmount;
    @Expose
    @SerializedName("Ta")
    private double ta;
    @Expose
    @SerializedName("BillAmount")
    private double billAmount;

    public int getDay() {
        return day;
    }

    public double getBillAmount() {
        return billAmount;
    }

    @Override
    public int getType() {
        return R.id.rvBillList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_bill;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtDay.setText(String.valueOf(day));
        holder.txtNDA.setText(nDA);
        // A double prints with Java's own formatting, so 150 shows as "DA: 150.0", and the TA line
        // works the same way.
        holder.txtDA.setText("DA: " + daAmount);
        holder.txtTA.setText("TA: " + ta);
        holder.txtBillAmount.setText(String.valueOf(billAmount));
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Blanking every field keeps a recycled row from showing the previous day's figures before
        // its next bind.
        holder.txtDay.setText(null);
        holder.txtNDA.setText(null);
        holder.txtDA.setText(null);
        holder.txtTA.setText(null);
        holder.txtBillAmount.setText(null);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * This is an inner (non-static) class, so each holder also keeps a reference to the Bill that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ATextView txtDay;
        ATextView txtNDA;
        ATextView txtDA;
        ATextView txtTA;
        ATextView txtBillAmount;

        public ViewHolder(View view) {
            super(view);
            txtDay = view.findViewById(R.id.txtDay);
            txtNDA = view.findViewById(R.id.txtNDA);
            txtDA = view.findViewById(R.id.txtDA);
            txtTA = view.findViewById(R.id.txtTA);
            txtBillAmount = view.findViewById(R.id.txtBillAmount);
        }
    }
}
