/*
 * A FastAdapter list item holding one product's quantity figures, plus the row view that shows
 * them. bindView writes the name with pack size, the generic name, five labelled quantities and
 * the selection checkbox into a ViewHolder built from item_psc_sample, and unbindView clears the
 * texts when the row is recycled. The identifier set through withIdentifier is what FastAdapter
 * reads for stable ids. Implementing Serializable lets instances be stored in a Bundle as extras.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

public class PSCModelAdapter extends AbstractItem<PSCModelAdapter, PSCModelAdapter.ViewHolder> implements Serializable {


    private String productName;
    private String packSize;
    private String genericName;
    /**
     * Only drives the checkbox state in bindView; nothing in this class updates it from the
     * checkbox, so only setSelectedForPSC changes it.
     */
    private boolean isSelectedForPSC;
    /**
     * All quantities are strings. bindView replaces a null or empty one with "0" in the field
     * itself, so after the first bind its getter returns "0" rather than null.
     */
    private String executeQty;
    private String balanceQty;
    private String monthNumber;
    private String year;
    private String itemType;
    private String itemFor;
    private String restQty;
    private String totalQty;
    private String givenQty;
    private String productCode;
    private String brandName;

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

    public boolean isSelectedForPSC() {
        return isSelectedForPSC;
    }

    public void setSelectedForPSC(boolean selectedForPSC) {
        isSelectedForPSC = selectedForPSC;
    }

    /**
     * Backs both getId and getIdentifier, and stays 0 until withIdentifier is called.
     */
    private long id;

    @Override
    public PSCModelAdapter withIdentifier(long identifier) {
        this.id = identifier;
        return this;
    }

    /**
     * get the identifier (unique id)
     *
     * @return the identifier
     */
    public long getId() {
        return id;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        // Reuses the R.id.piRecycler resource id as the view type, so all items of this class
        // share one type and one ViewHolder pool.
        return R.id.piRecycler;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_psc_sample;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param viewHolder the viewHolder of this item
     */
    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        // Renders as name followed by the pack size in square brackets; a null packSize prints as
        // "[null]".
        viewHolder.mProductName.setText(productName + " [" + packSize + "]");
        viewHolder.mGenericName.setText(genericName);

        // The default is written back to the field, so the shown "Balance: 0" also becomes the
        // stored value.
        if (balanceQty == null || balanceQty.isEmpty()) {
            balanceQty = "0";
        }
        viewHolder.mBalanceQty.setText("Balance: " + balanceQty);

        if (executeQty == null || executeQty.isEmpty()) {
            executeQty = "0";
        }
        viewHolder.mExecuteQty.setText("Execute: " + executeQty);

        if (restQty == null || restQty.isEmpty()) {
            restQty = "0";
        }
        viewHolder.mRestQty.setText("Carry: " + restQty);

        if (totalQty == null || totalQty.isEmpty()) {
            totalQty = "0";
        }
        viewHolder.mTotalQty.setText("Total: " + totalQty);

        if (givenQty == null || givenQty.isEmpty()) {
            givenQty = "0";
        }
        viewHolder.mGivenQty.setText("Received: " + givenQty);

        // Set on every bind so a recycled row does not keep another item's tick; unbindView leaves
        // the checkbox as it is.
        viewHolder.cbSelect.setChecked(isSelectedForPSC);

    }

    /**
     * unbinds this item from the ViewHolder
     *
     * @param holder the holder of this item to unbind
     */
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing on unbind stops a recycled row from briefly showing the previous item's values.
        holder.mProductName.setText(null);
        holder.mGenericName.setText(null);
        holder.mBalanceQty.setText(null);
        holder.mExecuteQty.setText(null);
        holder.mRestQty.setText(null);
        holder.mTotalQty.setText(null);
        holder.mGivenQty.setText(null);

    }

    /**
     * returns the viewHolder for this item
     *
     * @param v the view for the viewHolder
     * @return the viewHolder for this item
     */
    @Override
    public ViewHolder getViewHolder(View v) {
        // Each holder looks up its views once in its constructor, so bindView only sets values.
        return new ViewHolder(v);
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    //The viewHolder used for this item
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mProductName;
        private TextView mGenericName;
        private TextView mBalanceQty;
        private TextView mExecuteQty;
        private TextView mRestQty;
        private TextView mTotalQty;
        private TextView mGivenQty;
        private CheckBox cbSelect;

        /**
         * The casts are unchecked, so the layout must contain all eight ids with matching view
         * types, or the cast or a later bind throws.
         */
        public ViewHolder(View view) {
            super(view);
            this.mProductName = (TextView) view.findViewById(R.id.productName);
            this.mGenericName = (TextView) view.findViewById(R.id.genericName);
            this.mBalanceQty = (TextView) view.findViewById(R.id.balanceQty);
            this.mExecuteQty = (TextView) view.findViewById(R.id.executeQty);
            this.mRestQty = (TextView) view.findViewById(R.id.restQty);
            this.mTotalQty = (TextView) view.findViewById(R.id.totalQty);
            this.mGivenQty = (TextView) view.findViewById(R.id.givenQty);
            this.cbSelect = (CheckBox) view.findViewById(R.id.cbSelect);
        }
    }


}
