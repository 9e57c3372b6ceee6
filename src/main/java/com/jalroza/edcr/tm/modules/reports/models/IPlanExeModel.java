/*
 * Carries one plan vs execution record that Gson decodes from the keys named in @SerializedName,
 * and shows it as a row on item_plan_exe. Date, shift and doctor name have getters only. The two
 * product fields also have setters, so they can be rewritten after parsing. bindView renders those
 * two fields through Html.fromHtml and prints the rest as plain text.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * One DCR of the plan vs execution report (ReportPlanVsExecution). DcrStar and DcrGift arrive as
 * comma lists of products and are replaced by coloured HTML before the row is shown.
 */
public class IPlanExeModel extends AbstractItem<IPlanExeModel, IPlanExeModel.ViewHolder> {

    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Shift")
    private String shift;
    @Expose
    @SerializedName("DoctorName")
    private String doctorName;
    @Expose
    @SerializedName("DcrStar")
    private String dcrStar;
    @Expose
    @SerializedName("DcrGift")
    private String dcrGift;

    public String getDate() {
        return date;
    }

    public String getShift() {
        return shift;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDcrStar() {
        return dcrStar;
    }

    public void setDcrStar(String dcrStar) {
        this.dcrStar = dcrStar;
    }

    public String getDcrGift() {
        return dcrGift;
    }

    public void setDcrGift(String dcrGift) {
        this.dcrGift = dcrGift;
    }

    @Override
    public int getType() {
        return R.id.rvPlanExe;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_plan_exe;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // String concatenation prints a missing value as the word null. For example, date "05-03"
        // with no shift shows "05-03 (null)".
        holder.txtDate.setText(date + " (" + shift + ")");
        holder.txtDoctorName.setText(doctorName);
        // Html.fromHtml turns the stored markup into styled text. A null field is shown as an
        // empty string and is not passed to fromHtml.
        holder.txtSelected.setText(dcrStar == null ? "" : Html.fromHtml(dcrStar));
        holder.txtGift.setText(dcrGift == null ? "" : Html.fromHtml(dcrGift));
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // All four views are cleared so that a recycled row cannot show the previous record's
        // products.
        holder.txtDate.setText(null);
        holder.txtDoctorName.setText(null);
        holder.txtSelected.setText(null);
        holder.txtGift.setText(null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate, txtDoctorName, txtSelected, txtGift;

        public ViewHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDoctorName = itemView.findViewById(R.id.txtDoctorName);
            txtSelected = itemView.findViewById(R.id.txtSelected);
            txtGift = itemView.findViewById(R.id.txtGift);
        }
    }
}
