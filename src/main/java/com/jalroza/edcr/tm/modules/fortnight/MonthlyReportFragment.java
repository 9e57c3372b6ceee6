/*
 * Shows one month's full report for the stored user and lets them edit, save locally and upload
 * four kinds of remarks. On view creation it reads the period from the arguments and loads the
 * first UserModel from Realm. It then requests the report rows, and when that stream ends or fails
 * it requests the feedback. The feedback seeds missing local MonthlyReport rows from the server
 * and shows the matching supervisor comment, and the four text boxes are then filled from Realm.
 * Save writes the boxes to Realm by month, year and type; Upload sends the boxes as one JSON body
 * addressed to each stored colleague of the designation below the user's. All requests share one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.jalroza.edcr.tm.modules.fortnight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.R;
import com.jalroza.edcr.tm.models.realm.MonthlyReport;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.FortOthersRes;
import com.jalroza.edcr.tm.models.response.FortSuperCommentsRes;
import com.jalroza.edcr.tm.models.response.Fortnight;
import com.jalroza.edcr.tm.models.response.Fortnight2Get;
import com.jalroza.edcr.tm.models.response.Fortnight2Post;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.ResponseDetail;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MonthlyReportFragment extends Fragment {
    @Inject
    Realm r;
    @Inject
    App app;
    @Inject
    APIServices apiServices;
    /**
     * Holds the requests made by this screen; onDestroyView clears it so their callbacks stop once
     * the views are gone.
     */
    CompositeDisposable mCompositeDisposable;
    UserModel userModel;
    /**
     * Set in onAttach and used as the host for dialogs, alerts and back presses, so the casts
     * below assume an AppCompatActivity host.
     */
    Context context;

    /**
     * Takes the first stored user. Without one the fragment backs out and no report is
     * requested.
     */
    public void setUserModel() {
        userModel = r.where(UserModel.class).findFirst();
        if (userModel == null) {
            ((AppCompatActivity) context).onBackPressed();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, which may need it to back out or to show dialogs.
        this.context = context;
    }

    @BindView(R.id.rvFortnight)
    RecyclerView rvMonthlyReport;
    @BindView(R.id.etProblemsIdentified)
    EditText etProblemsIdentified;
    @BindView(R.id.etMeasuresTaken)
    EditText etMeasuresTaken;
    @BindView(R.id.etFollowup)
    EditText etFollowup;
    @BindView(R.id.etComments)
    EditText etComments;
    FastItemAdapter<Fortnight> fastItemAdapter;
    /**
     * Period given to newInstance; month and year also key every MonthlyReport row this screen
     * reads or writes.
     */
    int year;
    int month;
    int firstDay;
    int lastDay;
    @BindView(R.id.txtSuperComment)
    TextView txtSuperComment;
    String dateRange;
    String MonthName;
    String fortnightID;
    /**
     * Set to "Full" by getMonthlyReport and reused by the feedback request and the upload, so
     * those must run after it.
     */
    String fortNight;

    public MonthlyReportFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the period into the arguments so it survives re-creation of the fragment; onCreateView
     * reads it back.
     */
    public static MonthlyReportFragment newInstance(int year, int month, int firstDay, int lastDay) {
        MonthlyReportFragment fragment = new MonthlyReportFragment();

        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("firstDay", firstDay);
        args.putInt("lastDay", lastDay);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rsm_monthly_report, container, false);
        // Injection must come before setUserModel, which queries the injected Realm.
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);
        mCompositeDisposable = new CompositeDisposable();
        if (getArguments() != null) {
            year = getArguments().getInt("year");
            month = getArguments().getInt("month");
            firstDay = getArguments().getInt("firstDay");
            lastDay = getArguments().getInt("lastDay");
            setUserModel();
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
        fastItemAdapter = new FastItemAdapter<>();
        // userModel stays null when there were no arguments or no stored user; then no request is
        // made and no adapter is attached.
        if (userModel != null) {
            getMonthlyReport();
        }
        return view;
    }

    /**
     * Requests the full-month report rows for the user's location code and designation, with the
     * month name from DateTimeUtils.getMonthYear. Whether the stream completes or fails, the
     * feedback request follows, so the two loads run one after the other, each with its own
     * dialog.
     */
    public void getMonthlyReport() {
        fortNight = "Full";
        fortnightID = year + DateTimeUtils.getMonthForInt(month) + "1";
        String monthName = DateTimeUtils.getMonthYear(month, year);
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        // doOnDispose closes the dialog if the subscription is disposed early, such as by
        // onDestroyView; onError and onComplete close it when the stream ends.
        mCompositeDisposable.add(apiServices.getFortnightReport(userModel.getLocCode(), userModel.getDesignation(), monthName, fortNight).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnDispose(loadingDialog::dismiss).
                subscribeWith(new DisposableObserver<ResponseDetail<Fortnight>>() {
                    @Override
                    public void onNext(ResponseDetail<Fortnight> responseDetailList) {
                        // Rows are shown only when the status is exactly "True" (case-sensitive);
                        // any other status leaves the list as it was.
                        if (responseDetailList.getStatus() != null && responseDetailList.getStatus().equals("True")) {
                            setAdapter(responseDetailList.getDataModelList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // A failed report load still goes on to the feedback request.
                        getMonthlyReportFeedback();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        getMonthlyReportFeedback();
                    }
                }));
    }

    /**
     * Requests saved remarks and supervisor comments for the same month and the fortNight value
     * set by getMonthlyReport, so it must run after that method.
     */
    public void getMonthlyReportFeedback() {
        String monthName = DateTimeUtils.getMonthYear(month, year);
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please Wait...");
        loadingDialog.show();
        mCompositeDisposable.add(apiServices.getFortnight2(userModel.getLocCode(), userModel.getDesignation(), monthName, fortNight).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnDispose(loadingDialog::dismiss).
                subscribeWith(new DisposableObserver<Fortnight2Get>() {
                    @Override
                    public void onNext(Fortnight2Get fortnight2Get) {
                        // With another status the Realm seeding and supervisor comment are
                        // skipped, but onComplete still fills the boxes.
                        if (fortnight2Get.getStatus() != null && fortnight2Get.getStatus().equals("True")) {
                            setFeedback(fortnight2Get);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // The boxes are filled from Realm whether or not the server answered, so
                        // locally saved remarks still appear after a failed request.
                        setText();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        setText();
                    }
                }));
    }

    /**
     * Builds a new adapter for each list rather than updating the old one; the items cannot be
     * selected.
     */
    public void setAdapter(List<Fortnight> list) {
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.add(list);
        fastItemAdapter.withSelectable(false);
        fastItemAdapter.setHasStableIds(false);
        RecyclerView.LayoutManager layoutManagerOptions = new LinearLayoutManager(context);
        rvMonthlyReport.setLayoutManager(layoutManagerOptions);
        rvMonthlyReport.setAdapter(fastItemAdapter);
    }

    @Override
    public void onDestroyView() {
        // Disposing here also dismisses any open loading dialog through its doOnDispose.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @OnClick({R.id.btnUpload, R.id.btnSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpload:
                postFeedback();
                break;
            case R.id.btnSave:
                saveFeedback();
                break;
        }
    }

    /**
     * Copies each of the four remark types into Realm, then shows the first supervisor comment
     * whose market code matches the user's location code, ignoring case. If none match, the text
     * view keeps its current text.
     */
    public void setFeedback(Fortnight2Get fortnight2Get) {
        List<FortOthersRes> othersList = fortnight2Get.getOthersList();
        saveFeedbackFromServer("VisitObjectives", othersList);
        saveFeedbackFromServer("RootCause", othersList);
        saveFeedbackFromServer("ImprovementPlan", othersList);
        saveFeedbackFromServer("Feedback", othersList);
        List<FortSuperCommentsRes> supercommentList = fortnight2Get.getSupervisorComments();
        for (FortSuperCommentsRes superCommentsRes : supercommentList) {
            if (superCommentsRes.getMarketCode().equalsIgnoreCase(userModel.getLocCode())) {
                txtSuperComment.setText(superCommentsRes.getManagerRemarks());
                break;
            }
        }

    }


    //database operations
    public void saveFeedback() {
        // One transaction covers all four boxes. Each non-empty box updates the row for this
        // month, year and type, or inserts one if none exists. An empty box leaves its stored row
        // alone, so clearing a box does not erase a saved remark.
        r.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!TextUtils.isEmpty(etProblemsIdentified.getText().toString())) {
                    String remarks = etProblemsIdentified.getText().toString();
                    MonthlyReport monthlyReport = realm.where(MonthlyReport.class).equalTo("month", month).equalTo("year", year).equalTo("type", "VisitObjectives").findFirst();
                    if (monthlyReport != null) {
                        monthlyReport.setRemarks(remarks);
                        realm.insertOrUpdate(monthlyReport);
                    } else {
                        MonthlyReport mr = new MonthlyReport();
                        mr.setMonth(month);
                        mr.setYear(year);
                        mr.setType("VisitObjectives");
                        mr.setRemarks(remarks);
                        realm.insert(mr);
                    }
                }
                if (!TextUtils.isEmpty(etMeasuresTaken.getText().toString())) {
                    String remarks = etMeasuresTaken.getText().toString();
                    MonthlyReport monthlyReport = realm.where(MonthlyReport.class).equalTo("month", month).equalTo("year", year).equalTo("type", "RootCause").findFirst();
                    if (monthlyReport != null) {
                        monthlyReport.setRemarks(remarks);
                        realm.insertOrUpdate(monthlyReport);
                    } else {
                        MonthlyReport mr = new MonthlyReport();
                        mr.setMonth(month);
                        mr.setYear(year);
                        mr.setType("RootCause");
                        mr.setRemarks(remarks);
                        realm.insert(mr);
                    }
                }
                if (!TextUtils.isEmpty(etFollowup.getText().toString())) {
                    String remarks = etFollowup.getText().toString();
                    MonthlyReport monthlyReport = realm.where(MonthlyReport.class).equalTo("month", month).equalTo("year", year).equalTo("type", "ImprovementPlan").findFirst();
                    if (monthlyReport != null) {
                        monthlyReport.setRemarks(remarks);
                        realm.insertOrUpdate(monthlyReport);
                    } else {
                        MonthlyReport mr = new MonthlyReport();
                        mr.setMonth(month);
                        mr.setYear(year);
                        mr.setType("ImprovementPlan");
                        mr.setRemarks(remarks);
                        realm.insert(mr);
                    }
                }
                if (!TextUtils.isEmpty(etComments.getText().toString())) {
                    String remarks = etComments.getText().toString();
                    MonthlyReport monthlyReport = realm.where(MonthlyReport.class).equalTo("month", month).equalTo("year", year).equalTo("type", "Feedback").findFirst();
                    if (monthlyReport != null) {
                        monthlyReport.setRemarks(remarks);
                        realm.insertOrUpdate(monthlyReport);
                    } else {
                        MonthlyReport mr = new MonthlyReport();
                        mr.setMonth(month);
                        mr.setYear(year);
                        mr.setType("Feedback");
                        mr.setRemarks(remarks);
                        realm.insert(mr);
                    }
                }
            }
        });
    }

    /**
     * Fills gaps only. For each server entry whose type matches, ignoring case, a row is inserted
     * only if none exists yet for this month, year and type, so remarks already in Realm win over
     * server values. With two matching entries the first inserts a row and the second finds it and
     * does nothing. Each match runs in its own transaction.
     */
    public void saveFeedbackFromServer(final String type, List<FortOthersRes> list) {
        for (final FortOthersRes fort : list) {
            if (fort.getType().equalsIgnoreCase(type)) {
                r.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        MonthlyReport monthlyReport = realm.where(MonthlyReport.class).equalTo("type", type).equalTo("year", year).equalTo("month", month).findFirst();
                        if (monthlyReport == null) {
                            MonthlyReport monthlyreport = new MonthlyReport();
                            monthlyreport.setMonth(month);
                            monthlyreport.setYear(year);
                            monthlyreport.setType(type);
                            monthlyreport.setRemarks(fort.getRemarks());
                            realm.insert(monthlyreport);
                        }
                    }
                });

            }
        }
    }

    /**
     * Returns an empty string rather than null when no row exists, so setText then shows an empty
     * box.
     */
    public String getFeedback(String type) {
        MonthlyReport monthlyReport = r.where(MonthlyReport.class).equalTo("type", type).equalTo("year", year).equalTo("month", month).findFirst();
        if (monthlyReport != null) {
            return monthlyReport.getRemarks();
        } else {
            return "";
        }
    }

    /**
     * Upload reads the text boxes, not Realm, so unsaved edits are sent too. A null body shows the
     * prompt below, and that happens both when all boxes are empty and when no colleagues of the
     * target designation are stored.
     */
    public void postFeedback() {
        String feedback = getFeedbackAsString();
        if (feedback != null) {
            final LoadingDialog dialog = LoadingDialog.newInstance(context, "Please wait...");
            dialog.show();
            // The upload sends the year as text and the month through
            // DateTimeUtils.getMonthNumber, whereas the fetches send the month name from
            // getMonthYear.
            mCompositeDisposable.add(apiServices.postFortnight2(userModel.getLocCode(), String.valueOf(year), DateTimeUtils.getMonthNumber(month), fortNight, feedback).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(dialog::dismiss)
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {

                        @Override
                        public void onNext(ResponseDetail<String> responseDetail) {
                            // Success here compares with StringConstants.SERVICE_RESPONSE_STATUS
                            // ignoring case, while the fetches test for "True" exactly.
                            if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                                ToastUtils.longToast("Upload Success!!");
                            } else {
                                ToastUtils.displayAlert((Activity) context, "Upload failed! Error:-" + responseDetail.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dialog.dismiss();
                            ToastUtils.displayAlert((Activity) context, "Upload failed! Error:-" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    }));
        } else {
            ToastUtils.longToast("Please write your feedback.");
        }
    }

    /**
     * Adds one entry per colleague for each non-empty box, each carrying that colleague's location
     * code; with 3 colleagues and 2 filled boxes the list holds 6 entries. Returns null when the
     * designation is neither RSM nor DSM, when no such colleagues are stored, or when every box is
     * empty.
     */
    public String getFeedbackAsString() {
        Fortnight2Post fortnight2Post = new Fortnight2Post();
        boolean isFeedback = false;
        // An RSM reports to its TMs, a DSM to its RSMs
        List<Colleagues> rsms = new ArrayList<>();
        if (userModel.getDesignation().equalsIgnoreCase("RSM")) {
            rsms = r.where(Colleagues.class).equalTo("designation", "TM").findAll();
        } else if (userModel.getDesignation().equalsIgnoreCase("DSM")) {
            rsms = r.where(Colleagues.class).equalTo("designation", "RSM").findAll();
        }
        // The designation check ignores case, so "rsm" selects TMs as well.
        if (rsms != null && rsms.size() > 0) {
            List<FortOthersRes> fortOthersResList = new ArrayList<>();
            if (!TextUtils.isEmpty(etProblemsIdentified.getText())) {
                for (Colleagues c : rsms) {
                    FortOthersRes fd = new FortOthersRes();
                    fd.setMarketCode(c.getLocCode());
                    fd.setType("VisitObjectives");
                    fd.setRemarks(etProblemsIdentified.getText().toString());
                    isFeedback = true;
                    fortOthersResList.add(fd);
                }
            }
            if (!TextUtils.isEmpty(etMeasuresTaken.getText())) {
                for (Colleagues c : rsms) {
                    FortOthersRes fd = new FortOthersRes();
                    fd.setMarketCode(c.getLocCode());
                    fd.setType("RootCause");
                    fd.setRemarks(etMeasuresTaken.getText().toString());
                    isFeedback = true;
                    fortOthersResList.add(fd);
                }
            }
            if (!TextUtils.isEmpty(etFollowup.getText())) {
                for (Colleagues c : rsms) {
                    FortOthersRes fd = new FortOthersRes();
                    fd.setMarketCode(c.getLocCode());
                    fd.setType("ImprovementPlan");
                    fd.setRemarks(etFollowup.getText().toString());
                    isFeedback = true;
                    fortOthersResList.add(fd);
                }
            }
            if (!TextUtils.isEmpty(etComments.getText())) {
                for (Colleagues c : rsms) {
                    FortOthersRes fd = new FortOthersRes();
                    fd.setMarketCode(c.getLocCode());
                    fd.setType("Feedback");
                    fd.setRemarks(etComments.getText().toString());
                    isFeedback = true;
                    fortOthersResList.add(fd);
                }
            }
            if (isFeedback) {
                fortnight2Post.setOthersList(fortOthersResList);
                // The body is the Fortnight2Post serialized by Gson with default settings and sent
                // as a string.
                JsonElement jsonElement = new GsonBuilder().create().toJsonTree(fortnight2Post);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                if (jsonObject != null) {
                    return jsonObject.toString();
                } else
                    return null;
            } else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Maps each box to its type: problems to VisitObjectives, measures to RootCause, follow-up to
     * ImprovementPlan and comments to Feedback. saveFeedback and getFeedbackAsString use the same
     * mapping, so change all three together.
     */
    public void setText() {
        etProblemsIdentified.setText(getFeedback("VisitObjectives"));
        etMeasuresTaken.setText(getFeedback("RootCause"));
        etFollowup.setText(getFeedback("ImprovementPlan"));
        etComments.setText(getFeedback("Feedback"));
    }

}
