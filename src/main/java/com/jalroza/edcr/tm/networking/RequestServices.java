/*
 * Runs the app's server requests through APIServices as RxJava chains, and either hands each
 * result to a listener supplied by the caller or writes it into Realm. Each chain subscribes on a
 * background scheduler and delivers on the Android main thread, so every callback and every Realm
 * write here runs on the main thread. Most methods show a LoadingDialog and close it in onError or
 * onComplete. Whether a result counts as success varies by method: some match a status string,
 * some only check for a non-null data list. A full sync is a fixed chain of DA/TA rates, doctors,
 * then the colleague list, and then a summary dialog plus a token refresh. Each step starts the
 * next one, and all of them read fields that syncAll fills. Two report screens fire several
 * requests in parallel and merge the replies with Observable.zip.
 */
package com.jalroza.edcr.tm.networking;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalroza.edcr.tm.fcm.NotificationModel;
import com.jalroza.edcr.tm.listener.CheckMarketListener;
import com.jalroza.edcr.tm.models.ShiftModel;
import com.jalroza.edcr.tm.models.realm.Chemist;
import com.jalroza.edcr.tm.models.realm.DANatureModel;
import com.jalroza.edcr.tm.models.realm.DCRSendModel;
import com.jalroza.edcr.tm.models.realm.DateModel;
import com.jalroza.edcr.tm.models.realm.TokenModel;
import com.jalroza.edcr.tm.models.response.Colleagues;
import com.jalroza.edcr.tm.models.response.ContactAddress;
import com.jalroza.edcr.tm.models.response.DCRDetail;
import com.jalroza.edcr.tm.models.response.DCRSummary;
import com.jalroza.edcr.tm.models.response.DCRTempModel;
import com.jalroza.edcr.tm.models.response.Doctors;
import com.jalroza.edcr.tm.models.response.LoginResponse;
import com.jalroza.edcr.tm.models.response.ResponseTADA;
import com.jalroza.edcr.tm.models.response.TARate;
import com.jalroza.edcr.tm.models.response.UserTP;
import com.jalroza.edcr.tm.models.response.VersionResponse;
import com.jalroza.edcr.tm.modules.dcr.AccompanyServerModel;
import com.jalroza.edcr.tm.modules.editPanel.listener.CallBackListener;
import com.jalroza.edcr.tm.modules.editPanel.model.Bill;
import com.jalroza.edcr.tm.modules.editPanel.model.PromoItem;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerColleague;
import com.jalroza.edcr.tm.modules.editPanel.model.ServerTM;
import com.jalroza.edcr.tm.modules.editPanel.model.TPModel;
import com.jalroza.edcr.tm.modules.editPanel.model.dvr.model.GetDVR;
import com.jalroza.edcr.tm.modules.editPanel.model.gwds.GWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.pwds.PWDS;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPForGet;
import com.jalroza.edcr.tm.modules.editPanel.model.wp.WPResponse;
import com.jalroza.edcr.tm.modules.pve.FastTMDCRList;
import com.jalroza.edcr.tm.modules.pve.PlanVsExecution;
import com.jalroza.edcr.tm.modules.reports.DDListener;
import com.jalroza.edcr.tm.modules.reports.DoctorDCRResponse;
import com.jalroza.edcr.tm.modules.reports.IDOTExecution;
import com.jalroza.edcr.tm.modules.reports.NewDoctorDCR;
import com.jalroza.edcr.tm.modules.reports.models.AbsentReport;
import com.jalroza.edcr.tm.modules.reports.ss.SSListener;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementModel;
import com.jalroza.edcr.tm.modules.reports.ss.models.SampleStatementResponse;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleItem;
import com.jalroza.edcr.tm.modules.stockcheck.PSCSampleListener;
import com.jalroza.edcr.tm.modules.tp.model.TPForSend;
import com.jalroza.edcr.tm.utils.DateTimeUtils;
import com.jalroza.edcr.tm.utils.LoadingDialog;
import com.jalroza.edcr.tm.utils.MyLog;
import com.jalroza.edcr.tm.utils.SharedPrefsUtils;
import com.jalroza.edcr.tm.utils.StringConstants;
import com.jalroza.edcr.tm.utils.StringUtils;
import com.jalroza.edcr.tm.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps per-request state in plain instance fields (the disposable, a dialog, the Realm handle,
 * the sync fields and failedStatus). Overlapping requests on one instance therefore share that
 * state. Each later request overwrites what the earlier one stored.
 */
public class RequestServices {

    String TAG = "RequestServices";
    /**
     * Each method that starts a request assigns a fresh CompositeDisposable before adding its
     * subscription. The field therefore holds only the newest request's subscription. Nothing in
     * this class disposes the older ones, so they run to completion.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Public and shared. The login, TP, DCR, sync and accompany methods store their dialog here.
     * The stock-check, approval, bill, report and similar methods declare a local LoadingDialog
     * with the same name, which hides this field and leaves it unchanged. displayAlert closes
     * whatever this field holds.
     */
    public LoadingDialog loadingDialog;

    ResponseListener<SyncAllResponse> listener;

    /*For sync all*/
    Context context;
    /**
     * These fields are filled by syncAll, and the sync steps read them instead of taking
     * parameters. getNatureOfDA, getDoctors and getColleagueList only work after syncAll has set
     * apiServices, userId, userDesignation, r and errorMsg.
     */
    DateModel dateModel;
    /**
     * Realm handle for writes. Both syncAll and getDCRSummary assign it. setChemistCount and
     * isExist read it, so they depend on whichever of those two ran last. It is only used from
     * main-thread callbacks, which fits Realm's rule that an instance stays on the thread that
     * opened it.
     */
    Realm r;
    /**
     * Collects the names of failed sync parts through setErrorMsg. syncAll replaces it with an
     * empty builder, and displayAlert reports success only if it is still empty at the end of the
     * chain.
     */
    StringBuilder errorMsg;
    APIServices apiServices;
    String userId;
    String userDesignation;

