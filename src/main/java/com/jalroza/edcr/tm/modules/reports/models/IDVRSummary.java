/*
 * Holds one day of the DVR summary and draws it as one FastAdapter row on item_dvr_summary.
 * Callers fill the fields through the setters. bindView then copies the date, morning and evening
 * text into the three TextViews that the ViewHolder looks up once per inflated row. unbindView
 * blanks those views so that a recycled row never shows another day's text.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One day of the DVR summary: the numbered morning and evening doctor lists of that day.
 */
public class IDVRSummary extends AbstractItem<IDVRSummary, IDVRSummary.ViewHolder> {

    private int day;
    private String date;
    private String morningDVR;
    private String eveningDVR;
    private String searchDoctorMorning;
    private String searchDoctorEvening;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMorningDVR() {
        return morningDVR;
    }

    public void setMorningDVR(String morningDVR) {
        this.morningDVR = morningDVR;
    }

    public String getEveningDVR() {
        return eveningDVR;
    }

    public void setEveningDVR(String eveningDVR) {
        this.eveningDVR = eveningDVR;
    }

    public void setSearchDoctorMorning(String searchDoctorMorning) {
        this.searchDoctorMorning = searchDoctorMorning;
    }

    public void setSearchDoctorEvening(String searchDoctorEvening) {
        this.searchDoctorEvening = searchDoctorEvening;
    }

    @Override
    public int getType() {
        // The returned resource id serves as the item's view type. FastAdapter recycles views by
        // this value, so an item class with a different layout in the same adapter needs a
        // different id.
        return R.id.doctorList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dvr_summary;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // A field that was never set is null, and setText(null) shows an empty line rather than
        // failing.
        holder.txtDate.setText(date);
        holder.txtMorning.setText(morningDVR);
        holder.txtEvening.setText(eveningDVR);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Clears the text on unbind so that a holder reused for another item starts empty.
        holder.txtDate.setText(null);
        holder.txtMorning.setText(null);
        holder.txtEvening.setText(null);
    }

    /**
     * Caches the three TextViews when a row is inflated, so that bindView does not search the view
     * tree on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtMorning, txtEvening;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtMorning = itemView.findViewById(R.id.txtMorning);
            txtEvening = itemView.findViewById(R.id.txtEvening);
        }
    }
}
