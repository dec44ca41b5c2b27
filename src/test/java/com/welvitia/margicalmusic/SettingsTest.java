/*
 * Robolectric tests of the settings screen and of the offline dialog. They cover the intents that
 * settings entries start, the dark-theme switch, which restarts settings and changes the root
 * background on other screens, and billing. For billing, the setup answer decides whether a
 * purchase flow starts, and the PurchaseFlows shadow counts those flows. A pair of connectivity
 * broadcasts, first offline then online, must show and then close an "Internet Connection" dialog
 * on both the dashboard and a song screen.
 */
package com.welvitia.margicalmusic;

import static com.welvitia.margicalmusic.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.welvitia.margicalmusic.ui.activities.SettingsPageActivity;
import com.welvitia.margicalmusic.ui.activities.SliderActivity;
import com.welvitia.margicalmusic.ui.activities.SplashScreenActivity;
import com.welvitia.margicalmusic.ui.activities.WebViewActivity;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 17 (settings) and 18 (connectivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowsVersionOpensLinksAndReturnsToDashboard() throws Exception {
        Screens.standIns();
        SettingsPageActivity settings = Screens.launch(SettingsPageActivity.class);
        ShadowActivity shadow = shadowOf(settings);
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.textView_version)).getText().toString());

        // Each click starts one activity, and the getNextStartedActivity call after it takes that
        // launch, so the clicks and checks must stay paired in this order.
        click(settings, "More apps");
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", shadow.getNextStartedActivity().getDataString());
        click(settings, "Share app");
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey check out Magical music app at: https://play.google.com/store/apps/details?id=com.welvitia.margicalmusic",
                share.getStringExtra(Intent.EXTRA_TEXT));
        click(settings, "Rate app");
        assertEquals("market://details?id=com.welvitia.margicalmusic", shadow.getNextStartedActivity().getDataString());
        click(settings, "Portfolio");
        assertEquals(WebViewActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Both the toolbar's home item and the back button must lead to the dashboard, and the
        // home item also finishes settings.
        shadow.clickMenuItem(android.R.id.home);
        assertEquals(DashboardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        settings.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** Rule: the switch restarts settings in the dark theme, and every screen then uses its dark layout; off again, light. */
    @Test
    public void darkThemeSwitchChoosesTheDarkLayouts() throws Exception {
        Screens.standIns();
        SettingsPageActivity settings = Screens.launch(SettingsPageActivity.class);
        // In the light theme the layout root has no background, while in the dark theme it has a
        // ColorDrawable in darkColor.
        assertNull(root(settings).getBackground());
        settings.findViewById(R.id.switch_dark_theme).performClick();
        // The switch restarts settings; Screens.next builds that started screen from its intent.
        Activity dark = Screens.next(settings);
        assertTrue(settings.isFinishing());
        assertTrue(((Switch) dark.findViewById(R.id.switch_dark_theme)).isChecked());
        int darkColor = dark.getColor(R.color.darkColor);
        // Screens launched fresh after the switch must also use the dark background, which shows
        // the choice lasts beyond the restarted screen.
        for (Activity screen : List.of(dark, Screens.launch(SplashScreenActivity.class), Screens.launch(SliderActivity.class),
                Screens.launch(DashboardActivity.class)))
            assertEquals(darkColor, ((ColorDrawable) root(screen).getBackground()).getColor());

        // Turning the switch off restarts settings in light, and a newly launched dashboard again
        // has no background.
        dark.findViewById(R.id.switch_dark_theme).performClick();
        Activity light = Screens.next(dark);
        assertFalse(((Switch) light.findViewById(R.id.switch_dark_theme)).isChecked());
        assertNull(root(Screens.launch(DashboardActivity.class)).getBackground());
    }

    /** Rule: billing answers unpaid, so the settings screen launches no purchase flow (and would when paid). */
    @Test
    @Config(shadows = PurchaseFlows.class)
    public void unpaidBillingLaunchesNoPurchase() throws Exception {
        // The counter is static and so keeps its value between runs; it is reset before counting.
        PurchaseFlows.launched = 0;
        Screens.launch(SettingsPageActivity.class);
        assertEquals(0, PurchaseFlows.launched);

        // With an OK setup answer, launching settings must start exactly one purchase flow.
        BillingClient.setSetupResponse(BillingClient.BillingResponse.OK);
        try {
            Screens.launch(SettingsPageActivity.class);
        } finally {
            // The unpaid answer is restored even if the launch throws, so later tests do not see a
            // paid setup.
            BillingClient.setSetupResponse(BillingClient.BillingResponse.BILLING_UNAVAILABLE);
        }
        assertEquals(1, PurchaseFlows.launched);
    }

    @Test
    public void offlineShowsInternetDialogAndOnlineDismissesIt() throws Exception {
        Screens.standIns();
        offlineThenOnline(Screens.launch(DashboardActivity.class));
    }

    @Test
    public void offlineShowsInternetDialogAndOnlineDismissesItOnTheSongScreen() throws Exception {
        Screens.standIns();
        // The same check on the song screen that SongScreensTest.openSong opens.
        offlineThenOnline(SongScreensTest.openSong("Glass Harbour"));
    }

    private static void offlineThenOnline(Activity screen) {
        // The shadow lets the test set which network the app sees as active.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE));

        // A disconnected Wi-Fi network is set as active, and the broadcast prompts the screen to
        // read it again.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits until a dialog exists and is showing, since the broadcast is handled on the main
        // looper.
        waitFor("the offline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(offline.getWindow().getDecorView()).contains("Internet Connection"));

        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for that same dialog object to stop showing; a new dialog appearing would not end
        // the wait.
        waitFor("the dialog to close", () -> !offline.isShowing());
    }

    /** Counts the purchase flows the app launches. */
    @Implements(BillingClient.class)
    public static class PurchaseFlows {
        /**
         * Static, so the test can read the count without reaching the shadow instance made for the
         * client.
         */
        static int launched;

        @Implementation
        protected int launchBillingFlow(Activity activity, BillingFlowParams params) {
            launched++;
            return BillingClient.BillingResponse.BILLING_UNAVAILABLE;
        }
    }

    private static View root(Activity activity) {
        // The first child of the content frame is the root of the inflated layout, whose
        // background the theme tests read.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case,
        // and the first match is clicked. No match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
