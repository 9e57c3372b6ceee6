/*
 * FastAdapter row for a single place. It shows the place's code as text in the item_work_alone
 * layout and keeps the tick image hidden. Its identifier is a 64-bit hash of code, computed
 * through StringUtils on each call, so two items with the same code get the same identifier and
 * changing code changes it. Tag, enabled and selection state are plain fields set through the
 * IItem fluent setters. id and alongWith are stored and exposed but take no part in display.
 */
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
import com.jalroza.edcr.tm.utils.StringUtils;

import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FastTPPlaces implements IItem<FastTPPlaces, FastTPPlaces.ViewHolder>, Serializable {

    /**
     * Column-name keys; none is read within this class.
     */
    public static final String COL_ID = "id";
    public static final String COL_NAME = "name";
    public static final String COL_SHIFT = "shift";
    public static final String COL_CODE = "code";
    private long id;
    private String code;
    /**
     * Kept only behind its getter and setter; neither binding nor identity uses it.
     */
    private String alongWith;
    private Object tag;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    @Ignore
    private boolean isSelected = false;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAlongWith() {
        return alongWith;
    }

    public void setAlongWith(String alongWith) {
        this.alongWith = alongWith;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Shows the same hash that getIdentifier returns next to the raw code, which makes it easy
        // to match log lines with adapter ids.
        return "FastTPPlaces{" +
                "unique id='" + StringUtils.hashString64Bit(code) + "'" +
                "code='" + code + '\'' +
                '}';
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public FastTPPlaces withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public FastTPPlaces withEnabled(boolean enabled) {
        this.isEnabled = enabled;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public FastTPPlaces withSetSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public FastTPPlaces withSelectable(boolean selectable) {
        this.isSelectable = selectable;
        return this;
    }

    @Override
    public View generateView(Context context) {
        // With a null parent the inflated root gets no container-based layout params.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        //call the bindView method with an empty list as payloads
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        // The parent is used only to resolve layout params, because attach is false.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
        //call the bindView method with an empty list as payloads
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    /**
     * return our ViewHolder
     */
    private ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    /**
     * method to bind the data to the viewHolder
     */
    @Override
    public void bindView(ViewHolder viewHolder, List<Object> payloads) {
        // Hiding the tick on every bind means a recycled view never carries a tick over from an
        // earlier row.
        viewHolder.ivTick.setVisibility(View.GONE);
        viewHolder.name.setText(code);
    }

    /**
     * a method to unbind something of your view
     *
     * @param holder the holder to unbind
     */
    @Override
    public void unbindView(ViewHolder holder) {
        // Clears both the text and the tick drawable, so a recycled holder starts empty.
        holder.name.setText(null);
        holder.ivTick.setImageDrawable(null);
    }

    @Override
    public long getIdentifier() {
        // Identity comes from code, not from id, and is recomputed on every call. Items whose
        // codes are equal collide on purpose.
        return StringUtils.hashString64Bit(code);
    }

    @Override
    public boolean equals(int hashCode) {
        return false;
    }

    @Override
    public FastTPPlaces withIdentifier(long identifier) {
        return null;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_work_alone;
    }

    @Override
    public int getType() {
        // A resource id is used as the view type; items sharing it share ViewHolders.
        return R.id.rvWorkPlace;
    }


    /**
     * our ViewHolder
     */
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
