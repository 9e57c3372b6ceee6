/*
 * Decodes one product line of the sample statement with Gson and shows it as a four-line
 * FastAdapter row on item_sample_statement. The quantities are ints, so a key missing from the
 * JSON leaves its field at 0. The row shows values as sent: closing stock is read from the server,
 * not computed from total minus the weekly amounts.
 */
package com.jalroza.edcr.tm.modules.reports.ss.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One product of an MPO's monthly sample statement (GetSampleStatement): the quantity received,
 * the quantity given in each week of the month and the closing stock.
 */
public class SampleStatementModel extends AbstractItem<SampleStatementModel, SampleStatementModel.ViewHolder> {

    /**
     * Sent as the product key to getItemExecute when SampleProductFragment handles a tap on this
     * row.
     */
    @Expose
    @SerializedName("ProductCode")
    private String productCode;
    @Expose
    @SerializedName("ProductName")
    private String productName;
    @Expose
    @SerializedName("ItemType")
    private String itemType;
    @Expose
    @SerializedName("ItemFor")
    private String itemFor;
    /**
     * The quantity received for the month. For example, 120 received with 30, 25, 20 and 15 given
     * leaves 30, but this class does not check that.
     */
    @Expose
    @SerializedName("TotalQty")
    private int totalQty;
    /**
     * The first of the four weekly amounts. The other three follow the same pattern and are shown
     * in the order first to fourth.
     */
    @Expose
    @SerializedName("ExecuteFirst")
    private int executeFirst;
    @Expose
    @SerializedName("ExecuteSecond")
    private int executeSecond;
    @Expose
    @SerializedName("ExecuteThird")
    private int executeThird;
    @Expose
    @SerializedName("ExecuteFourth")
    private int executeFourth;
    /**
     * Taken from the ClosingStock key as is.
     */
    @Expose
    @SerializedName("ClosingStock")
    private int closingStock;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemFor() {
        return itemFor;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public int getExecuteFirst() {
        return executeFirst;
    }

    public int getExecuteSecond() {
        return executeSecond;
    }

    public int getExecuteThird() {
        return executeThird;
    }

    public int getExecuteFourth() {
        return executeFourth;
    }

    public int getClosingStock() {
        return closingStock;
    }

    @Override
    public int getType() {
        // R.id.mRecyclerView only has to differ from the types of other item classes in the same
        // adapter.
        return R.id.mRecyclerView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_sample_statement;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // For example, name "Alpha" and code "A1" show as "Alpha [A1]". A null name prints as
        // "null [A1]".
        holder.productName.setText(productName + " [" + productCode + "]");
        holder.totalQty.setText("Total: " + totalQty);
        // For example, "Given by week: 30, 25, 20, 15". Absent weeks show 0.
        holder.executeQty.setText("Given by week: " + executeFirst + ", " + executeSecond + ", " + executeThird + ", " + executeFourth);
        holder.balanceQty.setText("Closing: " + closingStock);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // All four lines are cleared so that a recycled row cannot show another product's
        // quantities.
        holder.productName.setText(null);
        holder.totalQty.setText(null);
        holder.executeQty.setText(null);
        holder.balanceQty.setText(null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView productName, totalQty, executeQty, balanceQty;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            totalQty = itemView.findViewById(R.id.totalQty);
            executeQty = itemView.findViewById(R.id.executeQty);
            balanceQty = itemView.findViewById(R.id.balanceQty);
        }
    }
}
