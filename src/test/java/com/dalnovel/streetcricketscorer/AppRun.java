package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalWebServer;

/**
 * Runs the app as a person would, from its launcher, on the stand-ins: an empty database, the web server
 * stand-in on this machine, and the ordinary unpaid account of the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    @Before
    public void freshWorld() {
        System.clearProperty("auth.uid");
        System.clearProperty("auth.name");
        System.clearProperty("auth.email");
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.clearAll();
        // Robolectric leaves the manifest's providers uninstalled here (the application's process name is null).
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalWebServer.start(Uri.parse(NavigationActivity.mainDomain).getPort());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that `from` started last, as the system would, and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The value stored at a path of the database stand-in (null when none), read as the app reads it. */
    public static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    /** Launch, sign-in and the intro, finished with Done: the home screen. */
    public static NavigationActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        AppIntroActivity intro = next(splash, AppIntroActivity.class);
        finishIntro(intro);
        return next(intro, NavigationActivity.class);
    }

    /** Pages through the intro's slides with Next, then presses Done. */
    public static void finishIntro(Activity intro) {
        while (find(intro.getWindow().getDecorView(), "DONE") == null) click(intro, "NEXT");
        click(intro, "DONE");
    }

    /** Clicks the first shown view whose text is `text` (case ignored). */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view with text " + text, view);
        view.performClick();
        idle();
    }

    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equalsIgnoreCase(text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
