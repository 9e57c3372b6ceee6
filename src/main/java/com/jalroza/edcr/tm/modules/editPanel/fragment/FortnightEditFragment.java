/*
 * Shows one half-month report of another user and lets the reviewer upload a comment on it.
 * onCreateView reads the period and the user from the arguments. getFortNight1 then fetches the
 * report rows and, once that request completes or fails, calls getFortnight2, which fetches the
 * audit, performance, other-type and supervisor-comment sections into six lists and two comment
 * fields. The fortNight label that getFortNight1 sets is sent by both fetches and by the upload,
 * so it must be set first. Every request goes into one CompositeDisposable, which is cleared when
 * the view is destroyed.
 */
package com.jalroza.edcr.tm.modules.editPanel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.fcm.FCMSendNotification;
import com.jalroza.edcr.tm.models.realm.FortOthers;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.FortAuditRes;
import com.jalroza.edcr.tm.models.response.FortOthersRes;
import com.jalroza.edcr.tm.models.response.FortPerformanceRes;
import com.jalroza.edcr.tm.models.response.FortSuperCommentsRes;
import com.jalroza.edcr.tm.models.response.Fortnight;
import com.jalroza.edcr.tm.models.response.Fortnight2Get;
import com.jalroza.edcr.tm.modules.fortnight.model.AuditAdapter;
import com.jalroza.edcr.tm.modules.fortnight.model.OthersAdapter;
import com.jalroza.edcr.tm.modules.fortnight.model.PerformanceAdapter;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MonthUtils;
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

public class FortnightEditFragment extends Fragment {

    /**
     * Local database handle, read by setUserModel to load the first stored UserModel.
     */
    @Inject
    Realm r;

    @Inject
    App app;

    @Inject
    APIServices apiServices;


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
    @BindView(R.id.rvFortnight)
    RecyclerView rvFortnight;
    /**
     * Holds the reviewer's editable remark; setAuditAdapter fills it from the server and
     * postRSMComments reads it back.
     */
    @BindView(R.id.etRsmComment)
    TextInputEditText etRsmComment;


    /**
     * Shows the first non-empty manager remark returned by getFortnight2.
     */
    @BindView(R.id.txtManagerComment)
    ATextView txtManagerComment;

    /**
     * Created in onCreateView and cleared in onDestroyView; disposing a request also dismisses its
     * loading dialog through doOnDispose.
     */
    CompositeDisposable mCompositeDisposable;

    /**
     * Taken from the arguments; month is used 1-based, as MONTH_NAME[month - 1] in postRSMComments
     * requires, and firstDay decides which half of the month is shown.
     */
    int year, month, firstDay, lastDay;
    String userId, marketName;
    Context context;
    FastItemAdapter<Fortnight> fastItemAdapter;

    FastItemAdapter<AuditAdapter> fastItemAuditAdapter;
    FastItemAdapter<PerformanceAdapter> fastItemPerformanceAdapter;
    FastItemAdapter<OthersAdapter> fastItemVisitAdapter;
    FastItemAdapter<OthersAdapter> fastItemRootAdapter;
    FastItemAdapter<OthersAdapter> fastItemIPAdapter;
    FastItemAdapter<OthersAdapter> fastItemFeedbackAdapter;

