/*
 * Holds one day's allowance bill as a FastAdapter list item and draws it into the bill_item row.
 * Callers fill the string fields through the setters first. FastAdapter, or either generateView
 * overload, then inflates the layout, wraps it in the inner ViewHolder and calls bindView.
 * bindView adds a " tk" suffix to the amounts, colours the date cell by the holiday flag, and uses
 * deg to choose which of two status lines is shown. unbindView blanks the texts when a row is
 * recycled, and the item keeps its own selection flag and identifier.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BillAdapter implements IItem<BillAdapter, BillAdapter.ViewHolder>, Serializable {
    /**
     * Set by withIdentifier and returned by getIdentifier; FastAdapter uses this value to tell
     * items apart.
     */
    long id;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;
    /**
     * Every value is stored as the string it was given. bindView joins these strings without
     * parsing them, so a null amount is shown as "null tk".
     */
    private String anSL, dA,date,eveningPlace,isHoliday,morningPlace,other,remark,remarkStatus,reviewStatus,status,tA,tAOther,tATotal,total,totalDistince,transportMode,weekDay,statusBoss1,statusBoss2, targetDeg;

    public String getAllowanceNature() {
        return allowanceNature;
    }

    public void setAllowanceNature(String allowanceNature) {
        this.allowanceNature = allowanceNature;
    }

    /**
     * bindView reads deg and compares it, ignoring case, with "RSM" and "DSM", so deg must be set
     * before the item is bound; allowanceNature and recommended are only stored and read back.
     */
    private String allowanceNature;
    private String recommended;
    private String deg;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Kept apart from the remark field declared above; both have their own accessors and bindView
     * shows neither.
     */
    private String remarks;
    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }



    public String getStatusBoss1() {
        return statusBoss1;
    }

    public String getDeg() {
        return deg;
    }

    public void setDeg(String deg) {
        this.deg = deg;
    }

    public void setStatusBoss1(String statusBoss1) {
        this.statusBoss1 = statusBoss1;
    }
    public String getStatusBoss2() {
        return statusBoss2;
    }

    public void setStatusBoss2(String statusBoss2) {
        this.statusBoss2 = statusBoss2;
    }

    public String getAnSL() {
        return anSL;
    }

    public void setAnSL(String anSL) {
        this.anSL = anSL;
    }

    public String getDA() {
        return dA;
    }

    public void setDA(String dA) {
        this.dA = dA;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEveningPlace() {
        return eveningPlace;
    }

    public void setEveningPlace(String eveningPlace) {
        this.eveningPlace = eveningPlace;
    }

    public String getIsHoliday() {
        return isHoliday;
    }

    public void setIsHoliday(String isHoliday) {
        this.isHoliday = isHoliday;
    }

    public String getMorningPlace() {
        return morningPlace;
    }

    public void setMorningPlace(String morningPlace) {
        this.morningPlace = morningPlace;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkStatus() {
        return remarkStatus;
    }

    public void setRemarkStatus(String remarkStatus) {
        this.remarkStatus = remarkStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTA() {
        return tA;
    }

    public void setTA(String tA) {
        this.tA = tA;
    }

    public String getTAOther() {
        return tAOther;
    }

    public void setTAOther(String tAOther) {
        this.tAOther = tAOther;
    }

    public String getTATotal() {
        return tATotal;
    }

    public void setTATotal(String tATotal) {
        this.tATotal = tATotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalDistince() {
        return totalDistince;
    }

    public void setTotalDistince(String totalDistince) {
        this.totalDistince = totalDistince;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }


    @Override
    public BillAdapter withSetSelected(boolean b) {
        // Only the flag is stored and the row is not redrawn here; returning this lets calls be
        // chained.
        isSelected = b;

        return this;
    }

    public String getTargetDeg() {
        return targetDeg;
    }

    public void setTargetDeg(String targetDeg) {
        this.targetDeg = targetDeg;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public BillAdapter withEnabled(boolean b) {
        return null;
    }

    @Override
    public BillAdapter withSelectable(boolean b) {
        return null;
    }

    @Override
    public View generateView(Context context) {
        // Inflating with a null parent means the layout params on the root of bill_item are not
        // applied; the overload below passes a parent, so they are.
        View v   = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
        //get the correct ViewHolder for this v
        ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        View v   = LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false);
        //get the correct ViewHolder for this v
        ViewHolder viewHolder = getViewHolder(v);
        //bind the data to the viewHolder
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    /**
     * The two generateView overloads and getViewHolder(ViewGroup) all build their holder through
     * this helper, which wraps a view that is already inflated.
     */
    private ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the returned row to parent itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> list) {
        // Amounts are shown as stored with " tk" after them, so a dA of "150" reads "150 tk"; date
        // and weekDay go on two lines of the same cell.
        viewHolder.daTV.setText(dA+" tk");
        viewHolder.taTV.setText(tA+" tk");
        viewHolder.totalTV.setText(total+" tk");
        viewHolder.statusTV.setText(status);
        viewHolder.dateTV.setText(date+"\n"+weekDay);

        // isHoliday must be non-null. A value of "yes" in any case gives the date cell its own
        // colour, and every other value resets it to black, so a reused holder never keeps the
        // holiday colour.
        if (isHoliday.equalsIgnoreCase("YES"))
            viewHolder.dateTV.setBackgroundColor(Color.parseColor("#850505"));
        else
            viewHolder.dateTV.setBackgroundColor(Color.parseColor("#000000"));

        // targetDeg appears only in this log line and is never shown in the row.
        Log.d("BillAdapter", "bindView: "+targetDeg);

        // There are three cases. RSM and DSM write into tmStatusTV and hide rsmStatusTV, and any
        // other deg does the reverse with a "TM" prefix. Each case sets both visibilities because
        // holders are reused between rows. For example, deg "dsm", reviewStatus "no" and
        // statusBoss1 "Approved" give "DSM: Approved".
        if (deg.equalsIgnoreCase("RSM")){
            // reviewStatus must be non-null; "YES" in any case takes priority over statusBoss1.
            if (reviewStatus.equalsIgnoreCase("YES"))
            viewHolder.tmStatusTV.setText("RSM: Reviewed");
            else
                viewHolder.tmStatusTV.setText("RSM: " + statusBoss1);

            viewHolder.rsmStatusTV.setVisibility(View.GONE);
            viewHolder.tmStatusTV.setVisibility(View.VISIBLE);
        }else if (deg.equalsIgnoreCase("DSM")){
            if (reviewStatus.equalsIgnoreCase("YES"))
                viewHolder.tmStatusTV.setText("DSM: Reviewed");
            else
                viewHolder.tmStatusTV.setText("DSM: " + statusBoss1);

            viewHolder.rsmStatusTV.setVisibility(View.GONE);
            viewHolder.tmStatusTV.setVisibility(View.VISIBLE);
        }else{
            // The view swap is the mirror of the RSM and DSM cases, so a holder that last showed
            // one of those rows now shows only rsmStatusTV.
            viewHolder.tmStatusTV.setVisibility(View.GONE);
            viewHolder.rsmStatusTV.setVisibility(View.VISIBLE);

            Log.d("TIME", "bindView: "+reviewStatus + "DATE = " + date);
            if (reviewStatus.equalsIgnoreCase("YES"))
                viewHolder.rsmStatusTV.setText("TM: Reviewed");
            else
                viewHolder.rsmStatusTV.setText("TM: " + statusBoss1);

        }
    }

    @Override
    public void unbindView(ViewHolder viewHolder) {
        // Only the texts are cleared here. The background colour, the two visibilities and
        // statusTV are overwritten by the next bindView.
        viewHolder.dateTV.setText(null);
        viewHolder.daTV.setText(null);
        viewHolder.taTV.setText(null);
        viewHolder.totalTV.setText(null);
        viewHolder.tmStatusTV.setText(null);
        viewHolder.rsmStatusTV.setText(null);
    }

    @Override
    public BillAdapter withTag(Object o) {
        return null;
    }


    @Override
    public BillAdapter withIdentifier(long l) {

        id = l;
        return this;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int i) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        // All three inflation paths read this layout id, so bill_item must contain every view id
        // the ViewHolder looks up.
        return R.layout.bill_item;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public int getType() {
        // An id resource serves as the view type, which keeps bill rows apart from other item
        // classes in the same adapter.
        return R.id.bill_recycler;
    }


    /**
     * As an inner (non-static) class, each holder keeps a reference to the BillAdapter that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView actionIV;
        public TextView dateTV,daTV, totalTV, taTV, statusTV, tmStatusTV, rsmStatusTV;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per inflated row, so bindView and unbindView can reach them
            // without searching the layout again.
            dateTV = itemView.findViewById(R.id.dateTV);
            daTV = itemView.findViewById(R.id.daTV);
            taTV = itemView.findViewById(R.id.taTV);
            totalTV = itemView.findViewById(R.id.totalTV);
            statusTV = itemView.findViewById(R.id.statusTV);
            actionIV = itemView.findViewById(R.id.actionIV);
            tmStatusTV = itemView.findViewById(R.id.tmStatusTV);
            rsmStatusTV = itemView.findViewById(R.id.rsmStatusTV);


        }
    }
}
