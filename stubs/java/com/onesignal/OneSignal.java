// Stand-in for the OneSignal push SDK; its service is not served here, so the id goes nowhere.
package com.onesignal;

public class OneSignal {

    /**
     * Ignores the id, whereas OneSignal links it to this device's subscription.
     */
    public static void setExternalUserId(String externalUserId) {
    }
}
