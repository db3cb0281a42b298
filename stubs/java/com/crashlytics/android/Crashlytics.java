// Stand-in for the Crashlytics kit handed to Fabric.with; the crash reporting service is not served here.
package com.crashlytics.android;

/**
 * It has no members, unlike the real Crashlytics, which has static logging methods such as
 * logException.
 */
public class Crashlytics {
}
