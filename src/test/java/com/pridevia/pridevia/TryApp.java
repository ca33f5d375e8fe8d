/*
 * Walks the app from its launcher screen to wherever it comes to rest and reports that screen for
 * a person to look at, asserting nothing. Each started Intent is built into the next activity. A
 * screen gets three seconds to start another, with the main looper idled every 50 ms, and the walk
 * ends when it starts nothing or stays open under what it started. The landing screen's visible
 * texts are printed depth first, and its decor view is drawn into a bitmap saved as a PNG; the
 * backend is stopped in a finally block whatever happens.
 */
package com.pridevia.pridevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridevia.pridevia.ui.activities.PrideviaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.BackendServer;

/**
 * A try of the app, not a test (surefire's default pattern leaves it out): starts the backend's replacement and the
 * app from its launcher, follows the screens it opens, then prints the screen it lands on with its texts and writes
 * target/screen.png. With -Dtry.user=... -Dtry.password=... the user has a saved session first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TryApp {

    @Test
    public void run() throws Exception {
        BackendServer server = TestSupport.startBackend();
        try {
            String user = System.getProperty("try.user");
            if (user != null) {
                // Signing in before the launcher is built means the launcher already finds the
                // saved session.
                StartTest.signInToCognito(user, System.getProperty("try.password"));
            }
            Activity screen = Robolectric.buildActivity(PrideviaActivity.class).setup().get();
            Intent next = StartTest.nextStarted(shadowOf(screen));
            while (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // Idling runs work posted to the main thread, such as callbacks from the screen's
                // loads; the sleep gives background threads time between polls.
                long end = System.currentTimeMillis() + 3000;
                next = null;
                while (next == null && System.currentTimeMillis() < end) {
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    next = shadowOf(screen).getNextStartedActivity();
                    Thread.sleep(50);
                }
                if (next != null && !screen.isFinishing()) {
                    next = null; // a screen opened on top (e.g. a permission ask): stay on this one
                }
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // Bitmap.createBitmap throws on a zero width or height, which a decor view that was
            // never laid out can have, so both are kept at least 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Skips invisible and gone views together with their whole subtrees, and prints only non-empty
     * texts.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
