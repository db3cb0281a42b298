/*
 * Wraps one parsed plist dictionary as a page: its "elements" array becomes ScreenElement items,
 * and name and image values are read from the dictionary on each call. App-wide settings found in
 * any page are copied into static fields. So whichever page was parsed last with a given key wins,
 * and a page lacking the key leaves the earlier value in place.
 */
package com.quamelia.entity;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

import java.util.ArrayList;
import java.util.List;

public class Screen {

    /**
     * These are shared by all instances and stay null until some parsed page carries the key; only
     * incorrectText starts as an empty string instead.
     */
    private static String appType;
    private static String loginPage;
    private static String loginUrl;
    private static String incorrectText = "";

    private final NSDictionary dict;
    private final List<ScreenElement> screenElements = new ArrayList<>();

    public Screen(NSDictionary dict) {
        this.dict = dict;
        // A page with no elements key yields an empty list; each array entry must be a dictionary,
        // or the cast throws ClassCastException.
        NSArray elements = (NSArray) dict.objectForKey("elements");
        if (elements != null)
            for (NSObject element : elements.getArray())
                screenElements.add(new ScreenElement((NSDictionary) element));

        // containsKey guards each copy, so a page without the key cannot reset a value set by an
        // earlier page.
        if (dict.containsKey("appType"))
            appType = ScreenElement.value(dict, "appType");
        if (dict.containsKey("loginPage"))
            loginPage = ScreenElement.value(dict, "loginPage");
        if (dict.containsKey("loginUrl"))
            loginUrl = ScreenElement.value(dict, "loginUrl");
        if (dict.containsKey("incorrectText"))
            incorrectText = ScreenElement.value(dict, "incorrectText");
    }

    public static String getAppType() {
        return appType;
    }

    public static String getLoginPage() {
        return loginPage;
    }

    public static String getLoginUrl() {
        return loginUrl;
    }

    public static String getIncorrectText() {
        return incorrectText;
    }

    public String getName() {
        return ScreenElement.value(dict, "name");
    }

    public String getImage2() {
        return ScreenElement.value(dict, "image2");
    }

    public String getImage3() {
        return ScreenElement.value(dict, "image3");
    }

    public List<ScreenElement> getScreenElements() {
        return screenElements;
    }
}
