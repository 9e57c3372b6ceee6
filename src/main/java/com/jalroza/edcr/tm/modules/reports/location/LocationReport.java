package com.jalroza.edcr.tm.modules.reports.location;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One location row: the location name and the numbered list of its doctors.
 */
public class LocationReport extends AbstractItem<LocationReport, LocationReport.ViewHolder> {

    private String location;
    private String doctorList;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDoctorList(String doctorList) {
        this.doctorList = doctorList;
    }

    @Override
    public int getType() {
        return R.id.rvLocation;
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
        holder.txtName.setText(location);
        holder.txtDeg.setText(doctorList);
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
