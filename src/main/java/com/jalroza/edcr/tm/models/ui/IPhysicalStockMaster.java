/*
 * Shows one physical-stock-check row: a name/ID label, a market location code and a horizontal
 * nested list of PSC dates. bindView fills the labels and builds a new inner FastItemAdapter over
 * pscDateModels on every bind. Tapping a date's llDate view opens DateWisePSCDialogFragment with
 * that date's stock list, shown through the stored activity's fragment manager. Because the click
 * handler reads appCompatActivity, setAppCompatActivity has to be called before any date is
 * tapped. pscDateModels is read when the row is bound.
 */
package com.jalroza.edcr.tm.models.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.reports.fragments.DateWisePSCDialogFragment;
import com.jalroza.edcr.tm.modules.stockcheck.PSCDateModel;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.realm.annotations.Ignore;

import java.util.Collections;
import java.util.List;

public class IPhysicalStockMaster implements IItem<IPhysicalStockMaster, IPhysicalStockMaster.ViewHolder> {
    private boolean clicked = false;
    /**
     * Supplies the support fragment manager for the date dialog, and the click handler uses it
     * without a null check.
     */
    AppCompatActivity appCompatActivity;
    String nameID;
    String marketLocCode;
    long id;
    /**
     * These are the items of the inner horizontal list, handed to a new adapter on every bind.
     */
    List<PSCDateModel> pscDateModels;
    private Object tag;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public AppCompatActivity getAppCompatActivity() {
        return appCompatActivity;
    }

    public void setAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    public String getNameID() {
        return nameID;
    }

    public void setNameID(String nameID) {
        this.nameID = nameID;
    }

    public String getMarketLocCode() {
        return marketLocCode;
    }

    public void setMarketLocCode(String marketLocCode) {
        this.marketLocCode = marketLocCode;
    }

    public long getId() {
        return id;
    }

    /**
     * Writes the same field as withIdentifier, so both change what getIdentifier returns.
     */
    public void setId(long id) {
        this.id = id;
    }

    public List<PSCDateModel> getPscDateModels() {
        return pscDateModels;
    }

    public void setPscDateModels(List<PSCDateModel> pscDateModels) {
        this.pscDateModels = pscDateModels;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public IPhysicalStockMaster withTag(Object o) {
        this.tag = o;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public IPhysicalStockMaster withEnabled(boolean b) {
        this.isEnabled = b;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public IPhysicalStockMaster withSetSelected(boolean b) {
        isSelected = b;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public IPhysicalStockMaster withSelectable(boolean b) {
        this.isSelectable = b;
        return this;
    }

    private boolean isSelectable = true;
    private boolean isEnabled = true;
    @Ignore
    private boolean isSelected = false;

    @Override
    public View generateView(Context context) {
        // A null parent means the root's layout params are not applied, and the empty payload list
        // makes bindView write every field.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup viewGroup) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), viewGroup, false));
        bindView(viewHolder, Collections.emptyList());
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup viewGroup) {
        return getViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false));
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // The row's context is needed to build the inner list's layout manager.
        Context ctx = holder.itemView.getContext();

        holder.marketLocCode.setText(marketLocCode);
        holder.nameID.setText(nameID);

        // A new adapter per bind means a recycled row drops the previous row's dates and click
        // hook once setAdapter replaces the old adapter.
        FastItemAdapter itemAdapter = new FastItemAdapter();
        itemAdapter.add(pscDateModels);
        // This is set before setAdapter because RecyclerView.Adapter throws if stable ids change
        // after an observer is registered.
        itemAdapter.setHasStableIds(false);
        // The dates scroll sideways inside the outer list.
        holder.rvPSCDate.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
        holder.rvPSCDate.setAdapter(itemAdapter);

        // The hook attaches the click listener only to the llDate view of inner PSCDateModel rows.
        // For any other holder type onBind returns null and no listener is set.
        itemAdapter.withItemEvent(new ClickEventHook<PSCDateModel>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof PSCDateModel.ViewHolder) {
                    return ((PSCDateModel.ViewHolder) viewHolder).llDate;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<PSCDateModel> fastAdapter, PSCDateModel iItem) {
                // The dialog gets this row's nameID together with the clicked date's stock list.
                DateWisePSCDialogFragment fragment = DateWisePSCDialogFragment.newInstance(nameID, iItem.getPhysicalStockGetList());
                fragment.show(appCompatActivity.getSupportFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public void unbindView(ViewHolder holder) {
        // Only the two labels are cleared. The inner list keeps its adapter until the next bind
        // replaces it.
        holder.nameID.setText(null);
        holder.marketLocCode.setText(null);
    }

    @Override
    public IPhysicalStockMaster withIdentifier(long id) {
        this.id = id;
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
    public int getType() {
        // This id resource is the view type FastAdapter uses to group rows that share this layout.
        return R.id.rvPlaceList;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_psc_mpo;
    }

    /**
     * Caches the two labels and the inner RecyclerView once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ATextView nameID;
        ATextView marketLocCode;
        RecyclerView rvPSCDate;

        public ViewHolder(View view) {
            super(view);
            nameID = view.findViewById(R.id.nameID);
            marketLocCode = view.findViewById(R.id.marketLocCode);
            rvPSCDate = view.findViewById(R.id.rvPSCDate);
        }
    }
}
