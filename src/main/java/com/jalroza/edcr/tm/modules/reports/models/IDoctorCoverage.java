package com.jalroza.edcr.tm.modules.reports.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One row of the doctor coverage report: a category and its value.
 */
public class IDoctorCoverage extends AbstractItem<IDoctorCoverage, IDoctorCoverage.ViewHolder> {

    private String category;
    private String value;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return R.id.rv;
    }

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
        holder.txtName.setText(category);
        holder.txtDeg.setText(value);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtName.setText(null);
        holder.txtDeg.setText(null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtDeg;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDeg = itemView.findViewById(R.id.txtDeg);
        }
    }
}
