/*
 * Retrofit description of the registration GET to register.php; the four values become query
 * parameters and the raw response arrives through the callback.
 */
package com.quamelia.net;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ApiService {

    @GET("/register.php")
    void registerDevice(@Query("regId") String regId, @Query("appId") String appId, @Query("version") String version,
                        @Query("deviceId") String deviceId, Callback<Response> callback);
}
