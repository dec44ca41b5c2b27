/*
 * Static helpers shared by the tests. They set up the app's environment, run the main looper until
 * a condition holds, type text, collect visible texts, save screenshots, start the activity a
 * screen launched, and find or close dialogs. Robolectric keeps the main looper paused, so every
 * wait goes through waitFor, which advances it in 100 ms slices of looper time while background
 * threads run in real time. crashes replaces the process-wide uncaught-exception handler and
 * standIns clears it again, so each test that starts with standIns begins with no recorder in
 * place.
 */
package com.welvitia.margicalmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.MediaLibrary;
import stubs.WebServer;

/** What the start and the tests share: the stand-ins in place, waiting, reading and saving screens. */
public final class Screens {
    private Screens() {}

    /** The app logs every HTTP body (NetworkModule); kept out of the output here. */
    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    /** The stand-in server behind the four base URLs, and the media library filled from library.json. */
    public static void standIns() throws Exception {
        // Removes any recorder that an earlier test installed with crashes().
        Thread.setDefaultUncaughtExceptionHandler(null);
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        WebServer.setBaseUrls();
        MediaLibrary.install("library.json");
    }

    /** Records from now on what the app throws uncaught on any thread, where a device would close the app. */
    public static List<Throwable> crashes() {
        List<Throwable> out = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The handler is process-wide, so throws on background threads are recorded too. The list
        // is copy-on-write because those threads add to it while the test reads it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> out.add(e));
        return out;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; background threads keep running. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15-second limit is real time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the paused main looper's clock by 100 ms and runs every task that falls due
            // in that time, delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked only after the slice has run, so even a condition that
            // already holds costs one slice.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // The short real sleep gives background threads time to progress between slices.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** Types the text one key at a time, as a user does. */
    public static void type(EditText edit, String text) {
        for (int i = 1; i <= text.length(); i++) {
            // Each prefix replaces the whole text: "abc" sets "a", then "ab", then "abc". The
            // always-true wait runs one 100 ms looper slice after every key, so the app handles
            // each prefix in turn.
            edit.setText(text.substring(0, i));
            waitFor("the key to be taken", () -> true);
        }
    }

    /** The texts of the visible TextViews (buttons and edits included) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden views are skipped together with everything below them.
        if (!v.isShown()) return;
        // Empty texts are left out, so the list holds only text a user could see.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the screen's name and visible texts and saves it as target/screens/name.png. */
    public static void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + String.join(" | ", texts(root)));
        // A view that has not been laid out has width zero, and a zero-sized bitmap cannot be
        // created, so only its texts are printed.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks the first row of a list and starts the activity it opens. */
    public static FragmentActivity open(FragmentActivity from, int listId) {
        RecyclerView list = from.findViewById(listId);
        waitFor("a row in the list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return next(from);
    }

    public static FragmentActivity next(Activity from) {
        // Peeking does not use up the launch, so the wait can poll it; the next line then takes
        // the intent.
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity is built with the intent it was started with, so it receives the same
            // extras.
            return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the dialog at once, before the main thread runs anything else. */
    public static void closeNow(DialogFragment dialog) {
        // The manager is read before dismissing, because once the removal has run the fragment has
        // no manager and getParentFragmentManager would throw.
        androidx.fragment.app.FragmentManager manager = dialog.getParentFragmentManager();
        dialog.dismiss();
        // Runs the pending removal right away, instead of on a later looper pass.
        manager.executePendingTransactions();
    }

    public static DialogFragment dialogOf(FragmentActivity activity) {
        // Looks only among the child fragments of the activity's fragments and returns the first
        // DialogFragment found, or null. A dialog added straight to the activity's own manager is
        // not found here.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (child instanceof DialogFragment) return (DialogFragment) child;
        return null;
    }
}
