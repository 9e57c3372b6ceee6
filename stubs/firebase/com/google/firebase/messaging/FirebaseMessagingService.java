// Stand-in for Firebase Cloud Messaging's service base class (stubs/firebase): the push service is the phone's,
// not the app's. The app's service declared for com.google.firebase.MESSAGING_EVENT gets the phone's push token
// through onNewToken; here the phone stand-in (stubs/device) hands it one when the app is first started.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A new push token for this app on this phone. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
