/*
 * Draws one entry of the edit panel menu, an icon with a title, as a FastAdapter item built on
 * AbstractItem, which supplies the identifier, selection and view-creation plumbing. ButterKnife
 * fills the views of the inner ViewHolder. bindView sets the icon and text and applies a minimum
 * row height that it reads from TempData.menuH on every bind.
 */
package com.jalroza.edcr.tm.modules.editPanel.modelAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.TempData;

import java.util.List;

public class EditPanelMenuAdapter extends AbstractItem<EditPanelMenuAdapter, EditPanelMenuAdapter.ViewHolder> {


    Drawable drawableIcon;
    String title;

    public Drawable getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(Drawable drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new EditPanelMenuAdapter.ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        // Calling super first keeps AbstractItem's own binding before the fields are set.
        super.bindView(holder, payloads);

        holder.menuIcon.setImageDrawable(drawableIcon);
        holder.menuText.setText(title);
        // menuH is read when each row is bound, so a change to it affects rows bound afterwards;
        // unbindView does not reset the height.
        holder.recyclerItemEditMenu.setMinimumHeight(TempData.menuH);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);

        holder.menuIcon.setImageDrawable(null);
        holder.menuText.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_menu_edit_panel;
    }

    @Override
    public int getType() {
        return R.id.editPanelMenu;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menuIcon)
        ImageView menuIcon;

        @BindView(R.id.menuText)
        TextView menuText;

        @BindView(R.id.recyclerItemEditMenu)
        RelativeLayout recyclerItemEditMenu;

        public ViewHolder(View view) {
            super(view);

            // ButterKnife fills the three @BindView fields through
            // EditPanelMenuAdapter$ViewHolder_ViewBinding; the Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
