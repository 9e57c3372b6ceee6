/*
 * Holds one product's quantity record as strings and shows it as a single FastAdapter list row.
 * Setters fill the fields, and withIdentifier sets the id that getIdentifier and getId both
 * return. getLayoutRes and getType tell the adapter which layout to inflate and how to group the
 * row, and getViewHolder wraps the inflated view. bindView then writes the name and five quantity
 * labels into that holder, and unbindView clears them when the row is recycled.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

public class PIModelAdapter extends AbstractItem<PIModelAdapter, PIModelAdapter.ViewHolder> implements Serializable {


    private String productName;

    private String productCode;

    private String packSize;

    /**
     * Every quantity is kept as display text; nothing in this class parses it, so whatever string
     * is set is shown as is after its label.
     */
    private String totalQty;

    private String restQty;

    private String itemType;

    private String givenQty;

    private String genericName;

    private String year;

    private String executeQty;

    private String itemFor;

    private String brandName;

    private String balanceQty;

    private String monthNumber;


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
    public static int key;
    private long id;

    @Override
    public PIModelAdapter withIdentifier(long identifier) {
        // Returns this so the call can be chained while items are built; the same value backs
        // getIdentifier and getId.
        this.id = identifier;
        return this;
    }

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        // Every instance reports the same type, so FastAdapter treats all these rows as one view
        // type and can reuse their holders for one another.
        return R.id.piRecycler;
    }

    /**
     * get the item id
     *
     * @return the item id
     */
    public long getId() {
        return id;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.iwd_item_sample;
    }


    @Override
    public long getIdentifier() {
        return id;
    }


    //The viewHolder used for this item. This viewHolder is always reused by the RecyclerView so scrolling is blazing fast

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * our ViewHolder
         */
        private TextView mProductName;
        private TextView mGenericName;
        private TextView mBalanceQty;
        private TextView mExecuteQty;
        private TextView mRestQty;
        private TextView mTotalQty;
        private TextView mReceivedQty;

        /**
         * Looks up each label once per inflated row, so bindView only has to set text; the
         * received label is bound to the givenQty view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mProductName = (TextView) itemView.findViewById(R.id.productName);
            mGenericName = (TextView) itemView.findViewById(R.id.genericName);
            mBalanceQty = (TextView) itemView.findViewById(R.id.balanceQty);
            mExecuteQty = (TextView) itemView.findViewById(R.id.executeQty);
            mRestQty = (TextView) itemView.findViewById(R.id.restQty);
            mTotalQty = (TextView) itemView.findViewById(R.id.totalQty);
            mReceivedQty = (TextView) itemView.findViewById(R.id.givenQty);
        }
    }


    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // TextUtils.isEmpty treats null and "" alike, so the pack size is added in brackets only
        // when it has text, e.g. name "X" with pack "10" shows "X [10]".
        if (!TextUtils.isEmpty(packSize))
            holder.mProductName.setText(productName + " [" + packSize + "]");
        else
            holder.mProductName.setText(productName);

        // The generic name is set without a fallback, so a null value leaves the label blank.
        holder.mGenericName.setText(genericName);

        // An empty or null quantity is replaced in the item itself, not just in the label, so
        // after the first bind the getter and toString return "0" for it.
        if (this.givenQty == null || this.givenQty.isEmpty())
            this.givenQty = "0";
        holder.mReceivedQty.setText("Received: " + this.givenQty);

        if (this.balanceQty == null || this.balanceQty.isEmpty())
            this.balanceQty = "0";
        holder.mBalanceQty.setText("Balance: " + this.balanceQty);
        if (this.executeQty == null || this.executeQty.isEmpty())
            this.executeQty = "0";

        holder.mExecuteQty.setText("Execute: " + this.executeQty);

        if (this.restQty == null || this.restQty.isEmpty())
            this.restQty = "0";

        // The remaining quantity is shown under the Carry label, not under its field name.
        holder.mRestQty.setText("Carry: " + this.restQty);
        if (this.totalQty == null || this.totalQty.isEmpty())
            this.totalQty = "0";

        holder.mTotalQty.setText("Total: " + this.totalQty);


    }

    //reset the view here (this is an optional method, but recommended)
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing every label on unbind keeps a recycled holder from showing the previous item's
        // text before its next bind.
        holder.mProductName.setText(null);
        holder.mGenericName.setText(null);
        holder.mBalanceQty.setText(null);
        holder.mExecuteQty.setText(null);
        holder.mRestQty.setText(null);
        holder.mTotalQty.setText(null);
        holder.mReceivedQty.setText(null);
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public String toString() {
        // Lists every field plus id; quantities read "0" here if bindView has already replaced an
        // empty value.
        return "PIModelAdapter{" +
                "balanceQty='" + balanceQty + '\'' +
                ", brandName='" + brandName + '\'' +
                ", executeQty='" + executeQty + '\'' +
                ", genericName='" + genericName + '\'' +
                ", givenQty='" + givenQty + '\'' +
                ", itemFor='" + itemFor + '\'' +
                ", itemType='" + itemType + '\'' +
                ", monthNumber='" + monthNumber + '\'' +
                ", packSize='" + packSize + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", restQty='" + restQty + '\'' +
                ", totalQty='" + totalQty + '\'' +
                ", year='" + year + '\'' +
                ", id=" + id +
                '}';
    }
}
