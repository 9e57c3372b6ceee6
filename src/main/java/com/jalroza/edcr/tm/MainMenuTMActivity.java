/*
 * Shows the TM main menu as a three-column grid and opens a module screen for each tapped tile.
 * onCreate builds the menu models from MainMenuConstants and loads the first stored UserModel from
 * the injected Realm. When that user's designation is TM, it copies the user into a UserConvert,
 * and then it builds the adapter. The click handler maps each tile's position to a target activity
 * and passes the UserConvert under key "TM" in a Bundle field that all clicks share.
 */
package com.jalroza.edcr.tm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.ui.MainMenuModel;
import com.jalroza.edcr.tm.modules.bill.fragment.BillStatementActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.ColleagueActivity;
import com.jalroza.edcr.tm.modules.editPanel.activitys.EditPanelMenuTMActivity;
import com.jalroza.edcr.tm.modules.fortnight.FortnightActivity;
import com.jalroza.edcr.tm.modules.pve.PlanVSExecutionActivity;
import com.jalroza.edcr.tm.modules.reports.ReportActivity;
import com.jalroza.edcr.tm.modules.reports.fragments.UserInfoActivity;
import com.jalroza.edcr.tm.modules.stockcheck.PSCColleagueActivity;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.TempData;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainMenuTMActivity extends AppCompatActivity {
    @BindView(R.id.mainMenu)
    RecyclerView mainMenu;
    /**
     * Filled by generateMenuList; its order decides which position each tile has in the click
     * handler.
     */
    List<MainMenuModel> mainMenuModels;
    /**
     * One Bundle is reused for every click; each put under "TM" overwrites the previous value.
     */
    Bundle bundle = new Bundle();
    @Inject
    App context;
    /**
     * Set only when the user's designation is TM; for any other designation it stays null.
     */
    UserConvert userConvert;
    UserModel userModel;
    @Inject
    Realm r;


    /**
     * Reads the first UserModel in Realm; when none is stored it shows a toast and finishes,
     * leaving userModel null so that onCreate stops early.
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
        // Injection must happen before getUserInfo and setupMenuGrids, which read r and context.
        App.getComponent().inject(this);
        // Must run before setupMenuGrids, which adds mainMenuModels to the adapter.
        generateMenuList();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Main Menu");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getUserInfo();
        // finish() does not end onCreate, so returning here skips building the grid.
        if (userModel == null) {
            return;
        }
        if (userModel.getDesignation().equalsIgnoreCase("TM")) {
            userConvert = new UserConvert();
            userConvert.setName(userModel.getName());
            userConvert.setTerritoryCode(userModel.getLocCode());
            userConvert.setLocCode(userModel.getLocCode());
            userConvert.setEmpID(userModel.getLoginID());
            userConvert.setDesignation(userModel.getDesignation());
        }
        setupMenuGrids();

    }

    private void setupMenuGrids() {
        // Parses each colour string with Color.parseColor into the static
        // TempData.MAIN_MENU_BG_COLORS, replacing any earlier array; a string parseColor cannot
        // read throws IllegalArgumentException.
        String[] BG_COLORS = getResources().getStringArray(R.array.menuColors);
        TempData.MAIN_MENU_BG_COLORS = new int[BG_COLORS.length];

        for (int i = 0; i < BG_COLORS.length; i++) {
            TempData.MAIN_MENU_BG_COLORS[i] = Color.parseColor(BG_COLORS[i]);
        }

        FastItemAdapter<MainMenuModel> fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(mainMenuModels);
        fastAdapter.withSelectable(true);

        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<MainMenuModel>() {
            @Override
            public boolean onClick(View v, IAdapter<MainMenuModel> adapter, MainMenuModel item, int position) {

                // Positions follow the order of getMenuTextsTM. Positions 0 to 3 open screens with
                // only a flag string, positions 4 to 8 also pass the bundle, and any position
                // above 8 does nothing. For example, a tap on the fifth tile (position 4) opens
                // EditPanelMenuTMActivity with flag "ep".
                if (position == 0) {
                    RedirectUtils.go(context, HostActivity.class, false, "tp");
                } else if (position == 1) {
                    RedirectUtils.go(context, PSCColleagueActivity.class, false, "Stock Check");
                } else if (position == 2) {
                    RedirectUtils.go(context, FortnightActivity.class, false, "fort");
                } else if (position == 3) {
                    RedirectUtils.go(context, BillStatementActivity.class, false, "bill");
                } else if (position == 4) {
                    bundle.putSerializable("TM", userConvert);
                    RedirectUtils.goWithBundleAndFlag(context, EditPanelMenuTMActivity.class, false, bundle, "ep");
                } else if (position == 5) {
                    bundle.putSerializable("TM", userConvert);
                    RedirectUtils.goWithBundleAndFlag(context, UserInfoActivity.class, false, bundle, "user_info");
                } else if (position == 6) {
                    bundle.putSerializable("TM", userConvert);
                    RedirectUtils.goWithBundleAndFlag(context, ReportActivity.class, false, bundle, "report");
                } else if (position == 7) {
                    bundle.putSerializable("TM", userConvert);
                    RedirectUtils.goWithBundleAndFlag(context, ColleagueActivity.class, false, bundle, "Doctor wise Location");
                } else if (position == 8) {
                    bundle.putSerializable("TM", userConvert);
                    RedirectUtils.goWithBundleAndFlag(context, PlanVSExecutionActivity.class, false, bundle, "pve");
                }

                // Returning true marks the click as consumed.
                return true;
            }
        });

        // Three columns, so nine tiles fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mainMenu.setLayoutManager(gridLayoutManager);
        mainMenu.setAdapter(fastAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every item, home or not, returns true, so the item is always reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    public void generateMenuList() {
        mainMenuModels = new ArrayList<>();
        // The loop length comes from the texts array, so getMenuIconsTM must have at least as many
        // entries or the indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < MainMenuConstants.getInstance().getMenuTextsTM().length; i++) {
            MainMenuModel model = new MainMenuModel();
            model.setMenuText(MainMenuConstants.getInstance().getMenuTextsTM()[i]);
            model.setMenuIcon(MainMenuConstants.getInstance().getMenuIconsTM()[i]);
            mainMenuModels.add(model);
        }
    }
}
