package com.evlavo.directinsurance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Android's part is played by Robolectric. Starts the backend stand-in on a loopback
 * port and the app as the launcher does (the manifest's App, then MainActivity through onCreate,
 * onStart and onResume), waits for the first screen after the splash, and saves it as a PNG.
 * Run with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Rule public AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        app.launch(R.id.introFragment);
        app.pass(1000);
        View root = app.activity().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Backend stand-in at " + app.server.url() + "; the first screen is in " + png);
    }
}