    /**
     * Requests version information with the fixed client argument "Supervisor" and shows no
     * dialog. The listener's onSuccess runs only when the status matches SERVICE_RESPONSE_STATUS
     * ignoring case. onFailed runs for any other status, for a missing status, and for a transport
     * error.
     */
    public void getAppVersion(APIServices apiServices, ResponseListener<VersionResponse> listener) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getAppVersion("Supervisor")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VersionResponse>() {
                    @Override
                    public void onNext(VersionResponse versionResponse) {
                        // The null check comes first because calling equalsIgnoreCase on a missing
                        // status would throw. A null status is treated the same as a mismatching
                        // one.
                        if (versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(versionResponse);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed();
                    }

                    // Left empty because this request opened no dialog that would need closing.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Shows a blocking dialog, sends the user name, password and device id, and reports through
     * the listener. onNext calls the listener before the dialog closes. Closing happens in
     * onComplete, which follows onNext on a normal stream, or in onError.
     */
    public void loginRequest(Context context, APIServices apiServices, String userName, String password, String deviceId, ResponseListener<LoginResponse> listener) {
        mCompositeDisposable = new CompositeDisposable();
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable.add(apiServices.login(userName, password, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // Only a matching status, compared ignoring case, is a successful login.
                        // Any other value, including null, goes to onFailed while the dialog is
                        // still up.
                        if (loginResponse.getStatus() != null && loginResponse.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(loginResponse);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    // Dismissal happens here rather than in onNext. The listener therefore runs
                    // while the dialog is still showing and can start its next step before the
                    // dialog goes away.
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Sends the user id with the old and new passwords. Unlike loginRequest, the dialog closes
     * inside onNext. A transport error only logs and shows SERVER_ERROR_MSG, without calling the
     * listener, so the caller hears nothing on that path.
     */
    public void changePasswordRequest(Context context, APIServices apiServices, String userId, String oldPass, String newPass, String confirmPass,
                                      ResponseListener<LoginResponse> listener) {
        mCompositeDisposable = new CompositeDisposable();
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        // The FCM token is read from shared preferences at call time and sent with the request. If
        // no token has been saved yet, SharedPrefsUtils supplies whatever it returns for a missing
        // key.
        mCompositeDisposable.add(apiServices.changePassword(userId, oldPass, newPass, SharedPrefsUtils.getStringPreference(context, SharedPrefsUtils.FCM_TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        loadingDialog.dismiss();
                        if (loginResponse.getStatus() != null && loginResponse.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(loginResponse);
                        } else {
                            // On a rejected change the user sees PASSWORD_CHANGE_FAIL_MSG first,
                            // and then the listener's onFailed runs.
                            ToastUtils.shortToast(StringConstants.PASSWORD_CHANGE_FAIL_MSG);
                            listener.onFailed();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged under the tag "onError login" even though this is the password
                        // change request; only the tag text differs from a real login error.
                        Log.e(TAG, "onError login: " + e.toString());
                        loadingDialog.dismiss();
                        ToastUtils.shortToast(StringConstants.SERVER_ERROR_MSG);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "OnComplete login");
                    }
                }));
    }

    /**
     * Fetches colleague tour plans for one shift of one day. The year is sent as plain digits,
     * month and day pass through StringUtils.apendZero, and the shift is "m" when
     * ShiftModel.isMorning() is true and "e" otherwise.
     */
    public void userTPRequest(Context context, APIServices apiServices, String userId, String userDesignation, ResponseListener<ResponseDetail<UserTP>> listener, ShiftModel model) {
        mCompositeDisposable = new CompositeDisposable();
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        // The argument order is user id, designation, year, month, day, then shift. It must line
        // up with the parameter order of getColleagueTPList.
        mCompositeDisposable.add(apiServices.getColleagueTPList(userId, userDesignation, String.valueOf(model.getYear()), StringUtils.apendZero(model.getMonth()), StringUtils.apendZero(model.getDay()), model.isMorning() ? "m" : "e")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<UserTP>>() {
                    @Override
                    public void onNext(ResponseDetail<UserTP> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(responseDetail);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Overload for a subordinate. It follows the same dialog and status flow as the method above,
     * calls getTPListDsmSubordinate, and appends subordinateId after the shift letter.
     */
    public void userTPRequest(Context context, APIServices apiServices, String userId, String userDesignation, ResponseListener<ResponseDetail<UserTP>> listener, ShiftModel model, String subordinateId) {
        mCompositeDisposable = new CompositeDisposable();
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable.add(apiServices.getTPListDsmSubordinate(userId, userDesignation, String.valueOf(model.getYear()), StringUtils.apendZero(model.getMonth()), StringUtils.apendZero(model.getDay()), model.isMorning() ? "m" : "e", subordinateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<UserTP>>() {
                    @Override
                    public void onNext(ResponseDetail<UserTP> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(responseDetail);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Entry point of the full sync. It opens the dialog that displayAlert will close, stores its
     * arguments in fields for the chained steps, and starts the first step. Order: DA/TA rates,
     * doctors, colleague list, then the summary dialog and a token refresh. The realm passed in
     * must belong to the main thread, because every step writes to it from main-thread callbacks.
     */
    public void syncAll(Context context, APIServices apiServices, DateModel dateModel, String userId, String userDesignation, Realm realm) {
        // A new builder for every sync, so failures from an earlier run never appear in this run's
        // summary dialog.
        errorMsg = new StringBuilder();
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        this.context = context;
        this.apiServices = apiServices;
        this.dateModel = dateModel;
        this.userId = userId;
        this.userDesignation = userDesignation;
        // Assigned here, but getNatureOfDA replaces it again straight away; each chained step does
        // the same before its own request.
        mCompositeDisposable = new CompositeDisposable();
        this.r = realm;
        // Each step starts the next from both onError and onComplete. One failed part is recorded
        // and the remaining parts still run.
        getNatureOfDA();
    }

    /**
     * Replaces both the DA nature and TA rate tables inside one transaction. If the insert throws,
     * the deletes roll back too and the old rates stay. The exception is recorded as a failed
     * "DA & TA" part in the error message.
     */
    public void getNatureOfDA() {
        mCompositeDisposable = new CompositeDisposable();
        // Needs the fields that syncAll sets. Called on its own with errorMsg still null, a
        // failure would reach setErrorMsg with no builder to append to.
        mCompositeDisposable.add(apiServices.getDANature(userId, userDesignation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseTADA>() {
                    @Override
                    public void onNext(ResponseTADA value) {
                        if (value.getStatus() != null) {
                            // Any status other than exactly "True" leaves local data untouched
                            // without recording an error. A transport error or a failed write
                            // marks "DA & TA" as failed.
                            if (value.getStatus().equals("True")) {
                                try {
                                    r.executeTransaction(realm -> {
                                        // Clearing the table before inserting means rates the
                                        // server no longer sends are dropped, not kept alongside
                                        // the new ones. The TA table below is cleared the same
                                        // way.
                                        if (realm.where(DANatureModel.class).findAll() != null) {
                                            realm.where(DANatureModel.class).findAll().deleteAllFromRealm();
                                        }
                                        for (DANatureModel daNatureModel : value.getDaNatureModels()) {
                                            // Each row gets effectDate set to the value its own
                                            // toDate returns for the effectFrom text, so the
                                            // stored row carries both forms.
                                            daNatureModel.setEffectDate(daNatureModel.toDate(daNatureModel.getEffectFrom()));
                                            realm.insertOrUpdate(daNatureModel);
                                        }
                                        if (realm.where(TARate.class).findAll() != null) {
                                            realm.where(TARate.class).findAll().deleteAllFromRealm();
                                        }

                                        // This runs in the same transaction as the DA rows. An
                                        // exception in either loop cancels both tables' changes
                                        // together.
                                        for (TARate taRateModel : value.getTaRateModels()) {
                                            taRateModel.setEffectDate(taRateModel.toDate(taRateModel.getEffectFrom()));
                                            realm.insertOrUpdate(taRateModel);
                                        }
                                    });
                                } catch (Exception e) {
                                    setErrorMsg("DA & TA");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setErrorMsg("DA & TA");
                        // After a transport error the chain still moves on to doctors, so this
                        // failure only shows up in the final summary.
                        getDoctors();
                    }

                    @Override
                    public void onComplete() {
                        // On a normal stream onComplete follows onNext, and the Realm transaction
                        // above has already run synchronously on this thread. Doctors therefore
                        // start only after the DA/TA write has finished or failed.
                        getDoctors();
                    }
                }));
    }

    /**
     * Joins failed part names with " ,". Example: "DA & TA" followed by "doctors" gives "DA & TA
     * ,doctors". The first name goes in without a separator because TextUtils.isEmpty sees an
     * empty builder. errorMsg must already exist, which only syncAll ensures.
     */
    public void setErrorMsg(String msg) {
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg.append(msg);
        } else {
            errorMsg.append(" ," + msg);
        }
    }

    /**
     * Second sync step. userId is passed twice, once as the caller and once as a further argument
     * to getDoctors. A status other than exactly "True" leaves the local doctors untouched and
     * records no error.
     */
    private void getDoctors() {
        mCompositeDisposable = new CompositeDisposable();
        // Arguments come from the fields syncAll stored, not from parameters, so this method
        // depends on that earlier call.
        mCompositeDisposable.add(apiServices.getDoctors(userId, userDesignation, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<Doctors>>() {
                    @Override
                    public void onNext(ResponseDetail<Doctors> value) {
                        if (value.getStatus() != null) {
                            if (value.getStatus().equals("True")) {
                                try {
                                    r.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // Delete and insert share one transaction. If
                                            // insertOrUpdate throws, executeTransaction cancels
                                            // the transaction and rethrows, so the old doctor rows
                                            // survive and the catch records "doctors".
                                            realm.where(Doctors.class).findAll().deleteAllFromRealm();
                                            realm.insertOrUpdate(value.getDataModelList());
                                            MyLog.show(TAG, "onNext: doctor Sync");
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    setErrorMsg("doctors");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setErrorMsg("doctors");
                        // A transport error records the part and still moves to the colleague
                        // list.
                        getColleagueList();
                    }

                    @Override
                    public void onComplete() {
                        getColleagueList();
                    }
                }));
    }

    /**
     * Last data step of the sync. Unlike the two steps before it, this one records a failure even
     * when the request succeeded: a status other than "True" counts as a failed "field force
     * list".
     */
    public void getColleagueList() {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getColleagueList(userId, userDesignation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<Colleagues>>() {
                    @Override
                    public void onNext(ResponseDetail<Colleagues> value) {
                        // A null status fails this check too, so it also lands in the error
                        // branch.
                        if (value.getStatus() != null && value.getStatus().equals("True")) {
                            try {
                                r.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.where(Colleagues.class).findAll().deleteAllFromRealm();
                                        realm.insertOrUpdate(value.getDataModelList());
                                        MyLog.show(TAG, "field force list sync done");
                                    }
                                });
                            } catch (Exception e) {
                                MyLog.show(TAG, "Exception field force list failed " + e);
                                setErrorMsg("field force list");
                            }
                        } else {
                            // This marks the part failed but still reaches onComplete, so the
                            // success flag and token refresh below still happen.
                            setErrorMsg("field force list");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setErrorMsg("field force list");
                        // On a transport error the summary still appears. IS_SYNC is not set and
                        // the token refresh is skipped on this path.
                        displayAlert();
                    }

                    @Override
                    public void onComplete() {
                        // Set on every normal completion, even when earlier steps recorded
                        // failures. The flag means the chain reached its end, not that every part
                        // succeeded.
                        SharedPrefsUtils.setBooleanPreference(context, "IS_SYNC", true);
                        displayAlert();
                        // Token refresh starts after the summary is shown and reports nothing
                        // back, so its failures never reach errorMsg.
                        getToken(apiServices, r, userId, userDesignation);
                    }
                }));
    }

    /**
     * Closes the sync dialog held in the loadingDialog field and shows a one-button summary.
     * Example: with errorMsg "doctors" the title is "Failed!!" and the message "Sync failed -
     * doctors".
     */
    private void displayAlert() {
        loadingDialog.dismiss();
        String message, title;
        // A StringBuilder is a CharSequence, so TextUtils.isEmpty checks its length: zero means no
        // part failed.
        if (TextUtils.isEmpty(errorMsg)) {
            title = "Success";
            message = "Sync successfully done";
        } else {
            message = "Sync failed - " + errorMsg.toString();
            title = "Failed!!";
        }
        // Uses the context field from syncAll. An androidx AlertDialog needs a themed context that
        // can host a window, such as an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /*All work with DCR*/
    public void sendDCR(Context context, APIServices apiServices, String userId, String userDesignation, DCRTempModel dcrTempModel, ResponseListener<ResponseDetail<String>> listener) {
        // Sends one DCR entry built from a DCRTempModel. The dialog opened here is stored in the
        // shared field and closed in onError or onComplete.
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        mCompositeDisposable = new CompositeDisposable();
        // Booleans are turned into the server's words: "Single"/"Double", TP followed "Yes"/"No",
        // shift "m"/"e", and "Dcr"/"NewDcr". The accompany, remarks, key doctor name, address word
        // and degree texts pass through StringUtils.getAndFormAmp. The intern count goes through
        // apendZero, and dcrID is sent as its decimal string.
        mCompositeDisposable.add(apiServices.sendDCRBody(userId, userDesignation, dcrTempModel.isSingle() ? "Single" : "Double", StringUtils.getAndFormAmp(dcrTempModel.getAccompany()),
                dcrTempModel.isTPFollowed() ? "Yes" : "No", dcrTempModel.getDate(), dcrTempModel.isMorning() ? "m" : "e", dcrTempModel.getDoctorID(),
                dcrTempModel.getMarketCode(), StringUtils.getAndFormAmp(dcrTempModel.getRemarks()), dcrTempModel.isDCR() ? "Dcr" : "NewDcr",
                dcrTempModel.getDcrSubType(), StringUtils.getAndFormAmp(dcrTempModel.getKeyDoctorName()), StringUtils.getAndFormAmp(dcrTempModel.getAddressWord()), StringUtils.getAndFormAmp(dcrTempModel.getDegree()),
                StringUtils.apendZero(dcrTempModel.getNoOfInterns()), String.valueOf(dcrTempModel.getDcrID()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(responseDetail);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Posts a chemist visit. Only remarks go through getAndFormAmp; the chemist id and visit type
     * are sent unchanged. Success and failure reach the listener as in sendDCR.
     */
    public void sendChemistVisit(Context context, APIServices apiServices, String userId, String designation, String chemistId, String visitType, String remarks, ResponseListener<ResponseDetail<String>> listener) {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();

        mCompositeDisposable = new CompositeDisposable();
        // designation goes in the slot where other calls pass userDesignation, followed by the
        // chemist id and the visit type.
        mCompositeDisposable.add(apiServices.sendChemistBody(userId, designation, chemistId, visitType, StringUtils.getAndFormAmp(remarks))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(responseDetail);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads one month's DCR summary. Before notifying the listener, it stores each day's chemist
     * count and copies into Realm every server DCR not yet stored locally, marked as uploaded. All
     * writes run synchronously on the main thread inside onNext, so the listener sees the summary
     * only after they finish.
     */
    public void getDCRSummary(Context context, APIServices apiServices, String userId, ResponseListener<DCRSummary> listener, Realm r, DateModel dateModel) {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        // Stored in the field because setChemistCount and isExist read r rather than taking it as
        // a parameter. This replaces any Realm an earlier syncAll left there.
        this.r = r;
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getDCRSummary(userId, String.valueOf(dateModel.getYear()), StringUtils.apendZero(dateModel.getMonth()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<DCRSummary>>() {
                    @Override
                    public void onNext(ResponseMaster<DCRSummary> dcrSummaryResponseMaster) {
                        // This check requires exactly "True", case-sensitive, unlike the
                        // equalsIgnoreCase checks in most other methods. Any other status skips
                        // all writes and calls onFailed.
                        if (dcrSummaryResponseMaster.getStatus() != null && dcrSummaryResponseMaster.getStatus().equals("True")) {
                            for (DCRSummary dcr : dcrSummaryResponseMaster.getDataModelList()) {
                                // The chemist count is handled per summary day, before that day's
                                // DCR rows, and only when the count text is non-empty.
                                setChemistCount(dateModel.getMonth(), dateModel.getYear(), dcr.getDay(), dcr.getChemistCount());
                                for (DCRDetail dcrDetail : dcr.getDcrDetailList()) {
                                    // Rows without a dcrID are skipped, because the id is the key
                                    // isExist matches. A present id must be decimal digits for
                                    // Long.parseLong.
                                    if (!TextUtils.isEmpty(dcrDetail.getDcrID())) {
                                        // A DCR that is already stored is left as it is, so the
                                        // server copy never overwrites a local row with the same
                                        // id.
                                        if (!isExist(Long.parseLong(dcrDetail.getDcrID()))) {
                                            // One transaction per new DCR. If a later row throws,
                                            // the rows written before it stay committed.
                                            r.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    DCRSendModel dcrSendModel = new DCRSendModel();
                                                    dcrSendModel.setMarketCode(dcrDetail.getMarketCode());
                                                    // These text fields are compared ignoring case.
                                                    // "single" sets a single call, "m" a morning shift,
                                                    // "dcr" the DCR type. Any other text sets the
                                                    // opposite value.
                                                    dcrSendModel.setSingle(dcrDetail.getCallType().equalsIgnoreCase("Single"));
                                                    dcrSendModel.setAccompany(dcrDetail.getAccompany());
                                                    dcrSendModel.setDoctorID(dcrDetail.getDoctorID());
                                                    // The date text comes from getDate using the
                                                    // summary's day and the requested month and year, so
                                                    // it has the same shape as dates built elsewhere
                                                    // through getMonthNumber.
                                                    dcrSendModel.setDate(getDate(dcr.getDay(), dateModel.getMonth(), dateModel.getYear()));
                                                    dcrSendModel.setMorning(dcrDetail.getShiftName().equalsIgnoreCase("m"));
                                                    dcrSendModel.setRemarks(dcrDetail.getRemarks());
                                                    dcrSendModel.setDcrID(Long.parseLong(dcrDetail.getDcrID()));
                                                    dcrSendModel.setAddressWord(dcrDetail.getAddressWord());
                                                    dcrSendModel.setKeyDoctorName(dcrDetail.getKeyDoctorName());
                                                    dcrSendModel.setDCR(dcrDetail.getDcrType().equalsIgnoreCase("DCR"));
                                                    dcrSendModel.setDegree(dcrDetail.getDegree());
                                                    dcrSendModel.setDcrSubType(dcrDetail.getDcrSubType());
                                                    // An empty intern count is stored as 0 instead of
                                                    // being parsed. A non-empty count must be an integer
                                                    // string.
                                                    dcrSendModel.setNoOfInterns(TextUtils.isEmpty(dcrDetail.getNoOfInterns()) ? 0 : Integer.parseInt(dcrDetail.getNoOfInterns()));
                                                    dcrSendModel.setDay(Integer.parseInt(dcr.getDay()));
                                                    dcrSendModel.setMonth(dateModel.getMonth());
                                                    dcrSendModel.setYear(dateModel.getYear());
                                                    // Marked uploaded because the row came from the
                                                    // server, which lets the rest of the app tell it
                                                    // apart from entries not yet sent.
                                                    dcrSendModel.setUploaded(true);
                                                    realm.insertOrUpdate(dcrSendModel);
                                                }
                                            });
                                        }
                                    }
                                }
                            }

                            // The listener receives only the data list, after every write for
                            // every day in the month has run.
                            listener.onSuccess(dcrSummaryResponseMaster.getDataModelList());
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Saves one day's chemist count only if nothing is stored for that day yet. An existing row
     * keeps its old count, and the new value is only logged. Uses the r field, so getDCRSummary or
     * syncAll must have set it.
     */
    public void setChemistCount(int month, int year, String day, String count) {
        // An empty or null count returns at once without opening a transaction.
        if (!TextUtils.isEmpty(count)) {
            r.executeTransaction(realm -> {
                // The key is the text year, then getMonthNumber(month), then the day with leading
                // zeros removed by Integer.valueOf, parsed as one long. For example, day "05" adds
                // "5", not "05".
                long longDay = Long.parseLong(year + DateTimeUtils.getMonthNumber(month) + Integer.valueOf(day));

                // The lookup matches both the day key and the getMonthYear(month, year) text, so a
                // stored row must agree on both to count as present.
                Chemist storedChemist = r.where(Chemist.class)
                        .equalTo("chemistDay", longDay)
                        .equalTo("monthYear", DateTimeUtils.getMonthYear(month, year))
                        .findFirst();

                // Only logs when a row exists. A changed count from the server is not written over
                // the stored one.
                if (storedChemist != null) {
                    Log.d(TAG, longDay + " Count: " + count);
                } else {
                    Chemist chemist = new Chemist();
                    chemist.setMonthYear(DateTimeUtils.getMonthYear(month, year));
                    chemist.setChemistDay(longDay);
                    // count must be an integer string. If Integer.parseInt throws, the transaction
                    // is cancelled and the exception propagates.
                    chemist.setCount(Integer.parseInt(count));
                    r.insertOrUpdate(chemist);
                }
            });
        }
    }

    /**
     * Returns true when r already holds a DCRSendModel with this dcrID. It reads the r field, so
     * that field must be set first, as getDCRSummary does before calling it.
     */
    public boolean isExist(long dcrId) {
        DCRSendModel dcrSendModel = r.where(DCRSendModel.class)
                .equalTo("dcrID", dcrId)
                .findFirst();

        return dcrSendModel != null;
    }

    /**
     * Joins the day exactly as given, getMonthNumber(month) and the year with hyphens. The day
     * text is not normalised, unlike the month.
     */
    public String getDate(String day, int month, int year) {
        return day + "-" + DateTimeUtils.getMonthNumber(month) + "-" + year;
    }

    /**
     * Fetches the contact address for one shift without a dialog. Shift and date fields are
     * encoded as in userTPRequest. The listener receives only the data list, not the whole
     * response. onFailed covers a mismatching status and a transport error alike.
     */
    public void userContactAddress(APIServices apiServices, String userId, String userDesignation, ResponseListener<ContactAddress> listener, ShiftModel model) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getUserContactAddress(userId, userDesignation, String.valueOf(model.getYear()), StringUtils.apendZero(model.getMonth()), StringUtils.apendZero(model.getDay()), model.isMorning() ? "m" : "e")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<ContactAddress>>() {
                    @Override
                    public void onNext(ResponseDetail<ContactAddress> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(responseDetail.getDataModelList());
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Decides validity from the server's clock, not the device clock, using a cut-off at 10
     * o'clock. The server must return epoch milliseconds as plain digits. No dialog is shown.
     */
    public void compareDate(APIServices apiServices, CallBackListener.DateValidationListener listener) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getServerMillis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String date) {
                        // Empty text, or text with any non-digit such as a minus sign, decimal
                        // point or space, goes to onDateError instead of being parsed.
                        if (!TextUtils.isEmpty(date) && date.matches("[0-9]+")) {
                            long millis = Long.parseLong(date);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(millis);
                            // HOUR_OF_DAY is read in the device's default time zone, because
                            // Calendar.getInstance uses it. A server time of 9:59 local is valid,
                            // 10:00 local is invalid.
                            if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                                listener.valid();
                            } else {
                                listener.invalid();
                            }
                        } else {
                            listener.onDateError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDateError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Valid only while changeTpTime is strictly later than the server's epoch milliseconds.
     * Example: changeTpTime 1000 against a server value of 999 is valid; against 1000 it is
     * invalid. Non-numeric or empty replies and transport errors go to onDateError.
     */
    public void compareTPDate(APIServices apiServices, long changeTpTime, CallBackListener.DateValidationListener listener) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getServerMillis()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String date) {
                        if (!TextUtils.isEmpty(date) && date.matches("[0-9]+")) {
                            long millis = Long.valueOf(date);
                            // Both values are epoch milliseconds, so the caller must pass
                            // changeTpTime in that unit.
                            if (changeTpTime > millis) {
                                listener.valid();
                            } else {
                                listener.invalid();
                            }
                        } else {
                            listener.onDateError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onDateError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    //All work with TP
    public void getTpFromServer(String userID, int percentageProgress, int day, boolean isTMRSM, CallBackListener.TPListener tpListener, Context context, APIServices apiServices) {
        // Fetches a tour plan and shows a dialog while it loads. isTMRSM picks the supervisor
        // endpoint (TPForSend items to getSuperTPListener); otherwise the plain endpoint is used
        // (TPModel items to getMPOTPListener). Both endpoints receive the user id,
        // percentageProgress as text, and getMonthNumber(day).
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        Log.d(TAG, "getTpFromServer: " + DateTimeUtils.getMonthNumber(day));
        mCompositeDisposable = new CompositeDisposable();

        // The two branches differ only in endpoint, element type and listener method. A change to
        // the shared handling has to be made in both.
        if (isTMRSM) {
            mCompositeDisposable.add(apiServices.getSuperTP(userID, String.valueOf(percentageProgress), DateTimeUtils.getMonthNumber(day))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<TPForSend>>() {
                        @Override
                        public void onNext(ResponseDetail<TPForSend> response) {
                            // Only the data list is checked, not the status. A null list shows "No
                            // data to display" and the listener is not called at all.
                            if (response.getDataModelList() != null) {
                                tpListener.getSuperTPListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        } else {
            mCompositeDisposable.add(apiServices.getTP(userID, String.valueOf(percentageProgress), DateTimeUtils.getMonthNumber(day))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<TPModel>>() {
                        @Override
                        public void onNext(ResponseDetail<TPModel> response) {
                            if (response.getDataModelList() != null) {
                                tpListener.getMPOTPListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * Same branching and handling as getTpFromServer, but against the change-TP endpoints. The two
     * branches receive the same tpDate, computed once below.
     */
    public void getChangeTPFromServer(String userID, int percentageProgress, int day, String designation, boolean isTMRSM, CallBackListener.TPListener tpListener, Context context, APIServices apiServices) {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        Log.d(TAG, "getTpFromServer: " + DateTimeUtils.getMonthNumber(day));


        // The month text is computed once so both branches send identical values.
        String tpDate = DateTimeUtils.getMonthNumber(day);
        if (isTMRSM) {
            mCompositeDisposable.add(apiServices.getTMChangeTP(userID, String.valueOf(percentageProgress), tpDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<TPForSend>>() {
                        @Override
                        public void onNext(ResponseDetail<TPForSend> response) {
                            if (response.getDataModelList() != null) {
                                tpListener.getSuperTPListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        } else {
            mCompositeDisposable.add(apiServices.getChangeTP(userID, String.valueOf(percentageProgress), tpDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<TPModel>>() {
                        @Override
                        public void onNext(ResponseDetail<TPModel> response) {
                            if (response.getDataModelList() != null) {
                                tpListener.getMPOTPListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * Asks which colleagues have change-TP entries. The listener gets the full response when its
     * data list is non-null; otherwise a toast appears instead.
     */
    public void getHASChangeTPColleague(String userID, int percentageProgress, int day, String designation, CallBackListener.ColleagueListener listener, Context context, APIServices apiServices) {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        Log.d(TAG, "getTpFromServer: " + DateTimeUtils.getMonthNumber(day));


        // tpDate is getMonthNumber(day), a hyphen, then percentageProgress. For example, if
        // getMonthNumber(day) returns "04" and percentageProgress is 7, the text is "04-7".
        String tpDate = DateTimeUtils.getMonthNumber(day) + "-" + percentageProgress;
        mCompositeDisposable.add(apiServices.hasChangeTP(userID, tpDate, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<ServerColleague>>() {
                    @Override
                    public void onNext(ResponseDetail<ServerColleague> response) {
                        if (response.getDataModelList() != null) {
                            listener.getColleagueListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * TM counterpart of getHASChangeTPColleague. It uses the same tpDate format and passes a
     * ServerTM response to the listener.
     */
    public void getHASTMChangeTPColleague(String userID, int percentageProgress, int day, String designation, CallBackListener.ServerTMListener listener, Context context, APIServices apiServices) {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        Log.d(TAG, "getTpFromServer: " + DateTimeUtils.getMonthNumber(day));


        String tpDate = DateTimeUtils.getMonthNumber(day) + "-" + percentageProgress;
        mCompositeDisposable.add(apiServices.hasTMChangeTP(userID, tpDate, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<ServerTM>>() {
                    @Override
                    public void onNext(ResponseDetail<ServerTM> response) {
                        if (response.getDataModelList() != null) {
                            listener.getColleagueListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    //All work with StockCheck
    public void getPromoItemFromServer(String userID, String designation, CallBackListener.PromoItemListener listener, Context context, APIServices apiServices) {
        // Loads promotional items. The dialog is a local that hides the loadingDialog field, so
        // this request never replaces what the field holds. The listener gets the whole response
        // whenever its data list is non-null; the status is not checked.
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getPromoItem(userID, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<PromoItem>>() {
                    @Override
                    public void onNext(ResponseDetail<PromoItem> response) {
                        // Because onComplete closes the dialog after this runs, the listener can
                        // read the response while the dialog is still visible.
                        if (response.getDataModelList() != null) {
                            listener.getPromoItem(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads stock-check sample items, with the same local-dialog and null-list handling as
     * getPromoItemFromServer.
     */
    public void getPSCSampleItemFromServer(String userID, String designation, PSCSampleListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getPSCSampleItems(userID, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<PSCSampleItem>>() {
                    @Override
                    public void onNext(ResponseDetail<PSCSampleItem> response) {
                        if (response.getDataModelList() != null) {
                            listener.getPSCSampleItem(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Posts remarks for promotional item pid. The remarks are sent as given, without
     * getAndFormAmp. A null data list in the reply is reported as "Operation failed".
     */
    public void setPostPromotionalItem(String userID, String designation, String remarks, String pid, CallBackListener.PromoItemListenerChange listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.postPromotionalItem(userID, designation, remarks, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getDataModelList() != null) {
                            listener.getPromoItem(response);
                        } else {
                            // This toast reads "Operation failed" where the read requests say "No
                            // data to display", because the call is a write.
                            ToastUtils.longToast("Operation failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads the new-product list. The reply is typed as PromoItem and goes to getPromoNewItem; a
     * null data list shows a toast instead.
     */
    public void getNewProduct(String userID, String designation, CallBackListener.PromoNewItemListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getNewProduct(userID, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<PromoItem>>() {
                    @Override
                    public void onNext(ResponseDetail<PromoItem> response) {
                        if (response.getDataModelList() != null) {
                            listener.getPromoNewItem(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Approves a month's tour plan, sending the month as getMonthNumber(month). Success is judged
     * only by a non-null data list, with no status check.
     */
    public void approveTourPlan(String userID, String designation, int month, boolean isTMRSM, CallBackListener.TPApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        // isTMRSM picks the TM approval endpoint; the other branch uses the general one. Both
        // report to the same listener method.
        if (isTMRSM) {
            mCompositeDisposable.add(apiServices.approveTMTourPlan(userID, designation, DateTimeUtils.getMonthNumber(month))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                        @Override
                        public void onNext(ResponseDetail<String> response) {
                            if (response.getDataModelList() != null) {
                                listener.getTPApprovedListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        } else {
            mCompositeDisposable.add(apiServices.approveTourPlan(userID, designation, DateTimeUtils.getMonthNumber(month))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                        @Override
                        public void onNext(ResponseDetail<String> response) {
                            if (response.getDataModelList() != null) {
                                listener.getTPApprovedListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * Approves a month's change-TP request. The branching on isTMRSM and the null-list handling
     * match approveTourPlan.
     */
    public void approveChangeTourPlan(String userID, String designation, int month, boolean isTMRSM, CallBackListener.TPApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();
        if (isTMRSM) {
            mCompositeDisposable.add(apiServices.approveTMChangeTourPlan(userID, designation, DateTimeUtils.getMonthNumber(month))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                        @Override
                        public void onNext(ResponseDetail<String> response) {
                            if (response.getDataModelList() != null) {
                                listener.getTPApprovedListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        } else {
            mCompositeDisposable.add(apiServices.approveChangeTourPlan(userID, designation, DateTimeUtils.getMonthNumber(month))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                        @Override
                        public void onNext(ResponseDetail<String> response) {
                            if (response.getDataModelList() != null) {
                                listener.getTPApprovedListener(response);
                            } else {
                                ToastUtils.longToast("No data to display");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();
                            ToastUtils.longToast("Connectivity Error");
                        }

                        @Override
                        public void onComplete() {
                            loadingDialog.dismiss();
                        }
                    }));
        }
    }

    /**
     * Loads PWDS for a year, sent as text. The reply is a ResponseMaster, unlike the
     * ResponseDetail replies of the approval calls.
     */
    public void getSupGetPWDS(String userID, String designation, String year, CallBackListener.PWDSListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getSupGetPWDS(userID, designation, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<PWDS>>() {
                    @Override
                    public void onNext(ResponseMaster<PWDS> response) {
                        if (response.getDataModelList() != null) {
                            listener.getPWDSListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Approves PWDS for a month, sent as getMonthNumber(month). A non-null data list counts as
     * success.
     */
    public void setSupApprovePWDS(String userID, String designation, int month, CallBackListener.PWDSApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getSupApprovePWDS(userID, designation, DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getDataModelList() != null) {
                            listener.getPWDSApprovedListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Posts remarks for a month's PWDS. Remarks are sent unchanged, and the reply reaches the same
     * listener method as setSupApprovePWDS.
     */
    public void setPostApprovePWDS(String userID, String designation, int month, String remarks, CallBackListener.PWDSApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.postPWDS(userID, designation, DateTimeUtils.getMonthNumber(month), remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getDataModelList() != null) {
                            listener.getPWDSApprovedListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads GWDS for a year. Handling follows getSupGetPWDS, with a GWDS ResponseMaster.
     */
    public void getSupGetGWDS(String userID, String designation, String year, CallBackListener.GWDSListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getGWDS(userID, designation, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<GWDS>>() {
                    @Override
                    public void onNext(ResponseMaster<GWDS> responseMaster) {
                        if (responseMaster.getDataModelList() != null) {
                            listener.getGWDSListener(responseMaster);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Approves GWDS for a month through getSupApproveGWPS. A non-null data list counts as success.
     */
    public void setSupApproveGWDS(String userID, String designation, int month, CallBackListener.GWDSApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getSupApproveGWPS(userID, designation, DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getDataModelList() != null) {
                            listener.getGWDSApprovedListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Posts remarks for a month's GWDS, reported to the same listener method as setSupApproveGWDS.
     */
    public void setPostApproveGWDS(String userID, String designation, int month, String remarks, CallBackListener.GWDSApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.postGWDS(userID, designation, DateTimeUtils.getMonthNumber(month), remarks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getDataModelList() != null) {
                            listener.getGWDSApprovedListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Approves DVR for a month, sent as getMonthNumber(month). A non-null data list counts as
     * success.
     */
    public void setSupApproveDVR(String userID, String designation, int month, CallBackListener.DVRApprovedListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getSupApproveDVR(userID, designation, DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getDataModelList() != null) {
                            listener.getDVRApprovedListener(response);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads DVR entries for a month. The listener gets the whole response when its data list is
     * non-null.
     */
    public void getDVR(String userID, String designation, int month, CallBackListener.DVRListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getDVR(userID, designation, DateTimeUtils.getMonthNumber(month))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<GetDVR>>() {
                    @Override
                    public void onNext(ResponseDetail<GetDVR> responseDetail) {
                        if (responseDetail.getDataModelList() != null) {
                            listener.getDVRListener(responseDetail);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads a bill summary. empId is trimmed before sending, month is sent as given, and
     * percentMonth goes through getMonthNumber.
     */
    public void getMonthlyBillMPO_TM(String userID, String designation, String tpId, String empId, String month, int percentMonth, CallBackListener.BillListener billListener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        // Argument order is user id, designation, trimmed employee id, month text, then the
        // formatted percentMonth.
        mCompositeDisposable.add(apiServices.getMpoExpenseBillSummary(userID, designation, empId.trim(), month, DateTimeUtils.getMonthNumber(percentMonth))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<Bill>>() {
                    @Override
                    public void onNext(ResponseDetail<Bill> responseDetail) {
                        // Every reply is passed on with no status or null check, so the listener
                        // has to cope with a failed or empty response itself.
                        billListener.getBill(responseDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Approves a bill. Unlike the approval calls above, success here requires a status matching
     * SERVICE_RESPONSE_STATUS. A rejected status shows a retry toast and the listener is not
     * called.
     */
    public void billApproveBySuper(String userId, String designation, String tpId, String billId, String remarks, String billNo, CallBackListener.BillApproveListener billApproveListener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();


        mCompositeDisposable.add(apiServices.billApproveBySuper(userId, designation, tpId, billId, remarks, billNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> responseDetail) {
                        // Only this branch reaches the listener; a failed approval is visible to
                        // the user through the toast alone.
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            billApproveListener.getBillApproveListener(responseDetail);
                        } else {
                            ToastUtils.longToast("Bill not approved. Try again!!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Sends an edited bill with a reason. A matching status goes to getBillEditAndApproveListener;
     * otherwise only a toast appears.
     */
    public void billEditAndApproveBySuper(String userId, String designation, String tpId, String billId, String reason, CallBackListener.BillApproveListener billApproveListener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();


        mCompositeDisposable.add(apiServices.billEditBySuper(userId, designation, tpId, billId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            billApproveListener.getBillEditAndApproveListener(responseDetail);
                        } else {
                            ToastUtils.longToast("Bill not edited. Try again!!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Zip combiner for getWPAndDVR, called once with one reply from each of the five requests. It
     * runs before observeOn, on the thread that delivered the last of those replies, not on the
     * main thread.
     */
    private Function5<ResponseDetail<PromoItem>, ResponseMaster<PWDS>, ResponseMaster<GWDS>, ResponseDetail<WPForGet>, ResponseDetail<GetDVR>, WPResponse> mergeData() {
        return (promoItem, pwds, gwds, wPList, dvrList) -> {
            // work plan, promotional items and DVR are all required; otherwise null is returned
            boolean failed = false;
            // Lists are set on whatever getInstance returns. A list whose setter is skipped keeps
            // the value that object already held.
            WPResponse response = WPResponse.getInstance();

            // GWDS is optional: a missing reply, an unsuccessful status or an empty list just
            // skips its setter and does not set failed.
            if (gwds != null && gwds.getStatus() != null && gwds.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (gwds.getDataModelList() != null && gwds.getDataModelList().size() > 0) {
                    response.setGwdsList(gwds.getDataModelList());
                }
            }

            // PWDS is optional in the same way as GWDS.
            if (pwds != null && pwds.getStatus() != null && pwds.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (pwds.getDataModelList() != null && pwds.getDataModelList().size() > 0) {
                    response.setPwdsList(pwds.getDataModelList());
                }
            }

            // The work plan is required. A bad status and an empty list both set failed and show
            // the same toast.
            if (wPList != null && wPList.getStatus() != null && wPList.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (wPList.getDataModelList() != null && wPList.getDataModelList().size() > 0) {
                    response.setWpForGetList(wPList.getDataModelList());
                } else {
                    failed = true;
                    ToastUtils.longToast("No work plan found!");
                }
            } else {
                failed = true;
                ToastUtils.longToast("No work plan found!");
            }

            // Promotional items are required too. Each failing required part shows its own toast,
            // so one call can show up to three.
            if (promoItem != null && promoItem.getStatus() != null && promoItem.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (promoItem.getDataModelList() != null && promoItem.getDataModelList().size() > 0) {
                    response.setPromoItemList(promoItem.getDataModelList());
                } else {
                    failed = true;
                    ToastUtils.longToast("No promotional item found!");
                }
            } else {
                failed = true;
                ToastUtils.longToast("No promotional item found!");
            }


            // DVR is the third required part. It uses the same two-way check as the work plan and
            // promotional items.
            if (dvrList != null && dvrList.getStatus() != null && dvrList.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (dvrList.getDataModelList() != null && dvrList.getDataModelList().size() > 0) {
                    response.setDvrList(dvrList.getDataModelList());
                } else {
                    failed = true;
                    ToastUtils.longToast("No DVR found!");
                }
            } else {
                failed = true;
                ToastUtils.longToast("No DVR found!");
            }

            if (!failed) {
                return response;
            } else {
                return null;
            }
        };
    }

    /**
     * Fires five requests at once and merges them into one WPResponse through mergeData. zip waits
     * for one reply from every request, and an error from any one of them ends the whole call in
     * onError.
     */
    public void getWPAndDVR(Context context, DateModel dateModel, APIServices apiServices, String userId, CallBackListener.WPListener listener) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        // date is day-month-year, with both day and month passed through getMonthNumber. year
        // holds getMonthYear(month, year) and is the second argument to getPromoItem.
        String date = DateTimeUtils.getMonthNumber(dateModel.getDay()) + "-" + DateTimeUtils.getMonthNumber(dateModel.getMonth()) + "-" + dateModel.getYear();
        String year = DateTimeUtils.getMonthYear(dateModel.getMonth(), dateModel.getYear());

        // The supervisor PWDS, GWDS and DVR requests take year, month and day as separate texts.
        String supYear = "" + dateModel.getYear();
        String supMonth = DateTimeUtils.getMonthNumber(dateModel.getMonth());
        String supDay = DateTimeUtils.getMonthNumber(dateModel.getDay());

        // Each source gets its own subscribeOn(newThread), so the five calls run in parallel. A
        // single scheduler on the zip would run them one after another.
        Observable<ResponseDetail<PromoItem>> promoItemListener = apiServices.getPromoItem(userId, year).subscribeOn(Schedulers.newThread());
        Observable<ResponseMaster<PWDS>> pwdsListener = apiServices.getSupGetPWDS(userId, supYear, supMonth).subscribeOn(Schedulers.newThread());
        Observable<ResponseMaster<GWDS>> gwdsListener = apiServices.getGWDS(userId, supYear, supMonth).subscribeOn(Schedulers.newThread());
        Observable<ResponseDetail<WPForGet>> wpForGetDetailListener = apiServices.getWorkPlan(userId, date).subscribeOn(Schedulers.newThread());
        Observable<ResponseDetail<GetDVR>> dvrListener = apiServices.getDailyDVR(userId, supYear, supMonth, supDay).subscribeOn(Schedulers.newThread());

        // Observable.zip pairs the nth item of each source, and each request yields one reply, so
        // mergeData runs once.
        mCompositeDisposable.add(Observable.zip(promoItemListener, pwdsListener, gwdsListener, wpForGetDetailListener, dvrListener, mergeData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WPResponse>() {
                    @Override
                    public void onNext(WPResponse wpResponse) {
                        if (wpResponse != null) {
                            listener.getWP(wpResponse);
                        } else {
                            ToastUtils.longToast("Try again!!");
                            listener.onError();
                        }
                        // The dialog closes inside onNext here, after the listener has run, rather
                        // than in onComplete.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        loadingDialog.dismiss();
                        listener.onError();
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                }));
    }

    /**
     * Refreshes stored push tokens. The r parameter hides the field of the same name, so this
     * works with whichever Realm the caller passes. Errors and completion are ignored, so callers
     * get no signal either way.
     */
    public void getToken(APIServices apiServices, Realm r, String userId, String userDesignation) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getToken(userId, userDesignation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<TokenModel>>() {
                    @Override
                    public void onNext(ResponseDetail<TokenModel> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            // All entries go through one transaction. If any entry throws, the
                            // whole list is rolled back.
                            r.executeTransaction(realm -> {
                                for (TokenModel t : responseDetail.getDataModelList()) {
                                    // TextUtils.isEmpty treats null and "" alike, so a missing
                                    // token also counts as a removal.
                                    if (!TextUtils.isEmpty(t.getToken())) {
                                        realm.insertOrUpdate(t);
                                    } else {
                                        // findFirst means only one stored row per locCode is
                                        // removed for each empty-token entry.
                                        TokenModel tokenModel = realm.where(TokenModel.class)
                                                .equalTo("locCode", t.getLocCode())
                                                .findFirst();

                                        if (tokenModel != null) {
                                            tokenModel.deleteFromRealm();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    // Left empty: a failed refresh changes nothing locally and is not reported.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Loads plan-versus-execution data. Month and year are sent as the caller's text with no
     * formatting. A non-null data list goes to the listener.
     */
    public void getMpoTmRsmPlanVsExecution(String userId, String designation, String month, String year, CallBackListener.PlanVsExeListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();


        mCompositeDisposable.add(apiServices.getMpoTmRsmPlanVsExecution(userId, designation, month, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<PlanVsExecution>>() {
                    @Override
                    public void onNext(ResponseDetail<PlanVsExecution> responseDetail) {
                        if (responseDetail.getDataModelList() != null) {
                            listener.getPlanListener(responseDetail);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Hands the reply to getFastTMDCR whether or not its data list is null, and passes null on a
     * transport error. The listener must handle a missing list and a null response.
     */
    public void getTmRsmPlanVsExecution(String userId, String designation, CallBackListener.TMDCRListener listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getTmRsmPlanVsExecution(userId, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseMaster<FastTMDCRList>>() {
                    @Override
                    public void onNext(ResponseMaster<FastTMDCRList> responseDetail) {
                        if (responseDetail.getDataModelList() != null) {
                            listener.getFastTMDCR(responseDetail);
                        } else {
                            listener.getFastTMDCR(responseDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // null stands for a transport error, which the listener cannot tell from
                        // the response otherwise.
                        listener.getFastTMDCR(null);
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Receives the policy as plain text. Any non-null string, even an empty one, reaches the
     * listener. Its error toast has its own "Eligible Policy" wording.
     */
    public void getEligiblePolicy(String userID, String designation, CallBackListener.EligiblePolicy listener, Context context, APIServices apiServices) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getEligiblePolicy(userID, designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String responseMaster) {
                        if (responseMaster != null) {
                            listener.getEligiblePolicy(responseMaster);
                        } else {
                            ToastUtils.longToast("No data to display");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.longToast("Eligible Policy Connectivity Error");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Zip combiner for getDoctorDCRReport. All three reports are optional: a missing, unsuccessful
     * or empty one just leaves its list unset, and the response object is returned in every case.
     */
    private Function3<ResponseDetail<AbsentReport>, ResponseDetail<IDOTExecution>, ResponseDetail<NewDoctorDCR>, DoctorDCRResponse> mergeDCRData() {
        return (absentReport, idotExecution, newDoctor) -> {
            // Lists are set on whatever getInstance returns, so any list not set here keeps the
            // value that object already had.
            DoctorDCRResponse response = DoctorDCRResponse.getInstance();

            if (absentReport != null && absentReport.getStatus() != null && absentReport.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (absentReport.getDataModelList() != null && absentReport.getDataModelList().size() > 0) {
                    response.setAbsentReportList(absentReport.getDataModelList());
                }
            }

            if (idotExecution != null && idotExecution.getStatus() != null && idotExecution.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (idotExecution.getDataModelList() != null && idotExecution.getDataModelList().size() > 0) {
                    response.setIdotExecutionList(idotExecution.getDataModelList());
                }
            }

            if (newDoctor != null && newDoctor.getStatus() != null && newDoctor.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                if (newDoctor.getDataModelList() != null && newDoctor.getDataModelList().size() > 0) {
                    response.setNewDoctorDCRList(newDoctor.getDataModelList());
                }
            }
            return response;
        };
    }

    /**
     * Loads three reports in parallel for one user and month: absences from the first of the month
     * up to the chosen day, plus the DOT and new-doctor reports for the whole month.
     */
    public void getDoctorDCRReport(Context context, APIServices apiServices, String userId, int day, int month, int year, DDListener listener) {
        String date1 = DateTimeUtils.getMonthNumber(day) + "-" + DateTimeUtils.getMonthNumber(month) + "-" + year;
        // date is the first of the month, with the literal "01", and date1 is the chosen day. Both
        // use getMonthNumber for the month part, and date1 also uses it for the day.
        String date = "01" + "-" + DateTimeUtils.getMonthNumber(month) + "-" + year;

        DoctorDCRResponse response = DoctorDCRResponse.getInstance();
        // Lists are reset to empty before the requests. If getInstance hands this same object to
        // mergeDCRData, a report with no rows leaves an empty list instead of rows from an earlier
        // call.
        response.setAbsentReportList(new ArrayList<>());
        response.setIdotExecutionList(new ArrayList<>());
        response.setNewDoctorDCRList(new ArrayList<>());

        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();


        String yearSSS = "" + year;
        String monthSSS = DateTimeUtils.getMonthNumber(month);

        // The absent report is always requested with the fixed designation "MPO", whatever the
        // caller's role.
        Observable<ResponseDetail<AbsentReport>> absentReport = apiServices.getDCRAbsentReport(userId, "MPO", date, date1).subscribeOn(Schedulers.newThread());
        Observable<ResponseDetail<IDOTExecution>> idotExecution = apiServices.getDOTReport(userId, yearSSS, monthSSS).subscribeOn(Schedulers.newThread());
        Observable<ResponseDetail<NewDoctorDCR>> newDoctor = apiServices.getNewDoctorDCR(userId, yearSSS, monthSSS).subscribeOn(Schedulers.newThread());

        // zip needs one reply from each of the three requests. An error from any of them goes to
        // onError instead of a partial result.
        mCompositeDisposable.add(Observable.zip(absentReport, idotExecution, newDoctor, mergeDCRData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DoctorDCRResponse>() {
                    @Override
                    public void onNext(DoctorDCRResponse ssResponse) {
                        if (ssResponse != null) {
                            listener.getSS(ssResponse);
                        } else {
                            ToastUtils.longToast("Try again!!");
                            listener.onError();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e);
                        loadingDialog.dismiss();
                        listener.onError();
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                }));
    }

    /**
     * Fire-and-forget notification post with no dialog; the outcome is only logged. day is sent as
     * plain digits, month goes through getMonthNumber, and degreeName is the last argument.
     */
    public void postNotification(APIServices apiServices, String TO, String degreeName, String operationType, String message, String subject, int day, int month) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.postNotification(TO, operationType, message, subject, String.valueOf(day), DateTimeUtils.getMonthNumber(month), degreeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<String>>() {
                    @Override
                    public void onNext(ResponseDetail<String> response) {
                        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            Log.d(TAG, "onNext: post notification success " + operationType);
                        } else {
                            Log.d(TAG, "onNext: post notification failed " + operationType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onNext: post notification failed " + operationType);
                        // The toast uses the context field, which only syncAll assigns. The error
                        // message comes straight from the throwable and may be null.
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Merges server notifications into Realm. It keeps each local read flag, stores recent items,
     * and deletes local copies of items older than the window. onDone runs when the request ends.
     */
    public void getNotifications(Context context, Realm r, APIServices apiServices, String designation, Runnable onDone) {
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(apiServices.getNotification(designation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<NotificationModel>>() {
                    @Override
                    public void onNext(ResponseDetail<NotificationModel> response) {
                        // A matching status is not enough: the data list must also be non-null,
                        // because size() is called on it. An empty list writes nothing.
                        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS) && response.getDataModelList().size() > 0) {

                            r.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    for (NotificationModel model : response.getDataModelList()) {

                                        // Looks up the stored copy by nID before the server copy
                                        // replaces it.
                                        NotificationModel n = realm.where(NotificationModel.class)
                                                .equalTo("nID", model.getnID())
                                                .findFirst();
                                        // insertOrUpdate overwrites every field, so the local read
                                        // flag is copied onto the server model first. Without
                                        // this, a notification the user had read would show as
                                        // unread again.
                                        if (n != null) {
                                            model.setRead(n.isRead());
                                        }

                                        // Items outside the recent window are not inserted, and
                                        // their stored copy is deleted if one exists.
                                        if (isLessThanTenDays(model.getDateTime())) {
                                            realm.insertOrUpdate(model);
                                        } else {
                                            if (n != null) {
                                                n.deleteFromRealm();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onDone runs on both paths. On success it runs after the Realm
                        // transaction in onNext has finished.
                        onDone.run();
                    }

                    @Override
                    public void onComplete() {
                        onDone.run();
                    }
                }));
    }

    /**
     * Returns true when the date is after a cut-off of 11 days before now. The offset 11 × 24 × 60
     * × 60 × 1000 = 950,400,000 ms fits in an int before it is subtracted from the long clock.
     */
    public boolean isLessThanTenDays(String date) {
        // The product is computed in int arithmetic. It stays below the int limit of
        // 2,147,483,647, so the subtraction gets the correct value.
        long tenDays = System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 11);
        Date days = new Date(tenDays);

        Date newDate = new Date();
        try {
            // Only the first ten characters are parsed as dd-MM-yyyy, so any time part is ignored.
            // A string shorter than ten characters makes substring throw. If parsing fails,
            // newDate stays as now and the item counts as recent.
            newDate = new SimpleDateFormat("dd-MM-yyyy").parse(date.substring(0, 10));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The parsed date is midnight of that day in the default time zone, compared with the
        // exact cut-off instant. The window is therefore decided at day granularity for the stored
        // item.
        return newDate.after(days);
    }

    /**
     * A field rather than a local, because the inner observer assigns it and an inner class can
     * only read effectively final locals. It is shared by every call on this instance.
     */
    boolean failedStatus;
    /**
     * Loads the monthly sample statement into the shared SampleStatementResponse. The listener is
     * called from onComplete, or from onError when a transport error closes the dialog.
     */
    public void getDetailSampleStatement(Context context, APIServices apiServices, String userID, int month, int year, SSListener listener) {
        // Start by assuming failure; only a good reply in onNext clears the flag.
        failedStatus = true;
        SampleStatementResponse response = SampleStatementResponse.getInstance();
        // Earlier rows in the shared list are removed first, so a new month's rows are not mixed
        // with old ones.
        if (response.sampleStatementModelList != null) {
            response.sampleStatementModelList.clear();
        }
        String dateYear = String.valueOf(year);
        String dateMonth = DateTimeUtils.getMonthNumber(month);

        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getSampleStatement(userID, dateYear, dateMonth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<SampleStatementModel>>() {
                    @Override
                    public void onNext(ResponseDetail<SampleStatementModel> responseDetail) {
                        // Requires exactly "True", a non-null list and at least one row. Anything
                        // else leaves failedStatus true, and onComplete then reports failure.
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equals("True") && responseDetail.getDataModelList() != null && responseDetail.getDataModelList().size() > 0) {
                            response.addModels(responseDetail.getDataModelList());
                            failedStatus = false;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onError();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                        // On a normal stream, a rejected or empty reply still ends in
                        // listener.onError after a "Sync failed" toast. Only a good reply reaches
                        // getSamples.
                        if (failedStatus) {
                            ToastUtils.longToast("Sync failed!! Try Again");
                            listener.onError();
                        } else {
                            listener.getSamples(response);
                        }
                    }
                }));
    }

    /**
     * Asks the server whether the user may work in the given market on the given date, and passes
     * the returned boolean straight to the listener.
     */
    public void checkUserMarket(Context context, APIServices apiServices, String userId, String designation, String market, String date, CheckMarketListener checkMarketListener) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.checkEmpMarket(userId, designation, market, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean flag) {
                        checkMarketListener.onCheckMarket(flag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        checkMarketListener.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Today's date is saved in DateTimeUtils.FORMAT9 on every normal
                        // completion, whatever flag the server returned. An error leaves the saved
                        // date unchanged.
                        SharedPrefsUtils.setStringPreference(context, StringConstants.PREF_CHECKED_MARKET_DATE, DateTimeUtils.getToday(DateTimeUtils.FORMAT9));
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Loads accompany names. Like the DCR methods, it uses the shared loadingDialog field rather
     * than a local, so a later request that writes the field replaces this dialog reference.
     */
    public void getAccompanyNames(Context context, APIServices apiServices, String userId, ResponseListener<ResponseDetail<AccompanyServerModel>> listener) {
        loadingDialog = LoadingDialog.newInstance(context, "Please wait...");
        loadingDialog.show();
        mCompositeDisposable = new CompositeDisposable();

        mCompositeDisposable.add(apiServices.getAccompanyName(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseDetail<AccompanyServerModel>>() {
                    @Override
                    public void onNext(ResponseDetail<AccompanyServerModel> responseDetail) {
                        if (responseDetail.getStatus() != null && responseDetail.getStatus().equalsIgnoreCase(StringConstants.SERVICE_RESPONSE_STATUS)) {
                            listener.onSuccess(responseDetail);
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        listener.onFailed();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                }));
    }
}
