/*
 * Holds one row of a sample stock statement as a FastAdapter item. Plain string fields are filled
 * through the setters. When the list shows the row, bindView writes the product and quantity text
 * into TextViews that the inner ViewHolder looks up once per inflated row layout, and unbindView
 * blanks them again for recycling. getLayoutRes and getType tell the adapter which layout to
 * inflate and which view type to use. The identifier set through withIdentifier is the one
 * getIdentifier reports. Implementing Serializable lets instances pass through Java serialization,
 * for example inside a Bundle.
 */
package com.jalroza.edcr.tm.modules.reports.models.sampleStatment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

public class ReportSampleAdapter extends AbstractItem<ReportSampleAdapter, ReportSampleAdapter.ViewHolder>  implements Serializable{

    private String productName,productCode,packSize,brandName,genericName;
    /**
     * Quantities are kept as text rather than numbers, and bindView replaces a null or empty value
     * with "0" before showing it. itemType, itemFor, year and monthNumber are stored here but not
     * shown by bindView.
     */
    private String balanceQty,totalQty,year, restQty,monthNumber,executeQty,givenQty,itemType,itemFor;
    /**
     * Set only through withIdentifier. Both getId and getIdentifier return this value.
     */
    private long id;




    public String getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(String balanceQty) {
        this.balanceQty = balanceQty;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getExecuteQty() {
        return executeQty;
    }

    public void setExecuteQty(String executeQty) {
        this.executeQty = executeQty;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getGivenQty() {
        return givenQty;
    }

    public void setGivenQty(String givenQty) {
        this.givenQty = givenQty;
    }

    public String getItemFor() {
        return itemFor;
    }

    public void setItemFor(String itemFor) {
        this.itemFor = itemFor;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getMonthNumber() {
        return monthNumber;
    }

    public void setMonthNumber(String monthNumber) {
        this.monthNumber = monthNumber;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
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

    public String getRestQty() {
        return restQty;
    }

    public void setRestQty(String restQty) {
        this.restQty = restQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public ReportSampleAdapter withIdentifier(long identifier) {
        this.id = identifier;
        return this;
    }

    public long getId() {
        return id;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }


    @Override
    public void bindView(@NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        super.bindView(holder, payloads);
        // Name and code are joined into one line, so a name "X" with code "12" shows as "X [12]".
        holder.mProductName.setText(productName+" ["+productCode+"]");
        holder.mGenericName.setText(genericName);
        // The "0" default is written back into the field, so after the first bind getGivenQty
        // returns "0" instead of null or empty. The same happens for the balance, execute, rest
        // and total quantities below.
        if (givenQty==null || givenQty.isEmpty()){
            givenQty = "0";
        }
        // The received quantity goes into the view whose id is givenQty.
        holder.mReceivedQty.setText("Received: "+givenQty);
        if (balanceQty==null || balanceQty.isEmpty()){
            balanceQty = "0";
        }
        holder.mBalanceQty.setText("Balance Qty: "+balanceQty);
        if (executeQty==null||executeQty.isEmpty()){
            executeQty ="0";
        }
        holder.mExecuteQty.setText("Execute Qty: "+executeQty);
        if (restQty==null||restQty.isEmpty()){
            restQty="0";
        }
        // restQty is shown under the label "Carry Qty".
        holder.mRestQty.setText("Carry Qty: "+restQty);
        if (totalQty==null||totalQty.isEmpty()){
            totalQty="0";
        }
        holder.mTotalQty.setText("Total Qty: "+totalQty);

    }

    @Override
    public void unbindView(@NonNull ViewHolder holder) {
        super.unbindView(holder);
        // Clears the texts so that a recycled holder shows no leftover values until its next bind.
        holder.mProductName.setText(null);
        holder.mGenericName.setText(null);
        holder.mBalanceQty.setText(null);
        holder.mExecuteQty.setText(null);
        holder.mRestQty.setText(null);
        holder.mTotalQty.setText(null);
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
    public int getType() {
        // The view type is a resource id, so every instance of this class shares one view type in
        // the RecyclerView.
        return R.id.piRecycler;
    }

    @Override
    public int getLayoutRes() {
        // Each row inflates this layout, and the ViewHolder expects to find the productName,
        // genericName, balanceQty, executeQty, restQty, totalQty and givenQty views in it.
        return R.layout.report_item_sample;
    }


    /**
     * Looks up each TextView once when a row is inflated, so bindView can set text without
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mProductName; private TextView mGenericName;
        private TextView mBalanceQty ;private TextView mExecuteQty;
        private TextView mRestQty ;private TextView mTotalQty;
        private TextView mReceivedQty;


        public ViewHolder(View view) {
            super(view);
            mProductName =  view.findViewById(R.id.productName);
            mGenericName = view.findViewById(R.id.genericName);
            mBalanceQty =  view.findViewById(R.id.balanceQty);
            mExecuteQty=  view.findViewById(R.id.executeQty);
            mRestQty =  view.findViewById(R.id.restQty);
            mTotalQty = view.findViewById(R.id.totalQty);
            mReceivedQty = view.findViewById(R.id.givenQty);
        }
    }
}
