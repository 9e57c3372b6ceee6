/*
 * FastAdapter item for one main-menu tile. The constructor has the App component inject the
 * application object, which bindView later uses as the Context for loading the icon drawable.
 * App.getComponent() must therefore be ready before any tile is built. bindView colours the tile
 * by its adapter position and then sets the icon and text. unbindView clears the icon and text but
 * leaves the background colour.
 */
package com.jalroza.edcr.tm.models.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.utils.TempData;

import java.util.List;

import javax.inject.Inject;

/**
 * A tile of the main menu grid: an icon above its text, on the colour of TempData.MAIN_MENU_BG_COLORS
 * for its position (the colours repeat).
 */
public class MainMenuModel extends AbstractItem<MainMenuModel, MainMenuModel.ViewHolder> {

    @Inject
    App context;

    private String menuText;
    private int menuIcon;

    public MainMenuModel() {
        App.getComponent().inject(this);
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    @Override
    public int getType() {
        return R.id.mainMenu;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_menu;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder has no position, and the colour step is
        // skipped then. It is also skipped when the array is null or empty, which would otherwise
        // fail on the modulo. For example, with 4 colours the tile at position 5 takes colour 5 %
        // 4 = 1.
        if (TempData.MAIN_MENU_BG_COLORS != null && TempData.MAIN_MENU_BG_COLORS.length > 0 && position >= 0) {
            holder.itemView.setBackgroundColor(TempData.MAIN_MENU_BG_COLORS[position % TempData.MAIN_MENU_BG_COLORS.length]);
        }
        // menuIcon must be a drawable resource id, because ContextCompat.getDrawable resolves it
        // through the injected context.
        holder.ivMenuIcon.setImageDrawable(ContextCompat.getDrawable(context, menuIcon));
        holder.txtMenuText.setText(menuText);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.ivMenuIcon.setImageDrawable(null);
        holder.txtMenuText.setText(null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuIcon;
        TextView txtMenuText;

        public ViewHolder(View view) {
            super(view);
            ivMenuIcon = view.findViewById(R.id.ivMenuIcon);
            txtMenuText = view.findViewById(R.id.txtMenuText);
        }
    }
}
