/*
 * Represents one day's row of a fortnight schedule and also acts as its own FastAdapter list item,
 * so the object Gson parses from JSON goes straight to the adapter. The adapter calls
 * getViewHolder to inflate item_fortnight, then bindView to fill each cell, and unbindView when
 * the row is recycled. Besides the JSON fields, it carries adapter state (tag, enabled, selected,
 * selectable) and a clicked flag, none of which come from JSON. The four count fields must hold
 * integer text, because bindView adds them up.
 */
package com.jalroza.edcr.tm.models.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.StringUtils;

import io.realm.annotations.Ignore;

import java.util.Collections;
import java.util.List;

public class Fortnight implements IItem<Fortnight, Fortnight.ViewHolder> {
    /**
     * Several Gson keys differ from the field names: AllownceNature fills nda, EmpName fills
     * marketName, ColleagueName fills workWith, InstName fills workplace and Review fills
     * tpChanged.
     */
    @SerializedName("AllownceNature")
    private String nda;
    @SerializedName("ChemistCount")
    private String chemistCount;
    @SerializedName("EmpName")
    private String marketName;
    @SerializedName("ColleagueName")
    private String workWith;
    @SerializedName("EDouble")
    private String eDouble;
    @SerializedName("ESingle")
    private String eSingle;
    @SerializedName("InstName")
    private String workplace;
    @SerializedName("MDouble")
    private String mDouble;
    @SerializedName("MSingle")
    private String mSingle;
    /**
     * Read by bindView to set the checkbox; it must not be null when the row is bound, since
     * equalsIgnoreCase is called on it directly.
     */
    @SerializedName("Review")
    private String tpChanged;
    @SerializedName("ShiftName")
    private String shift;
    /**
     * Also feeds getIdentifier and the date cell, so a null value breaks both.
     */
    @SerializedName("SetDate")
    private String date;
    /**
     * Not mapped to any JSON key; it stays false until setClicked is called.
     */
    private boolean clicked = false;

    public String getNda() {
        return nda;
    }

    public void setNda(String nda) {
        this.nda = nda;
    }

    public String getChemistCount() {
        return chemistCount;
    }

    public void setChemistCount(String chemistCount) {
        this.chemistCount = chemistCount;
    }

    public String getWorkWith() {
        return workWith;
    }

    public void setWorkWith(String workWith) {
        this.workWith = workWith;
    }

    public String geteDouble() {
        return eDouble;
    }

    public void seteDouble(String eDouble) {
        this.eDouble = eDouble;
    }

    public String geteSingle() {
        return eSingle;
    }

