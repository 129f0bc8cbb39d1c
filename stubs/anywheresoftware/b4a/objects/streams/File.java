/* Replacement of the B4A runtime's File: the assets folder, named by a marker, or a real folder. */
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;

public class File {
    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(getDirAssets()))
            return BA.applicationContext.getAssets().open(fileName);
        return new FileInputStream(new java.io.File(dir, fileName));
    }
}
