/*
 * Represents one doctor as a FastAdapter list item. Plain fields hold the doctor's details and the
 * sample, selected and gift values, and the IItem methods tell the adapter how to inflate, bind
 * and unbind the row. The adapter gets a ViewHolder from getViewHolder, which looks up the child
 * views once. bindView then fills those views from the fields each time the row is shown, and
 * unbindView clears their texts when the row is recycled. rowID also serves as the adapter
 * identifier, and the tag, enabled, selected and selectable flags exist for the adapter's
 * bookkeeping.
 */
package com.jalroza.edcr.tm.modules.editPanel.model.wp;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.SystemUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import java.util.Collections;
import java.util.List;

public class IWPDoctor implements IItem<IWPDoctor, IWPDoctor.ViewHolder> {

    private String id;
    private String name;
    private String degree;
    private String special;
    private String morningLoc;
    private String eveningLoc;
    private String sample;
    /**
     * Display text shown under the "Selected" label; it is separate from the isSelected flag that
     * the adapter uses for row selection.
     */
    private String selected;
    private String gift;
    private String shift;
    long rowID;

    /**
     * Chooses which part of the row bindView shows: the llWP block with sample, selected and gift
     * when true, or the txtNoPlan message when false.
     */
    private boolean isWP;

    private boolean clicked = false;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getMorningLoc() {
        return morningLoc;
    }

    public void setMorningLoc(String morningLoc) {
        this.morningLoc = morningLoc;
    }

    public String getEveningLoc() {
        return eveningLoc;
    }

