/*
 * Shows the TP screen of the colleague passed in the "data" bundle, with two tabs for the current
 * and the next month. onCreate reads marketCode (stored as userID), name, operation, deg and
 * IS_SUPER from the bundle. Selecting a tab calls generateFragmentWithTP, which recomputes the
 * shared dateModel and replaces the R.id.replace container. Operation 0 shows TPFragment and
 * operation 1 shows TPChangeFragment; any other value commits an empty transaction.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPChangeFragment;
import com.jalroza.edcr.tm.modules.editPanel.fragment.TPFragment;
import com.jalroza.edcr.tm.utils.MonthUtils;

import io.realm.Realm;

import javax.inject.Inject;

public class TPActivity extends AppCompatActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    String userID, deg, name;

    @Inject
    Realm r;

    private int operation;
    boolean isSuper = false;

    private UserModel userModel;
    DateModel dateModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp);
        ButterKnife.bind(this);
        // Injection must precede getUserInfo, which queries the injected Realm r.
        App.getComponent().inject(this);

        getUserInfo();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getBundleExtra("data");
        // Without a non-empty bundle the fields keep their defaults: operation 0, isSuper false,
        // and userID, name and deg null.
        if (bundle != null && !bundle.isEmpty()) {
            userID = bundle.getString("marketCode");
            name = bundle.getString("name");
            operation = bundle.getInt("operation");
            deg = bundle.getString("deg");
            isSuper = bundle.getBoolean("IS_SUPER");
            if (operation == 0) {
                getSupportActionBar().setTitle("TP of " + name);
            } else if (operation == 1) {
                getSupportActionBar().setTitle("TP Change of " + name);
            }
        }
        // Both tab labels come from month numbers; dateModel is overwritten again by each
        // generateFragmentWithTP call.
        dateModel = DCRUtils.getMonth(false);
        tabLayout.addTab(tabLayout.newTab().setText(MonthUtils.monthName(dateModel.getMonth())));
        dateModel = DCRUtils.getMonth(true);
        tabLayout.addTab(tabLayout.newTab().setText(MonthUtils.monthName(dateModel.getMonth())));
        // The listener is attached only after the tabs exist, so no selection event fires for the
        // first tab and the current-month fragment is built explicitly here.
        generateFragmentWithTP(false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the current month; any other position, which here can only be 1,
                // is the next month.
                if (tab.getPosition() == 0) {
                    generateFragmentWithTP(false);
                } else {
                    generateFragmentWithTP(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getUserInfo() {
        userModel = r.where(UserModel.class).findFirst();
    }

    public void generateFragmentWithTP(boolean isNextMonth) {

        dateModel = DCRUtils.getMonth(isNextMonth);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Example: operation 1 on the second tab gives TPChangeFragment with next month's year and
        // month plus userID, deg and isSuper. TPFragment instead always receives true as its last
        // argument.
        if (operation == 0) {
            fragmentTransaction.replace(R.id.replace, TPFragment.newInstance(dateModel.getYear(), dateModel.getMonth(), userID, isSuper, true));
        } else if (operation == 1) {
            fragmentTransaction.replace(R.id.replace, TPChangeFragment.newInstance(dateModel.getYear(), dateModel.getMonth(),
                    userID, deg, isSuper));
        }

        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // After onBackPressed, the item is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
