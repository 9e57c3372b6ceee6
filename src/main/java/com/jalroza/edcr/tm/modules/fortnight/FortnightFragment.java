/*
 * Shows one fortnight's report for the signed-in user and lets the user add entries, sync them
 * from the server and upload them. The fragment is created with a year, month and day range, and
 * from these it derives a fortnight label for the server and a local key for Realm. It then asks
 * the server for a summary list and fills six section lists and two comment boxes from the Realm
 * rows stored under that key. Sync pulls the server's saved entries into Realm and rebuilds the
 * sections. Upload serializes the same Realm rows to JSON and posts them, offering to email that
 * JSON when the server reports a non-success status. Once supervisor comments exist locally, the
 * add links and upload are refused, and every request is tracked in one disposable set that is
 * cleared with the view.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.FortAudit;
import com.jalroza.edcr.tm.models.realm.FortOthers;
import com.jalroza.edcr.tm.models.realm.FortPerformance;
import com.jalroza.edcr.tm.models.realm.FortSuperComments;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.FortAuditRes;
import com.jalroza.edcr.tm.models.response.FortOthersRes;
import com.jalroza.edcr.tm.models.response.FortPerformanceRes;
import com.jalroza.edcr.tm.models.response.FortSuperCommentsRes;
import com.jalroza.edcr.tm.models.response.Fortnight;
import com.jalroza.edcr.tm.models.response.Fortnight2Get;
import com.jalroza.edcr.tm.models.response.Fortnight2Post;
import com.jalroza.edcr.tm.modules.fortnight.model.AuditAdapter;
import com.jalroza.edcr.tm.modules.fortnight.model.OthersAdapter;
import com.jalroza.edcr.tm.modules.fortnight.model.PerformanceAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Must be built through newInstance so the date arguments exist; without them onCreateView presses
 * back and loads nothing.
 */
public class FortnightFragment extends Fragment {

    /**
     * Holds the server-provided summary rows shown in rvFortnight; setAdapter swaps in a fresh
     * instance for each successful response.
     */
    FastItemAdapter<Fortnight> fastItemAdapter;
    @BindView(R.id.rvFortnight)
    RecyclerView rvFortnight;
    @BindView(R.id.rvAudit)
    RecyclerView rvAudit;
    @BindView(R.id.rvPerformance)
    RecyclerView rvPerformance;
    @BindView(R.id.rvObjectives)
    RecyclerView rvObjectives;
    @BindView(R.id.rvCause)
    RecyclerView rvCause;
    @BindView(R.id.rvSmart)
    RecyclerView rvSmart;
    @BindView(R.id.rvFeedback)
    RecyclerView rvFeedback;
    @BindView(R.id.txtRsmComment)
    ATextView txtRsmComment;
    @BindView(R.id.txtManagerComment)
    ATextView txtManagerComment;
    /**
     * Injected in onCreateView before any query runs; every local read and write in this class
     * goes through this instance, including inside the sync transaction.
     */
    @Inject
    Realm r;
    @Inject
    RequestServices requestServices;
    @Inject
    APIServices apiServices;
    @Inject
    App app;

    /**
     * First stored user; its location code and designation are sent with every request, and a
     * missing user sends the screen back.
     */
    UserModel userModel;
    /**
     * The six section adapters below are always recreated together by setAuditAdapter, so the
     * lists never show a mix of old and new Realm data.
     */
    FastItemAdapter<PerformanceAdapter> fastItemPerformanceAdapter;
    FastItemAdapter<AuditAdapter> fastItemAuditAdapter;
    FastItemAdapter<OthersAdapter> fastItemVisitAdapter;
    FastItemAdapter<OthersAdapter> fastItemRootAdapter;
    FastItemAdapter<OthersAdapter> fastItemIPAdapter;
    FastItemAdapter<OthersAdapter> fastItemFeedbackAdapter;

