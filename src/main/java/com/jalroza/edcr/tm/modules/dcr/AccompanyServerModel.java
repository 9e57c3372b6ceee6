/*
 * Gson fills code, name and designation from the JSON, and the getters hand them to callers. The
 * FastAdapter methods show the name on one line and "code | designation" on the other. Being
 * Serializable, an instance can be put in a Bundle or Intent, and unbindView blanks both lines
 * when the row is recycled.
 */
package com.jalroza.edcr.tm.modules.dcr;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.io.Serializable;
import java.util.List;

/**
 * One colleague from the accompany look-up (Json/AccompanyList): employee code, name and
 * designation; also a row of the accompany list dialog.
 */
public class AccompanyServerModel extends AbstractItem<AccompanyServerModel, AccompanyServerModel.ViewHolder>
        implements Serializable {

    /**
     * A fixed value keeps instances written by one build readable by another while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("MpoCode")
    private String mpoCode;
    @Expose
    @SerializedName("MpoName")
    private String mpoName;
    @Expose
    @SerializedName("Designation")
    private String designation;

    public String getMpoCode() {
        return mpoCode;
    }

    public String getMpoName() {
        return mpoName;
    }

    public String getDesignation() {
        return designation;
    }

    @Override
    public int getType() {
        return R.id.accompanyItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dcr_accompany;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.txtMpoName.setText(mpoName);
        // String concatenation writes a null part as "null", so a missing designation shows as
        // "code | null".
        holder.txtMpoCode.setText(mpoCode + " | " + designation);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.txtMpoName.setText(null);
        holder.txtMpoCode.setText(null);
    }

    /**
     * Static, so holders keep no reference to any item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMpoName, txtMpoCode;

        public ViewHolder(View view) {
            super(view);
            txtMpoName = view.findViewById(R.id.txtMpoName);
            txtMpoCode = view.findViewById(R.id.txtMpoCode);
        }
    }
}
