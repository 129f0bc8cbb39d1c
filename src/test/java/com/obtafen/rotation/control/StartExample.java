package com.obtafen.rotation.control;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The start: launches the app as its host would (main, then the starter service that main asks
 * for), prints the app's log and writes a picture of the window to target/screen.png.
 * Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        main m = AppHost.launch().get();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (!item.tag.startsWith("View") && !item.tag.startsWith("Robolectric"))
                System.out.println(item.tag + ": " + item.msg);
        View window = m.getWindow().getDecorView();
        window.jumpDrawablesToCurrentState();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
