/*
 * Builds a new Retrofit client for ApiService on every call, aimed at the base URL from NetUtils.
 */
package com.quamelia.net;

import retrofit.RestAdapter;

public class ApiServiceAdapter {

    public static ApiService getInstanceWithoutClient() {
        return new RestAdapter.Builder().setEndpoint(new NetUtils().getBaseURL()).build().create(ApiService.class);
    }
}
