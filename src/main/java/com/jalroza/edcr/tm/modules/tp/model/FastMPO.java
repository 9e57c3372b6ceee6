/*
 * FastAdapter row that shows a name and, when expanded, a nested list of FastPlaces. bindView sets
 * the name, shows or hides the nested RecyclerView according to isExpand, and builds a new
 * FastItemAdapter over placesModels on every bind. Tapping a nested place toggles its clicked flag
 * inside a Realm transaction and reports the change to the AddPlaceListener. The Realm field is
 * injected through App's component at the start of bindView, and setAddPlaceListener must be
 * called before any place is tapped. Tag, enabled and selection state are plain fields behind the
 * IItem fluent setters.
 */
package com.jalroza.edcr.tm.modules.tp.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.tp.AddPlaceListener;

import io.realm.Realm;
import io.realm.annotations.Ignore;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FastMPO implements IItem<FastMPO, FastMPO.ViewHolder> {
    /**
     * Column-name keys; nothing in this class reads them.
     */
    public static final String COL_ID = "id";
    public static final String COL_NAME = "name";
    public static final String COL_SHIFT = "shift";
    public static final String COL_CODE = "code";
    private long id;
    private String name;
    private String shift;
    /**
     * Handed to the nested adapter on every bind, so edits to this list show up at the next
     * bindView rather than at once.
     */
    private List<FastPlaces> placesModels;
    private Object tag;
    /**
     * Drives only the visibility of the nested list. The default of false keeps places hidden
     * until setExpand(true) is followed by a rebind.
     */
    private boolean isExpand = false;
    private boolean isSelectable = true;
    private boolean isEnabled = true;
    @Ignore
    private boolean isSelected = false;

    /**
     * Filled by App.getComponent().inject(this) on each bindView and used to run the place toggle
     * as a transaction.
     */
    @Inject
    Realm r;
    /**
     * Called from the place click handler for both add and remove, so it must be set before the
     * first tap.
     */
    private AddPlaceListener addPlaceListener;

    public String getName() {
        return name;
    }

    public AddPlaceListener getAddPlaceListener() {
        return addPlaceListener;
    }

    public void setAddPlaceListener(AddPlaceListener addPlaceListener) {
        this.addPlaceListener = addPlaceListener;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<FastPlaces> getPlacesModels() {
        return placesModels;
    }

    public void setPlacesModels(List<FastPlaces> placesModels) {
        this.placesModels = placesModels;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public String toString() {
        return "FastMPO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", shift='" + shift + '\'' +
                ", placesModels=" + placesModels +
                '}';
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public FastMPO withTag(Object o) {
        this.tag = o;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public FastMPO withEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public FastMPO withSetSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public FastMPO withSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
        return this;
    }

    @Override
    public View generateView(Context context) {
        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        ViewHolder viewHolder = getViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), null, false));
        //call the bindView method with an empty list as payloads
        bindView(viewHolder, Collections.EMPTY_LIST);
        return viewHolder.itemView;
    }

    @Override
    public View generateView(Context context, ViewGroup parent) {
        // Passing the parent with attach set to false resolves the layout params against that
        // parent without adding the view to it.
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
        // Injecting on every bind guarantees r is set by the time the click handler below runs.
        App.getComponent().inject(this);
        viewHolder.name.setText(name);
        // GONE rather than INVISIBLE, so a collapsed row takes no space for its places.
        if (isExpand) {
            viewHolder.rvPlaces.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rvPlaces.setVisibility(View.GONE);
        }


        // A new adapter is made per bind. The clicked state therefore lives in the FastPlaces
        // objects themselves and survives rebinding.
        FastItemAdapter<FastPlaces> fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(placesModels);
        // Adapter selection is turned off, so the clicked flag toggled below is the only on/off
        // state for a place.
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(true);
        fastItemAdapter.withOnClickListener(new FastAdapter.OnClickListener<FastPlaces>() {
            @Override
            public boolean onClick(View v, IAdapter<FastPlaces> adapter, final FastPlaces item, int position) {
                // executeTransaction runs synchronously, so the flag change and the listener call
                // finish before the refresh below. Example: a place with clicked false becomes
                // true and is passed to onAddPlace. A second tap passes it to onRemovePlace and
                // then sets clicked back to false.
                r.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (item.isClicked()) {
                            addPlaceListener.onRemovePlace(item);
                            item.setClicked(false);
                        } else {
                            item.setClicked(true);
                            addPlaceListener.onAddPlace(item);
                        }
                    }
                });

                // Redraws every nested row so each one shows its current clicked state.
                fastItemAdapter.notifyAdapterDataSetChanged();
                // Returning false leaves the click unconsumed, so FastAdapter goes on with its own
                // click handling.
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());

        viewHolder.rvPlaces.setLayoutManager(layoutManager);
        viewHolder.rvPlaces.setAdapter(fastItemAdapter);

    }

    /**
     * a method to unbind something of your view
     *
     * @param holder the holder to unbind
     */
    @Override
    public void unbindView(ViewHolder holder) {
        // Only the name is cleared; the nested adapter stays until the next bind replaces it.
        holder.name.setText(null);
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    @Override
    public boolean equals(int hashCode) {
        return false;
    }

    @Override
    public FastMPO withIdentifier(long identifier) {
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_mpo;
    }

    @Override
    public int getType() {
        // A resource id is used as the view type; every item returning this value shares
        // ViewHolders with this one.
        return R.id.rvPlaceList;
    }


    /**
     * our ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RecyclerView rvPlaces;


        public ViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.mpoName);
            this.rvPlaces = (RecyclerView) view.findViewById(R.id.rvPlaces);
        }
    }
}
