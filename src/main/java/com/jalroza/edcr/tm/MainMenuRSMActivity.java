/*
 * Shows the RSM main menu as a three-column grid of tiles and opens a different screen per tile.
 * onCreate binds the grid, injects the App and Realm, builds the menu models from the RSM text and
 * icon arrays, sets up the action bar, checks for a stored UserModel and fills the grid.
 * setupMenuGrids also rebuilds the static TempData.MAIN_MENU_BG_COLORS array from the menuColors
 * resource. Taps are routed purely by adapter position, so the menu arrays and the click branches
 * must keep the same order.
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
import com.jalroza.edcr.tm.modules.reports.TMReportActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.TMInfoActivity;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.TempData;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainMenuRSMActivity extends AppCompatActivity {
    @BindView(R.id.mainMenu)
    RecyclerView mainMenu;

    @Inject
    App context;
    @Inject
    Realm r;

    List<MainMenuModel> mainMenuModels;
    UserModel userModel;

    /**
     * Reads the first stored UserModel, and when none exists shows a toast and finishes. finish()
     * only schedules the close, so onCreate still continues into setupMenuGrids.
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
        // Needed before getUserInfo and setupMenuGrids, which read r and context.
        App.getComponent().inject(this);
        // Builds the list that setupMenuGrids hands to the adapter.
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
        // A fresh array sized to the resource replaces the previous one. Color.parseColor throws
        // IllegalArgumentException on an unparsable entry.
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
                // Positions 3, 7 and 9 all open TMListActivity and differ only in the key given
                // as the last argument. Any position past 9 has no branch and does nothing.
                if (position == 0) {
                    RedirectUtils.go(context, HostActivity.class, false, "tp");
                } else if (position == 1) {
                    RedirectUtils.go(context, FortnightActivity.class, false, "fort");
                } else if (position == 2) {
                    RedirectUtils.go(context, BillStatementActivity.class, false, "bill");
                } else if (position == 9) {
                    RedirectUtils.go(context, TMListActivity.class, false, "epm");
                } else if (position == 3) {
                    RedirectUtils.go(context, TMListActivity.class, false, "rm");
                } else if (position == 4) {
                    RedirectUtils.go(context, EditPanelMenuRSMActivity.class, false, "ep");
                } else if (position == 5) {
                    RedirectUtils.go(context, TMReportActivity.class, false, "report");
                } else if (position == 6) {
                    RedirectUtils.go(context, TMInfoActivity.class, false, "ci");
                } else if (position == 7) {
                    RedirectUtils.go(context, TMListActivity.class, false, "Doctor wise Location");
                } else if (position == 8) {
                    RedirectUtils.go(context, DCRForTMActivity.class, false, "pve");
                }
                // Every tap is reported as consumed, whether or not a branch ran.
                return true;
            }
        });

        // Three columns, using the injected application context.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3);
        mainMenu.setLayoutManager(layoutManager);
        mainMenu.setAdapter(fastAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen directly.
            finish();
        }
        return true;
    }

    public void generateMenuList() {
        mainMenuModels = new ArrayList<>();
        for (int i = 0; i < MainMenuConstants.getInstance().getMenuTextsRSM().length; i++) {
            // Each index pairs the RSM text and icon at the same position, so both arrays must
            // have matching order and length.
            MainMenuModel mainMenuModel = new MainMenuModel();
            mainMenuModel.setMenuText(MainMenuConstants.getInstance().getMenuTextsRSM()[i]);
            mainMenuModel.setMenuIcon(MainMenuConstants.getInstance().getMenuIconsRSM()[i]);
            mainMenuModels.add(mainMenuModel);
        }

    }

}