    public void seteSingle(String eSingle) {
        this.eSingle = eSingle;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getmDouble() {
        return mDouble;
    }

    public void setmDouble(String mDouble) {
        this.mDouble = mDouble;
    }

    public String getmSingle() {
        return mSingle;
    }

    public void setmSingle(String mSingle) {
        this.mSingle = mSingle;
    }

    public String getTpChanged() {
        return tpChanged;
    }

    public void setTpChanged(String tpChanged) {
        this.tpChanged = tpChanged;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public String toString() {
        return "Fortnight{" +
                "nda='" + nda + '\'' +
                ", chemistCount='" + chemistCount + '\'' +
                ", marketName='" + marketName + '\'' +
                ", workWith='" + workWith + '\'' +
                ", eDouble='" + eDouble + '\'' +
                ", eSingle='" + eSingle + '\'' +
                ", workplace='" + workplace + '\'' +
                ", mDouble='" + mDouble + '\'' +
                ", mSingle='" + mSingle + '\'' +
                ", tpChanged='" + tpChanged + '\'' +
                ", shift='" + shift + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    /**
     * Adapter-side state kept only in memory; isEnabled and isSelectable start true and isSelected
     * starts false.
     */
    private Object tag;
    private boolean isEnabled = true;
    @Ignore
    private boolean isSelected = false;
    private boolean isSelectable = true;

    /**
     * The adapter identifier is a 64-bit hash of the date text alone, so two rows with the same
     * date string get the same identifier.
     */
    @Override
    public long getIdentifier() {
        return StringUtils.hashString64Bit(date);
    }

    @Override
    public Fortnight withIdentifier(long l) {
        return null;
    }

    @Override
    public Object getTag() {
        return this.tag;
    }

    /**
     * Returns this so calls can be chained while building the item.
     */
    @Override
    public Fortnight withTag(Object tag) {
        this.tag = tag;
        return this;
    }


    @Override
    public boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public Fortnight withEnabled(boolean enabled) {
        this.isEnabled = enabled;
        return this;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public Fortnight withSetSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    public boolean isSelectable() {
        return this.isSelectable;
    }

    public Fortnight withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public boolean equals(int i) {
        return false;
    }

    /**
     * Inflates without a parent, so the layout parameters of item_fortnight's root are not
     * applied; binding with an empty payload list fills every cell as a full bind.
     */
    @Override
    public View generateView(Context context) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    /**
     * Works like the no-parent form but passes viewGroup so the root's layout parameters are
     * resolved against it, while false leaves the view unattached for the caller to add.
     */
    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Adapter entry point for new rows; inflates against the RecyclerView parent without
     * attaching, as RecyclerView requires.
     */
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Only the text before the first hyphen is shown; a date with no hyphen is shown whole,
        // and a null date throws.
        final String[] splitDate = date.split("-");
        final String modifiedDate = splitDate[0];

        // Sums the four counts; for example, MDouble 2, MSingle 1, EDouble 0 and ESingle 3 give 6.
        // Any null or non-integer text makes Integer.valueOf throw NumberFormatException.
        int total = Integer.valueOf(mDouble) + Integer.valueOf(mSingle) + Integer.valueOf(eDouble) + Integer.valueOf(eSingle);
        String tour_program_total = String.valueOf(total);

        holder.txtDate.setText(modifiedDate);
        holder.txtShift.setText(shift);
        holder.txtMDouble.setText(mDouble);
        holder.txtEDouble.setText(eDouble);
        holder.txtMSingle.setText(mSingle);
        holder.txtESingle.setText(eSingle);
        holder.txtTotal.setText(tour_program_total);
        holder.txtChemist.setText(chemistCount);
        holder.txtNDA.setText(nda);
        holder.txtNameOfColl.setText(workWith);
        holder.txtWorkPlaces.setText(workplace);
        holder.txtMarkets.setText(marketName);

        // A Review of Yes or Approved, in any letter case, leaves the box unchecked; any other
        // text, including an empty string, checks it.
        if (tpChanged.equalsIgnoreCase("Yes") || tpChanged.equalsIgnoreCase("Approved"))
            holder.cbTPFollow.setChecked(false);
        else
            holder.cbTPFollow.setChecked(true); /*as check box = not changed*/
    }

    /**
     * Clears every text cell so recycled rows show no stale values; the checkbox is left as is
     * because bindView always sets it.
     */
    @Override
    public void unbindView(ViewHolder holder) {
        holder.txtShift.setText(null);
        holder.txtMDouble.setText(null);
        holder.txtEDouble.setText(null);
        holder.txtMSingle.setText(null);
        holder.txtESingle.setText(null);
        holder.txtTotal.setText(null);
        holder.txtChemist.setText(null);
        holder.txtNDA.setText(null);
        holder.txtNameOfColl.setText(null);
        holder.txtWorkPlaces.setText(null);
        holder.txtMarkets.setText(null);
        holder.txtDate.setText(null);
    }

    /**
     * Serves as the adapter's view type, so every row of this class shares one type value.
     */
    @Override
    public int getType() {
        return R.id.rvPlaceList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_fortnight;
    }

    /**
     * Looks up each cell view once at creation, so bindView and unbindView do no lookups; each id
     * must exist in item_fortnight, or the field stays null and setText throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtShift, txtMarkets, txtWorkPlaces, txtNameOfColl;
        TextView txtNDA, txtChemist, txtTotal, txtESingle, txtMSingle, txtEDouble, txtMDouble;
        CheckBox cbTPFollow;

        public ViewHolder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txtDate);
            txtShift = view.findViewById(R.id.txtShift);
            txtMarkets = view.findViewById(R.id.txtMarkets);
            txtWorkPlaces = view.findViewById(R.id.txtWorkPlaces);
            txtNameOfColl = view.findViewById(R.id.txtNameOfColl);
            txtNDA = view.findViewById(R.id.txtNDA);
            txtChemist = view.findViewById(R.id.txtChemist);
            txtTotal = view.findViewById(R.id.txtTotal);
            txtESingle = view.findViewById(R.id.txtESingle);
            txtMSingle = view.findViewById(R.id.txtMSingle);
            txtEDouble = view.findViewById(R.id.txtEDouble);
            txtMDouble = view.findViewById(R.id.txtMDouble);
            cbTPFollow = view.findViewById(R.id.cbTPFollow);
        }
    }
}
