package com.calnovo.mall;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import server.Server;

/**
 * Starts the app (not a test; run it with {@code mvn -q test -Dtest=AppStart}): the backend
 * stand-in on the port of the setting {@code api_base_url}, then the launcher activity of the
 * manifest; prints the current activity and the texts on screen and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        AppRobot.startServer(URI.create(base).getPort());
        try {
            Activity activity = AppRobot.launch();
            AppRobot.idle(1000);
            activity = AppRobot.follow(activity);
            AppRobot.idle(1000);
            View screen = activity.getWindow().getDecorView();
            System.out.println("Activity: " + activity.getClass().getName());
            System.out.println("Texts: " + AppRobot.texts(screen));
            Dialog dialog = AppRobot.dialog();
            if (dialog != null) {
                System.out.println("Dialog: " + AppRobot.texts(dialog.getWindow().getDecorView()));
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            Server.stop();
        }
    }
}
