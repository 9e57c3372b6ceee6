/*
 * Holds one plan-versus-execution row as a FastAdapter item and draws it into the
 * plan_execution_layout card. PlanVSExecutionActivity fills the fields through the setters, and
 * the adapter then calls getViewHolder once per recycled view. It calls bindView to copy the
 * fields into the holder's text views and unbindView to clear them again. The isHeader flag
 * decides whether the group header strip is shown, and pos is the row's number inside its MPO
 * group. The ViewHolder looks up every child view once, so binding only sets text and visibility.
 */
package com.jalroza.edcr.tm.modules.pve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the data record and the list item, so the row values travel with the item through
 * the adapter and its filter. It is Serializable, so every field type it keeps must stay
 * serializable.
 */
public class PlanAdapter implements IItem<PlanAdapter, PlanAdapter.ViewHolder>, Serializable {

    /**
     * Package-private item identifier. It is written by both setId and withIdentifier and read
     * back by getIdentifier, so either setter changes the same value.
     */
    long id;
    /**
     * 1-based running number within the current MPO group, printed in front of the doctor name.
     */
    private int pos;
    private String date;
    private String shiftName;
    private String doctorName;
    private String planSelected;
    private String planSample;
    private String planGift;
    private String dCRSelected;
    private String dCRSample;
    private String dCRGift;
    private String accompany;
    private String remark;
    private String mPOCode;
    private String mPOName;
    private String marketName;
    /**
     * When true, bindView shows headerLayout above this row; it marks the first row of each MPO
     * group.
     */
    private boolean isHeader;
    /**
     * Selectable and enabled start true, and the item only reports them; selection changes only
     * through withSetSelected.
     */
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getdCRGift() {
        return dCRGift;
    }

    public void setdCRGift(String dCRGift) {
        this.dCRGift = dCRGift;
    }

    public String getdCRSample() {
        return dCRSample;
    }

    public void setdCRSample(String dCRSample) {
        this.dCRSample = dCRSample;
    }

    public String getdCRSelected() {
        return dCRSelected;
    }

    public void setdCRSelected(String dCRSelected) {
        this.dCRSelected = dCRSelected;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getmPOCode() {
        return mPOCode;
    }

    public void setmPOCode(String mPOCode) {
        this.mPOCode = mPOCode;
    }

    public String getmPOName() {
        return mPOName;
    }

    public void setmPOName(String mPOName) {
        this.mPOName = mPOName;
    }

    public String getPlanGift() {
        return planGift;
    }

    public void setPlanGift(String planGift) {
        this.planGift = planGift;
    }

    public String getPlanSample() {
        return planSample;
    }

    public void setPlanSample(String planSample) {
        this.planSample = planSample;
    }

    public String getPlanSelected() {
        return planSelected;
    }

    public void setPlanSelected(String planSelected) {
        this.planSelected = planSelected;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }


    /**
     * Stores the selection state and returns this, so calls can be chained on the same item.
     */
    @Override
    public PlanAdapter withSetSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public PlanAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public PlanAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public PlanAdapter withTag(Object o) {
        return null;
    }

    /**
     * Inflates with a null root, so the layout_* attributes of the layout's root view are not
     * applied. The view is bound immediately with no payloads.
     */
    @Override
    public View generateView(Context ctx) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    /**
     * Passes the parent only so that layout params are created; attachToRoot is false, so the
     * caller still has to add the view.
     */
    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Called by the adapter when it needs a new holder; the view is inflated against the
     * RecyclerView parent without being attached.
     */
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    /**
     * Payloads are ignored, so every bind rewrites all fields, even for partial updates.
     */
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {

        holder.txtAccompany.setText(accompany);

        // Both branches are needed because a recycled holder may still show the header from a
        // previous row.
        if (isHeader)
            holder.headerLayout.setVisibility(View.VISIBLE);
        else
            holder.headerLayout.setVisibility(View.GONE);

        // Builds the MPO line, e.g. name "A", code "7", market "X" gives "A ( 7 ) | X ". A null
        // field prints as the text "null" through String.format.
        holder.txtDoctorName.setText(String.format("%s ( %s ) | %s ", mPOName, mPOCode, marketName));
        holder.txtPlanSelected.setText(planSelected);
        holder.txtPlanSample.setText(planSample);
        holder.txtPlanGift.setText(planGift);
        holder.txtExecutionSelected.setText(dCRSelected);
        holder.txtExecutionSample.setText(dCRSample);
        holder.txtExecutionGift.setText(dCRGift);
        holder.txtShift.setText(shiftName);
        holder.txtDate.setText(date);
        holder.txtRemarks.setText(remark);
        // Prefixes the group number, e.g. pos 3 and doctor "B" show "3. B".
        holder.doctorName.setText(pos + ". " + doctorName);

    }

    /**
     * Clears every text and hides the header, so a holder handed to another row shows no stale
     * values before that row binds.
     */
    @Override
    public void unbindView(ViewHolder holder) {
        holder.txtAccompany.setText(null);
        holder.txtDoctorName.setText(null);
        holder.txtPlanSelected.setText(null);
        holder.txtPlanSample.setText(null);
        holder.txtPlanGift.setText(null);
        holder.txtExecutionSelected.setText(null);
        holder.txtExecutionSample.setText(null);
        holder.txtExecutionGift.setText(null);
        holder.txtShift.setText(null);
        holder.txtDate.setText(null);
        holder.txtRemarks.setText(null);
        holder.headerLayout.setVisibility(View.GONE);
        holder.doctorName.setText(null);
    }

    /**
     * Uses an id resource as the view-type key; every PlanAdapter returns the same value, so all
     * rows share one holder pool.
     */
    @Override
    public int getType() {
        return R.id.mRecyclerView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.plan_execution_layout;
    }

    /**
     * Same field as setId; the activity passes the list index, so identifiers are unique within
     * one setData call.
     */
    @Override
    public PlanAdapter withIdentifier(long identifier) {
        this.id = identifier;
        return this;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int identifier) {
        return false;
    }


    /**
     * Caches the child views of one inflated row so that bindView and unbindView do no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtDoctorName, txtPlanSelected, txtPlanSample, txtPlanGift, txtExecutionSelected, txtExecutionSample;
        public TextView txtExecutionGift, txtShift, txtAccompany, txtRemarks, txtDate, doctorName;
        LinearLayout headerLayout;


        /**
         * findViewById returns null when the layout lacks an id, and the later setText call on
         * that view would then throw, so the layout must contain every id listed here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtDoctorName = itemView.findViewById(R.id.txtDoctorName);
            txtPlanSelected = itemView.findViewById(R.id.txtPlanSelected);
            txtPlanSample = itemView.findViewById(R.id.txtPlanSample);
            txtPlanGift = itemView.findViewById(R.id.txtPlanGift);
            txtExecutionSelected = itemView.findViewById(R.id.txtExecutionSelected);
            txtExecutionSample = itemView.findViewById(R.id.txtExecutionSample);
            txtExecutionGift = itemView.findViewById(R.id.txtExecutionGift);
            txtShift = itemView.findViewById(R.id.txtShift);
            txtAccompany = itemView.findViewById(R.id.txtAccompany);
            txtRemarks = itemView.findViewById(R.id.txtRemarks);
            txtDate = itemView.findViewById(R.id.txtDate);
            doctorName = itemView.findViewById(R.id.doctorName);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
        }

    }
}
