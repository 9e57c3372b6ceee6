/*
 * Feeds an ExpandableListView whose groups are product headers and whose children are the doctor
 * entries under each product. Children are found in a SparseArray by group position, so the list
 * at key i belongs to header i, and the caller has to keep the two collections in step. The
 * header's add icon and each child's delete icon report their positions through the listeners
 * given to setListeners. That caller then performs the actual add or remove.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter.pwdsAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.DetailList;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.HeaderModel;

import java.util.ArrayList;
import java.util.List;

public class PGWDSAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<HeaderModel> expandableListTitle = new ArrayList<>();
    /**
     * Keyed by group position, not by any product id; a missing key means the group has no
     * children.
     */
    private SparseArray<List<DetailList>> stringListHashMap = new SparseArray<>();
    int mode;

    CallBackListener.delete delete;
    CallBackListener.add add;

    /**
     * Either listener may be null; clicks are then ignored, because each click handler checks
     * before calling it.
     */
    public void setListeners(CallBackListener.delete deleteListener, CallBackListener.add addListener) {
        this.delete = deleteListener;
        this.add = addListener;
    }

    public PGWDSAdapter(int mode, Context context,
                        List<HeaderModel> expandableListTitle,
                        SparseArray<List<DetailList>> stringListHashMap) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.stringListHashMap = stringListHashMap;
        this.mode = mode;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int i) {
        List<DetailList> children = stringListHashMap.get(i);
        // A group with no entry in the map counts as having zero children instead of throwing.
        return children != null ? children.size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return expandableListTitle.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Expects a list at key i; the list view asks only for indices below getChildrenCount,
        // which is 0 when the key is missing.
        return stringListHashMap.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions and hasStableIds is false, so the list view does not rely on ids
        // across data changes.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        final HeaderModel headerModel = (HeaderModel) getGroup(groupPosition);
        // A recycled view is reused as given; otherwise the header layout is inflated without
        // attaching it to the parent, which the list view does itself.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.pwds_item_header, viewGroup, false);
        }
        final LinearLayout layout = (LinearLayout) view.findViewById(R.id.headerLay);
        TextView productNameView = view.findViewById(R.id.productName);
        TextView productCountView = view.findViewById(R.id.productCount);
        TextView totalCountView = view.findViewById(R.id.totalCount);
        ImageView itemAdd = view.findViewById(R.id.itemAdd);
        // The listener is set again on every bind so that a recycled header reports the group it
        // now shows, not the one it was first made for.
        itemAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (add != null) {
                    add.addListener(groupPosition);
                }
            }
        });
        // Background and text colours are applied on each bind rather than only on inflation, so
        // every header looks the same whichever view it reused.
        layout.setBackground(context.getResources().getDrawable(R.drawable.ext_view_back_gwds));
        productNameView.setTextColor(context.getResources().getColor(R.color.white));
        productCountView.setTextColor(context.getResources().getColor(R.color.white));
        totalCountView.setTextColor(context.getResources().getColor(R.color.white));
        // Shows name with pack size in brackets, e.g. product "X" with pack "10" gives "X[10]".
        productNameView.setText(String.format("%s[%s]", headerModel.getProductName(), headerModel.getProductPackSize()));

        // The planned count shown is the number of doctors under this group, 0 when the map holds
        // no list for it.
        int count = 0;

        if (stringListHashMap.get(groupPosition) != null) {
            count = stringListHashMap.get(groupPosition).size();
        }
        productCountView.setText(String.format(context.getString(R.string.plan_doctor), count));
        totalCountView.setText(String.format(context.getString(R.string.stock_qty), headerModel.getTotalQty()));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int i, boolean b, View view, ViewGroup viewGroup) {
        final DetailList detailList = (DetailList) getChild(groupPosition, i);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.pwds_item_body, viewGroup, false);
        }
        ImageView doctorImage = view.findViewById(R.id.doctorImage);
        ImageView deleteView = view.findViewById(R.id.deleteItem);
        TextView doctorNameView = view.findViewById(R.id.doctorName);
        TextView doctorDegView = view.findViewById(R.id.doctorDeg);
        // Re-set on each bind so that a reused row passes its current group and child positions to
        // the delete listener.
        deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (delete != null) {
                    delete.deleteListener(groupPosition, i);
                }
            }

        });

        String doctorDeg = detailList.getDegree();
        // The degree goes on a second line only when present, e.g. name A, id 7 and degree B give
        // "A[7]" with "B" below it.
        if (doctorDeg != null) {
            doctorNameView.setText(String.format("%s[%s]\n%s", detailList.getDoctorName(), detailList.getDoctorID(), doctorDeg));
        } else {
            doctorNameView.setText(String.format("%s[%s]", detailList.getDoctorName(), detailList.getDoctorID()));
        }
        // Specialization comes first, with the address on a second line only when it is not null.
        if (detailList.getAddress() != null) {
            doctorDegView.setText(String.format("%s\n%s", detailList.getSpecialization(), detailList.getAddress()));
        } else {
            doctorDegView.setText(detailList.getSpecialization());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are reported as not selectable; the delete icon still handles its own clicks.
        return false;
    }
}
