/*
 * A FastAdapter list item that holds one colleague's plan for a day, split into a morning half and
 * an evening half, and draws it into the item_colleague_tp row. getViewHolder inflates the row,
 * and the ViewHolder constructor binds its views through ButterKnife. bindView fills the views
 * from this item's fields and picks a leave, meeting or default layout for each half from its
 * shift type; unbindView blanks the texts again. The setters must fill the data before the adapter
 * binds the row. colleagueInfo serves as both the row title and the source of the item identifier.
 * Tag, enabled, selectable and selected state are kept on the item itself.
 */
package com.jalroza.edcr.tm.models.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.realm.annotations.Ignore;

import java.util.Collections;
import java.util.List;

public class IColleagueTPList implements IItem<IColleagueTPList, IColleagueTPList.ViewHolder> {

    public static final String COL_NAME = "name";
    public static final String COL_ID = "id";
    public static final String COL_CODE = "code";
    public static final String COL_SHIFT = "shift";

    private String userGroup;
    private boolean clicked = false;
    private String morningContact;
    private String eveningContact;
    private String morningRT;
    private String eveningRT;
    /**
     * Two accessor pairs read and write this field, Date and ColleagueInfo, so setting either one
     * changes the title and the identifier.
     */
    private String colleagueInfo;
    private String morningPlacelist;
    private String morningNDA;
    private String eveningPlacelist;
    private String eveningNDA;
    private String morningShiftType;
    private String eveningShiftType;
    private String morningWorkWith;
    private String eveningWorkWith;

    /**
     * Read only by bindView, where it shows or hides txtTPChangeStatus.
     */
    private boolean isTPChanged;
    private Object tag;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    @Ignore
    private boolean isSelected = false;

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getMorningContact() {
        return morningContact;
    }

    public void setMorningContact(String morningContact) {
        this.morningContact = morningContact;
    }

    public String getEveningContact() {
        return eveningContact;
    }

    public void setEveningContact(String eveningContact) {
        this.eveningContact = eveningContact;
    }

    public String getMorningRT() {
        return morningRT;
    }

    public void setMorningRT(String morningRT) {
        this.morningRT = morningRT;
    }

    public String getEveningRT() {
        return eveningRT;
    }

    public void setEveningRT(String eveningRT) {
        this.eveningRT = eveningRT;
    }

    /**
     * Returns colleagueInfo, the same value as getColleagueInfo.
     */
    public String getDate() {
        return colleagueInfo;
    }

    /**
     * Overwrites colleagueInfo, so getIdentifier returns a new hash afterwards.
     */
    public void setDate(String colleagueInfo) {
        this.colleagueInfo = colleagueInfo;
    }


    public String getMorningPlacelist() {
        return morningPlacelist;
    }

    public void setMorningPlacelist(String morningPlacelist) {
        this.morningPlacelist = morningPlacelist;
    }

    public String getMorningNDA() {
        return morningNDA;
    }

    public void setMorningNDA(String morningNDA) {
        this.morningNDA = morningNDA;
    }

    public String getEveningPlacelist() {
        return eveningPlacelist;
    }

    public void setEveningPlacelist(String eveningPlacelist) {
        this.eveningPlacelist = eveningPlacelist;
    }

    public String getEveningNDA() {
        return eveningNDA;
    }

    public void setEveningNDA(String eveningNDA) {
        this.eveningNDA = eveningNDA;
    }

    public String getMorningShiftType() {
        return morningShiftType;
    }

    public void setMorningShiftType(String morningShiftType) {
        this.morningShiftType = morningShiftType;
    }

    public String getEveningShiftType() {
        return eveningShiftType;
    }

    public void setEveningShiftType(String eveningShiftType) {
        this.eveningShiftType = eveningShiftType;
    }

    public String getMorningWorkWith() {
        return morningWorkWith;
    }

    public void setMorningWorkWith(String morningWorkWith) {
        this.morningWorkWith = morningWorkWith;
    }

    public String getEveningWorkWith() {
        return eveningWorkWith;
    }

    public void setEveningWorkWith(String eveningWorkWith) {
        this.eveningWorkWith = eveningWorkWith;
    }

    public boolean isTPChanged() {
        return isTPChanged;
    }

    public void setTPChanged(boolean TPChanged) {
        isTPChanged = TPChanged;
    }

    public String getColleagueInfo() {
        return colleagueInfo;
    }