    /**
     * Indexed with month - 1, so month must be 1 to 12; for example month 3 picks "March", and 0
     * or 13 would throw.
     */
    private String months[] = new String[]{"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    /**
     * Copied from the fragment arguments in onCreateView; firstDay decides which half of the month
     * is shown, and lastDay only feeds the second-half range label.
     */
    int year, month, firstDay, lastDay;
    /**
     * fortNight is the "First" or "Second" label sent to the server, fortnightID is the key every
     * Realm query here filters on, and dateRange is the label passed to the entry screens.
     */
    String fortNight, fortnightID, MonthName, dateRange;
    /**
     * Collects every request so onDestroyView can cancel them all at once; each request's
     * doOnDispose also dismisses its loading dialog.
     */
    CompositeDisposable mCompositeDisposable;
    Context context;
    /**
     * Set as a side effect of reading the comment row in getRsmCommentsFromRealm or
     * getManagerCommentsFromRealm; nothing in this class sets it back to false, so once comments
     * are seen the screen stays read-only.
     */
    boolean isRSMCommentsDone = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building dialogs and layout managers, and cast to AppCompatActivity or Activity
        // when going back or showing an alert.
        this.context = context;
    }

    /**
     * Takes the first UserModel row in Realm; when there is none it presses back, and callers must
     * check userModel for null afterwards because going back does not stop the current method.
     */
    public void setUserModel() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ((AppCompatActivity) context).onBackPressed();
        }
    }

    /**
     * Packs the date range into arguments so it survives the fragment being recreated; for a
     * second half with lastDay 31, the range later shows as "16 - 31".
     */
    public static FortnightFragment newInstance(int year, int month, int firstDay, int lastDay) {
        FortnightFragment f = new FortnightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("firstDay", firstDay);
        bundle.putInt("lastDay", lastDay);
        f.setArguments(bundle);
        return f;
    }

    public FortnightFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before anything reads r or apiServices, and binding runs before any
        // adapter is attached to the views.
        View view = inflater.inflate(R.layout.fragment_fort_night, container, false);
        App.getComponent().inject(this);

        ButterKnife.bind(this, view);

        // Created before any request is started, so getFortNight1 below can add its subscription.
        mCompositeDisposable = new CompositeDisposable();
        if (getArguments() != null) {
            year = getArguments().getInt("year");
            month = getArguments().getInt("month");
            firstDay = getArguments().getInt("firstDay");
            lastDay = getArguments().getInt("lastDay");

            // Needs r, so it can only run after the injection above.
            setUserModel();
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        // With no user, or after going back, the view is returned empty so no request dereferences
        // a null userModel.
        if (userModel == null) {
            return view;
        }
        fastItemAdapter = new FastItemAdapter<>();
        // Also fixes fortnightID synchronously before its request starts, which setAuditAdapter on
        // the next line depends on to query the right Realm rows.
        getFortNight1();
        setAuditAdapter();

        return view;
    }

    /**
     * Derives the fortnight fields from firstDay and then fetches the summary list asynchronously,
     * filling rvFortnight on the main thread.
     */
    public void getFortNight1() {
        fortNight = "";

        // Only firstDay exactly 1 counts as the first half; any other value, such as 16, is
        // treated as the second half.
        if (firstDay == 1) {
            fortNight = "First";
            // The key is the year, the value of DateTimeUtils.getMonthForInt for the month, and a
            // trailing "1" or "2" for the half, so each half-month gets its own set of local rows.
            fortnightID = year + DateTimeUtils.getMonthForInt(month) + "1";
            dateRange = "1 - 15";
        } else {
            fortNight = "Second";
            fortnightID = year + DateTimeUtils.getMonthForInt(month) + "2";
            dateRange = "16 - " + lastDay;
        }

        String yearAndMonth = DateTimeUtils.getMonthYear(month, year);

        final LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        // Requests run on the io scheduler and deliver on the main thread, so setAdapter may touch
        // the RecyclerView; disposing the request also dismisses the dialog.
        mCompositeDisposable.add(apiServices.getFortnightReport(userModel.getLocCode(), userModel.getDesignation(), yearAndMonth, fortNight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(loadingDialog::dismiss)
                .subscribeWith(new DisposableObserver<ResponseDetail<Fortnight>>() {
                    @Override
                    public void onNext(ResponseDetail<Fortnight> response) {
                        // The status check is case-sensitive and matches only "True"; any other
                        // status, including null, leaves the summary list unchanged without a
                        // message.
                        if (response.getStatus() != null && response.getStatus().equals("True")) {
                            setAdapter(response.getDataModelList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are the two terminal paths, so each dismisses the
                        // dialog itself.
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Failed to load fortnight summary: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Sync action: fetches the server's saved entries for this fortnight and writes them into
     * Realm, using the fortNight label set earlier by getFortNight1.
     */
    public void getFortnight2() {
        String yearAndMonth = DateTimeUtils.getMonthYear(month, year);

        final LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        mCompositeDisposable.add(apiServices.getFortnight2(userModel.getLocCode(), userModel.getDesignation(), yearAndMonth, fortNight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(loadingDialog::dismiss)
                .subscribeWith(new DisposableObserver<Fortnight2Get>() {
                    @Override
                    public void onNext(Fortnight2Get response) {
                        // On success saveFortnight2 stores the data and rebuilds the lists itself;
                        // on any other status the lists are rebuilt from what Realm already holds.
                        if (response.getStatus() != null && response.getStatus().equals("True")) {
                            saveFortnight2(response);
                        } else {
                            setAuditAdapter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // A failed sync shows no message and redraws the sections from local data.
                        setAuditAdapter();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Replaces the summary adapter and layout manager each time, so repeated loads replace rows
     * rather than append them.
     */
    public void setAdapter(List<Fortnight> fortnightList) {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(fortnightList);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvFortnight.setLayoutManager(layoutManager);
        rvFortnight.setAdapter(fastItemAdapter);
    }

    @Override
    public void onDestroyView() {
        // clear cancels pending requests, which also dismisses their dialogs, and leaves the set
        // usable if the view is created again; without it callbacks could reach views that no
        // longer exist.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * One handler for sync, upload and the six add links; every action except sync is refused once
     * isRSMCommentsDone is true.
     */
    @OnClick({R.id.btnSync,R.id.btnUpload, R.id.tvAuditAdd, R.id.tvCauseAdd, R.id.tvFeedbackAdd, R.id.tvObjectivesAdd, R.id.tvPerformanceAdd, R.id.tvSmartAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSync:
                getFortnight2();
                break;
            case R.id.btnUpload:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    postFortnight2();
                break;
            case R.id.tvAuditAdd:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    AuditActivity.start(getActivity(), fortnightID, dateRange, months[month - 1]);
                break;
            case R.id.tvCauseAdd:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    OthersActivity.start(getActivity(), fortnightID, dateRange, months[month - 1], "RootCause", "Root cause of weak performance");
                break;
            case R.id.tvFeedbackAdd:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    OthersActivity.start(getActivity(), fortnightID, dateRange, months[month - 1], "Feedback", "Feedback on previous instruction");
                break;
            case R.id.tvObjectivesAdd:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    OthersActivity.start(getActivity(), fortnightID, dateRange, months[month - 1], "VisitObjectives", "Visit objectives");
                break;
            case R.id.tvPerformanceAdd:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    PerformanceActivity.start(getActivity(), fortnightID, dateRange, months[month - 1]);
                break;
            case R.id.tvSmartAdd:
                if(isRSMCommentsDone)
                    ToastUtils.longToast("Manager already comments here...");
                else
                    OthersActivity.start(getActivity(), fortnightID, dateRange, months[month - 1], "ImprovementPlan", "Improvement plan with SMART approach");
                break;
        }
    }

    /**
     * Rebuilds all six section lists and both comment boxes from Realm for the current
     * fortnightID; it is called at start-up and after every sync outcome.
     */
    public void setAuditAdapter() {
        fastItemAuditAdapter = new FastItemAdapter<>();
        fastItemPerformanceAdapter = new FastItemAdapter<>();
        fastItemVisitAdapter = new FastItemAdapter<>();
        fastItemRootAdapter = new FastItemAdapter<>();
        fastItemIPAdapter = new FastItemAdapter<>();
        fastItemFeedbackAdapter = new FastItemAdapter<>();


        // Each list is read fresh from Realm, so whatever the sync transaction or the entry
        // screens wrote is picked up here.
        fastItemAuditAdapter.add(getAuditList());
        fastItemPerformanceAdapter.add(getPerformanceList());
        fastItemVisitAdapter.add(getVisitObjectivesAdapter());
        fastItemRootAdapter.add(getRootCauseAdapter());
        fastItemIPAdapter.add(getIPAdapter());
        fastItemFeedbackAdapter.add(getFeedbackAdapter());


        fastItemAuditAdapter.withSelectable(false);
        fastItemPerformanceAdapter.withSelectable(false);
        fastItemVisitAdapter.withSelectable(false);
        fastItemRootAdapter.withSelectable(false);
        fastItemIPAdapter.withSelectable(false);
        fastItemFeedbackAdapter.withSelectable(false);

        fastItemAuditAdapter.setHasStableIds(false);
        fastItemPerformanceAdapter.setHasStableIds(false);
        fastItemVisitAdapter.setHasStableIds(false);
        fastItemRootAdapter.setHasStableIds(false);
        fastItemIPAdapter.setHasStableIds(false);
        fastItemFeedbackAdapter.setHasStableIds(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager6 = new LinearLayoutManager(context);

        // Each RecyclerView needs its own layout manager instance, because one manager cannot be
        // attached to two lists.
        rvAudit.setLayoutManager(layoutManager);
        rvPerformance.setLayoutManager(layoutManager2);
        rvSmart.setLayoutManager(layoutManager3);
        rvObjectives.setLayoutManager(layoutManager4);
        rvCause.setLayoutManager(layoutManager5);
        rvFeedback.setLayoutManager(layoutManager6);


        rvAudit.setAdapter(fastItemAuditAdapter);
        rvPerformance.setAdapter(fastItemPerformanceAdapter);
        // The view names differ from the adapter names: visit objectives go to rvObjectives, root
        // causes to rvCause, and the improvement plan to rvSmart.
        rvObjectives.setAdapter(fastItemVisitAdapter);
        rvCause.setAdapter(fastItemRootAdapter);
        rvSmart.setAdapter(fastItemIPAdapter);
        rvFeedback.setAdapter(fastItemFeedbackAdapter);

        String comments = "RSM Comments:\n\n";
        String managerComments = "Manager Comments:\n\n";
        // Reading the comments here also sets isRSMCommentsDone, so the read-only state is known
        // by the time the lists are shown.
        comments += "    " + getRsmCommentsFromRealm();
        managerComments += "    " + getManagerCommentsFromRealm();
        txtRsmComment.setText(comments);
        txtManagerComment.setText(managerComments);
    }

    /**
     * Returns the supervisor remark for this fortnight, or the placeholder text when no comment
     * row exists yet.
     */
    public String getRsmCommentsFromRealm() {
        FortSuperComments fortSuperComments = r.where(FortSuperComments.class).equalTo("fortnightID", fortnightID).findFirst();
        if(fortSuperComments != null){
            // Finding the row at all marks the fortnight as commented, even when its remark text
            // is empty.
            isRSMCommentsDone = true;
            return fortSuperComments.getRemarks();
        }
        return "No comments yet!";
    }

    /**
     * Reads the same FortSuperComments row as getRsmCommentsFromRealm but returns its manager
     * remark field.
     */
    public String getManagerCommentsFromRealm() {
        FortSuperComments fortSuperComments = r.where(FortSuperComments.class).equalTo("fortnightID", fortnightID).findFirst();
        if(fortSuperComments != null){
            isRSMCommentsDone = true;
            return fortSuperComments.getManagerRemarks();
        }
        return "No comments yet!";
    }

    /**
     * Maps each stored audit row into a display item, turning the market code into a colleague
     * market name; it returns an empty list when there are no rows.
     */
    public List<AuditAdapter> getAuditList() {
        // Item ids start at 100 and count up per row, so three audits get 100, 101 and 102; every
        // section restarts at 100 because each has its own adapter.
        long i = 100;
        List<AuditAdapter> auditAdapterList = new ArrayList<>();
        List<FortAudit> fortAudits = r.where(FortAudit.class).equalTo("fortnightID", fortnightID).findAll();
        for (FortAudit fortAudit : fortAudits) {
            AuditAdapter auditAdapter = new AuditAdapter();
            auditAdapter.setId(i);
            auditAdapter.setComments(fortAudit.getRemarks());
            auditAdapter.setProblems(fortAudit.getProblems());
            auditAdapter.setPapersAudited(fortAudit.getPapersAudited());
            auditAdapter.setMarket(getColleagueMarketName(fortAudit.getMarketCode()));
            auditAdapterList.add(auditAdapter);
            i++;
        }

        return auditAdapterList;
    }

    /**
     * Same mapping as getAuditList for performance rows, copying leadership, sales, market share
     * and remarks onto the display item.
     */
    public List<PerformanceAdapter> getPerformanceList() {
        long i = 100;
        List<PerformanceAdapter> performanceAdapterList = new ArrayList<>();
        List<FortPerformance> fortPerformances = r.where(FortPerformance.class).equalTo("fortnightID", fortnightID).findAll();
        for (FortPerformance fortPerformance : fortPerformances) {
            PerformanceAdapter performanceAdapter = new PerformanceAdapter();
            performanceAdapter.setId(i);
            performanceAdapter.setLeaderShip(fortPerformance.getLaderShip());
            performanceAdapter.setSalesAchieve(fortPerformance.getSalesAchieved());
            performanceAdapter.setMarketShare(fortPerformance.getMarketShare());
            performanceAdapter.setRemarks(fortPerformance.getRemarks());
            performanceAdapter.setMarket(getColleagueMarketName(fortPerformance.getMarketCode()));
            performanceAdapterList.add(performanceAdapter);
            i++;
        }

        return performanceAdapterList;
    }

    /**
     * FortOthers holds four kinds of entries separated by the type field; this one keeps only
     * "VisitObjectives" rows and labels them "Visit Objectives".
     */
    public List<OthersAdapter> getVisitObjectivesAdapter() {
        long i = 100;
        List<OthersAdapter> visitObjectiveslist = new ArrayList<>();
        List<FortOthers> fortOthers = r.where(FortOthers.class).equalTo("fortnightID", fortnightID).equalTo("type", "VisitObjectives").findAll();
        for (FortOthers fortOther : fortOthers) {
            OthersAdapter othersAdapter = new OthersAdapter();
            othersAdapter.setId(i);
            othersAdapter.setComments(fortOther.getRemarks());
            othersAdapter.setMarket(getColleagueMarketName(fortOther.getMarketCode()));
            othersAdapter.setTitle("Visit Objectives");
            visitObjectiveslist.add(othersAdapter);
            i++;
        }

        return visitObjectiveslist;
    }

    /**
     * Keeps only "RootCause" rows of FortOthers and labels them "Root Cause".
     */
    public List<OthersAdapter> getRootCauseAdapter() {
        long i = 100;
        List<OthersAdapter> rootCauselist = new ArrayList<>();
        List<FortOthers> fortOthers = r.where(FortOthers.class).equalTo("fortnightID", fortnightID).equalTo("type", "RootCause").findAll();
        for (FortOthers fortOther : fortOthers) {
            OthersAdapter othersAdapter = new OthersAdapter();
            othersAdapter.setId(i);
            othersAdapter.setMarket(getColleagueMarketName(fortOther.getMarketCode()));
            othersAdapter.setComments(fortOther.getRemarks());
            othersAdapter.setTitle("Root Cause");
            rootCauselist.add(othersAdapter);
            i++;
        }

        return rootCauselist;
    }

    /**
     * Keeps only "ImprovementPlan" rows of FortOthers and labels them "Improvement Plan".
     */
    public List<OthersAdapter> getIPAdapter() {
        long i = 100;
        List<OthersAdapter> iPlist = new ArrayList<>();
        List<FortOthers> fortOthers = r.where(FortOthers.class).equalTo("fortnightID", fortnightID).equalTo("type", "ImprovementPlan").findAll();
        for (FortOthers fortOther : fortOthers) {
            OthersAdapter othersAdapter = new OthersAdapter();
            othersAdapter.setId(i);
            othersAdapter.setMarket(getColleagueMarketName(fortOther.getMarketCode()));
            othersAdapter.setComments(fortOther.getRemarks());
            othersAdapter.setTitle("Improvement Plan");
            iPlist.add(othersAdapter);
            i++;
        }

        return iPlist;
    }

    /**
     * Keeps only "Feedback" rows of FortOthers and labels them "Feedback".
     */
    public List<OthersAdapter> getFeedbackAdapter() {
        long i = 100;
        List<OthersAdapter> feedbacklist = new ArrayList<>();
        List<FortOthers> fortOthers = r.where(FortOthers.class).equalTo("fortnightID", fortnightID).equalTo("type", "Feedback").findAll();
        for (FortOthers fortOther : fortOthers) {
            OthersAdapter othersAdapter = new OthersAdapter();
            othersAdapter.setId(i);
            othersAdapter.setMarket(getColleagueMarketName(fortOther.getMarketCode()));
            othersAdapter.setComments(fortOther.getRemarks());
            othersAdapter.setTitle("Feedback");
            feedbacklist.add(othersAdapter);
            i++;
        }

        return feedbacklist;
    }

    /**
     * Upload action: serializes all local rows for this fortnight and posts them along with the
     * location code, year, month number and fortnight label.
     */
    public void postFortnight2() {
        String jsonData = getFortnight2AsString();
        // A null result means Realm has no audit, performance or other rows for this fortnight, so
        // nothing is sent and the user is told.
        if (jsonData != null) {
            final LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
            loadingDialog.show();

            mCompositeDisposable.add(apiServices.postFortnight2(userModel.getLocCode(), String.valueOf(year), DateTimeUtils.getMonthNumber(month), fortNight, jsonData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(loadingDialog::dismiss)
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                        @Override
                        public void onNext(ResponseDetail<String> response) {
                            // Unlike the two fetches, the status here is compared
                            // case-insensitively with StringConstants.SERVICE_RESPONSE_STATUS.
                            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                ToastUtils.longToast("Upload Success!!");
                            } else {
                                // Let the user mail the unsent data instead
                                String message = jsonData;
                                // A reply with a non-success status opens an email draft holding
                                // the exact JSON that was posted, so the data can still reach
                                // support; a network error only shows an alert.
                                sendEmail(message, userModel.getLocCode());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.displayAlert((Activity) context, "Upload failed! Error:-" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        } else {
            ToastUtils.longToast("No Saved Data to Upload!!!");
        }
    }

    /**
     * Builds a plain-text send intent with fixed recipients, a subject carrying the location code
     * and the message as its body, and shows a chooser.
     */
    protected void sendEmail(String message, String localCode) {
        Log.i("Send email", "");

        String[] TO = {"support1@mail.example"};
        String[] CC = {"support2@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Fortnight Upload Failed: " + localCode);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        // If no app can handle the intent the exception is swallowed, so the user sees nothing and
        // the data is not sent.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));

            Log.i("Finished sending", "");
        } catch (ActivityNotFoundException ex) {

        }
    }

    /**
     * Collects every audit, performance and other row for fortnightID into one Fortnight2Post and
     * returns it as JSON, or null when all three queries are empty.
     */
    public String getFortnight2AsString() {
        Fortnight2Post fort = new Fortnight2Post();
        boolean isFound = false;

        List<FortAuditRes> fortAuditResList = new ArrayList<>();
        List<FortAudit> fortAudits = r.where(FortAudit.class).equalTo("fortnightID", fortnightID).findAll();

        for (FortAudit fortAudit : fortAudits) {
            FortAuditRes fortAuditRes = new FortAuditRes();
            fortAuditRes.setMarketCode(fortAudit.getMarketCode());
            fortAuditRes.setPapersAudited(fortAudit.getPapersAudited());
            fortAuditRes.setProblems(fortAudit.getProblems());
            fortAuditRes.setRemarks(fortAudit.getRemarks());
            fortAuditResList.add(fortAuditRes);
            // isFound becomes true if any one of the three loops runs, so a fortnight with only a
            // single feedback row is still uploaded, with two empty lists.
            isFound = true;
        }

        List<FortPerformanceRes> fortPerformanceResList = new ArrayList<>();
        for (FortPerformance fortPerformance : r.where(FortPerformance.class).equalTo("fortnightID", fortnightID).findAll()) {
            FortPerformanceRes fortPerformanceRes = new FortPerformanceRes();
            fortPerformanceRes.setMarketCode(fortPerformance.getMarketCode());
            fortPerformanceRes.setSalesAchieved(fortPerformance.getSalesAchieved());
            fortPerformanceRes.setMarketShare(fortPerformance.getMarketShare());
            fortPerformanceRes.setLaderShip(fortPerformance.getLaderShip());
            fortPerformanceRes.setRemarks(fortPerformance.getRemarks());
            fortPerformanceResList.add(fortPerformanceRes);
            isFound = true;
        }

        List<FortOthersRes> fortOthersResList = new ArrayList<>();
        // Unlike the display lists, this query takes FortOthers rows of every type, so all four
        // kinds travel in one list told apart by their type field.
        for (FortOthers fortOthers : r.where(FortOthers.class).equalTo("fortnightID", fortnightID).findAll()) {
            FortOthersRes fortOthersRes = new FortOthersRes();
            fortOthersRes.setMarketCode(fortOthers.getMarketCode());
            fortOthersRes.setType(fortOthers.getType());
            fortOthersRes.setRemarks(fortOthers.getRemarks());
            fortOthersResList.add(fortOthersRes);
            isFound = true;
        }
        if (isFound) {
            fort.setAuditList(fortAuditResList);
            fort.setPerformanceList(fortPerformanceResList);
            fort.setOthersList(fortOthersResList);

            // Gson serializes the object tree; toString on the JsonObject gives the compact JSON
            // string that is both posted and used as the email body.
            Gson gson = new GsonBuilder().create();
            JsonElement jsonElement = gson.toJsonTree(fort);

            JsonObject jsonObject = jsonElement.getAsJsonObject();

            if (jsonObject != null) {

                return jsonObject.toString();
            }
        }
        return null;
    }


    /**
     * Writes a sync response into Realm in one transaction, so either all of it is stored or none
     * of it is, then rebuilds the lists from the result.
     */
    public void saveFortnight2(final Fortnight2Get fortnight2Get) {
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (FortSuperCommentsRes fortSuperCommentsRes : fortnight2Get.getSupervisorComments()) {
                    // Only the supervisor entry whose market code matches the user's location
                    // code, ignoring case, is kept, and it is stored under this fortnight's key.
                    if (fortSuperCommentsRes.getMarketCode().equalsIgnoreCase(userModel.getLocCode())) {
                        FortSuperComments fortSuperComments = realm.where(FortSuperComments.class).equalTo("fortnightID", fortnightID).findFirst();
                        if (fortSuperComments != null) {
                            fortSuperComments.setRemarks(fortSuperCommentsRes.getRemarks());
                            fortSuperComments.setManagerRemarks(fortSuperCommentsRes.getManagerRemarks());
                        } else {
                            fortSuperComments = new FortSuperComments();
                            fortSuperComments.setFortnightID(fortnightID);
                            fortSuperComments.setRemarks(fortSuperCommentsRes.getRemarks());
                            fortSuperComments.setManagerRemarks(fortSuperCommentsRes.getManagerRemarks());
                        }
                        r.insertOrUpdate(fortSuperComments);
                    }
                }
                // Audit rows are matched on fortnightID plus market code: a match is updated in
                // place and a miss creates a new row, so syncing twice does not duplicate entries.
                for (FortAuditRes fortAuditRes : fortnight2Get.getAuditList()) {
                    FortAudit fortAuditResFromRealm = realm.where(FortAudit.class).equalTo("fortnightID", fortnightID).equalTo("marketCode", fortAuditRes.getMarketCode()).findFirst();
                    if (fortAuditResFromRealm != null) {
                        fortAuditResFromRealm.setRemarks(fortAuditRes.getRemarks());
                        fortAuditResFromRealm.setProblems(fortAuditRes.getProblems());
                        fortAuditResFromRealm.setPapersAudited(fortAuditRes.getPapersAudited());
                        realm.insertOrUpdate(fortAuditResFromRealm);
                    } else {
                        FortAudit fortAudit = new FortAudit();
                        fortAudit.setRemarks(fortAuditRes.getRemarks());
                        fortAudit.setProblems(fortAuditRes.getProblems());
                        fortAudit.setPapersAudited(fortAuditRes.getPapersAudited());
                        fortAudit.setFortnightID(fortnightID);
                        fortAudit.setMarketCode(fortAuditRes.getMarketCode());
                        realm.insertOrUpdate(fortAudit);
                    }
                }
                // Same update-or-insert rule for performance rows, matched on fortnightID and
                // market code.
                for (FortPerformanceRes fortPerformanceRes : fortnight2Get.getPerformanceList()) {
                    FortPerformance fortPerformanceResFromRealm = realm.where(FortPerformance.class).equalTo("fortnightID", fortnightID).equalTo("marketCode", fortPerformanceRes.getMarketCode()).findFirst();
                    if (fortPerformanceResFromRealm != null) {
                        fortPerformanceResFromRealm.setRemarks(fortPerformanceRes.getRemarks());
                        fortPerformanceResFromRealm.setSalesAchieved(fortPerformanceRes.getSalesAchieved());
                        fortPerformanceResFromRealm.setLaderShip(fortPerformanceRes.getLaderShip());
                        fortPerformanceResFromRealm.setMarketShare(fortPerformanceRes.getMarketShare());
                        realm.insertOrUpdate(fortPerformanceResFromRealm);
                    } else {
                        FortPerformance fortPerformance = new FortPerformance();
                        fortPerformance.setRemarks(fortPerformanceRes.getRemarks());
                        fortPerformance.setSalesAchieved(fortPerformanceRes.getSalesAchieved());
                        fortPerformance.setMarketShare(fortPerformanceRes.getMarketShare());
                        fortPerformance.setLaderShip(fortPerformanceRes.getLaderShip());
                        fortPerformance.setFortnightID(fortnightID);
                        fortPerformance.setMarketCode(fortPerformanceRes.getMarketCode());
                        realm.insertOrUpdate(fortPerformance);
                    }
                }
                // Other rows are also matched on type, so the same market may hold one row per
                // type; local rows missing from the response are left as they are.
                for (FortOthersRes fortOthersRes : fortnight2Get.getOthersList()) {
                    FortOthers fortOthersResFromRealm = realm.where(FortOthers.class)
                            .equalTo("fortnightID", fortnightID)
                            .equalTo("marketCode", fortOthersRes.getMarketCode())
                            .equalTo("type", fortOthersRes.getType())
                            .findFirst();
                    if (fortOthersResFromRealm != null) {
                        fortOthersResFromRealm.setRemarks(fortOthersRes.getRemarks());
                        fortOthersResFromRealm.setType(fortOthersRes.getType());
                        realm.insertOrUpdate(fortOthersResFromRealm);
                    } else {
                        FortOthers fortOthers = new FortOthers();
                        fortOthers.setRemarks(fortOthersRes.getRemarks());
                        fortOthers.setType(fortOthersRes.getType());
                        fortOthers.setFortnightID(fortnightID);
                        fortOthers.setMarketCode(fortOthersRes.getMarketCode());
                        realm.insertOrUpdate(fortOthers);
                    }
                }
                // Runs inside the transaction, so the rebuilt lists and the comment flag already
                // see the rows written above.
                setAuditAdapter();
            }
        });

    }

    /**
     * Looks up a colleague by market code for display, returning an empty string when none matches
     * so the item simply shows no market name.
     */
    public String getColleagueMarketName(String marketCode) {
        Colleagues colleagues = r.where(Colleagues.class).equalTo("marketCode", marketCode).findFirst();
        if (colleagues != null) {
            return colleagues.getMarketName();
        }
        return "";
    }
}