    /**
     * All three are set by getFortNight1; fortNight holds "First" or "Second" and is reused by
     * getFortnight2 and postRSMComments.
     */
    String dateRange, fortNight, fortnightID;
    boolean isRSMCommentsDone = false;
    /**
     * Stays null when no UserModel is stored; the role choice in both fetches then falls back to
     * "TM".
     */
    UserModel userModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, layout managers and back presses; it is cast to AppCompatActivity, so
        // the host must be one.
        this.context = context;
    }

    /**
     * Packs the period and the reviewed user under the keys that onCreateView reads back; the
     * framework keeps arguments when it recreates a fragment, which constructor parameters would
     * not survive.
     */
    public static FortnightEditFragment newInstance(int year, int month, int firstDay, int lastDay, String userId, String marketName) {
        FortnightEditFragment fragment = new FortnightEditFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("firstDay", firstDay);
        args.putInt("lastDay", lastDay);
        args.putString("USER_ID", userId);
        args.putString("MARKET_NAME", marketName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs an empty public constructor to recreate the fragment, so data goes in
     * through newInstance.
     */
    public FortnightEditFragment() {

    }

    /**
     * Loads the first stored UserModel; when there is none, it asks the host activity to go back.
     */
    public void setUserModel() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ((AppCompatActivity) context).onBackPressed();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fort_night_edit, container, false);
        // Injection must come before getFortNight1 and setUserModel, which use apiServices and r.
        App.getComponent().inject(this);
        // Binding must come before any adapter is set, because setAdapter and setAuditAdapter
        // touch the bound RecyclerViews.
        ButterKnife.bind(this, view);
        mCompositeDisposable = new CompositeDisposable();

        // Without arguments the host goes back, and year, month and the day fields keep their
        // default 0.
        if (getArguments() != null) {
            year = getArguments().getInt("year");
            month = getArguments().getInt("month");
            firstDay = getArguments().getInt("firstDay");
            lastDay = getArguments().getInt("lastDay");
            userId = getArguments().getString("USER_ID");
            marketName = getArguments().getString("MARKET_NAME");
            // Runs after the arguments are read and after injection, since it queries r.
            setUserModel();
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }


        // Empty placeholder; setAdapter replaces it when the report rows arrive.
        fastItemAdapter = new FastItemAdapter<>();
        // Starts the two-step load: report rows first, then the sections.
        getFortNight1();
        return view;
    }


    /**
     * Works out the half of the month from firstDay, then requests the report rows for the
     * reviewed user.
     */
    public void getFortNight1() {
        fortNight = "";
        // Only firstDay equal to 1 selects the first half; any other value, including 0 when no
        // arguments were given, selects the second.
        if (firstDay == 1) {
                fortNight = "First";
                // The ID is the year, then the text from DateTimeUtils.getMonthForInt(month), then
                // "1" or "2" for the half.
                fortnightID = year + DateTimeUtils.getMonthForInt(month) + "1";
                dateRange = "1" + " - " + "15";

        } else {

                fortNight = "Second";
                fortnightID = year + DateTimeUtils.getMonthForInt(month) + "2";
                // The second half ends at lastDay, so the range fits any month length; for
                // example, lastDay 30 gives "16 - 30".
                dateRange = "16" + " - " + lastDay;
        }

        String monthYear = DateTimeUtils.getMonthYear(month, year);

        // The dialog is shown before subscribing and closed by onComplete, onError or disposal.
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();

        // A DSM reviews RSMs and an RSM reviews TMs, as TMListForEditPanelActivity lists them.
        DisposableObserver<ResponseDetail<Fortnight>> disposableObserver = apiServices.getFortnightReport(userId, userModel != null && "DSM".equalsIgnoreCase(userModel.getDesignation()) ? "RSM" : "TM", monthYear, fortNight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(loadingDialog::dismiss)
                .subscribeWith(new DisposableObserver<ResponseDetail<Fortnight>>() {
                    // Calling getFortnight2 only here and in onError runs the two requests one
                    // after the other, so their dialogs never overlap.
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        getFortnight2();
                    }

                    // A failed report fetch still loads the sections and shows no message of its
                    // own.
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        getFortnight2();
                    }

                    @Override
                    public void onNext(ResponseDetail<Fortnight> fortnightResponseDetail) {
                        // Only the exact, case-sensitive status "True" fills the list; any other
                        // status leaves the empty placeholder in place.
                        if (fortnightResponseDetail.getStatus() != null && fortnightResponseDetail.getStatus().equals("True")) {
                            setAdapter(fortnightResponseDetail.getDataModelList());
                        }

                    }
                });

        mCompositeDisposable.add(disposableObserver);
    }


    /**
     * Uses the same user, role, month and fortNight as getFortNight1, so it has to run after
     * getFortNight1 has set fortNight.
     */
    public void getFortnight2() {
        String monthYear = DateTimeUtils.getMonthYear(month, year);

        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();

        DisposableObserver<Fortnight2Get> disposableObserver = apiServices.getFortnight2(userId, userModel != null && "DSM".equalsIgnoreCase(userModel.getDesignation()) ? "RSM" : "TM", monthYear, fortNight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(loadingDialog::dismiss)
                .subscribeWith(new DisposableObserver<Fortnight2Get>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Error Occurred!!");
                    }

                    @Override
                    public void onNext(Fortnight2Get fortnight2Get) {
                        // The status is compared case-sensitively to "True" here, while the upload
                        // compares against StringConstants ignoring case.
                        if (fortnight2Get.getStatus() != null && fortnight2Get.getStatus().equals("True")) {
                            setAuditAdapter(fortnight2Get);
                        } else {
                            ToastUtils.longToast("No Fortnight Found!!");
                        }

                    }
                });

        mCompositeDisposable.add(disposableObserver);

    }


    /**
     * Builds a fresh adapter on every call, with selection and stable IDs turned off.
     */
    public void setAdapter(List<Fortnight> fortnightList) {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(fortnightList);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvFortnight.setLayoutManager(linearLayoutManager);
        rvFortnight.setAdapter(fastItemAdapter);
    }

    /**
     * Clearing before the view goes away disposes requests still in flight, so their callbacks
     * stop and their dialogs are dismissed.
     */
    @Override
    public void onDestroyView() {
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Only the upload button is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.btnUpload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpload:
                postRSMComments();
                break;
        }
    }

    /**
     * Builds one adapter for each section; the others list is scanned four times, and each scan
     * keeps a single type.
     */
    public void setAuditAdapter(Fortnight2Get fortNight2Get) {

        fastItemAuditAdapter = new FastItemAdapter<>();
        fastItemPerformanceAdapter = new FastItemAdapter<>();
        fastItemVisitAdapter = new FastItemAdapter<>();
        fastItemRootAdapter = new FastItemAdapter<>();
        fastItemIPAdapter = new FastItemAdapter<>();
        fastItemFeedbackAdapter = new FastItemAdapter<>();

        fastItemAuditAdapter.add(getAuditList(fortNight2Get.getAuditList()));
        fastItemPerformanceAdapter.add(getPerformanceList(fortNight2Get.getPerformanceList()));
        // Each of these four filters reads the same others list and keeps the entries whose type
        // matches, ignoring case.
        fastItemVisitAdapter.add(getVisitObjectivesAdapter(fortNight2Get.getOthersList()));
        fastItemRootAdapter.add(getRootCauseAdapter(fortNight2Get.getOthersList()));
        fastItemIPAdapter.add(getIPAdapter(fortNight2Get.getOthersList()));
        fastItemFeedbackAdapter.add(getFeedbackAdapter(fortNight2Get.getOthersList()));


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


        LinearLayoutManager linearLayoutManagerAudit = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManagerPerformance = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManagerVisit = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManagerRoot = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManagerIP = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManagerFeedback = new LinearLayoutManager(context);

        rvAudit.setLayoutManager(linearLayoutManagerAudit);
        rvPerformance.setLayoutManager(linearLayoutManagerPerformance);
        // rvSmart gets the improvement-plan layout manager, matching the improvement-plan adapter
        // set on it below.
        rvSmart.setLayoutManager(linearLayoutManagerIP);
        rvObjectives.setLayoutManager(linearLayoutManagerVisit);
        rvCause.setLayoutManager(linearLayoutManagerRoot);
        rvFeedback.setLayoutManager(linearLayoutManagerFeedback);

        rvAudit.setAdapter(fastItemAuditAdapter);
        rvPerformance.setAdapter(fastItemPerformanceAdapter);
        rvObjectives.setAdapter(fastItemVisitAdapter);
        rvCause.setAdapter(fastItemRootAdapter);
        rvSmart.setAdapter(fastItemIPAdapter);
        rvFeedback.setAdapter(fastItemFeedbackAdapter);

        // comments
        String rsmComment = getRsmComments(fortNight2Get.getSupervisorComments());
        String managerComment = getManagerComments(fortNight2Get.getSupervisorComments());

        // Replaces whatever is in the comment field with the server value, or with "" when there
        // is none.
        etRsmComment.setText(rsmComment);
        txtManagerComment.setText(managerComment);

    }

    /**
     * Returns the remarks of the first entry, in list order, whose remarks are not empty;
     * TextUtils.isEmpty counts null as empty, and an empty list or all-empty remarks give "".
     */
    public String getRsmComments(List<FortSuperCommentsRes> fortSuperCommentsRes) {

        for (FortSuperCommentsRes superCommentsRes : fortSuperCommentsRes) {
            if (!TextUtils.isEmpty(superCommentsRes.getRemarks())) {
                return superCommentsRes.getRemarks();
            }
        }
        return "";
    }

    /**
     * Scans the list separately from getRsmComments, so the two comments can come from different
     * entries.
     */
    public String getManagerComments(List<FortSuperCommentsRes> fortSuperCommentsRes) {

        for (FortSuperCommentsRes superCommentsRes : fortSuperCommentsRes) {
            if (!TextUtils.isEmpty(superCommentsRes.getManagerRemarks())) {
                return superCommentsRes.getManagerRemarks();
            }
        }
        return "";
    }


    /**
     * Gives the rows IDs counting up from 100 (three rows get 100, 101 and 102) and labels each
     * market as name(code); for example, name A with code 7 gives "A(7)".
     */
    public List<AuditAdapter> getAuditList(List<FortAuditRes> fortAuditRes) {
        List<AuditAdapter> auditAdapters = new ArrayList<>();
        long id = 100;
        for (FortAuditRes fRes : fortAuditRes) {

            AuditAdapter auditAdapter = new AuditAdapter();
            auditAdapter.setId(id);
            auditAdapter.setComments(fRes.getRemarks());
            auditAdapter.setProblems(fRes.getProblems());
            auditAdapter.setPapersAudited(fRes.getPapersAudited());
            auditAdapter.setMarket(fRes.getMarketName() + "(" + fRes.getMarketCode() + ")");

            id++;
            auditAdapters.add(auditAdapter);
        }

        return auditAdapters;
    }


    /**
     * Numbers and labels rows the same way as getAuditList.
     */
    public List<PerformanceAdapter> getPerformanceList(List<FortPerformanceRes> performanceRes) {
        List<PerformanceAdapter> performanceAdapterList = new ArrayList<>();

        long id = 100;
        for (FortPerformanceRes performanceRes1 : performanceRes) {

            PerformanceAdapter performanceAdapter = new PerformanceAdapter();
            performanceAdapter.setId(id);
            performanceAdapter.setLeaderShip(performanceRes1.getLaderShip());
            performanceAdapter.setSalesAchieve(performanceRes1.getSalesAchieved());
            performanceAdapter.setMarketShare(performanceRes1.getMarketShare());
            performanceAdapter.setRemarks(performanceRes1.getRemarks());
            performanceAdapter.setMarket(performanceRes1.getMarketName() + "(" + performanceRes1.getMarketCode() + ")");

            id++;
            performanceAdapterList.add(performanceAdapter);
        }

        return performanceAdapterList;
    }


    /**
     * Keeps the entries of type "VisitObjectives"; the counter moves only on matches, so for the
     * types Feedback, VisitObjectives, VisitObjectives the kept rows get IDs 100 and 101.
     */
    public List<OthersAdapter> getVisitObjectivesAdapter(List<FortOthersRes> fortOthersList) {

        List<OthersAdapter> objectivesAdapters = new ArrayList<>();

        long id = 100;

        for (FortOthersRes fortOthersRes : fortOthersList) {
            if (fortOthersRes.getType().equalsIgnoreCase("VisitObjectives")) {
                OthersAdapter othersAdapter = new OthersAdapter();

                othersAdapter.setId(id);
                othersAdapter.setComments(fortOthersRes.getRemarks());
                othersAdapter.setMarket(fortOthersRes.getMarketName() + "(" + fortOthersRes.getMarketCode() + ")");
                othersAdapter.setTitle("Visit Objectives");
                id++;
                objectivesAdapters.add(othersAdapter);
            }
        }
        return objectivesAdapters;
    }


    /**
     * Keeps the entries of type "RootCause" and titles them "Root Cause"; the IDs restart at 100,
     * separately from the other sections.
     */
    public List<OthersAdapter> getRootCauseAdapter(List<FortOthersRes> fortOthersList) {
        List<OthersAdapter> rootAdapter = new ArrayList<>();

        r.where(FortOthers.class).equalTo("fortnightID", fortnightID).equalTo("type", "RootCause").findAll();

        long id = 100;

        for (FortOthersRes fortOthersRes : fortOthersList) {

            if (fortOthersRes.getType().equalsIgnoreCase("RootCause")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setComments(fortOthersRes.getRemarks());
                othersAdapter.setMarket(fortOthersRes.getMarketName() + "(" + fortOthersRes.getMarketCode() + ")");
                othersAdapter.setTitle("Root Cause");
                id++;
                rootAdapter.add(othersAdapter);
            }
        }

        return rootAdapter;
    }

    /**
     * Keeps the entries of type "ImprovementPlan"; rvSmart shows the result.
     */
    public List<OthersAdapter> getIPAdapter(List<FortOthersRes> fortOthersList) {
        List<OthersAdapter> ipAdapter = new ArrayList<>();

        long id = 100;
        for (FortOthersRes fortOthersRes : fortOthersList) {
            if (fortOthersRes.getType().equalsIgnoreCase("ImprovementPlan")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setComments(fortOthersRes.getRemarks());
                othersAdapter.setMarket(fortOthersRes.getMarketName() + "(" + fortOthersRes.getMarketCode() + ")");
                othersAdapter.setTitle("Improvement Plan");
                id++;
                ipAdapter.add(othersAdapter);
            }
        }

        return ipAdapter;
    }


    /**
     * Keeps the entries of type "Feedback", with the same numbering as the other filters.
     */
    public List<OthersAdapter> getFeedbackAdapter(List<FortOthersRes> fortOthersList) {
        List<OthersAdapter> feedBackAdapter = new ArrayList<>();

        long id = 100;
        for (FortOthersRes fortOthersRes : fortOthersList) {
            if (fortOthersRes.getType().equalsIgnoreCase("Feedback")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setComments(fortOthersRes.getRemarks());
                othersAdapter.setMarket(fortOthersRes.getMarketName() + "(" + fortOthersRes.getMarketCode() + ")");
                othersAdapter.setTitle("Feedback");
                id++;
                feedBackAdapter.add(othersAdapter);
            }
        }

        return feedBackAdapter;
    }


    /**
     * Sends the typed comment together with userModel's location code, the reviewed userId, the
     * year as a string, the month number from DateTimeUtils, and fortNight.
     */
    public void postRSMComments() {

        boolean cancelUpload = false;

        // Null or empty text shows a toast, and no request is made.
        if (TextUtils.isEmpty(etRsmComment.getText())) {
            ToastUtils.longToast("Error!! Put Comments then upload.");
            cancelUpload = true;
        }
        if (!cancelUpload) {

            String comments = etRsmComment.getText().toString();

            LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
            loadingDialog.show();
            DisposableObserver<ResponseDetail<String>> rsmComment = apiServices.postRsmComments(userModel.getLocCode(), userId, String.valueOf(year),
                    DateTimeUtils.getMonthNumber(month), fortNight, comments)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(loadingDialog::dismiss)
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                        @Override
                        public void onNext(ResponseDetail<String> stringResponseDetail) {
                            // Success means the status equals
                            // StringConstants.SERVICE_RESPONSE_STATUS, ignoring case.
                            if (stringResponseDetail.getStatus() != null && stringResponseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                ToastUtils.longToast("Upload Comment Success!!");

                                // Sends a notice only when the designation is known; for
                                // designation "RSM" and month 3 the text is "RSM has given comment
                                // on fortnight " followed by MONTH_NAME[2] and "(First)" or
                                // "(Second)".
                                if (userModel != null && !TextUtils.isEmpty(userModel.getDesignation())) {
                                    // The new instance is not stored anywhere.
                                    new FCMSendNotification(userModel.getDesignation() + " has given comment on fortnight " + MonthUtils.MONTH_NAME[month - 1] + "(" + fortNight + ")"
                                            , "Comments on Fortnight", userId, month, year, false);
                                }

                            } else {
                                ToastUtils.longToast("Upload Comment Failed!! Try again");
                            }

                        }

                        @Override
                        public void onComplete() {
                            // The dialog is closed here, in onError, or on disposal, so onNext
                            // only shows the toasts.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            // Any failure of the request, before a response is handled, shows this
                            // message.
                            ToastUtils.longToast("Connectivity Error");
                        }
                    });

            mCompositeDisposable.add(rsmComment);
        }

    }

}
