/*
 * Holds one doctor's given-quantities record, which Gson maps from keys such as DoctorID, GiftQty
 * and ExecuteItemList, and acts as a FastAdapter row built on AbstractItem. Quantities stay as the
 * strings received. bindView writes them into the cached TextViews and also parses the four
 * quantity fields to show their sum, and unbindView blanks every field. The identifier is a stored
 * long, set through setId or withIdentifier, and it is 0 until one of them is called.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

public class DoctorWiseItemAdapter extends AbstractItem<DoctorWiseItemAdapter, DoctorWiseItemAdapter.ViewHolder>
    implements Serializable {

    /**
     * A fixed UID stops Java serialization from deriving one from the class shape. Changing it
     * makes instances serialized earlier fail to read back.
     */
    private static final long serialVersionUID = 3645149924172321001L;
    @Expose
    @SerializedName("DoctorID")
    private String doctorID;
    @Expose
    @SerializedName("DoctorName")
    private String doctorName;
    @Expose
    @SerializedName("GiftQty")
    private String giftQty;
    @Expose
    @SerializedName("MPOCode")
    private String mPOCode;
    @Expose
    @SerializedName("MPOName")
    private String mPOName;
    @Expose
    @SerializedName("MarketName")
    private String marketName;
    @Expose
    @SerializedName("PPMQty")
    private String pPMQty;
    @Expose
    @SerializedName("SampleQty")
    private String sampleQty;
    @Expose
    @SerializedName("SelectedQty")
    private String selectedQty;
    @Expose
    @SerializedName("Speciality")
    private String speciality;
    /**
     * Starts null and stays null when the JSON has no ExecuteItemList key, so callers of
     * getExecuteItemList must handle null.
     */
    @Expose
    @SerializedName("ExecuteItemList")
    private List<ExecuteItem> executeItemList = null;

    /**
     * Writes the same id field that withIdentifier and getIdentifier use. The int widens to long,
     * so -1 stays -1.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public List<ExecuteItem> getExecuteItemList() {
        return executeItemList;
    }

    public void setExecuteItemList(List<ExecuteItem> executeItemList) {
        this.executeItemList = executeItemList;
    }

    public String getGiftQty() {
        return giftQty;
    }

    public void setGiftQty(String giftQty) {
        this.giftQty = giftQty;
    }

    public String getMPOCode() {
        return mPOCode;
    }

    public void setMPOCode(String mPOCode) {
        this.mPOCode = mPOCode;
    }

    public String getMPOName() {
        return mPOName;
    }

    public void setMPOName(String mPOName) {
        this.mPOName = mPOName;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getPPMQty() {
        return pPMQty;
    }

    public void setPPMQty(String pPMQty) {
        this.pPMQty = pPMQty;
    }

    public String getSampleQty() {
        return sampleQty;
    }

    public void setSampleQty(String sampleQty) {
        this.sampleQty = sampleQty;
    }

    public String getSelectedQty() {
        return selectedQty;
    }

    public void setSelectedQty(String selectedQty) {
        this.selectedQty = selectedQty;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    long id;

    @Override
    public DoctorWiseItemAdapter withIdentifier(long identifier) {
        id = identifier;
        return this;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getType() {
        return R.id.rvListDoctorItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_doctor_wise_given_fragment;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(DoctorWiseItemAdapter.ViewHolder holder, List<Object> payloads) {
        // Calling super first keeps AbstractItem's own binding in place before the text fields are
        // filled.
        super.bindView(holder, payloads);

        holder.txtGift.setText(giftQty);
        holder.txtPPM.setText(pPMQty);
        holder.textSQ.setText(sampleQty);
        holder.txtSelectedQty.setText(selectedQty);
        // Gives text such as "Name(D12)", with no space before the parenthesis.
        holder.txtDoctorName.setText(String.format("%s(%s)", doctorName, doctorID));
        holder.txtDSpec.setText(speciality);

        // Each null or non-numeric quantity counts as 0, so e.g. "5", "", "2", "1" gives 8.
        // The int sum can wrap on very large values without throwing.
        int total = parseQty(giftQty) + parseQty(pPMQty) + parseQty(sampleQty) +
                parseQty(selectedQty);

        holder.total.setText(String.format("Total: %d", total));
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for malformed text, so one
     * catch covers both. It does not trim, so " 3" or "2.5" become 0, while "-2" parses and lowers
     * the total.
     */
    private static int parseQty(String qty) {
        try {
            return Integer.parseInt(qty);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Every view set in bindView, total included, is blanked so a recycled holder never shows
        // another doctor's numbers.
        super.unbindView(holder);

        holder.txtGift.setText(null);
        holder.txtPPM.setText(null);
        holder.textSQ.setText(null);
        holder.txtSelectedQty.setText(null);
        holder.txtDoctorName.setText(null);
        holder.txtDSpec.setText(null);
        holder.total.setText(null);

    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to the item whose
     * getViewHolder created it. The seven lookups run once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtGift;
        private TextView txtPPM;
        private TextView textSQ;
        private TextView txtSelectedQty;
        private TextView txtDoctorName;
        private TextView txtDSpec;
        private TextView total;

        public ViewHolder(View itemView) {
            super(itemView);

            txtGift = itemView.findViewById(R.id.txtGift);
            txtPPM = itemView.findViewById(R.id.txtPPM);
            textSQ = itemView.findViewById(R.id.textSQ);
            txtSelectedQty = itemView.findViewById(R.id.txtSelectedQty);
            txtDoctorName = itemView.findViewById(R.id.txtDoctorName);
            txtDSpec = itemView.findViewById(R.id.txtDSpec);
            total = itemView.findViewById(R.id.total);

        }

    }

}
