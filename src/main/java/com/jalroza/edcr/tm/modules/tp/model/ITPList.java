/*
 * Holds one day of the user's tour plan ready for display: a date label, the day, month and year
 * numbers, a cell string, a change flag and six text fields for each of the morning and evening
 * shifts. Setters fill the fields, and bindView copies each one into its TextView in the shared
 * row. When the row is recycled, unbindView blanks all the texts. The day number is also the
 * adapter identifier, while month and year are only kept and returned by their getters.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * List row for one day of the user's own tour plan: the date, then the morning and the evening
 * shift, and a flag when the day was changed, approved or is pending. Same row layout as a
 * colleague's tour plan.
 */
public class ITPList extends AbstractItem<ITPList, ITPList.ViewHolder> {
    /**
     * Shown exactly as given in the date view; nothing here builds it from day, month and year.
     */
    private String date;
    /**
     * Apart from its getter, day is used only as the row identifier below.
     */
    private int day;
    private int month;
    private int year;
    private String cell;
    /**
     * Only drives the status label's visibility. It has no getter, so it is set for display alone.
     */
    private boolean isTPChanged;
    /**
     * Each shift string goes to its own view unchanged, so the row shows whatever form the caller
     * set.
     */
    private String morningShiftType;
    private String morningContact;
    private String morningRT;
    private String morningNDA;
    private String morningPlacelist;
    private String morningWorkWith;
    private String eveningShiftType;
    private String eveningContact;
    private String eveningRT;
    private String eveningNDA;
    private String eveningPlacelist;
    private String eveningWorkWith;

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setTPChanged(boolean TPChanged) {
        isTPChanged = TPChanged;
    }

    public void setMorningShiftType(String morningShiftType) {
        this.morningShiftType = morningShiftType;
    }

    public void setMorningContact(String morningContact) {
        this.morningContact = morningContact;
    }

    public void setMorningRT(String morningRT) {
        this.morningRT = morningRT;
    }

    public void setMorningNDA(String morningNDA) {
        this.morningNDA = morningNDA;
    }

    public void setMorningPlacelist(String morningPlacelist) {
        this.morningPlacelist = morningPlacelist;
    }

    public void setMorningWorkWith(String morningWorkWith) {
        this.morningWorkWith = morningWorkWith;
    }

    public void setEveningShiftType(String eveningShiftType) {
        this.eveningShiftType = eveningShiftType;
    }

    public void setEveningContact(String eveningContact) {
        this.eveningContact = eveningContact;
    }

    public void setEveningRT(String eveningRT) {
        this.eveningRT = eveningRT;
    }

    public void setEveningNDA(String eveningNDA) {
        this.eveningNDA = eveningNDA;
    }

    public void setEveningPlacelist(String eveningPlacelist) {
        this.eveningPlacelist = eveningPlacelist;
    }

    public void setEveningWorkWith(String eveningWorkWith) {
        this.eveningWorkWith = eveningWorkWith;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * A day with no evening plan keeps the evening fields empty.
     */
    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.txtDate.setText(date);
        viewHolder.morningShiftTypeTV.setText(morningShiftType);
        viewHolder.morningContact.setText(morningContact);
        viewHolder.morningRT.setText(morningRT);
        viewHolder.morningNDA.setText(morningNDA);
        viewHolder.morningPlaceTV.setText(morningPlacelist);
        viewHolder.morningWorkWith.setText(morningWorkWith);
        viewHolder.eveningShiftTypeTV.setText(eveningShiftType);
        viewHolder.eveningContact.setText(eveningContact);
        viewHolder.eveningRT.setText(eveningRT);
        viewHolder.eveningNDA.setText(eveningNDA);
        viewHolder.eveningPlaceListTV.setText(eveningPlacelist);
        viewHolder.eveningWorkWith.setText(eveningWorkWith);
        // Set on every bind because a recycled row keeps the visibility the previous day gave it,
        // and unbindView does not reset it.
        viewHolder.txtTPChangeStatus.setVisibility(isTPChanged ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Blanks each text so a recycled row never shows another day's plan before it is bound
        // again. The status label is left for the next bind to set.
        holder.txtDate.setText(null);
        holder.morningShiftTypeTV.setText(null);
        holder.morningContact.setText(null);
        holder.morningRT.setText(null);
        holder.morningNDA.setText(null);
        holder.morningPlaceTV.setText(null);
        holder.morningWorkWith.setText(null);
        holder.eveningShiftTypeTV.setText(null);
        holder.eveningContact.setText(null);
        holder.eveningRT.setText(null);
        holder.eveningNDA.setText(null);
        holder.eveningPlaceListTV.setText(null);
        holder.eveningWorkWith.setText(null);
    }

    /**
     * One row per day, so the day of month identifies the row.
     */
    @Override
    public long getIdentifier() {
        // The int day widens to long, so day 5 gives id 5. This stays unique only while the list
        // shows a single month, because the 5th of two months would share the id.
        return day;
    }

    @Override
    public int getLayoutRes() {
        // The layout is the colleague tour-plan row, so it must keep every view id the ViewHolder
        // looks up.
        return R.layout.item_colleague_tp;
    }

    @Override
    public int getType() {
        // The view id is used only as a number that marks this kind of row to the adapter.
        return R.id.tpList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        TextView morningShiftTypeTV;
        TextView morningContact;
        TextView morningRT;
        TextView morningNDA;
        TextView morningPlaceTV;
        TextView morningWorkWith;
        TextView eveningShiftTypeTV;
        TextView eveningContact;
        TextView eveningRT;
        TextView eveningNDA;
        TextView eveningPlaceListTV;
        TextView eveningWorkWith;
        TextView txtTPChangeStatus;

        /**
         * Looks each view up once, so a bind only sets text and visibility. A missing id would
         * leave a null field and make bind fail.
         */
        public ViewHolder(View view) {
            super(view);
            // In the shared layout, the date goes into the view that holds the colleague's name.
            txtDate = view.findViewById(R.id.txtColleague);
            morningShiftTypeTV = view.findViewById(R.id.morningShiftTypeTV);
            morningContact = view.findViewById(R.id.morningContact);
            morningRT = view.findViewById(R.id.morningRT);
            morningNDA = view.findViewById(R.id.morningNDA);
            morningPlaceTV = view.findViewById(R.id.morningPlaceTV);
            morningWorkWith = view.findViewById(R.id.morningWorkWith);
            eveningShiftTypeTV = view.findViewById(R.id.eveningShiftTypeTV);
            eveningContact = view.findViewById(R.id.eveningContact);
            eveningRT = view.findViewById(R.id.eveningRT);
            eveningNDA = view.findViewById(R.id.eveningNDA);
            eveningPlaceListTV = view.findViewById(R.id.eveningPlaceListTV);
            eveningWorkWith = view.findViewById(R.id.eveningWorkWith);
            txtTPChangeStatus = view.findViewById(R.id.txtTPChangeStatus);
        }
    }
}
