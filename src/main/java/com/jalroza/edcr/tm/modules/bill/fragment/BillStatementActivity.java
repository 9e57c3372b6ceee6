/*
 * Hosts the bill screens in billContainer. onCreate injects Realm, titles the action bar with the
 * stored user's name and adds BillListFragment on first creation, and the up arrow behaves like
 * back.
 */
package com.jalroza.edcr.tm.modules.bill.fragment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.UserModel;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * The user's own bill: hosts the month list (BillListFragment) and, from its add button, the entry
 * of one day's bill (DetailsFragment).
 */
public class BillStatementActivity extends AppCompatActivity {

    @Inject
    Realm r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_statement);
        App.getComponent().inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserModel userModel = r.where(UserModel.class).findFirst();
        // With no stored user there is no bill to show, so the activity closes before a title or
        // fragment is set.
        if (userModel == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle("Bill of " + userModel.getName());

        // After recreation the fragment manager restores its own fragments, so adding the list
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.billContainer, new BillListFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow pops DetailsFragment when it is shown and otherwise leaves the activity.
        // Every item is reported handled by the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
