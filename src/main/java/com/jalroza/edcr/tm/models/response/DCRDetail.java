/*
 * Represents one call detail row that Gson fills from a day's DetailList and that FastAdapter
 * shows as an item_dcr_detail row. bindView does the main work: it turns dcrType, dcrSubType and
 * related fields into a doctor line and a call-type line, and shows or hides rlInfo. The IItem
 * methods keep tag, enabled, selected and selectable state in plain fields and return this for
 * chaining. getIdentifier derives the item id from dcrID. generateView and getViewHolder both
 * inflate the same layout and wrap it in the nested ViewHolder.
 */
package com.jalroza.edcr.tm.models.response;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import io.realm.annotations.Ignore;

import java.util.Collections;
import java.util.List;

public class DCRDetail implements IItem<DCRDetail, DCRDetail.ViewHolder> {

    /**
     * clicked, isSelectable, isEnabled and tag hold UI state rather than report data. They start
     * as false, true, true and null.
     */
    private boolean clicked = false;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private Object tag;
    /**
     * These package-private Strings are filled by Gson from the named keys. Values such as
     * NoOfInterns and RefLocal stay as text here.
     */
    @SerializedName("Accompany")
    String accompany;
    @SerializedName("DCRType")
    String dcrType;
    @SerializedName("DCRSubType")
    String dcrSubType;
    @SerializedName("KeyDoctorName")
    String keyDoctorName;
    @SerializedName("AddressWord")
    String addressWord;
    @SerializedName("TPFollowed")
    String tpFollowed;
    @SerializedName("MarketCode")
    String marketCode;
    @SerializedName("DoctorID")
    String doctorID;
    @SerializedName("Remarks")
    String remarks;
    @SerializedName("Degree")
    String degree;
    @SerializedName("NoOfInterns")
    String noOfIntrns;
    @SerializedName("ShiftName")
    String shiftName;
    @SerializedName("Type")
    String callType;
    /**
     * RefLocal lands in dcrID, which getIdentifier parses as a long.
     */
    @SerializedName("RefLocal")
    String dcrID;
    /**
     * Backs isSelected() and withSetSelected(); it starts false.
     */
    @Ignore
    private boolean isSelected = false;

    public DCRDetail() {
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getDcrType() {
        return dcrType;
    }

    public void setDcrType(String dcrType) {
        this.dcrType = dcrType;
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

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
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

    public String getTpFollowed() {
        return tpFollowed;
    }

    public void setTpFollowed(String tpFollowed) {
        this.tpFollowed = tpFollowed;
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

    public String getNoOfInterns() {
        return noOfIntrns;
    }

    public void setNoOfInterns(String noOfInterns) {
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

    public String getDcrID() {
        return dcrID;
    }

    public void setDcrID(String dcrID) {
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
    public DCRDetail withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public DCRDetail withEnabled(boolean b) {
        this.isEnabled = b;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public DCRDetail withSetSelected(boolean b) {
        this.isSelected = b;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public DCRDetail withSelectable(boolean b) {
        this.isSelectable = b;
        return this;
    }

    @Override
    public View generateView(Context context) {
        // Inflates with no parent, so LayoutInflater drops the layout params of the layout's root.
        // It then binds with an empty payload list and returns the filled view.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        this.bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        // viewGroup only supplies layout params here, since attachToRoot is false; the returned
        // view is not yet added to it.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false));
        this.bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup) {
        // Creates a holder without binding it, unlike both generateView methods.
        return getViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false));
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> list) {
        // dcrType must be non-null. dcrSubType must also be non-null whenever dcrType is not "dcr"
        // in any case, or equalsIgnoreCase throws NullPointerException. Any other null field
        // prints as "null" through string concatenation.
        String docNameDetail;
        String dcrTypeDetail;
        viewHolder.rlInfo.setVisibility(View.VISIBLE);
        if (dcrType.equalsIgnoreCase("dcr")) {
            // Example: dcrType "DCR", keyDoctorName "K", doctorID "D1", callType "Single" and
            // shiftName "Morning" give "K [D1]" and "DCR, Single, Morning".
            docNameDetail = keyDoctorName + " [" + doctorID + "]";
            dcrTypeDetail = "DCR, " + callType + ", " + shiftName;
        } else {
            // For any other dcrType, the sub type picks the text. "intern" and "new" match in any
            // case, and both label the call "New DCR". For example, Intern with noOfIntrns "3"
            // gives "K [Intern: 3]".
            if (dcrSubType.equalsIgnoreCase("Intern")) {
                docNameDetail = keyDoctorName + " [Intern: " + noOfIntrns + "]";
                dcrTypeDetail = "New DCR, " + callType + ", " + shiftName;
            } else if (dcrSubType.equalsIgnoreCase("NEW")) {
                docNameDetail = keyDoctorName + " [New Doctor]";
                dcrTypeDetail = "New DCR, " + callType + ", " + shiftName;
            } else {
                // Every other sub type shows "[Other]" with no doctor data. A non-empty accompany
                // replaces callType: accompany "" with callType "Leave", shiftName "Evening" and
                // remarks "R" gives "Leave, Evening, R".
                docNameDetail = "[Other]";
                if (TextUtils.isEmpty(accompany)) {
                    dcrTypeDetail = callType + ", " + shiftName + ", " + remarks;
                } else {
                    dcrTypeDetail = accompany + ", " + shiftName + ", " + remarks;
                }
                // Only this branch hides rlInfo; bindView shows it again at the start of every
                // bind, so a recycled holder does not keep it hidden for a later row.
                viewHolder.rlInfo.setVisibility(View.GONE);
            }
        }
        viewHolder.txtDCRCallType.setText(dcrTypeDetail);
        viewHolder.txtDocName.setText(docNameDetail);
    }

    @Override
    public void unbindView(ViewHolder viewHolder) {
        // Clears only the two texts and leaves rlInfo as it is; the next bindView sets its
        // visibility again.
        viewHolder.txtDCRCallType.setText(null);
        viewHolder.txtDocName.setText(null);
    }

    @Override
    public DCRDetail withIdentifier(long identifier) {
        return null;
    }

    @Override
    public long getIdentifier() {
        // dcrID "57" gives 57. A null or non-numeric dcrID makes Long.parseLong throw
        // NumberFormatException.
        return Long.parseLong(dcrID);
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dcr_detail;
    }

    @Override
    public int getType() {
        // Returns an id resource as the item's view-type key. FastAdapter pairs items that share
        // this key with the same kind of ViewHolder, so it must differ from item types that use
        // other layouts in the same adapter.
        return R.id.rvPlaceList;
    }

    /**
     * Looks up the three views once per inflated row so bindView and unbindView can reuse them.
     * rlInfo is public; the two TextViews are package-private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDCRCallType, txtDocName;
        public RelativeLayout rlInfo;

        public ViewHolder(View v) {
            super(v);
            txtDCRCallType = v.findViewById(R.id.txtDCRCallType);
            txtDocName = v.findViewById(R.id.txtDocName);
            rlInfo = v.findViewById(R.id.rlInfo);
        }
    }
}
