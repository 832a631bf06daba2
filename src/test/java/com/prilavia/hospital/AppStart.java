package com.prilavia.hospital;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): the backend stand-in, then the app from its manifest (HospitalApp, the
 * launcher HomeActivity, which opens the splash), run through the splash's 3 s; prints the screen
 * showing then with its visible texts and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        AppRunner runner = new AppRunner();
        System.out.println("backend stand-in at " + runner.backend.url());
        runner.launch();
        runner.runFor(3500);
        Activity top = runner.top();
        System.out.println("showing: " + top.getClass().getName());
        System.out.println(runner.visibleTexts());
        View screen = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
        runner.stop();
    }
}
