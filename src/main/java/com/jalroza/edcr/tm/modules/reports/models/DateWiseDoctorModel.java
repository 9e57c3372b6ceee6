/*
 * Represents one doctor entry that Gson fills from the DoctorId, DoctorName and Specialization
 * keys, and that also serves as its own FastAdapter row. The adapter asks the item for its layout,
 * type and identifier, then builds a ViewHolder that caches two TextViews. bindView then writes
 * the name-with-id line and the specialization line into those views, and unbindView clears them
 * when the row is recycled. Selection, selectability and tag are plain fields that the adapter
 * reads and writes through the IItem methods.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.StringUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DateWiseDoctorModel
        implements IItem<DateWiseDoctorModel, DateWiseDoctorModel.ViewHolder>, Serializable {

    @SerializedName("DoctorId")
    public String doctorId;

    @SerializedName("DoctorName")
    private String doctorName;

    @SerializedName("Specialization")
    private String specialization;

    /**
     * Selection and tag state are kept on the item, not on the view, so they survive when a row is
     * recycled.
     */
    protected boolean isSelected = false;

    protected boolean isSelectable = true;

    protected Object tag;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public DateWiseDoctorModel withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public DateWiseDoctorModel withSelectable(boolean selectable) {
        isSelectable = selectable;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public View generateView(Context context) {
        // With a null parent, the root's XML layout params are not applied. The overload below
        // passes a parent so they are, and attachToRoot false leaves adding the view to the
        // caller.
        ViewHolder vh =  getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        //we bindView with the viewHolder and an empty list for payloads
        bindView(vh, Collections.EMPTY_LIST);
        //return the bound view
        return vh.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        ViewHolder vh =  getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
        //we bindView with the viewHolder and an empty list for payloads
        bindView(vh, Collections.EMPTY_LIST);
        //return the bound view
        return vh.itemView;
    }

    //The viewHolder will have all required values, and you can cast your specific viewHolder here
    @SuppressLint("DefaultLocale")
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {

        // Produces text such as "Name ( D12 )", where the spaces inside the parentheses are part
        // of the text.
        String name = doctorName+" ( "+doctorId+" )";
        holder.txtName.setText(name);
        holder.txtDeg.setText(String.format("Specialization: %s", specialization));
       
    }

    @Override
    public void unbindView(ViewHolder holder){
        // Clearing both views stops a recycled holder from showing the previous doctor's text
        // before the next bindView.
        holder.txtName.setText(null);
        holder.txtDeg.setText(null);

    }

    @Override
    public long getIdentifier() {
        // The identifier is recomputed from doctorId on every call rather than stored, so changing
        // doctorId changes the identifier the adapter uses to tell rows apart.
        return StringUtils.hashString64Bit(doctorId);
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_date_wise_doctor_row;
    }

    //The unique ID for this type of item
    @Override
    public int getType() {
        // DoctorWiseDateModel returns this same id and layout, so the adapter treats rows of both
        // classes as one view type.
        return R.id.ssList;
    }

    //Set the ViewHolder for this item
    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public DateWiseDoctorModel withEnabled(boolean enabled) { return null; }

    @Override
    public DateWiseDoctorModel withIdentifier(long identifier) { return null; }

    @Override
    public DateWiseDoctorModel withSetSelected(boolean selected) { return null; }

    /**
     * Because the class is static nested, a holder keeps no reference to the item that created it.
     * The two view lookups run once per inflated row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtDeg;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDeg = itemView.findViewById(R.id.txtDeg);
        }
    }
}
