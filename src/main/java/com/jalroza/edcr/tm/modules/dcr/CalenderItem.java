/*
 * Callers build a cell with withName (day only) or withNameAndInfo, then chain withIsCurrent and
 * later call setSaved. bindView applies date and info through StringHolder, which hides the info
 * line when no info was set. It then colours the info text by isSaved and the background by
 * isCurrent. unbindView blanks both texts, and colours and visibility are set again on every bind.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One cell of a month grid: the day number in date (an empty text for a cell with no day) and,
 * for a day, an info line such as "3, 1, 5". Today's cell and days with records are marked.
 */
public class CalenderItem extends AbstractItem<CalenderItem, CalenderItem.ViewHolder> {

    public StringHolder date;
    public StringHolder info;
    /**
     * Marks today's cell, which bindView turns into the today_bg background.
     */
    boolean isCurrent = false;
    boolean isSaved = false;

    public CalenderItem withName(String name) {
        this.date = new StringHolder(name);
        return this;
    }

    public CalenderItem withNameAndInfo(String name, String info) {
        this.date = new StringHolder(name);
        this.info = new StringHolder(info);
        return this;
    }

    public CalenderItem withIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
        return this;
    }

    public boolean isSaved() {
        return isSaved;
    }

    /**
     * Only the field changes here; the new colour shows when the adapter binds the row again.
     */
    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    @Override
    public int getType() {
        return R.id.rvCalendar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dcr_calendar;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        StringHolder.applyTo(date, holder.txtCalDate);
        StringHolder.applyToOrHide(info, holder.txtCalInfo);
        // Both colours are set on every bind because rows are recycled; a saved day's info uses
        // color2 and any other day uses color4.
        holder.txtCalInfo.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                isSaved ? R.color.color2 : R.color.color4));
        // A colour of 0 is fully transparent, which clears the background that a recycled today
        // cell would otherwise keep.
        holder.itemView.setBackgroundColor(isCurrent
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.today_bg) : 0);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtCalDate.setText(null);
        holder.txtCalInfo.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView txtCalDate;
        protected TextView txtCalInfo;

        public ViewHolder(View view) {
            super(view);
            txtCalDate = view.findViewById(R.id.txtCalDate);
            txtCalInfo = view.findViewById(R.id.txtCalInfo);
        }
    }
}