    public void setColleagueInfo(String colleagueInfo) {
        this.colleagueInfo = colleagueInfo;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public IColleagueTPList withTag(Object tag) {
        // Returns the item itself so that the with-calls can be chained.
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public IColleagueTPList withEnabled(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public IColleagueTPList withSetSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public IColleagueTPList withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public View generateView(Context ctx) {
        // No parent is given, so the row's root view gets no layout params from a container; the
        // overload below passes one.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        // The payload list is empty, and bindView never reads payloads, so every view is filled in
        // full.
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    /**
     * The ViewHolder constructor runs ButterKnife.bind, so the returned holder's fields are ready
     * for bindView.
     */
    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        // A null field is passed straight to setText, which the TextView shows as empty text.
        viewHolder.txtColleague.setText(colleagueInfo);
        viewHolder.morningShiftTypeTV.setText(morningShiftType);
        viewHolder.morningContact.setText(morningContact);
        viewHolder.morningRT.setVisibility(View.VISIBLE);
        viewHolder.morningPlaceTV.setVisibility(View.VISIBLE);
        viewHolder.morningNDA.setVisibility(View.VISIBLE);
        // The match is null-safe and ignores case. A null or unrecognised shift type goes to the
        // else branch, which fills every morning view.
        if (morningShiftType != null && morningShiftType.equalsIgnoreCase(StringConstants.LEAVE)) {
            // The views are made visible again above, so a recycled holder does not keep them GONE
            // when the next item is not on leave.
            viewHolder.morningRT.setVisibility(View.GONE);
            viewHolder.morningPlaceTV.setVisibility(View.GONE);
            viewHolder.morningNDA.setVisibility(View.GONE);
        } else if (morningShiftType != null && morningShiftType.equalsIgnoreCase(StringConstants.MEETING)) {
            // In the meeting case morningWorkWith is not written here; only the else branch sets
            // it.
            viewHolder.morningRT.setText(morningRT);
            viewHolder.morningPlaceTV.setText(morningPlacelist);
            viewHolder.morningNDA.setVisibility(View.GONE);
        } else {
            viewHolder.morningWorkWith.setText(morningWorkWith);
            viewHolder.morningRT.setText(morningRT);
            viewHolder.morningPlaceTV.setText(morningPlacelist);
            viewHolder.morningNDA.setText(morningNDA);
        }
        // The evening half repeats the morning logic on its own views, with the same order of
        // showing first and then hiding.
        viewHolder.eveningShiftTypeTV.setText(eveningShiftType);
        viewHolder.eveningContact.setText(eveningContact);
        viewHolder.eveningRT.setVisibility(View.VISIBLE);
        viewHolder.eveningPlaceListTV.setVisibility(View.VISIBLE);
        viewHolder.eveningNDA.setVisibility(View.VISIBLE);
        // The same null-safe, case-insensitive check as the morning half, but applied to
        // eveningShiftType.
        if (eveningShiftType != null && eveningShiftType.equalsIgnoreCase(StringConstants.LEAVE)) {
            viewHolder.eveningRT.setVisibility(View.GONE);
            viewHolder.eveningPlaceListTV.setVisibility(View.GONE);
            viewHolder.eveningNDA.setVisibility(View.GONE);
        } else if (eveningShiftType != null && eveningShiftType.equalsIgnoreCase(StringConstants.MEETING)) {
            viewHolder.eveningRT.setText(eveningRT);
            viewHolder.eveningPlaceListTV.setText(eveningPlacelist);
            viewHolder.eveningNDA.setVisibility(View.GONE);
        } else {
            viewHolder.eveningWorkWith.setText(eveningWorkWith);
            viewHolder.eveningRT.setText(eveningRT);
            viewHolder.eveningPlaceListTV.setText(eveningPlacelist);
            viewHolder.eveningNDA.setText(eveningNDA);
        }

        // Both branches set the visibility, so a recycled holder never keeps the previous item's
        // status flag.
        if (isTPChanged) {
            viewHolder.txtTPChangeStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtTPChangeStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Only the texts are cleared here; visibility is restored at the start of each half in
        // bindView.
        holder.morningShiftTypeTV.setText(null);
        holder.txtColleague.setText(null);
        holder.morningContact.setText(null);
        holder.morningRT.setText(null);
        holder.morningPlaceTV.setText(null);
        holder.morningNDA.setText(null);
        holder.morningWorkWith.setText(null);
        holder.eveningShiftTypeTV.setText(null);
        holder.eveningContact.setText(null);
        holder.eveningRT.setText(null);
        holder.eveningPlaceListTV.setText(null);
        holder.eveningNDA.setText(null);
        holder.eveningWorkWith.setText(null);
    }

    @Override
    public long getIdentifier() {
        // The identifier is a 64-bit hash of colleagueInfo, so two items with the same
        // colleagueInfo get the same identifier.
        return StringUtils.hashString64Bit(colleagueInfo);
    }

    @Override
    public boolean equals(int specificIdentifier) {
        // Returns false for every identifier passed in.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_colleague_tp;
    }

    @Override
    public int getType() {
        // Every item of this class reports R.id.tpList as its type, so all of them share one view
        // type and can reuse each other's holders.
        return R.id.tpList;
    }

    @Override
    public IColleagueTPList withIdentifier(long identifier) {
        // The argument is not stored, and null is returned instead of the item; getIdentifier
        // still derives its value from colleagueInfo.
        return null;
    }

    /**
     * The fields are package-private so the binding class can assign them; their ids must exist in
     * item_colleague_tp, or binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtColleague)
        ATextView txtColleague;
        @BindView(R.id.morningRT)
        ATextView morningRT;
        @BindView(R.id.morningShiftTypeTV)
        ATextView morningShiftTypeTV;
        @BindView(R.id.morningPlaceTV)
        ATextView morningPlaceTV;
        @BindView(R.id.morningContact)
        ATextView morningContact;
        @BindView(R.id.morningNDA)
        ATextView morningNDA;
        @BindView(R.id.morningWorkWith)
        ATextView morningWorkWith;
        @BindView(R.id.eveningWorkWith)
        ATextView eveningWorkWith;
        @BindView(R.id.eveningShiftTypeTV)
        ATextView eveningShiftTypeTV;
        @BindView(R.id.eveningContact)
        ATextView eveningContact;
        @BindView(R.id.eveningRT)
        ATextView eveningRT;
        @BindView(R.id.eveningPlaceListTV)
        ATextView eveningPlaceListTV;
        @BindView(R.id.eveningNDA)
        ATextView eveningNDA;
        @BindView(R.id.txtTPChangeStatus)
        TextView txtTPChangeStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills every annotated field, and it must complete before bindView or unbindView
            // touch them.
            ButterKnife.bind(this, itemView);
        }
    }
}
