/*
 * A FastAdapter list row that Gson fills from one JSON object per day. bindView writes the date, a
 * morning line, an evening line, an items line and the accompany text into the five TextViews the
 * ViewHolder finds in item_dcr_mpo. unbindView clears them so a recycled view shows nothing stale.
 * getType and getLayoutRes tell the adapter which view type and layout to use.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One day of an MPO's monthly DCR summary (GetDcrSummaryMPO): morning and evening counts of DCRs,
 * DOT doctors, planned doctors, new doctors and absent planned doctors, the items given and the
 * accompany IDs of the day.
 */
public class IDCRMPOModel extends AbstractItem<IDCRMPOModel, IDCRMPOModel.ViewHolder> {

    /**
     * Text fields stay null when their key is absent, and setText(null) then shows an empty view.
     */
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Accompany")
    private String accompany;
    /**
     * The counts are ints, so a missing key leaves 0 and the row shows 0 rather than a blank.
     */
    @Expose
    @SerializedName("MorningDCR")
    private int morningDCR;
    @Expose
    @SerializedName("MorningDOT")
    private int morningDOT;
    @Expose
    @SerializedName("MorningPlan")
    private int morningPlan;
    @Expose
    @SerializedName("MorningNew")
    private int morningNew;
    @Expose
    @SerializedName("MorningAbsent")
    private int morningAbsent;
    @Expose
    @SerializedName("EveningDCR")
    private int eveningDCR;
    @Expose
    @SerializedName("EveningDOT")
    private int eveningDOT;
    @Expose
    @SerializedName("EveningPlan")
    private int eveningPlan;
    @Expose
    @SerializedName("EveningNew")
    private int eveningNew;
    @Expose
    @SerializedName("EveningAbsent")
    private int eveningAbsent;
    @Expose
    @SerializedName("SampleQty")
    private int sampleQty;
    @Expose
    @SerializedName("SelectedQty")
    private int selectedQty;
    @Expose
    @SerializedName("GiftQty")
    private int giftQty;

    public String getDate() {
        return date;
    }

    public String getAccompany() {
        return accompany;
    }

    public int getMorningDCR() {
        return morningDCR;
    }

    public int getMorningDOT() {
        return morningDOT;
    }

    public int getMorningPlan() {
        return morningPlan;
    }

    public int getMorningNew() {
        return morningNew;
    }

    public int getMorningAbsent() {
        return morningAbsent;
    }

    public int getEveningDCR() {
        return eveningDCR;
    }

    public int getEveningDOT() {
        return eveningDOT;
    }

    public int getEveningPlan() {
        return eveningPlan;
    }

    public int getEveningNew() {
        return eveningNew;
    }

    public int getEveningAbsent() {
        return eveningAbsent;
    }

    public int getSampleQty() {
        return sampleQty;
    }

    public int getSelectedQty() {
        return selectedQty;
    }

    public int getGiftQty() {
        return giftQty;
    }

    @Override
    public int getType() {
        // R.id.dcrList serves as the item view type id, which must differ from that of any other
        // item class mixed into the same adapter.
        return R.id.dcrList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dcr_mpo;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // The base class bind runs first, before this item's texts are written.
        super.bindView(holder, payloads);
        holder.txtDate.setText(date);
        // With morning counts 3, 2, 1, 0 and 1 this reads "M: DCR 3, DOT 2, Plan 1, New 0, Absent
        // 1"; the evening line uses the same pattern with "E:".
        holder.txtMorning.setText("M: DCR " + morningDCR + ", DOT " + morningDOT + ", Plan " + morningPlan
                + ", New " + morningNew + ", Absent " + morningAbsent);
        holder.txtEvening.setText("E: DCR " + eveningDCR + ", DOT " + eveningDOT + ", Plan " + eveningPlan
                + ", New " + eveningNew + ", Absent " + eveningAbsent);
        // The three quantities appear in fixed order, so 10, 4 and 2 give "Sample 10, Selected 4,
        // Gift 2".
        holder.txtItems.setText("Sample " + sampleQty + ", Selected " + selectedQty + ", Gift " + giftQty);
        holder.accompany.setText(accompany);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clearing every TextView keeps a recycled row from briefly showing another day's data
        // before it is bound again.
        holder.txtDate.setText(null);
        holder.txtMorning.setText(null);
        holder.txtEvening.setText(null);
        holder.txtItems.setText(null);
        holder.accompany.setText(null);
    }

    /**
     * Looks up the five TextViews once per row view so bindView does no searching. Each id must
     * exist in item_dcr_mpo, or its field is null and binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtMorning, txtEvening, txtItems, accompany;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtMorning = itemView.findViewById(R.id.txtMorning);
            txtEvening = itemView.findViewById(R.id.txtEvening);
            txtItems = itemView.findViewById(R.id.txtItems);
            accompany = itemView.findViewById(R.id.accompany);
        }
    }
}
