/*
 * Groups the physical stock entries counted on one date with the comment for that date. Only the
 * date is drawn, as a chip on item_psc_date. The entry list, the comment and the clicked flag are
 * kept for other code to read through the getters and setters.
 */
package com.jalroza.edcr.tm.modules.stockcheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.response.PhysicalStockGet;

import java.util.List;

/**
 * One date chip of the stock checks: the date, the entries counted on it and their comment.
 */
public class PSCDateModel extends AbstractItem<PSCDateModel, PSCDateModel.ViewHolder> {

    String date;
    String comments;
    /**
     * Stored by reference: setPhysicalStockGetList does not copy the list, so later changes to the
     * caller's list show through.
     */
    List<PhysicalStockGet> physicalStockGetList;
    boolean clicked;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<PhysicalStockGet> getPhysicalStockGetList() {
        return physicalStockGetList;
    }

    public void setPhysicalStockGetList(List<PhysicalStockGet> physicalStockGetList) {
        this.physicalStockGetList = physicalStockGetList;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public int getType() {
        return R.id.llDate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_psc_date;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Only the date is bound; the entries and the comment are not drawn on the chip.
        holder.txtDate.setText(date);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtDate.setText(null);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to the PSCDateModel that
     * created it. llDate is public so that code outside the package can reach the chip's
     * container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llDate;
        TextView txtDate;

        public ViewHolder(View view) {
            super(view);
            llDate = view.findViewById(R.id.llDate);
            txtDate = view.findViewById(R.id.txtDate);
        }
    }
}
