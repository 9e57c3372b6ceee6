/*
 * Shows a three-column grid of menu tiles and opens a different screen for each tile. onCreate
 * binds the grid, injects the App and Realm, builds the menu models from the DSM arrays in
 * MainMenuConstants, sets up the action bar, checks for a stored UserModel and then fills the
 * grid. setupMenuGrids also rebuilds the static TempData.MAIN_MENU_BG_COLORS array from the
 * menuColors resource. Taps are routed by adapter position, so the order of the menu texts must
 * match the branches in the click listener.
 */
package com.jalroza.edcr.tm;

import android.graphics.Color;
import android.os.Bundle;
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
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.ui.MainMenuModel;
import com.jalroza.edcr.tm.modules.bill.fragment.BillStatementActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuRSMActivity;
import com.jalroza.edcr.tm.modules.fortnight.FortnightActivity;
import com.jalroza.edcr.tm.modules.pve.DCRForTMActivity;
import com.jalroza.edcr.tm.modules.reports.RSMReportActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.RSMInfoActivity;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.TempData;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainMenuDSMActivity extends AppCompatActivity {
    @BindView(R.id.mainMenu)
    RecyclerView mainMenu;

    @Inject
    App context;
    @Inject
    Realm r;

    List<MainMenuModel> mainMenuModels;
    UserModel userModel;

    /**
     * Loads the first stored UserModel, and when none exists shows a toast and finishes. finish()
     * only schedules the close, so onCreate still goes on to setupMenuGrids.
     */
    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ToastUtils.longToast("No Data Found!!");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ButterKnife.bind(this);
        // Must run before getUserInfo and setupMenuGrids, which use r and context.
        App.getComponent().inject(this);
        // The model list has to exist before setupMenuGrids adds it to the adapter.
        generateMenuList();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Main Menu");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getUserInfo();
        setupMenuGrids();
    }

    private void setupMenuGrids() {
        final String[] colorsArray = getResources().getStringArray(R.array.menuColors);
        // The array is replaced with one sized to the resource, for example six color strings give
        // six ints. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        TempData.MAIN_MENU_BG_COLORS = new int[colorsArray.length];
        for (int i = 0; i < colorsArray.length; i++) {
            TempData.MAIN_MENU_BG_COLORS[i] = Color.parseColor(colorsArray[i]);
        }

        FastItemAdapter<MainMenuModel> fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(mainMenuModels);
        fastAdapter.withSelectable(true);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<MainMenuModel>() {
            @Override
            public boolean onClick(View v, IAdapter<MainMenuModel> adapter, MainMenuModel item, int position) {
                // Positions 3, 5 and 8 all open RSMListActivity and differ only in the key passed
                // as the last argument. Any position without a branch does nothing.
                if (position == 0) {
                    RedirectUtils.go(context, HostActivity.class, false, "tp");
                } else if (position == 1) {
                    RedirectUtils.go(context, FortnightActivity.class, false, "fort");
                } else if (position == 2) {
                    RedirectUtils.go(context, BillStatementActivity.class, false, "bill");
                } else if (position == 10) {
                    RedirectUtils.go(context, TMListActivity.class, false, "epm");
                } else if (position == 3) {
                    RedirectUtils.go(context, RSMListActivity.class, false, "rm");
                } else if (position == 4) {
                    RedirectUtils.go(context, EditPanelMenuRSMActivity.class, false, "ep");
                } else if (position == 5) {
                    RedirectUtils.go(context, RSMListActivity.class, false, "report");
                } else if (position == 6) {
                    RedirectUtils.go(context, RSMReportActivity.class, false, "reportRSM");
                } else if (position == 7) {
                    RedirectUtils.go(context, RSMInfoActivity.class, false, "ci");
                } else if (position == 8) {
                    RedirectUtils.go(context, RSMListActivity.class, false, "Doctor wise Location");
                } else if (position == 9) {
                    RedirectUtils.go(context, DCRForTMActivity.class, false, "pve");
                }
                // Every tap is reported as handled, including positions with no branch.
                return true;
            }
        });

        // Three columns, built with the injected application context rather than the activity.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        mainMenu.setLayoutManager(layoutManager);
        mainMenu.setAdapter(fastAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply closes this screen.
            finish();
        }
        return true;
    }

    public void generateMenuList() {
        mainMenuModels = new ArrayList<>();
        for (int i = 0; i < MainMenuConstants.getInstance().getMenuTextsDSM().length; i++) {
            // Each index pairs the text and icon at the same position of the DSM arrays, so the
            // two arrays must stay in the same order.
            MainMenuModel mainMenuModel = new MainMenuModel();
            mainMenuModel.setMenuText(MainMenuConstants.getInstance().getMenuTextsDSM()[i]);
            mainMenuModel.setMenuIcon(MainMenuConstants.getInstance().getMenuIconsDSM()[i]);
            mainMenuModels.add(mainMenuModel);
        }

    }

}
