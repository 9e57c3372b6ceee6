/*
 * One call detail row inside a TM row's nested list. Gson fills the doctor id and name, call type,
 * accompany, shift and TP-followed status from each DetailList entry, and bindView writes them
 * into the four text views of item_dcr_tm_plan. FastTMDCRList creates an adapter of these items on
 * every bind, with stable ids taken from getIdentifier, which hashes doctor id, shift and call
 * type together.
 */
package com.jalroza.edcr.tm.modules.pve;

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

import java.util.Collections;
import java.util.List;

public class ITMDCRList implements IItem<ITMDCRList, ITMDCRList.ViewHolder> {

    @SerializedName("DoctorID")
    private String doctorID;
    @SerializedName("DoctorName")
    private String doctorName;
    @SerializedName("CallType")
    private String callType;
    @SerializedName("Accompany")
    private String accompany;
    @SerializedName("ShiftName")
    private String shiftName;
    @SerializedName("TPFollowed")
    private String tpFollow;

    /**
     * These flags are reported to FastAdapter; the inner adapter in FastTMDCRList also has
     * selection turned off.
     */
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getTpFollow() {
        return tpFollow;
    }

    public void setTpFollow(String tpFollow) {
        this.tpFollow = tpFollow;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public ITMDCRList withTag(Object tag) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public ITMDCRList withEnabled(boolean enabled) {
        return null;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public ITMDCRList withSetSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public ITMDCRList withSelectable(boolean selectable) {
        return null;
    }

    @Override
    public View generateView(Context context) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater
                .from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater
                .from(context).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }



    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // A call type of "Single" (any case) shows the fixed text "Accompany: Single" and ignores
        // the accompany field. Any other type shows "Accompany: " followed by that field, for
        // example "Accompany: RSM".
        if (callType.equalsIgnoreCase("Single"))
            holder.txtAccompany.setText("Accompany: Single");
        else
            holder.txtAccompany.setText("Accompany: " + accompany);


        // Example: doctor name "Karim" and id "D12" give "Karim [D12 ]", keeping the space before
        // the closing bracket.
        String drName = doctorName + " [" + doctorID + " ]";
        holder.txtDoctorName.setText(drName);
        holder.txtTPFollowStatus.setText(tpFollow);
        // Only "m" or "M" shows MORNING; every other shift value, such as "e" or "N", shows
        // EVENING.
        holder.txtShift.setText((shiftName.equalsIgnoreCase("m") ? "MORNING" : "EVENING"));


    }

    @Override
    public void unbindView(ViewHolder holder) {
        // All four text views are cleared so a recycled holder shows no leftover doctor data
        // before the next bind.
        holder.txtAccompany.setText(null);
        holder.txtDoctorName.setText(null);
        holder.txtShift.setText(null);
        holder.txtTPFollowStatus.setText(null);
    }

    /**
     * Public holder whose four text views are looked up once, when it is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDoctorName, txtShift, txtTPFollowStatus, txtAccompany;

        public ViewHolder(View view) {
            super(view);
            txtDoctorName = (TextView) view.findViewById(R.id.txtDoctorName);
            txtShift = (TextView) view.findViewById(R.id.txtShift);
            txtTPFollowStatus = (TextView) view.findViewById(R.id.txtTPFollowStatus);
            txtAccompany = (TextView) view.findViewById(R.id.txtAccompany);
        }


    }


    @Override
    public long getIdentifier() {
        // The three values are joined with no separators: id "D12", shift "m" and type "Single"
        // hash "D12mSingle". The same doctor in another shift or with another call type therefore
        // gets a different stable id.
        return StringUtils.hashString64Bit(doctorID + shiftName+ callType);
    }


    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dcr_tm_plan;
    }

    @Override
    public int getType() {
        // A resource id serves as the view-type key, so all detail rows share one type within the
        // inner adapter.
        return R.id.mRecyclerView;
    }

    @Override
    public ITMDCRList withIdentifier(long identifier) {
        // The given value is not stored; getIdentifier recomputes the id from the fields on each
        // call.
        return this;
    }

}
