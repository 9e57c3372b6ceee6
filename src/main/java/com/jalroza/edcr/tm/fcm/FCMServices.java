package com.jalroza.edcr.tm.fcm;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The push send service (legacy FCM HTTP send); its base URL is set where the client is built.
 */
public interface FCMServices {

    @POST("fcm/send")
    Observable<FCMResponse> sendNotification(@Body FCMPostBody body);
}
