/*
 * Shows two related reports for a chosen month. On view creation it reads month, year, market
 * code, designation and type from the arguments and fetches the main report list. Once that
 * request ends, whether it succeeds or fails, it fetches a second report holding audits,
 * performance, four categories of remarks and supervisor comments. Each response is turned into
 * FastAdapter items and bound to its own RecyclerView on the main thread. Both requests and their
 * loading dialogs are tied to a CompositeDisposable that is cleared when the view is destroyed.
 * The host must be an AppCompatActivity, since the failure paths cast the context to call
 * onBackPressed.
 */
package com.jalroza.edcr.tm.modules.reports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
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
import com.jalroza.edcr.tm.utils.ConnectionUtils;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.ToastUtils;
import com.jalroza.edcr.tm.utils.ui.ATextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FortnightTMFragment extends Fragment {
    public static final String TAG = "DCRTMFragment";

    /**
     * Host context saved in onAttach. It is used for the network check, the loading dialogs and
     * the layout managers, and it is cast to AppCompatActivity to leave the screen.
     */
    Context context;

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

    @BindView(R.id.txtManagerComment)
    ATextView txtManagerComment;
    @BindView(R.id.txtRsmComment)
    ATextView txtRsmComment;
    @BindView(R.id.commentsLayout)
    LinearLayout commentsLayout;

    @Inject
    APIServices apiServices;

    /**
     * Built anew by setAdapter on each successful main report. The six adapters below are likewise
     * all replaced together by setAuditAdapter.
     */
    FastItemAdapter<Fortnight> fastItemAdapter;

    FastItemAdapter<AuditAdapter> fastItemAuditAdapter;
    FastItemAdapter<PerformanceAdapter> fastItemPerformanceAdapter;
    FastItemAdapter<OthersAdapter> fastItemVisitAdapter;
    FastItemAdapter<OthersAdapter> fastItemRootAdapter;
    FastItemAdapter<OthersAdapter> fastItemIPAdapter;
    FastItemAdapter<OthersAdapter> fastItemFeedbackAdapter;
    /**
     * Holds both in-flight requests so onDestroyView can cancel them. It is created in
     * onCreateView, so no request may start before that.
     */
    CompositeDisposable mCompositeDisposable;
    /**
     * Filled from the fragment arguments. A missing int key reads as 0, and a missing string key
     * reads as null, which replaces the empty defaults here.
     */
    int month, year;
    String userID = "";
    String designation = "";
    String type = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run before syncMarketDVRList uses apiServices, and binding must run
        // before any adapter is attached to the bound views.
        App.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_report_fort_night, container, false);
        ButterKnife.bind(this, view);
        mCompositeDisposable = new CompositeDisposable();
        // Without arguments the report cannot be requested, so the screen is closed, although the
        // inflated view is still returned.
        if (getArguments() != null) {
            month = getArguments().getInt("month");
            year = getArguments().getInt("year");
            userID = getArguments().getString("market_code");
            designation = getArguments().getString("designation");
            type = getArguments().getString("type");
            if (ConnectionUtils.isNetworkConnected(context)) {
                // Starts the chain of requests; getFortnight2 is only called from this request's
                // terminal callbacks.
                syncMarketDVRList();
            } else {
                ToastUtils.longToast("No Internet Connection!!");
                ((AppCompatActivity) context).onBackPressed();
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending requests fires their doOnDispose, which dismisses any loading
        // dialog still showing, and stops later callbacks from running against the destroyed view.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Requests the main report and shows it in rvFortnight. DateTimeUtils turns month and year
     * into the request's period string. The dialog is dismissed on both success and failure, and
     * getFortnight2 follows, so the two requests never overlap.
     */
    public void syncMarketDVRList() {
        String monthYear = DateTimeUtils.getMonthYear(month, year);
        final LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        mCompositeDisposable.add(apiServices.getFortnightReport(userID, designation, monthYear, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(loadingDialog::dismiss)
                .subscribeWith(new DisposableObserver<ResponseDetail<Fortnight>>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        getFortnight2();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error!!");
                        // The comments report is still loaded when this one fails
                        getFortnight2();
                    }

                    @Override
                    public void onNext(ResponseDetail<Fortnight> response) {
                        // Only an exact, case-sensitive "True" status shows data. Any other status
                        // leaves the list unfilled without a message, and onComplete still starts
                        // the second request.
                        if (response.getStatus() != null && response.getStatus().equals("True")) {
                            setAdapter(response.getDataModelList());
                        }
                    }
                }));
    }

    /**
     * Requests the second report for the same user, designation, period and type, then fills the
     * six section lists and the comment texts. Unlike the main request, it reports a status other
     * than "True" with a toast.
     */
    public void getFortnight2() {
        String monthYear = DateTimeUtils.getMonthYear(month, year);
        final LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        mCompositeDisposable.add(apiServices.getFortnight2(userID, designation, monthYear, type).subscribeOn(Schedulers.io())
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
                        ToastUtils.longToast("Connectivity Error!!");
                    }

                    @Override
                    public void onNext(Fortnight2Get response) {
                        if (response.getStatus() != null && response.getStatus().equals("True")) {
                            setAuditAdapter(response);
                        } else {
                            ToastUtils.longToast("No Comments Data");
                        }
                    }
                }));
    }

    /**
     * Replaces rvFortnight's adapter with a fresh one holding the given items. The rows are
     * display-only, with selection and stable ids turned off.
     */
    public void setAdapter(List<Fortnight> performanceList) {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(performanceList);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvFortnight.setLayoutManager(layoutManager);

        rvFortnight.setAdapter(fastItemAdapter);
    }

    /**
     * Converts the response into six item lists, gives each list its own adapter and layout
     * manager, and reveals the comments block only after both comment texts are set. The others
     * list is scanned once per category, and the four type strings differ, so each entry lands in
     * at most one section.
     */
    public void setAuditAdapter(Fortnight2Get response) {
        fastItemAuditAdapter = new FastItemAdapter<>();
        fastItemPerformanceAdapter = new FastItemAdapter<>();
        fastItemVisitAdapter = new FastItemAdapter<>();
        fastItemRootAdapter = new FastItemAdapter<>();
        fastItemIPAdapter = new FastItemAdapter<>();
        fastItemFeedbackAdapter = new FastItemAdapter<>();

        List<AuditAdapter> auditAdapterList = getAuditList(response.getAuditList());
        List<PerformanceAdapter> performanceList = getPerformanceList(response.getPerformanceList());
        List<OthersAdapter> visitObjectivesList = getVisitObjectivesAdapter(response.getOthersList());
        List<OthersAdapter> rootCauseList = getRootCauseAdapter(response.getOthersList());
        List<OthersAdapter> IPList = getIPAdapter(response.getOthersList());
        List<OthersAdapter> feedbackAdapterList = getFeedbackAdapter(response.getOthersList());

        fastItemAuditAdapter.add(auditAdapterList);
        fastItemPerformanceAdapter.add(performanceList);
        fastItemVisitAdapter.add(visitObjectivesList);
        fastItemRootAdapter.add(rootCauseList);
        fastItemIPAdapter.add(IPList);
        fastItemFeedbackAdapter.add(feedbackAdapterList);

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

        // Each RecyclerView needs its own LayoutManager, because one instance cannot be attached
        // to two lists; hence six.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(context);
        LinearLayoutManager layoutManager6 = new LinearLayoutManager(context);

        rvAudit.setLayoutManager(layoutManager1);
        rvPerformance.setLayoutManager(layoutManager2);
        rvSmart.setLayoutManager(layoutManager3);
        rvObjectives.setLayoutManager(layoutManager4);
        rvCause.setLayoutManager(layoutManager5);
        rvFeedback.setLayoutManager(layoutManager6);

        // The pairing is not by name: visit objectives go to rvObjectives, root causes go to
        // rvCause, and improvement plans go to rvSmart.
        rvAudit.setAdapter(fastItemAuditAdapter);
        rvPerformance.setAdapter(fastItemPerformanceAdapter);
        rvObjectives.setAdapter(fastItemVisitAdapter);
        rvCause.setAdapter(fastItemRootAdapter);
        rvSmart.setAdapter(fastItemIPAdapter);
        rvFeedback.setAdapter(fastItemFeedbackAdapter);

        // Index 0 holds the RSM text and index 1 holds the manager text; each falls back to "No
        // comments yet!".
        String[] rsmAndManagerComments = getRsmCommentsFromResponse(response.getSupervisorComments());
        String rsmComments = "RSM Comments:\n\n    " + rsmAndManagerComments[0];
        String managerComments = "Manager Comments:\n\n    " + rsmAndManagerComments[1];
        txtRsmComment.setText(rsmComments);
        txtManagerComment.setText(managerComments);
        commentsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each audit record to a display item in response order. Ids start at 100 and rise by
     * one, so three records get 100, 101 and 102. Each section numbers from 100 on its own. The
     * list must not be null, because the for-each loop would throw.
     */
    public List<AuditAdapter> getAuditList(List<FortAuditRes> auditList) {
        List<AuditAdapter> auditResList = new ArrayList<>();
        long id = 100;
        for (FortAuditRes auditDTO : auditList) {
            AuditAdapter auditAdapter = new AuditAdapter();
            auditAdapter.setId(id);
            auditAdapter.setComments(auditDTO.getRemarks());
            auditAdapter.setProblems(auditDTO.getProblems());
            auditAdapter.setPapersAudited(auditDTO.getPapersAudited());
            auditAdapter.setMarket(auditDTO.getMarketName());
            id++;
            auditResList.add(auditAdapter);
        }
        return auditResList;
    }

    /**
     * Picks one RSM remark and one manager remark from all supervisor entries. Each field keeps
     * the last non-empty value seen, with both null and empty counting as empty, and the two are
     * chosen independently. Entries {remarks "A", manager ""} then {remarks "", manager "M"} give
     * ["A", "M"]. An empty list yields both defaults.
     */
    public String[] getRsmCommentsFromResponse(List<FortSuperCommentsRes> supervisorComments) {
        String rsmComments = "No comments yet!";
        String managerComments = "No comments yet!";
        for (FortSuperCommentsRes superCommentsRes : supervisorComments) {
            if (!TextUtils.isEmpty(superCommentsRes.getManagerRemarks())) {
                managerComments = superCommentsRes.getManagerRemarks();
            }
            if (!TextUtils.isEmpty(superCommentsRes.getRemarks())) {
                rsmComments = superCommentsRes.getRemarks();
            }
        }
        return new String[]{rsmComments, managerComments};
    }

    /**
     * Uses the same numbering from 100 as getAuditList, copying leadership, sales achieved, market
     * share, remarks and market name from each performance record.
     */
    public List<PerformanceAdapter> getPerformanceList(List<FortPerformanceRes> performanceList) {
        List<PerformanceAdapter> performanceAdapterList = new ArrayList<>();
        long id = 100;
        for (FortPerformanceRes performanceDTO : performanceList) {
            PerformanceAdapter performanceAdapter = new PerformanceAdapter();
            performanceAdapter.setId(id);
            performanceAdapter.setLeaderShip(performanceDTO.getLaderShip());
            performanceAdapter.setSalesAchieve(performanceDTO.getSalesAchieved());
            performanceAdapter.setMarketShare(performanceDTO.getMarketShare());
            performanceAdapter.setRemarks(performanceDTO.getRemarks());
            performanceAdapter.setMarket(performanceDTO.getMarketName());
            id++;
            performanceAdapterList.add(performanceAdapter);
        }
        return performanceAdapterList;
    }

    /**
     * Keeps only entries whose type matches "VisitObjectives" ignoring case, so "visitobjectives"
     * also counts. The id advances only on a match, so types [RootCause, VisitObjectives,
     * VisitObjectives] give ids 100 and 101. A null type would throw.
     */
    public List<OthersAdapter> getVisitObjectivesAdapter(List<FortOthersRes> othersList) {
        List<OthersAdapter> othersAdapterList = new ArrayList<>();
        long id = 100;
        for (FortOthersRes fortOthers : othersList) {
            if (fortOthers.getType().equalsIgnoreCase("VisitObjectives")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setComments(fortOthers.getRemarks());
                othersAdapter.setMarket(fortOthers.getMarketName());
                othersAdapter.setTitle("Visit Objectives");
                id++;
                othersAdapterList.add(othersAdapter);
            }
        }
        return othersAdapterList;
    }

    /**
     * Uses the same case-insensitive filter and match-only numbering as getVisitObjectivesAdapter,
     * here for "RootCause" entries.
     */
    public List<OthersAdapter> getRootCauseAdapter(List<FortOthersRes> othersList) {
        List<OthersAdapter> othersAdapterList = new ArrayList<>();
        long id = 100;
        for (FortOthersRes fortOthers : othersList) {
            if (fortOthers.getType().equalsIgnoreCase("RootCause")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setMarket(fortOthers.getMarketName());
                othersAdapter.setComments(fortOthers.getRemarks());
                othersAdapter.setTitle("Root Cause");
                id++;
                othersAdapterList.add(othersAdapter);
            }
        }
        return othersAdapterList;
    }

    /**
     * Uses the same filter and match-only numbering, here for "ImprovementPlan" entries, with the
     * item title spelled with a space.
     */
    public List<OthersAdapter> getIPAdapter(List<FortOthersRes> othersList) {
        List<OthersAdapter> othersAdapterList = new ArrayList<>();
        long id = 100;
        for (FortOthersRes fortOthers : othersList) {
            if (fortOthers.getType().equalsIgnoreCase("ImprovementPlan")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setMarket(fortOthers.getMarketName());
                othersAdapter.setComments(fortOthers.getRemarks());
                othersAdapter.setTitle("Improvement Plan");
                id++;
                othersAdapterList.add(othersAdapter);
            }
        }
        return othersAdapterList;
    }

    /**
     * Uses the same filter and match-only numbering, here for "Feedback" entries, whose item title
     * equals the type string.
     */
    public List<OthersAdapter> getFeedbackAdapter(List<FortOthersRes> othersList) {
        List<OthersAdapter> othersAdapterList = new ArrayList<>();
        long id = 100;
        for (FortOthersRes fortOthers : othersList) {
            if (fortOthers.getType().equalsIgnoreCase("Feedback")) {
                OthersAdapter othersAdapter = new OthersAdapter();
                othersAdapter.setId(id);
                othersAdapter.setMarket(fortOthers.getMarketName());
                othersAdapter.setComments(fortOthers.getRemarks());
                othersAdapter.setTitle("Feedback");
                id++;
                othersAdapterList.add(othersAdapter);
            }
        }
        return othersAdapterList;
    }

}
