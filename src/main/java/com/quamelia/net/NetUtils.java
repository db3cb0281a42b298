/*
 * Holds the site's base URL and a blocking GET helper that all calls share through one OkHttp
 * client.
 */
package com.quamelia.net;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public String getBaseURL() {
        return "http://apps.vendor.example/";
    }

    public static String executeGetRequest(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any failure, from a bad URL or an I/O error to a non-2xx status, becomes null, and
            // try-with-resources closes the response. The call blocks, so it must run off the main
            // thread.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
