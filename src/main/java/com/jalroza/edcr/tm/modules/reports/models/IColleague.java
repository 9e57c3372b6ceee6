/*
 * Holds one colleague's ID, name, code, market, designation, phone and password strings, set
 * through setters, and binds them into an item_user_info row for FastAdapter. getViewHolder
 * inflates the layout and caches its text views, bindView copies each string into its view, and
 * unbindView clears them when the row is recycled. The password view shows the stored password
 * only while isPasswordShow is true, and shows a placeholder otherwise. Because only bindView
 * reads that flag, changing it through setPasswordShow shows up only after the adapter binds the
 * row again. withIdentifier and withSetSelected update state and return this for chaining.
 */
package com.jalroza.edcr.tm.modules.reports.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.util.Collections;
import java.util.List;

public class IColleague implements IItem<IColleague, IColleague.ViewHolder> {
    private String txtID;
    private String txtName;
    private String txtCode;
    private String txtMarket;
    private String txtDeg;
    private String txtPhoneNo;
    private String txtPassword;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    long id;
    /**
     * Defaults to false, so a new item shows the placeholder instead of the password.
     */
    private boolean isPasswordShow;
    private boolean isSelected = false;

    public String getTxtID() {
        return txtID;
    }

    public void setTxtID(String txtID) {
        this.txtID = txtID;
    }

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public String getTxtCode() {
        return txtCode;
    }

    public void setTxtCode(String txtCode) {
        this.txtCode = txtCode;
    }

    public String getTxtMarket() {
        return txtMarket;
    }

    public void setTxtMarket(String txtMarket) {
        this.txtMarket = txtMarket;
    }

    public String getTxtDeg() {
        return txtDeg;
    }

    public void setTxtDeg(String txtDeg) {
        this.txtDeg = txtDeg;
    }

    public String getTxtPhoneNo() {
        return txtPhoneNo;
    }

    public void setTxtPhoneNo(String txtPhoneNo) {
        this.txtPhoneNo = txtPhoneNo;
    }

    public String getTxtPassword() {
        return txtPassword;
    }

    public void setTxtPassword(String txtPassword) {
        this.txtPassword = txtPassword;
    }

    public boolean isPasswordShow() {
        return isPasswordShow;
    }

    public void setPasswordShow(boolean passwordShow) {
        isPasswordShow = passwordShow;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores the flag that isSelected reports. It does not touch any view; highlighting is left to
     * whatever rebinds the row.
     */
    @Override
    public IColleague withSetSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public View generateView(Context ctx) {
        // Inflated without a root, so the layout's root layout_ attributes are not applied. The
        // view is bound at once with no payloads.
        final IColleague.ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context ctx, ViewGroup parent) {
        // The parent resolves layout params only; the view is not attached, so the caller adds it.
        final IColleague.ViewHolder viewHolder = getViewHolder(LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.<Object>emptyList());
        return viewHolder.itemView;
    }

    private IColleague.ViewHolder getViewHolder(View v) {
        return new IColleague.ViewHolder(v);
    }

    @Override
    public IColleague.ViewHolder getViewHolder(ViewGroup parent) {
        // The adapter's creation path. The view stays unattached because RecyclerView attaches
        // holders itself.
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(IColleague.ViewHolder holder, List<Object> payloads) {
        // Example: with txtPassword "abc1", isPasswordShow true shows "abc1" and false shows
        // "Click for Pass". A null password with the flag set leaves the view empty.
        String btnTxt = isPasswordShow ? txtPassword : "Click for Pass";
        holder.txtCode.setText(txtCode);
        holder.txtPhoneNo.setText(txtPhoneNo);
        holder.txtPassword.setText(btnTxt);
        holder.txtName.setText(txtName);
        holder.txtMarket.setText(txtMarket);
        holder.txtID.setText(txtID);
        holder.txtDeg.setText(txtDeg);
    }

    /**
     * All seven bound texts are cleared so a recycled holder shows nothing stale. btnSendSms is
     * not touched here or in bindView.
     */
    @Override
    public void unbindView(IColleague.ViewHolder holder) {
        holder.txtCode.setText(null);
        holder.txtPhoneNo.setText(null);
        holder.txtPassword.setText(null);
        holder.txtName.setText(null);
        holder.txtMarket.setText(null);
        holder.txtID.setText(null);
        holder.txtDeg.setText(null);
    }

    @Override
    public int getType() {
        // The view-type key FastAdapter uses to decide which holders can be reused between rows.
        return R.id.colleagueList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_user_info;
    }

    /**
     * The only way to set id in this class; getIdentifier returns 0 until it is called.
     */
    @Override
    public IColleague withIdentifier(long identifier) {
        this.id = identifier;
        return this;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int id) {
        return false;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public IColleague withEnabled(boolean enabled) {
        return null;
    }

    @Override
    public IColleague withSelectable(boolean selectable) {
        return null;
    }

    @Override
    public IColleague withTag(Object tag) {
        return null;
    }

    /**
     * Fields are public, so code outside this class that holds a holder can reach the row's views,
     * including btnSendSms.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtID;
        public TextView txtName;
        public TextView txtCode;
        public TextView txtMarket;
        public TextView txtDeg;
        public TextView txtPhoneNo;
        public TextView txtPassword;
        public TextView btnSendSms;

        public ViewHolder(View view) {
            super(view);
            txtID = view.findViewById(R.id.txtID);
            txtName = view.findViewById(R.id.txtName);
            txtCode = view.findViewById(R.id.txtCode);
            txtMarket = view.findViewById(R.id.txtMarket);
            txtDeg = view.findViewById(R.id.txtDeg);
            txtPhoneNo = view.findViewById(R.id.txtPhoneNo);
            txtPassword = view.findViewById(R.id.txtPassword);
            // Looked up like the other views but never read or written by this class's bind and
            // unbind methods.
            btnSendSms = view.findViewById(R.id.btnSendSms);
        }
    }
}
