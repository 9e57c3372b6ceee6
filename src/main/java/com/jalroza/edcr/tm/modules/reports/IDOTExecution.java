package com.jalroza.edcr.tm.modules.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One DOT doctor of the month (GetDvrReport): how often the doctor was planned in the DVR and how
 * often a DCR was given. The name is filled in from Realm before the row is shown.
 */
public class IDOTExecution extends AbstractItem<IDOTExecution, IDOTExecution.ViewHolder> {

    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("DOT")
    private int dot;
    @Expose
    @SerializedName("Execution")
    private int execution;

    private String doctorName;

    public String getDoctorID() {
        return doctorID;
    }

    public int getDot() {
        return dot;
    }

    public int getExecution() {
        return execution;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    @Override
    public int getType() {
        return R.id.recyclerDVR;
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
        holder.txtName.setText(doctorName + " [" + doctorID + "]");
        holder.txtDeg.setText("DOT: " + dot + "   Execution: " + execution);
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
