/*
 * Shows an edit-panel menu as a three-column grid and launches the TM list screen with a mode
 * string for the tapped tile. onCreate injects Realm, loads the first stored user, and titles the
 * screen "RSM" when the user's designation is DSM and "TM" otherwise. Tiles come from
 * MainMenuConstants' parallel icon and text arrays. The click listener maps tile positions 0 to 3
 * to the modes TP, TP CHANGE, FORTNIGHT and BILL.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.modules.editPanel.modelAdapter.EditPanelMenuAdapter;
import com.jalroza.edcr.tm.utils.MainMenuConstants;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditPanelMenuRSMActivity extends AppCompatActivity {
    @BindView(R.id.editPanelMenu)
    RecyclerView editPanelMenu;
    private FastItemAdapter<EditPanelMenuAdapter> fastAdapter;

    @Inject
    Realm r;
    UserModel userModel;
    /**
     * Title suffix; it stays "TM" when no user or no designation is found.
     */
    String deg="TM";


    public void getUserInfo(){
        // Only the first UserModel is read. When none is stored, a toast is shown and finish is
        // called, and onCreate still carries on with deg left as "TM".
        userModel=r.where(UserModel.class).findFirst();
        if (userModel==null){
            ToastUtils.longToast("No Data Found!!");
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_panel_menu);
        ButterKnife.bind(this);
        App.getComponent().inject(this);
        getUserInfo();
        if (userModel!=null && !TextUtils.isEmpty(userModel.getDesignation())){
            // The match ignores case, so "dsm" also gives "RSM"; any other designation gives "TM".
            deg=userModel.getDesignation().equalsIgnoreCase("DSM")?"RSM":"TM";
        }
        setEditPanelMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Panel for "+deg);
    }

    public void setEditPanelMenu(){
        editPanelMenu.setLayoutManager(new GridLayoutManager(this, 3));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(provideEditPanelMenuModelList());
        fastAdapter.setHasStableIds(true);
        editPanelMenu.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<EditPanelMenuAdapter>() {
            @Override
            public boolean onClick(View v, IAdapter<EditPanelMenuAdapter> adapter, EditPanelMenuAdapter item, int position) {
                Log.d("EditPanelMenuActivity", "onClick: "+position);
                // The mapping relies on position, so the tile order in MainMenuConstants must
                // match these cases. Taps on any later tile are consumed with no action.
                switch (position){
                    case  0:
                        RedirectUtils.go(EditPanelMenuRSMActivity.this, TMListForEditPanelActivity.class, false,"TP");
                        return true;
                    case  1:
                        RedirectUtils.go(EditPanelMenuRSMActivity.this, TMListForEditPanelActivity.class, false,"TP CHANGE");
                        return true;
                    case  2:
                        RedirectUtils.go(EditPanelMenuRSMActivity.this, TMListForEditPanelActivity.class, false,"FORTNIGHT");
                        return true;
                    case  3:
                        RedirectUtils.go(EditPanelMenuRSMActivity.this, TMListForEditPanelActivity.class, false,"BILL");
                        return true;
                }
                return true;
            }
        });
    }

    List<EditPanelMenuAdapter> provideEditPanelMenuModelList() {
        List<EditPanelMenuAdapter> adapters = new ArrayList<>();
        // The loop length comes from the icon array, so the text array needs at least as many
        // entries or indexing it throws.
        for (int i = 0; i < MainMenuConstants.getInstance().getMenuIconsEditPanelRSM().length; i++) {

            EditPanelMenuAdapter model = new EditPanelMenuAdapter();
            model.setTitle(MainMenuConstants.getInstance().getMenuTextsEditPanelRSM()[i]);

            model.setDrawableIcon(getResources().getDrawable(MainMenuConstants.getInstance().getMenuIconsEditPanelRSM()[i]));

            adapters.add(model);

        }
        return adapters;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home){
            onBackPressed();
        }

        // Returns true for every item, so menu items other than home are consumed without further
        // handling.
        return true;
    }
}
