// Stand-in for Firebase Analytics; the analytics service is not served here, so nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // Returns a new object on every call, unlike Firebase, whose getInstance returns one
        // shared instance.
        return new FirebaseAnalytics();
    }
}
