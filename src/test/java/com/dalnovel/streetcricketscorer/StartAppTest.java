package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): launches the manifest's launcher, signs in, and shows each screen a new user reaches,
 * printing its texts and writing target/start-N.png; then launches again, which goes past the intro.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppRun {

    @Test
    public void launchSignsInShowsTheIntroThenTheHomeTabs() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        AppIntroActivity intro = next(splash, AppIntroActivity.class);
        assertTrue(show(intro, 1).contains("Statistics & Rankings"));
        finishIntro(intro);
        NavigationActivity home = next(intro, NavigationActivity.class);
        show(home, 2);
        assertTrue(NavigationActivity.mCurrent_user_id.equals("localuser"));

        // The intro finished with Done is remembered: the next launch goes past it.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        intro = next(splash, AppIntroActivity.class);
        next(intro, NavigationActivity.class);
    }

    static String show(Activity activity, int n) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + n + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = String.join("\n", texts(activity));
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")\n" + texts);
        return texts;
    }
}
