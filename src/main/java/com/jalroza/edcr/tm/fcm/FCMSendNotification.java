/*
 * Looks up a recipient's push token in the local Realm, builds an FCMPostBody with matching data
 * and notification parts, and records the notification through RequestServices before pushing it.
 * The constructor does all of this, so creating an instance is the whole action. Injection must
 * come first, then the lookup, then the field assignment that sendNotification reads. The push
 * request runs on the IO scheduler and its result is only logged. When no token is found, no push
 * is sent, and the record is posted only if it is addressed to the sender.
 */
package com.jalroza.edcr.tm.fcm;

import android.util.Log;

import com.jalroza.edcr.tm.App;
import com.jalroza.edcr.tm.models.realm.TokenModel;
import com.jalroza.edcr.tm.models.realm.UserModel;
import com.jalroza.edcr.tm.networking.APIServices;
import com.jalroza.edcr.tm.networking.RequestServices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.Calendar;

import javax.inject.Inject;

public class FCMSendNotification {

    @Inject
    FCMServices fcmServices;
    @Inject
    Realm r;
    @Inject
    APIServices apiServices;
    @Inject
    RequestServices requestServices;

    CompositeDisposable mCompositeDisposable;

    FCMPostBody fcmPostBody;

    public FCMSendNotification(String message, String title, String designation, int typeCode, int subType, boolean sendToSelf) {
        // Must run first: r, requestServices and fcmServices stay null until injected, and the
        // queries below use r.
        App.getComponent().inject(this);
        mCompositeDisposable = new CompositeDisposable();
        TokenModel userToken = null;
        if (designation.equalsIgnoreCase("RSM")) {
            userToken = r.where(TokenModel.class)
                    .equalTo("designation", "RSM")
                    .isNotNull("token").findFirst();
        } else if (designation.equalsIgnoreCase("DSM")) {
            userToken = r.where(TokenModel.class)
                    .equalTo("designation", "DSM")
                    .isNotNull("token").findFirst();
        } else if (designation.equalsIgnoreCase("Manager")) {
            // "Manager" looks up the DSM designation, so it finds the same token as the DSM
            // branch.
            userToken = r.where(TokenModel.class)
                    .equalTo("designation", "DSM")
                    .isNotNull("token").findFirst();
        } else {
            // Any other value is taken as a location code; for example "L12" matches a token whose
            // locCode is "L12". findFirst returns null when nothing matches.
            userToken = r.where(TokenModel.class)
                    .equalTo("locCode", designation)
                    .isNotNull("token").findFirst();
        }
        UserModel userModel = r.where(UserModel.class).findFirst();
        // Falls back to an empty string when no user is stored, so postNotification gets "" as the
        // sender instead of null.
        String myLocCode = userModel != null ? userModel.getLocCode() : "";
        if (userToken != null) {
            // For example, "Leave Request" becomes the tag "Leave_Request".
            String tag = title.replace(" ", "_");
            String userLocCode = userToken.getLocCode();

            FCMPostBody fcmPostBody = new FCMPostBody();

            fcmPostBody.setTo(userToken.getToken());
            fcmPostBody.setCollapse_key("type_a");
            FCMBodyData data = new FCMBodyData();
            data.setCount("1");
            data.setDatetime(Calendar.getInstance().getTime().toString());
            data.setDetail(message);
            data.setTag(tag);
            data.setTitle(title);
            fcmPostBody.setData(data);

            FCMBodyNotification notification = new FCMBodyNotification();

            notification.setBody(message);
            notification.setTitle(title);
            fcmPostBody.setNotification(notification);
            // The local variable hides the field until this point; sendNotification reads the
            // field, so this assignment must come before that call.
            this.fcmPostBody = fcmPostBody;
            // With sendToSelf, the record names this user as both receiver and sender, yet the
            // push below still goes to userToken.
            if (sendToSelf) {

                requestServices.postNotification(apiServices, myLocCode, myLocCode, title, title,
                        message, subType, typeCode);
            } else {

                requestServices.postNotification(apiServices, userLocCode, myLocCode, title, title,
                        message, subType, typeCode);
            }
            sendNotification();
        } else {
            // No token, so no push; the record is posted only when it is addressed to the sender.
            if (sendToSelf) {
                requestServices.postNotification(apiServices, myLocCode, myLocCode, title, title,
                        message, subType, typeCode);
            }
        }
    }

    /**
     * Needs fcmPostBody to be set, which the constructor does only when a token was found.
     */
    public void sendNotification() {
        // The subscription is added to mCompositeDisposable so it can be disposed together with
        // any others held there.
        mCompositeDisposable.add(fcmServices.sendNotification(fcmPostBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<FCMResponse>() {
                            @Override
                            public void onNext(FCMResponse fcmResponse) {
                                // Only logs the count of successes; no caller receives the
                                // outcome.
                                Log.d("SEND NOTI", "onNext: " + fcmResponse.getSuccess());
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("SEND NOTI", "onError: " + e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }
                )

        );
    }

}
