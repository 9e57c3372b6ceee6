/*
 * Represents one row of the new-DCR list as a FastAdapter item. It holds fields copied from a
 * stored DCR record and renders them into the item_new_dcr_detail layout. The adapter gets a
 * ViewHolder from getViewHolder, calls bindView to fill the six text views, and calls unbindView
 * to clear them when the row is recycled. bindView picks one of two arrangements of the same views
 * depending on whether the sub type is "Other". It also derives the shift label and its color from
 * the first letter of shiftName. Selection, enabled and tag state live on the item and change
 * through the fluent with... methods.
 */
package com.jalroza.edcr.tm.modules.dcr.newdcr;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.SystemUtils;

import io.realm.annotations.Ignore;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NewDCRDetail implements IItem<NewDCRDetail, NewDCRDetail.ViewHolder> {
    /**
     * Plain data copied from a stored record by the list fragment. dcrSubType and shiftName must
     * be non-null before bindView runs, because it calls methods on both.
     */
    String date, dcrSubType, degree, keyDoctorName, addressWord, marketCode, remarks, shiftName, accompany, callType;
    /**
     * Serves as the adapter identifier and as the input from which the shown date text is
     * formatted.
     */
    long dcrID;
    int noOfIntrns;

    private boolean clicked = false;

    private Object tag;

    private boolean isSelectable = true;
    private boolean isEnabled = true;

    /**
     * Marked so Realm does not persist it; selection is UI state kept only in memory.
     */
    @Ignore
    private boolean isSelected = false;

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getDcrSubType() {
        return dcrSubType;
    }

    public void setDcrSubType(String dcrSubType) {
        this.dcrSubType = dcrSubType;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getKeyDoctorName() {
        return keyDoctorName;
    }

    public void setKeyDoctorName(String keyDoctorName) {
        this.keyDoctorName = keyDoctorName;
    }

    public String getAddressWord() {
        return addressWord;
    }

    public void setAddressWord(String addressWord) {
        this.addressWord = addressWord;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getNoOfInterns() {
        return noOfIntrns;
    }

    public void setNoOfInterns(int noOfInterns) {
        this.noOfIntrns = noOfInterns;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public long getDcrID() {
        return dcrID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDcrID(long dcrID) {
        this.dcrID = dcrID;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public NewDCRDetail withTag(Object o) {
        this.tag = o;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public NewDCRDetail withEnabled(boolean b) {
        this.isEnabled = b;
        return this;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public NewDCRDetail withSetSelected(boolean b) {
        this.isSelected = b;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return this.isSelectable;
    }

    @Override
    public NewDCRDetail withSelectable(boolean b) {
        this.isSelectable = b;
        return this;
    }

    @Override
    public View generateView(Context context) {
        // Inflating without a parent means the layout's root layout parameters are not applied.
        // The overload below passes a parent for that reason, but still does not attach the view
        // to it.
        View v = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
        //get the viewHolder for this view
        NewDCRDetail.ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        //inflate the layout into the given parent and pass it to the viewHolder
        View v = LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false);
        //get the viewHolder for this view
        NewDCRDetail.ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private NewDCRDetail.ViewHolder getViewHolder(View v) {
        return new NewDCRDetail.ViewHolder(v);
    }

    @Override
    public NewDCRDetail.ViewHolder getViewHolder(ViewGroup viewGroup) {
        return getViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false));
    }

    @Override
    public void bindView(NewDCRDetail.ViewHolder holder, List<Object> payloads) {
        //bind your data to the views
        Context context = holder.itemView.getContext();
        // The date text comes from dcrID using the same pattern the list fragment uses for the
        // date field, so it matches the value the list is sorted by.
        holder.txtDate.setText(DateTimeUtils.getDate(DateTimeUtils.FORMAT8, dcrID));
        holder.txtDCRSubType.setText(dcrSubType);
        // A null or empty remark shows the placeholder instead of a blank line.
        holder.txtRemarks.setText(TextUtils.isEmpty(remarks) ? "No Remarks" : remarks);

        // The comparison ignores case, so "other" and "OTHER" also take this branch, which hides
        // the doctor line.
        if (dcrSubType.equalsIgnoreCase("Other")) {

            holder.txtDocDegAdd.setVisibility(View.GONE);

            // Any shiftName whose first letter is m or M counts as morning. For example, "Morning"
            // gives MORNING in color2, while "Evening" or any other first letter gives EVENING in
            // color4.
            holder.txtShift.setText(shiftName.regionMatches(true, 0, "m", 0, 1) ? "MORNING" : "EVENING");
            holder.txtAccompany.setText(!TextUtils.isEmpty(accompany) ? accompany : "No Accompany");

            if (shiftName.regionMatches(true, 0, "m", 0, 1))
                holder.txtShift.setTextColor(SystemUtils.getColorFromID(context, R.color.color2));
            else
                holder.txtShift.setTextColor(SystemUtils.getColorFromID(context, R.color.color4));

        } else {
            // Rows are recycled, so a view hidden by an earlier "Other" binding must be made
            // visible again here.
            holder.txtDocDegAdd.setVisibility(View.VISIBLE);
            holder.txtShift.setVisibility(View.VISIBLE);
            holder.txtAccompany.setVisibility(View.VISIBLE);

            holder.txtShift.setText(shiftName.regionMatches(true, 0, "m", 0, 1) ? "MORNING" : "EVENING");
            holder.txtAccompany.setText(!TextUtils.isEmpty(accompany) ? accompany : "No Accompany");

            // This check is case sensitive. An intern row shows the intern count in place of the
            // degree, so name "A", 3 interns and address "B" give "A (3), B".
            if (dcrSubType.contains("Intern")) {
                holder.txtDocDegAdd.setText(String.format(Locale.getDefault(), "%s (%d), %s", keyDoctorName, noOfIntrns, addressWord));
            } else {
                holder.txtDocDegAdd.setText(String.format(Locale.getDefault(), "%s, %s, %s", keyDoctorName, degree, addressWord));
            }

            if (shiftName.regionMatches(true, 0, "m", 0, 1))
                holder.txtShift.setTextColor(SystemUtils.getColorFromID(context, R.color.color2));
            else
                holder.txtShift.setTextColor(SystemUtils.getColorFromID(context, R.color.color4));
        }
    }

    /**
     * Clears only the texts; visibility is reset by the next bindView.
     */
    @Override
    public void unbindView(NewDCRDetail.ViewHolder holder) {
        //clear the bound texts
        holder.txtDate.setText(null);
        holder.txtDocDegAdd.setText(null);
        holder.txtDCRSubType.setText(null);
        holder.txtShift.setText(null);
        holder.txtRemarks.setText(null);
        holder.txtAccompany.setText(null);
    }

    /**
     * The adapter tells rows apart by this value, so records sharing a dcrID also share an
     * identifier.
     */
    @Override
    public long getIdentifier() {
        return this.dcrID;
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_new_dcr_detail;
    }

    @Override
    public int getType() {
        // The adapter uses this as the view type. Every NewDCRDetail returns the same value, so
        // all rows share one layout and one pool of ViewHolders.
        return R.id.rvPlaceList;
    }

    @Override
    public NewDCRDetail withIdentifier(long l) {
        return null;
    }

    /**
     * Looks up the six text views once per inflated row, so bindView and unbindView can reuse them
     * without repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        TextView txtDocDegAdd;
        TextView txtDCRSubType;
        TextView txtShift;
        TextView txtRemarks;
        TextView txtAccompany;


        public ViewHolder(View view) {
            super(view);
            this.txtDate = view.findViewById(R.id.txtDate);
            this.txtDocDegAdd = view.findViewById(R.id.txtDocDegAdd);
            this.txtDCRSubType = view.findViewById(R.id.txtDCRSubType);
            this.txtShift = view.findViewById(R.id.txtShift);
            this.txtRemarks = view.findViewById(R.id.txtRemarks);
            this.txtAccompany = view.findViewById(R.id.txtAccompany);

        }
    }

}
