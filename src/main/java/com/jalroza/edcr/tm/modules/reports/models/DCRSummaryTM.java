/*
 * Holds summary values that Gson reads from a JSON object with keys such as Date, TotalDCR and
 * MorningDCR, all kept as strings, and shows them as one FastAdapter list row. getViewHolder
 * inflates item_dcr_tm_summary and looks up its eleven text views once. bindView then writes the
 * fields into those views, some with a text label in front, and unbindView clears them when a row
 * is recycled. generateView inflates and binds in one step and returns the root view. The row
 * identifier is computed from the date string alone.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.StringUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DCRSummaryTM implements Serializable, IItem<DCRSummaryTM, DCRSummaryTM.ViewHolder> {
    /**
     * A fixed value lets earlier serialized forms still load while the field layout stays
     * compatible; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = -129767282376862922L;
    private static final String TAG = DCRSummaryTM.class.getSimpleName();
    @Expose
    @SerializedName("Accompany")
    private String accompany;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("DoubleCall")
    private String doubleCall;
    @Expose
    @SerializedName("EmployeeID")
    private String employeeID;
    @Expose
    @SerializedName("EmployeeName")
    private String employeeName;
    @Expose
    @SerializedName("EveningDCR")
    private String eveningDCR;
    @Expose
    @SerializedName("InternDoctorDCR")
    private String internDoctorDCR;
    @Expose
    @SerializedName("MarketName")
    private String marketName;
    @Expose
    @SerializedName("MorningDCR")
    private String morningDCR;
    @Expose
    @SerializedName("NewDoctorDCR")
    private String newDoctorDCR;
    @Expose
    @SerializedName("NoOfChemist")
    private String noOfChemist;
    @Expose
    @SerializedName("NoOfInternDoctorVisited")
    private String noOfInternDoctorVisited;
    @Expose
    @SerializedName("OtherDCR")
    private String otherDCR;
    @Expose
    @SerializedName("SingleCall")
    private String singleCall;
    @Expose
    @SerializedName("TotalDCR")
    private String totalDCR;

    protected Object tag;
    protected boolean isSelected = false;
    protected boolean isSelectable = true;

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDoubleCall() {
        return doubleCall;
    }

    public void setDoubleCall(String doubleCall) {
        this.doubleCall = doubleCall;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEveningDCR() {
        return eveningDCR;
    }

    public void setEveningDCR(String eveningDCR) {
        this.eveningDCR = eveningDCR;
    }

    public String getInternDoctorDCR() {
        return internDoctorDCR;
    }

    public void setInternDoctorDCR(String internDoctorDCR) {
        this.internDoctorDCR = internDoctorDCR;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMorningDCR() {
        return morningDCR;
    }

    public void setMorningDCR(String morningDCR) {
        this.morningDCR = morningDCR;
    }

    public String getNewDoctorDCR() {
        return newDoctorDCR;
    }

    public void setNewDoctorDCR(String newDoctorDCR) {
        this.newDoctorDCR = newDoctorDCR;
    }

    public String getNoOfChemist() {
        return noOfChemist;
    }

    public void setNoOfChemist(String noOfChemist) {
        this.noOfChemist = noOfChemist;
    }

    public String getNoOfInternDoctorVisited() {
        return noOfInternDoctorVisited;
    }

    public void setNoOfInternDoctorVisited(String noOfInternDoctorVisited) {
        this.noOfInternDoctorVisited = noOfInternDoctorVisited;
    }

    public String getOtherDCR() {
        return otherDCR;
    }

    public void setOtherDCR(String otherDCR) {
        this.otherDCR = otherDCR;
    }

    public String getSingleCall() {
        return singleCall;
    }

    public void setSingleCall(String singleCall) {
        this.singleCall = singleCall;
    }

    public String getTotalDCR() {
        return totalDCR;
    }

    public void setTotalDCR(String totalDCR) {
        this.totalDCR = totalDCR;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public DCRSummaryTM withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public DCRSummaryTM withSetSelected(boolean isSelected) {
        return null;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public DCRSummaryTM withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public DCRSummaryTM withEnabled(boolean enabled) {
        return null;
    }

    @Override
    public long getIdentifier() {
        // Computed from date on every call, so it depends on no other field and changes if date is
        // set after the item is added.
        return StringUtils.hashString64Bit(date);
    }

    @Override
    public DCRSummaryTM withIdentifier(long identifier) {
        return null;
    }

    @Override
    public View generateView(Context ctx) {
        // A null parent means the layout root's layout_ attributes are not resolved; the empty
        // payload list asks bindView for a full bind.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        // The parent only supplies layout params here; false leaves attaching the view to the
        // caller.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    /**
     * All three inflation paths end here, so the ViewHolder's view lookups run once for each
     * inflated row.
     */
    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
        // Concatenation turns a null field into the text null: totalDCR "12" shows as Total:12,
        // and a missing TotalDCR key shows as Total:null.
        viewHolder.txtDate.setText(date + "");
        viewHolder.txtTotalDCR.setText("Total:" + totalDCR);
        viewHolder.txtMcCR.setText("Morning DCR: " + morningDCR);
        viewHolder.txtEcCR.setText("Evening DCR: " + eveningDCR);
        viewHolder.txtNoOfCaVisit.setText("Chemist Visit:" + noOfChemist);
        // The remaining fields are written with no label in front.
        viewHolder.dCall.setText(doubleCall + "");
        viewHolder.sCall.setText(singleCall + "");
        viewHolder.iDoc.setText(internDoctorDCR + "");
        viewHolder.newDCR.setText(newDoctorDCR + "");
        viewHolder.other.setText(otherDCR + "");
        viewHolder.accompany.setText(accompany + "");
    }

    @Override
    public void unbindView(ViewHolder viewHolder) {
        // Clearing text on recycle keeps a reused row from showing the previous item's values
        // before the next bindView.
        viewHolder.txtDate.setText(null);
        viewHolder.txtTotalDCR.setText(null);
        viewHolder.txtMcCR.setText(null);
        viewHolder.txtEcCR.setText(null);
        viewHolder.txtNoOfCaVisit.setText(null);
        viewHolder.dCall.setText(null);
        viewHolder.sCall.setText(null);
        viewHolder.iDoc.setText(null);
        viewHolder.newDCR.setText(null);
        viewHolder.other.setText(null);
    }

    @Override
    public int getType() {
        // A resource id serves as the view-type key; FastAdapter shares holders between items with
        // the same key, so this value must differ from other item types in the same adapter.
        return R.id.rvPlanExe;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dcr_tm_summary;
    }

    @Override
    public boolean equals(int tm) {
        return false;
    }

    /**
     * findViewById returns null for an id missing from the layout, and bindView would then throw a
     * NullPointerException.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTotalDCR, txtDate, txtMcCR, txtEcCR, txtNoOfCaVisit, dCall, sCall, iDoc, newDCR, other, accompany;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTotalDCR = (TextView) itemView.findViewById(R.id.txtTotalDCR);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtMcCR = (TextView) itemView.findViewById(R.id.txtMcCR);
            txtEcCR = (TextView) itemView.findViewById(R.id.txtEcCR);
            txtNoOfCaVisit = (TextView) itemView.findViewById(R.id.txtNoOfCaVisit);
            dCall = (TextView) itemView.findViewById(R.id.dCall);
            sCall = (TextView) itemView.findViewById(R.id.sCall);
            iDoc = (TextView) itemView.findViewById(R.id.iDoc);
            newDCR = (TextView) itemView.findViewById(R.id.newDCR);
            other = (TextView) itemView.findViewById(R.id.other);
            accompany = (TextView) itemView.findViewById(R.id.accompany);
        }
    }
}
