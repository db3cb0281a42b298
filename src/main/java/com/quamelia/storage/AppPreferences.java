/*
 * Typed getters and setters over one private SharedPreferences file named app_preferences, which
 * every instance reads and writes. Writes use apply, so they reach memory at once and disk later;
 * readers in the same process see them straight away. Missing strings read as null and missing
 * flags as false.
 */
package com.quamelia.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppPreferences {

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * String setters go through here; flags need putBoolean and so are written inline.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean isSetupDone() {
        return prefs.getBoolean("setupDone", false);
    }

    public void setSetupDone(boolean setupDone) {
        prefs.edit().putBoolean("setupDone", setupDone).apply();
    }

    public String getRegId() {
        return prefs.getString("regId", null);
    }

    public void setRegId(String regId) {
        put("regId", regId);
    }

    public boolean isDeviceRegistered() {
        return prefs.getBoolean("deviceRegistered", false);
    }

    public void setDeviceRegistered(boolean registered) {
        prefs.edit().putBoolean("deviceRegistered", registered).apply();
    }

    public String getDeviceId() {
        // The id is made lazily: the first read stores a random UUID, so later reads return the
        // same id until app data is cleared.
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            put("deviceId", deviceId);
        }
        return deviceId;
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void updateUsernamePassword(String username, String password) {
        // Both values go in one edit, so the pair is never half updated.
        prefs.edit().putString("username", username).putString("password", password).apply();
    }

    public void removeLoginCredential() {
        // Once the keys are removed the getters return null again, which isCredentialAvailable in
        // BasicActivity treats as logged out.
        prefs.edit().remove("username").remove("password").apply();
    }

    public String getMemberNumber() {
        return prefs.getString("memberNumber", null);
    }

    public void setMemberNumber(String memberNumber) {
        put("memberNumber", memberNumber);
    }

    public String getSID() {
        return prefs.getString("SID", null);
    }

    public void setSID(String sid) {
        put("SID", sid);
    }
}
