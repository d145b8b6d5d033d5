/*
 * Renders the launcher screen and the screen the app opens after a WeChat sign-in, at a 360 by 640
 * dp xhdpi size, with native graphics so the drawing is real. run drives the flow in order. show
 * draws the decor view into a bitmap, saves it as a PNG and hands the same view tree to
 * printTexts, which prints the texts of shown text views depth-first.
 */
package com.zebra.app.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. Starts the stand-in backend on 127.0.0.1,
 * opens the manifest's launcher activity, writes target/screens/login.png and prints its texts;
 * taps the login area, then plays WeChat's part (an authorisation answer to WXEntryActivity),
 * opens the screen the app starts and writes target/screens/main.png with its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    @Test
    public void run() throws Exception {
        System.out.println("backend: " + TestSupport.backend().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Ui.start(launch);
        show(login, "login.png");

        login.findViewById(R.id.login_layout).performClick();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        WeChat.deliverAuth(0, "seed-designer");
        // peek leaves the intent in place, so Ui.started() below can still take it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity main = Ui.start(Ui.started());
        // waitFor returns only once its condition holds, so a deadline three seconds away makes it
        // idle the main looper for that long. This lets the main screen's requests post their
        // answers, and it stays under waitFor's ten-second limit.
        long settle = System.currentTimeMillis() + 3000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > settle);
        show(main, "main.png");
    }

    private static void show(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " -> " + file.getAbsolutePath());
        printTexts(decor);
    }

    private static void printTexts(View view) {
        // A view that isn't visible hides its whole subtree, so returning here also skips its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getGlobalVisibleRect is false for a view clipped out of sight, which keeps the printed
        // texts to what the picture shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
