package com.jalroza.edcr.tm.modules.tp.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.jalroza.edcr.tm.R;

import java.util.Collections;
import java.util.List;

/**
 * List row for one place that can be picked for a shift, with a tick while it is picked. Used in
 * a colleague's nested list on the work-with screen and on the alone screen.
 */
public class FastPlaces implements IItem<FastPlaces, FastPlaces.ViewHolder> {
    private long id;
    private String code;
    private String name;
    private String shift;
    private String alongWith;
    private boolean clicked = false;
    private Object tag;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    private boolean isSelected = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
    public Object getTag() {
        return tag;
    }

    @Override
    public FastPlaces withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public FastPlaces withEnabled(boolean enabled) {
        this.isEnabled = enabled;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public FastPlaces withSetSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public FastPlaces withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public View generateView(Context context) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        viewHolder.name.setText(name);
        viewHolder.ivTick.setVisibility(clicked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        holder.name.setText(null);
    }

    /**
     * The row id is the id given with setId, which the lists keep unique.
     */
    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int hashCode) {
        return false;
    }

    @Override
    public FastPlaces withIdentifier(long identifier) {
        this.id = identifier;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_work_alone;
    }

    @Override
    public int getType() {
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
