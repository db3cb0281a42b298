// Stand-in for Fabric's SDK, which starts the crash reporting service; that service is not served here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Starts no kit and returns nothing, unlike Fabric, whose with sets up the given kits and
     * returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