    public void setEveningLoc(String eveningLoc) {
        this.eveningLoc = eveningLoc;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public boolean isWP() {
        return isWP;
    }

    public void setWP(boolean WP) {
        isWP = WP;
    }

    public long getRowID() {
        return rowID;
    }

    public void setRowID(long rowID) {
        this.rowID = rowID;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }



    /**
     * Free-form object the adapter stores and hands back unchanged; nothing in this class reads
     * it.
     */
    private Object tag;

    /**
     * returns the tag which you can define optionally,
     * e.g if you have an identifier you can set it here
     */
    @Override
    public Object getTag() {
        return tag;
    }

    /**
     * sets the tag
     */
    @Override
    public IWPDoctor withTag(Object tag) {
        this.tag = tag;
        return this;
    }


    private boolean isEnabled = true;


    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public IWPDoctor withEnabled(boolean enabled) {
        isEnabled = enabled;
        return this;
    }

    private boolean isSelected = false;


    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Set the selection for the item
     */
    @Override
    public IWPDoctor withSetSelected(boolean selected) {
        isSelected = selected;
        return this;
    }


    private boolean isSelectable = true;

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public IWPDoctor withSelectable(boolean selectable) {
        isSelectable = selectable;
        return this;
    }

    @Override
    public View generateView(Context ctx) {
        // Inflating with a null root means the layout params of the XML root are not applied to
        // the returned view.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // This is the path RecyclerView uses; inflating against the parent with attach set to
        // false keeps the root's layout params without adding the view twice.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {

        Context context = holder.itemView.getContext();
        String docName = name;
        // Concatenating with "" turns a null id into the text "null" rather than throwing; the
        // location strings below behave the same way.
        String docID = id + "";
        String doctorNameId = docName + " [" + docID + "]";
        String strEve = "E: " + getEveningLoc();
        String strMorn = "M: " + getMorningLoc();

        // The prefix is the 1-based row number, so position 0 with name "Ali" and id 42 gives "[1]
        // Ali [42]". From generateView the holder is in no adapter, getAdapterPosition returns
        // RecyclerView.NO_POSITION (-1), and the prefix reads "[0]".
        String docNameId = "[" + (holder.getAdapterPosition() + 1) + "] " + doctorNameId;
        holder.name.setText(docNameId);

        // The specialty is wrapped in a span so that Html.fromHtml renders it in green after the
        // plain degree text.
        String docDegreeSpecial =  getDegree()+" <span style=\"color:#01991f;\">" + getSpecial() + "</span> ";
        holder.degreeSpecial.setText(Html.fromHtml(docDegreeSpecial));
        holder.txtEveningLoc.setText(strEve);
        holder.txtMorningLoc.setText(strMorn);
        holder.txtShift.setText(getShift());


        // The comparison ignores case, so "Morning" or "MORNING" gets color2; any other shift
        // value gets color4.
        if (getShift().equalsIgnoreCase("MORNING")) {
            holder.txtShift.setTextColor(SystemUtils.getColorFromID(context, R.color.color2));
        } else {
            holder.txtShift.setTextColor(SystemUtils.getColorFromID(context, R.color.color4));
        }

        // Both branches set the visibility of llWP and txtNoPlan, so a recycled holder never keeps
        // the other doctor's layout state.
        if (isWP()) {
            holder.llWP.setVisibility(View.VISIBLE);

            holder.txtNoPlan.setVisibility(View.GONE);

            String strSample = "Sample\n";
            String strSelected = "Selected\n";
            String strGift = "Gift\n";

            // TextUtils.isEmpty treats null and "" alike. A sample of "5" gives "Sample\n5", while
            // a missing value leaves "Sample\n" so the label still sits on the first line.
            if (!TextUtils.isEmpty(getSample())) {

                strSample = "Sample\n" + getSample();
            }
            if (!TextUtils.isEmpty(getSelected())) {
                strSelected = "Selected\n" + getSelected();
            }
            if (!TextUtils.isEmpty(getGift())) {
                strGift = "Gift\n" + getGift();
            }

            holder.txtSelected.setText(strSelected);
            holder.txtSample.setText(strSample);
            holder.txtGift.setText(strGift);

        } else {
            // txtNoPlan is restored from the text the layout had at inflation, because unbindView
            // sets it to null.
            holder.txtNoPlan.setText(holder.noPlanText);
            holder.txtNoPlan.setVisibility(View.VISIBLE);
            holder.llWP.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Only texts are cleared; visibility and the shift colour are left alone because bindView
        // sets them again on every bind.
        holder.name.setText(null);
        holder.degreeSpecial.setText(null);
        holder.txtEveningLoc.setText(null);
        holder.txtMorningLoc.setText(null);
        holder.txtNoPlan.setText(null);
        holder.txtGift.setText(null);
        holder.txtSample.setText(null);
        holder.txtSelected.setText(null);
        holder.txtShift.setText(null);
    }


    @Override
    public IWPDoctor withIdentifier(long identifier) {
        // Writes the same field as setRowID, so the adapter identifier and the row id are always
        // equal.
        this.rowID = identifier;
        return this;
    }


    @Override
    public long getIdentifier() {
        return rowID;
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_doctor_wp;
    }

    @Override
    public int getType() {
        // The adapter uses this value to tell item view types apart; the item reuses a view id
        // resource as that type.
        return R.id.recyclerDVR;
    }

    /**
     * Caches the row's child views so bindView and unbindView do not search the view tree on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ATextView name;
        ATextView degreeSpecial;
        ATextView txtMorningLoc;
        ATextView txtEveningLoc;
        ATextView txtSelected;
        ATextView txtSample;
        ATextView txtGift;
        ATextView txtNoPlan;
        CharSequence noPlanText;

        ATextView txtShift;

        LinearLayout llWP;

        public ImageView ivEdit;




        public ViewHolder(View view) {
            super(view);
            name =  view.findViewById(R.id.name);
            txtShift =  view.findViewById(R.id.txtShift);
            degreeSpecial =  view.findViewById(R.id.degreeSpecial);
            txtMorningLoc =  view.findViewById(R.id.txtMorningLoc);
            txtEveningLoc =  view.findViewById(R.id.txtEveningLoc);
            txtSelected =  view.findViewById(R.id.txtSelected);
            txtSample =  view.findViewById(R.id.txtSample);
            txtGift =  view.findViewById(R.id.txtGift);
            txtNoPlan =  view.findViewById(R.id.txtNoPlan);
            // Captures the no-plan message from the inflated layout before any bind or unbind
            // changes the text, so bindView can put it back.
            noPlanText = txtNoPlan.getText();
            ivEdit = view.findViewById(R.id.ivEdit);

            llWP = view.findViewById(R.id.llWP);
        }
    }
}
