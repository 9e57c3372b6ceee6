package com.jalroza.edcr.tm.modules.reports.models.iwd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

/**
 * One doctor who got a product in the month, with the date (GetItemExecute).
 */
public class ItemExecuteModel extends AbstractItem<ItemExecuteModel, ItemExecuteModel.ViewHolder>
        implements Serializable {

    private static final long serialVersionUID = 6170243905528473041L;
    @Expose
    @SerializedName("DoctorName")
    private String doctorName;
    @Expose
    @SerializedName("SetDate")
    private String setDate;

    public String getDoctorName() {
        return doctorName;
    }

    public String getSetDate() {
        return setDate;
    }

    @Override
    public int getType() {
        return R.id.ssList;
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
        holder.txtName.setText(doctorName);
        holder.txtDeg.setText(setDate);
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
