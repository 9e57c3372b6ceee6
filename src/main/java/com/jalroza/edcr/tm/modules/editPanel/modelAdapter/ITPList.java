/*
 * FastAdapter row item for one tour plan day. Setters fill the date, the changed flag and six
 * texts per shift; bindView then shows the changed marker and builds each shift's block through
 * shiftText. Both shifts go through the same helper, so they always share one layout of lines, and
 * unbindView clears the texts before a holder is reused.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * List row for one day of a tour plan under review: the morning and evening shift (type, meeting
 * place, report time, allowance nature, places, work-with) and whether the day was changed.
 */
public class ITPList extends AbstractItem<ITPList, ITPList.ViewHolder> {

    private String date;
    private int day;
    /**
     * Drives the changed marker: VISIBLE when true and GONE when false, so an unchanged day takes
     * no space for it.
     */
    private boolean tpChanged;
    /**
     * Six parallel texts per shift; contact alone decides whether shiftText prints the shift or
     * "No plan".
     */
    private String morningShiftType, morningContact, morningRT, morningNDA, morningPlacelist, morningWorkWith;
    private String eveningShiftType, eveningContact, eveningRT, eveningNDA, eveningPlacelist, eveningWorkWith;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setTPChanged(boolean tpChanged) {
        this.tpChanged = tpChanged;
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
    public int getType() {
        // FastAdapter keys view types on this id, so it must differ from other item kinds in the
        // same adapter.
        return R.id.recyclerTP;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_edit_panel_tp;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtTPDate.setText(date);
        // Visibility is set both ways on every bind because unbindView does not reset it. Setting
        // it only when true would leave the marker of an earlier changed day on a recycled row.
        holder.txtTPChanged.setVisibility(tpChanged ? View.VISIBLE : View.GONE);
        holder.txtMorningTP.setText(shiftText("Morning", morningShiftType, morningContact, morningRT, morningNDA, morningPlacelist, morningWorkWith));
        holder.txtEveningTP.setText(shiftText("Evening", eveningShiftType, eveningContact, eveningRT, eveningNDA, eveningPlacelist, eveningWorkWith));
    }

    /**
     * A shift with no meeting place was left unset by the list builder and reads "No plan".
     */
    private String shiftText(String shift, String shiftType, String contact, String rt, String nda, String places, String workWith) {
        // Only contact is tested: in a planned shift any other null prints as "null", so a missing
        // report time gives "Report time: null".
        if (contact == null) {
            return shift + ": No plan";
        }
        StringBuilder sb = new StringBuilder();
        // Builds one line per field. Shift "Morning", type "T", contact "M", time "9:30" and
        // places "P1, P2" give "Morning: T", "Meeting place: M", "Report time: 9:30", an NDA line
        // and "Places: P1, P2".
        sb.append(shift).append(": ").append(shiftType)
                .append("\nMeeting place: ").append(contact)
                .append("\nReport time: ").append(rt)
                .append("\nNDA: ").append(nda)
                .append("\nPlaces: ").append(places);
        // Unlike the other fields, work-with is dropped when null or empty, so a shift without it
        // ends at its Places line.
        if (workWith != null && !workWith.isEmpty()) {
            sb.append("\nWork with: ").append(workWith);
        }
        return sb.toString();
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtTPDate.setText(null);
        holder.txtMorningTP.setText(null);
        holder.txtEveningTP.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTPDate;
        TextView txtTPChanged;
        TextView txtMorningTP;
        TextView txtEveningTP;

        /**
         * Finds the four views once per holder, so bindView does no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtTPDate = itemView.findViewById(R.id.txtTPDate);
            txtTPChanged = itemView.findViewById(R.id.txtTPChanged);
            txtMorningTP = itemView.findViewById(R.id.txtMorningTP);
            txtEveningTP = itemView.findViewById(R.id.txtEveningTP);
        }
    }
}
