/*
 * Drives the launch by hand on Robolectric's main looper. It idles the looper for the delay the
 * splash reports, reads back the intent the splash recorded, and builds that activity itself,
 * because Robolectric only records a started activity. It then walks the new screen's decor view
 * for visible texts and draws the same view into a bitmap sized to its laid-out bounds.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, under Robolectric (its host here): SplashActivity, then
 * the screen it opens once the splash has run out. Prints that screen with its texts and writes
 * its picture to target/screens/. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advances the clock by the splash delay and runs whatever falls due, so a start the
        // splash posts with that delay has fired before the next intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashDelay()));

        // The host's part: start the activity that the splash asked for.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The intent names its target only by class name, and asSubclass throws if that class is
        // not an Activity.
        Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        // Drains what the new screen posted to the main looper while being set up, so the tree
        // read below reflects it.
        shadowOf(getMainLooper()).idle();

        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen shown: " + screenClass.getSimpleName() + " (splash finished: " + splash.isFinishing() + ")");
        System.out.println("Texts: " + texts);

        // With the w411dp-h891dp-xxhdpi qualifiers (density 3), a full-screen decor view is 1233
        // by 2673 pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens/" + screenClass.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE cuts off its whole
     * subtree, and TextViews with empty text, Buttons included, are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
