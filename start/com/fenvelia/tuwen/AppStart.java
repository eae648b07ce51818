/*
 * The test thread drives every step while Robolectric's main looper only runs queued work when it
 * is idled, so the app's main-thread work, dialogs and posted network answers advance only inside
 * the idle loops. start() idles the looper in two loops of its own, one waiting for the next
 * screen and one letting it settle, and sleeps in real time between passes so background threads
 * can post their results. printTexts walks the window's view tree depth-first. The server is
 * opened first, on the app's own base-URL port, and closed last, after the PNG is written.
 */
package com.fenvelia.tuwen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvelia.tuwen.base.app.AppApplication;
import com.fenvelia.tuwen.module.main.MainActivity;
import com.fenvelia.tuwen.module.welcome.WelcomeActivity;
import com.fenvelia.tuwen.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: mvn -B -Pstart test), not a test: starts the app-server stand-in, launches the app from
 * its launcher under Robolectric (application class first, then WelcomeActivity), agrees to the first-run privacy
 * dialog as a user would, runs the main looper until the screen after the splash settles, then prints that
 * activity and its visible texts and saves a PNG of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer();
        // The server listens on the port taken from the app's base URL so that the app's requests
        // reach it; a base URL with port 8080, for example, gives a server on 8080.
        server.start(URI.create(AppApplication.Companion.getBASEURL()).getPort());
        System.out.println("app server stand-in: " + server.baseUrl());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Gives null when no dialog was ever shown; the isShowing check also skips a dialog that
        // has already been dismissed.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("first run: privacy dialog shown, agreeing");
            privacy.findViewById(R.id.iv_yes).performClick();
        }
        Intent next = null;
        // Polls for at most 20 seconds of wall-clock time: each pass runs pending main-thread
        // work, then asks whether the welcome screen has requested another activity, sleeping 20
        // ms between passes so background work can finish.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(welcome.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        if (next == null) throw new IllegalStateException("WelcomeActivity started no screen");
        // The next screen is always built as MainActivity, with the captured intent passed in so
        // its extras reach it; the intent's own target class is not read.
        Activity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 50 passes of 100 ms advance the looper clock by 5 simulated seconds, while the 10 ms
        // sleeps add about half a second of real time for background threads.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        System.out.println("activity shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);

        // The decor view already has its laid-out size here; a zero width or height makes
        // createBitmap throw. NATIVE graphics mode is what makes draw fill in real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any of its ancestors is not visible, so a whole
        // hidden subtree is skipped at its root.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
