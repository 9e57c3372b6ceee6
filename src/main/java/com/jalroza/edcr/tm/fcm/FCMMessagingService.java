package com.jalroza.edcr.tm.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.jalroza.edcr.tm.utils.SharedPrefsUtils;

/**
 * Receives this phone's push token, which the login, the daily market check and the password change send to the
 * server as Token.
 */
public class FCMMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPrefsUtils.setStringPreference(this, SharedPrefsUtils.FCM_TOKEN, token);
    }
}
