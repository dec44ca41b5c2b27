/*
 * Robolectric tests of app start. The splash routes by the first-run flag in PrefManager. The
 * walkthrough turns and colours its slides. Get Started leads through a grant-access dialog to the
 * storage prompt. askForStorage drives that path up to the system request. deny answers the latest
 * request with two refusals, so it must follow a request.
 */
package com.welvitia.margicalmusic;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static com.welvitia.margicalmusic.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.welvitia.margicalmusic.data.dataloaders.GenreLoader;
import com.welvitia.margicalmusic.ui.activities.SliderActivity;
import com.welvitia.margicalmusic.ui.activities.SplashScreenActivity;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;
import com.welvitia.margicalmusic.utils.PrefManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 (start) and 2 (walkthrough and its storage prompt). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Order matters: deny checks each request against this array and answers with one refusal per
     * position.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    @Test
    public void splashOpensWalkthroughOnFirstRunElseDashboard() throws Exception {
        Screens.standIns();
        Activity splash = Screens.launch(SplashScreenActivity.class);
        // With no first run recorded yet, the splash opens the walkthrough and finishes itself.
        assertTrue(Screens.next(splash) instanceof SliderActivity);
        assertTrue(splash.isFinishing());

        // This is the record the splash reads, so the second launch goes straight to the
        // dashboard.
        PrefManager.Companion.setFirstTime();
        Activity dashboard = Screens.next(Screens.launch(SplashScreenActivity.class));
        assertTrue(dashboard instanceof DashboardActivity);
        // its presenter and fragments come from App's Dagger component
        TextView songs = dashboard.findViewById(R.id.tv_mainfragment_allsongs);
        // The view is absent until the home fragment inflates, hence the null check inside the
        // wait.
        waitFor("home's songs", () -> songs != null && songs.isShown());
        // Twelve is the song count the home screen loaded into its link text.
        assertEquals("View All (12)", songs.getText().toString());
    }

    @Test
    public void slidesAdvanceAndGrantedStorageRecordsFirstRunAndOpensDashboard() throws Exception {
        Screens.standIns();
        // The loader keeps genre counts in a static field that starting an activity does not
        // reset; emptying it makes the final check count only this run.
        ReflectionHelpers.setStaticField(GenreLoader.class, "mGenresSongCountHashMap", new HashMap<String, Integer>());
        // The controller is kept so the test can later pause, stop and destroy the walkthrough
        // itself.
        ActivityController<SliderActivity> walkthrough = Robolectric.buildActivity(SliderActivity.class).setup();
        SliderActivity slider = walkthrough.get();
        ViewPager pager = slider.findViewById(R.id.view_pager);
        // Slides turn on a timer, so the test waits for the first turn rather than setting a page.
        waitFor("the next slide", () -> pager.getCurrentItem() > 0);
        int page = pager.getCurrentItem();
        LinearLayout dots = slider.findViewById(R.id.layoutDots);
        // One dot per slide.
        assertEquals(3, dots.getChildCount());
        // Both colour arrays are indexed by the current page, not by the dot: the page's own dot
        // takes the active colour and dot 0 takes that same page's inactive colour.
        assertEquals(slider.getResources().getIntArray(R.array.array_dot_active)[page], ((TextView) dots.getChildAt(page)).getCurrentTextColor());
        assertEquals(slider.getResources().getIntArray(R.array.array_dot_inactive)[page], ((TextView) dots.getChildAt(0)).getCurrentTextColor());

        // Granted in advance, so the request made through the dialog comes back granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        askForStorage(slider);
        waitFor("the dashboard", () -> shadowOf(slider).peekNextStartedActivity() != null);
        // peek leaves the intent queued; get removes it once the wait has seen it.
        assertEquals(DashboardActivity.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slider.isFinishing());
        assertFalse(PrefManager.Companion.isFirstTime());
        // Map equality ignores order, so the loader's HashMap matches in any iteration order.
        assertEquals(Map.of("Pop", 4, "Rock", 3, "Jazz", 2, "Electronic", 2), GenreLoader.INSTANCE.getMGenresSongCountHashMap());

        // gone, the walkthrough turns no more slides (they turn every 3 s)
        walkthrough.pause().stop().destroy();
        // This is the page at destruction. 3.5 s is longer than one 3 s turn, so a running timer
        // would have moved the page.
        int last = pager.getCurrentItem();
        long end = System.currentTimeMillis() + 3500;
        waitFor("a turn's time", () -> System.currentTimeMillis() > end);
        assertEquals(last, pager.getCurrentItem());
    }

    /** Rule: denied explains and asks again on "yes"; denied for good says why and opens the app's settings. */
    @Test
    public void deniedStorageAsksAgainAndDeniedForGoodOpensAppSettings() throws Exception {
        Screens.standIns();
        SliderActivity slider = Screens.launch(SliderActivity.class);
        ShadowActivity shadow = shadowOf(slider);
        askForStorage(slider);
        // A rationale for both makes the refusal an ordinary denial, which shows the explanation
        // dialog.
        for (String p : STORAGE) shadowOf(slider.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        // The returned request is kept so a new prompt can be told apart from this one by
        // identity.
        ShadowActivity.PermissionsRequest first = deny(slider);

        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(why.isShowing());
        assertEquals("Magical Music will need to read external storage to display songs on your device. Accept below",
                ((TextView) why.findViewById(android.R.id.message)).getText().toString());
        // The positive button asks again; the wait ends once a different request object is
        // recorded.
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the prompt again", () -> shadow.getLastRequestedPermission() != first);

        // Only READ loses its rationale while WRITE keeps it, so one such permission is enough for
        // the denied-for-good path.
        shadowOf(slider.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        deny(slider);
        // The toast reuses the dialog's sentence without "Accept below" and keeps its trailing
        // space.
        assertEquals("Magical Music will need to read external storage to display songs on your device. ", ShadowToast.getTextOfLatestToast());
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.welvitia.margicalmusic", settings.getDataString());
        // A refused start records nothing, so the splash would open the walkthrough again.
        assertTrue(PrefManager.Companion.isFirstTime());
    }

    private static void askForStorage(Activity slider) {
        // Get Started opens a dialog whose grant-access button makes the storage request.
        slider.findViewById(R.id.button_slider_getStarted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_grant_access).performClick();
        waitFor("the storage prompt", () -> true);
    }

    /** The user refuses both permissions in the system prompt. */
    private static ShadowActivity.PermissionsRequest deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both storage permissions are asked together, in STORAGE's order.
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // the system clears this when it answers; answering directly leaves it set
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Reusing the request's code and permissions lets the activity match this answer to its
        // own request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        waitFor("the answer", () -> true);
        return request;
    }
}
