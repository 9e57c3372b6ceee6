/*
 * Draws a doctor as a FastAdapter list row with a checkbox. The item keeps its own tick state in
 * ckIsSelected, separate from FastAdapter's isSelected, and bindView copies it to the CheckBox
 * each time the row is bound. Name, ID, degree, speciality and address are joined into two
 * TextViews. unbindView clears both texts and unticks the box, so a recycled row starts blank.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.util.Collections;
import java.util.List;

public class DoctorListAdapter implements IItem<DoctorListAdapter, DoctorListAdapter.ViewHolder> {
    long id;
    private String txtDoctorName, txtDoctorDeg, txtDoctorID, txtDoctorSP, txtAddress;
    /**
     * Set only through setCkIsSelected; bindView reads it to tick the row's CheckBox.
     */
    private boolean ckIsSelected = false;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;

    public String getTxtDoctorName() {
        return txtDoctorName;
    }

    public void setTxtDoctorName(String txtDoctorName) {
        this.txtDoctorName = txtDoctorName;
    }

    public String getTxtDoctorDeg() {
        return txtDoctorDeg;
    }

    public void setTxtDoctorDeg(String txtDoctorDeg) {
        this.txtDoctorDeg = txtDoctorDeg;
    }

    public boolean isCkIsSelected() {
        return ckIsSelected;
    }

    public void setCkIsSelected(boolean ckIsSelected) {
        this.ckIsSelected = ckIsSelected;
    }

    public String getTxtDoctorID() {
        return txtDoctorID;
    }

    public void setTxtDoctorID(String txtDoctorID) {
        this.txtDoctorID = txtDoctorID;
    }

    public String getTxtDoctorSP() {
        return txtDoctorSP;
    }

    public void setTxtDoctorSP(String txtDoctorSP) {
        this.txtDoctorSP = txtDoctorSP;
    }

    public String getTxtAddress() {
        return txtAddress;
    }

    public void setTxtAddress(String txtAddress) {
        this.txtAddress = txtAddress;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }


    @Override
    public DoctorListAdapter withSetSelected(boolean b) {
        // Changes only FastAdapter's selection flag and leaves ckIsSelected as it is.
        isSelected = b;

        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public DoctorListAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public DoctorListAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public View generateView(Context context) {
        // With no parent, the layout params on the root of doctor_list_item are not applied; the
        // ViewGroup overload passes one.
        View v   = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
        //get the correct ViewHolder for this v
        DoctorListAdapter.ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        View v   = LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false);
        //get the correct ViewHolder for this v
        DoctorListAdapter.ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }


    /**
     * This overload is public, so any caller can wrap a row it has already inflated.
     */
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(DoctorListAdapter.ViewHolder viewHolder, List<Object> list) {

        // Name and ID must be non-null because both are trimmed. A degree adds a third line, so "A
        // ", "12" and "MBBS" give "A [12]" with "MBBS" below it.
        if (txtDoctorDeg != null)
            viewHolder.doctorName.setText(String.format("%s [%s]\n%s", txtDoctorName.trim(), txtDoctorID.trim(), txtDoctorDeg.trim()));
        else
            viewHolder.doctorName.setText(String.format("%s [%s]", txtDoctorName.trim(), txtDoctorID.trim()));

        // When there is an address, the speciality is shown untrimmed above the trimmed address.
        // Without an address, the speciality is trimmed on its own and must be non-null.
        if (txtAddress != null)
            viewHolder.doctorDeg.setText(String.format("%s\n%s", txtDoctorSP, txtAddress.trim()));
        else
            viewHolder.doctorDeg.setText(txtDoctorSP.trim());


        // No listener is attached here, so the box only reflects ckIsSelected as it was at bind
        // time.
        viewHolder.selectItem.setChecked(ckIsSelected);

    }

    @Override
    public void unbindView(DoctorListAdapter.ViewHolder viewHolder) {
        viewHolder.doctorName.setText(null);
        viewHolder.doctorDeg.setText(null);
        // Unticking as well as clearing means a reused holder never shows a tick that belongs to
        // another doctor.
        viewHolder.selectItem.setChecked(false);

    }

    @Override
    public DoctorListAdapter withTag(Object o) {
        return null;
    }


    @Override
    public DoctorListAdapter withIdentifier(long l) {
        id = l;
        return this;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int i) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.doctor_list_item;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public int getType() {
        // An id resource serves as the view type, which separates doctor rows from other item
        // classes in the same adapter.
        return R.id.rvDoctors;
    }


    /**
     * The views are public, so code outside this class can read the CheckBox or attach to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView doctorName,
                doctorDeg;
        public CheckBox selectItem;

        public ViewHolder(View itemView) {
            super(itemView);
            doctorName = itemView.findViewById(R.id.doctorName);
            doctorDeg = itemView.findViewById(R.id.doctorDeg);
            selectItem = itemView.findViewById(R.id.selectItem);

        }
    }
}
