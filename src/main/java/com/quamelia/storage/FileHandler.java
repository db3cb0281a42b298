/*
 * Reads and writes page files in the app's private files directory: saveFile stores downloaded
 * text as UTF-8, and getScreen parses a stored file into a Screen.
 */
package com.quamelia.storage;

import android.content.Context;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.quamelia.entity.Screen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileHandler {

    private final Context context;

    public FileHandler(Context context) {
        this.context = context;
    }

    public boolean fileExists(String fileName) {
        return new File(context.getFilesDir(), fileName).exists();
    }

    public Screen getScreen(String fileName) {
        try {
            // Any failure returns null, whether the file is missing, cannot be parsed or has a
            // root that is not a dictionary; NavigationTest relies on this with a one-byte file.
            return new Screen((NSDictionary) PropertyListParser.parse(new File(context.getFilesDir(), fileName)));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean saveFile(String fileName, String data) {
        // MODE_PRIVATE replaces any earlier file of that name rather than appending to it.
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
