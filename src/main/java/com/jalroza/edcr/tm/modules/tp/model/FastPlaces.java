/*
 * Carries one place that can be picked, with its code, name, shift and the colleague it goes along
 * with. Each bind draws the name and shows or hides the tick from the clicked flag. Each unbind
 * clears the name, so a recycled row shows nothing stale. The row id is kept in the adapter
 * identifier, not in a field of its own.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;

import java.util.List;

/**
 * List row for one place that can be picked for a shift, with a tick while it is picked. Used in
 * a colleague's nested list on the work-with screen and on the alone screen.
 */
public class FastPlaces extends AbstractItem<FastPlaces, FastPlaces.ViewHolder> {
    /**
     * Only the name is drawn. Code, shift and alongWith are carried for the code that reads the
     * picked rows.
     */
    private String code;
    private String name;
    private String shift;
    private String alongWith;
    /**
     * Starts false, so a new row shows no tick until it is marked.
     */
    private boolean clicked = false;

    /**
     * The row id is the item's identifier, which the lists keep unique.
     */
    public long getId() {
        return getIdentifier();
    }

    public void setId(long id) {
        withIdentifier(id);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getAlongWith() {
        return alongWith;
    }

    public void setAlongWith(String alongWith) {
        this.alongWith = alongWith;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        super.bindView(viewHolder, payloads);
        viewHolder.name.setText(name);
        // The tick follows clicked only when the row is bound, so a change to clicked shows only
        // after the adapter redraws the row.
        viewHolder.ivTick.setVisibility(clicked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Tick visibility is left as it is here because the next bind sets it again.
        holder.name.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_work_alone;
    }

    @Override
    public int getType() {
        // The view id is used only as a number that marks this kind of row to the adapter.
        return R.id.ivTick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView ivTick;

        public ViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.ivTick = (ImageView) view.findViewById(R.id.ivTick);
        }
    }
}
