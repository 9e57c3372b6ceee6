/*
 * Shows the edit-panel options as a three-column grid and opens ColleagueActivity for the one
 * tapped. The items come from the parallel icon and text arrays in MainMenuConstants. The click
 * handler picks a flag string from the item's position and forwards it, together with the bundle
 * this screen received under "data", through RedirectUtils. onCreate binds the views, reads that
 * bundle and builds the grid before it sets up the action bar. The up arrow goes back through
 * onBackPressed.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.EditPanelMenuAdapter;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.RedirectUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPanelMenuTMActivity extends AppCompatActivity {
    @BindView(R.id.editPanelMenu)
    RecyclerView editPanelMenu;

    /**
     * Holds the menu items built by provideEditPanelMenuModelList and backs the grid; its position
     * numbers are what the click switch reads.
     */
    private FastItemAdapter<EditPanelMenuAdapter> fastAdapter;
    /**
     * Bundle received from the launching intent under "data". It is passed unchanged to every
     * ColleagueActivity launch, and it is null if the intent has no such extra.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_panel_menu);
        // Binding must come after setContentView so the RecyclerView exists, and before
        // setEditPanelMenu, which uses editPanelMenu at once.
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("data");
        setEditPanelMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Panel Menu");
    }

    public void setEditPanelMenu() {
        // Three columns, so eight items are laid out in rows of 3, 3 and 2.
        editPanelMenu.setLayoutManager(new GridLayoutManager(this, 3));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(provideEditPanelMenuModelList());
        fastAdapter.setHasStableIds(true);
        editPanelMenu.setAdapter(fastAdapter);

        // The listener turns a tap into a flag string. It returns true for every position, so the
        // click counts as handled even when no case matches.
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<EditPanelMenuAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<EditPanelMenuAdapter> adapter, EditPanelMenuAdapter item, int position) {
                Log.d("EditPanelMenuActivity", "onClick: "+position);
                // The position comes from the adapter, so the order of the texts in
                // MainMenuConstants must match these cases; for example, the third item (position
                // 2) sends "PWDS". A position above 7 does nothing.
                switch (position) {
                    case 0:
                       RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"TP");
                        break;
                    case 1:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"TP CHANGE");
                        break;
                    case 2:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"PWDS");
                        break;
                    case 3:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"GWDS");
                        break;
                    case 4:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"DVR");
                        break;
                    case 5:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"WP");
                        break;
                    case 6:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"BILL");
                        break;
                    case 7:
                        RedirectUtils.goWithBundleAndFlag(EditPanelMenuTMActivity.this,ColleagueActivity.class,false,bundle,"PI");
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Builds one item for each icon. The loop is bounded by the icon array, so the text array must
     * be at least as long or the index lookup throws.
     */
    List<EditPanelMenuAdapter> provideEditPanelMenuModelList() {
        List<EditPanelMenuAdapter> menuModelList = new ArrayList<>();
        for (int i = 0; i < MainMenuConstants.getInstance().getMenuIconsEditPanelTM().length; i++) {
            EditPanelMenuAdapter editPanelMenu = new EditPanelMenuAdapter();
            editPanelMenu.setTitle(MainMenuConstants.getInstance().getMenuTextsEditPanelTM()[i]);
            // The resource id from the icon array is turned into a Drawable here, once per item.
            editPanelMenu.setDrawableIcon(getResources().getDrawable(MainMenuConstants.getInstance().getMenuIconsEditPanelTM()[i]));
            menuModelList.add(editPanelMenu);
        }
        return menuModelList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is acted on, but every item reports as handled.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
