/*
 * Turns one doctor into a row of item_doctor_dialog for FastAdapter. Callers fill the fields
 * through the setters; the adapter then creates holders with getViewHolder and calls bindView and
 * unbindView as rows are shown and recycled. All fields are Strings, which Java serialization can
 * write.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.pwds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only list row for one doctor (name, ID, degree, address); Serializable so a list of them
 * can travel in a fragment's arguments.
 */
public class DoctorListDialogAdapter extends AbstractItem<DoctorListDialogAdapter, DoctorListDialogAdapter.ViewHolder> implements Serializable {

    /**
     * Each field stays null until its setter runs.
     */
    private String deg;
    private String doctorID;
    private String doctorName;
    private String productCode;
    private String address;

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int getType() {
        // FastAdapter keys view types on this id, so it must differ from any other item kind
        // sharing the same adapter.
        return R.id.ssList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_doctor_dialog;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Name and ID share one line: name "Dr A" with ID "D102" shows "Dr A [D102]". A null part
        // prints as "null", while a null deg or address leaves its view empty.
        holder.txtDoctorName.setText(String.format("%s [%s]", doctorName, doctorID));
        holder.txtDoctorDeg.setText(deg);
        holder.txtAddress.setText(address);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing on unbind stops a recycled holder from showing this doctor until its next bind.
        holder.txtDoctorName.setText(null);
        holder.txtDoctorDeg.setText(null);
        holder.txtAddress.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDoctorName;
        TextView txtDoctorDeg;
        TextView txtAddress;

        /**
         * Finds the three text views once per holder, so bindView does no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtDoctorName = itemView.findViewById(R.id.txtDoctorName);
            txtDoctorDeg = itemView.findViewById(R.id.txtDoctorDeg);
            txtAddress = itemView.findViewById(R.id.txtAddress);
        }
    }
}
