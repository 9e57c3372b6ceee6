/*
 * Base class that fixes the layout, ViewHolder and binding of the two-line row. A subclass
 * supplies only name(), detail() and getType(). bindView asks the subclass for both strings on
 * each bind, so the row shows the field values as they are at bind time. The self-referential type
 * parameter lets AbstractItem's chained methods return the concrete subclass.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * A two-line list row on item_date_wise_doctor_row: a bold name and a detail line below it
 * (LocationReport, IDoctorCoverage, ItemExecuteModel, IDOTExecution). Each row type keeps its own
 * getType.
 */
public abstract class NameRowItem<Item extends NameRowItem<Item>> extends AbstractItem<Item, NameRowItem.ViewHolder> {

    /**
     * Text for the bold first line, txtName. Null is shown as an empty line.
     */
    protected abstract String name();

    /**
     * Text for the second line, txtDeg. Null is shown as an empty line.
     */
    protected abstract String detail();

    @Override
    public int getLayoutRes() {
        return R.layout.item_date_wise_doctor_row;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtName.setText(name());
        holder.txtDeg.setText(detail());
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtName.setText(null);
        holder.txtDeg.setText(null);
    }

    /**
     * Public and static so that subclasses in other packages, such as ItemExecuteModel in iwd, can
     * use it as their holder type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtDeg;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDeg = itemView.findViewById(R.id.txtDeg);
        }
    }
}
