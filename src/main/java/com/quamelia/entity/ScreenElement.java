/*
 * Holds the name, type and typeExtra strings of one list entry, copied from its dictionary when it
 * is built.
 */
package com.quamelia.entity;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;

public class ScreenElement {

    private final String name;
    private final String type;
    private final String typeExtra;

    public ScreenElement(NSDictionary dict) {
        name = value(dict, "name");
        type = value(dict, "type");
        typeExtra = value(dict, "typeExtra");
    }

    /**
     * Screen uses this helper too: a missing key gives null, and any present value is turned into
     * text by toString.
     */
    static String value(NSDictionary dict, String key) {
        NSObject object = dict.objectForKey(key);
        return object == null ? null : object.toString();
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeExtra() {
        return typeExtra;
    }
}
