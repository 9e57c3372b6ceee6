/*
 * Lists colleagues for the feature named by the "flag" extra and opens that feature's screen for
 * the colleague the user taps. onCreate reads the flag and an optional UserConvert, then fills an
 * adapter that starts out empty. For "TP CHANGE" the list comes from a server call that returns
 * through getColleagueListener; for every other flag it comes straight from the local Realm store.
 * getColleagueList fills the shared colleagues list, and goWithActivity reads it by the tapped row
 * index, so rows and list entries must stay in the same order. TP CHANGE rows open with request
 * code 10, and a row is removed when that screen returns RESULT_OK.
 */
package com.jalroza.edcr.tm.modules.editPanel.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.UserConvert;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.ui.IColleagueSelect;
import com.jalroza.edcr.tm.modules.dcr.DCRUtils;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerColleague;
import com.jalroza.edcr.tm.modules.reports.location.LocationWiseDoctorActivity;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.RedirectUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ColleagueActivity extends AppCompatActivity implements CallBackListener.ColleagueListener {


    /**
     * Read from the "flag" extra; it sets the title, decides where the data comes from, and
     * chooses which screen a tap opens.
     */
    String flag;
    @BindView(R.id.colleagueList)
    RecyclerView colleagueList;

    FastItemAdapter<IColleagueSelect> fastAdapter;
   UserConvert userConvert;
    DateModel dateModel;
   List<IColleagueSelect> colleagueAdapters=new ArrayList<>();

   @Inject
    RequestServices requestServices;
   @Inject
    APIServices apiServices;
    /**
     * Backing list for the rows: entry i is the colleague shown in adapter row i, because
     * getColleagueList adds exactly one row per entry, in order.
     */
    List<Colleagues> colleagues;
    @Inject
    Realm r;

    /**
     * Row of the TP CHANGE colleague opened last, so onActivityResult knows which row to drop; -1
     * means no such row has been opened yet.
     */
    int position=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague);
        // Injection has to happen before the Realm or request services are used further down;
        // ButterKnife.bind comes after setContentView because it searches the inflated layout.
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        flag=getIntent().getStringExtra("flag");

       Bundle data= getIntent().getBundleExtra("data");
        // userConvert stays null when the "data" bundle is missing or empty; getLiveData checks
        // for that and shows a toast instead of calling the server.
        if (data!=null&&!data.isEmpty()){
             userConvert= (UserConvert) data.getSerializable("TM");
        }
        getSupportActionBar().setTitle("Colleague List for  "+flag);
        dateModel=DCRUtils.getMonth(false);
        colleagueList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        fastAdapter = new FastItemAdapter<>();
        fastAdapter.add(colleagueAdapters);
        // Stable ids rely on the identifiers set in getColleagueList, which count up from 1.
        fastAdapter.setHasStableIds(true);
        colleagueList.setAdapter(fastAdapter);
        fastAdapter.withOnClickListener(new FastAdapter.OnClickListener<IColleagueSelect>() {
            @Override
            public boolean onClick(View v, IAdapter<IColleagueSelect> adapter, IColleagueSelect item, int position) {
              // Returning false tells FastAdapter the click was not consumed, so its own click
              // handling still runs.
              goWithActivity(position,flag);
                return false;
            }
        });

        // TP CHANGE loads rows later, when the server responds; any other flag loads them from
        // Realm right away, and the null argument selects that path.
        if (flag.equalsIgnoreCase("TP CHANGE"))
            getLiveData();
        else
            setColleagueList(null);



    }


    /**
     * New rows are appended to the ones already in the adapter; if fastAdapter is still null,
     * nothing happens.
     */
    public void setColleagueList(List<ServerColleague> list)
    {
        if (fastAdapter!=null)
        {
            fastAdapter.add(getColleagueList(list));
            fastAdapter.notifyAdapterDataSetChanged();
        }
    }

    public void getLiveData()
    {
        // The activity is passed twice, once as the context and once as the ColleagueListener, so
        // the response comes back in getColleagueListener.
        if (userConvert!=null)
            requestServices.getHASChangeTPColleague(userConvert.getLocCode(),dateModel.getYear(),dateModel.getMonth(),userConvert.getDesignation(),this,this,apiServices);
       else  ToastUtils.longToast("User not found.please login again");
    }


    public void goWithActivity(int position,String flag)
    {
        Bundle bundle;
        // The switch compares the flag exactly, case included; a flag with no matching case leaves
        // the tap with no effect.
        switch (flag)
        {
            case "WP":
                EditPanelWorkPlanActivity.start(this,colleagues.get(position).getLocCode(),colleagues.get(position).getMarketCode(),colleagues.get(position).getName());
                break;
            // TP CHANGE is the only case that waits for a result: it records the row and uses
            // request code 10, which onActivityResult checks.
            case "TP CHANGE":
                 bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode",colleagues.get(position).getLocCode());
                // operation 1 here and 0 in the TP case are the only difference TPActivity gets
                // between these two entries, apart from the recorded row.
                bundle.putInt("operation", 1);
                bundle.putString("deg",colleagues.get(position).getDesignation());
                bundle.putBoolean("IS_SUPER",false);
                 this.position=position;
                Intent intent=new Intent(this,TPActivity.class);
                intent.putExtra("data",bundle);
                startActivityForResult(intent,10);
                break;
            case "Doctor wise Location":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode",colleagues.get(position).getLocCode());
                // In this case the "LocCode" key carries the employee ID, and "marketCode" carries
                // the location code.
                bundle.putString("LocCode",colleagues.get(position).getEmpID());
                bundle.putString("deg",colleagues.get(position).getDesignation());
                bundle.putBoolean("IsSuper",false);
                 RedirectUtils.goWithBundle(this, LocationWiseDoctorActivity.class,false,bundle);
                break;
            case "DVR":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode",colleagues.get(position).getMarketCode());
                bundle.putString("userID",colleagues.get(position).getLocCode());
                bundle.putInt("operation", 1);
                RedirectUtils.goWithBundle(this, DVRActivity.class,false,bundle);
                break;
            case "PWDS":

                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode",colleagues.get(position).getMarketCode());
                bundle.putString("userID",colleagues.get(position).getLocCode());
                // PWDS and GWDS open the same PGWDSActivity with the same keys; only operation, 2
                // here and 3 below, tells them apart.
                bundle.putInt("operation", 2);
                RedirectUtils.goWithBundle(this, PGWDSActivity.class,false,bundle);
                break;
            case "GWDS":

                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode",colleagues.get(position).getMarketCode());
                bundle.putString("userID",colleagues.get(position).getLocCode());
                bundle.putInt("operation", 3);
                RedirectUtils.goWithBundle(this, PGWDSActivity.class,false,bundle);
                break;
            case "TP":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode",colleagues.get(position).getLocCode());
                bundle.putInt("operation", 0);
                bundle.putString("deg",colleagues.get(position).getDesignation());
                bundle.putBoolean("IS_SUPER",false);
                RedirectUtils.goWithBundle(this, TPActivity.class,false,bundle);
                break;
            case "BILL":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("userID",colleagues.get(position).getLocCode());
                bundle.putString("empID",colleagues.get(position).getEmpID());
                bundle.putString("marketCode",colleagues.get(position).getMarketCode());
                bundle.putString("regionCode",colleagues.get(position).getMarketCode());
                bundle.putString("deg",colleagues.get(position).getDesignation());
                bundle.putBoolean("isSuper",false);
                RedirectUtils.goWithBundle(this, BillActivity.class,false,bundle);
                break;


            case "PI":
                bundle = new Bundle();
                bundle.putString("name", colleagues.get(position).getName());
                bundle.putString("marketCode", colleagues.get(position).getLocCode());
                RedirectUtils.goWithBundle(this, PIActivity.class,false,bundle);
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like back; returning true for every item marks each menu
        // selection as handled.
        if (item.getItemId()==android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * With a null list, the colleagues are read from Realm: those whose territoryCode equals the
     * user's loc code, leaving out designations "TM" and "RSM". With a server list, each entry's
     * MPGroup is matched to a local colleague's locCode, and entries with no match are skipped.
     * For example, if three server entries come back and the second has no local match, the list
     * holds two colleagues, which become rows 0 and 1.
     */
    public List<IColleagueSelect> getColleagueList(List<ServerColleague> list) {
        List<IColleagueSelect> dataAdapters = new ArrayList<>();
        if (list==null)
         colleagues=r.where(Colleagues.class).equalTo("territoryCode", userConvert.getLocCode()).notEqualTo("designation","TM").notEqualTo("designation","RSM").findAll();
        else {
           colleagues=new ArrayList<>();
           for (int i=0;i<list.size();i++)
           {
               Colleagues colleagues1=r.where(Colleagues.class).equalTo("locCode",list.get(i).getMPGroup()).findFirst();
               if (colleagues1!=null)
                   colleagues.add(colleagues1);
           }
        }

        // Identifiers count up per row, so three colleagues get ids 1, 2 and 3.
        long count=1;
        if (colleagues != null && colleagues.size() > 0) {
            for (Colleagues colleagueList : colleagues) {
                IColleagueSelect model = new IColleagueSelect();


                model.setTxtDesignation(colleagueList.getDesignation());
                model.setTxtName(colleagueList.getName());
                model.setTxtCode(colleagueList.getLocCode());
                model.setTxtID(colleagueList.getEmpID());
                model.setTxtMarket(colleagueList.getMarketName());
                model.withIdentifier(count);
                count++;
                dataAdapters.add(model);
            }
        }else {
            // With no colleagues, a toast is shown and an empty list is returned, so the adapter
            // gains no rows.
            ToastUtils.shortToast("Colleague not available or not found.Please sync data.");
        }
        return dataAdapters;
    }

    @Override
    public void getColleagueListener(ResponseDetail<ServerColleague> serverColleague) {
        // Anything other than a status equal to "TRUE" (case ignored), including a null response,
        // shows a dialog that closes the screen.
        if (serverColleague==null||serverColleague.getStatus()==null||!serverColleague.getStatus().equalsIgnoreCase("TRUE"))
            setFinishDialog("No One colleague has send Change TP");
        else
        {
            // A successful response with no entries only shows a toast; the screen stays open with
            // no rows.
            if (serverColleague.getDataModelList()!=null&&serverColleague.getDataModelList().size()>0)
                setColleagueList(serverColleague.getDataModelList());
            else ToastUtils.shortToast("Colleague list empty");
        }

    }


    public void setFinishDialog(String message)
    {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("Change TP");
        builder.setIcon(R.drawable.ic_message_black_36dp);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping OK both closes the dialog and finishes the activity, returning to the
                // previous screen.
                finish();
                dialog.dismiss();
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so results from other requests or other flags are
        // ignored.
        if (resultCode==RESULT_OK&&requestCode==10&&flag.equalsIgnoreCase("TP CHANGE")) {
            try {
                // -1 means no TP CHANGE row has been opened, so there is nothing to remove.
                if (position==-1)
                    return;
                if (fastAdapter!=null)
                {
                    // drop the handled colleague so list rows and colleagues stay aligned
                    fastAdapter.remove(position);
                    colleagues.remove(position);
                    // After removing row 2, for example, each later row and colleague moves down
                    // one place together, so later taps still index the right colleague.
                    fastAdapter.notifyAdapterDataSetChanged();
                }

            }catch (Exception e)
            {
                // If the removal fails, the exception is only printed, and the list is left as it
                // was.
                e.printStackTrace();
            }
        }
    }
}
