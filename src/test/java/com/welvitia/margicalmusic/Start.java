/*
 * Walks the app the way a new user would: splash, walkthrough, storage prompt, home, the search
 * dialog, an artist, an album, a song, and then the charts tab, saving each screen through show()
 * under a numbered name. Every step waits for an element of the next screen before it captures.
 * NATIVE graphics mode makes Robolectric draw real pixels, so the saved images show the actual
 * layout.
 */
package com.welvitia.margicalmusic;

import static com.welvitia.margicalmusic.Screens.dialogOf;
import static com.welvitia.margicalmusic.Screens.next;
import static com.welvitia.margicalmusic.Screens.open;
import static com.welvitia.margicalmusic.Screens.show;
import static com.welvitia.margicalmusic.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitia.margicalmusic.ui.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app as a new user would, with the stand-in server and media library, and
 * prints each screen it reaches (saved as target/screens/*.png). Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Screens.standIns();
        Activity splash = Screens.launch(SplashScreenActivity.class);
        show("1-splash", splash.getWindow().getDecorView());
        // next(splash) builds the screen that the splash started.
        FragmentActivity slider = next(splash);
        show("2-walkthrough", slider.getWindow().getDecorView());

        // Get Started: the storage prompt, which this user accepts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View getStarted = slider.findViewById(R.id.button_slider_getStarted);
        // Get Started is pressed once per slide until an AlertDialog, the storage prompt, is the
        // latest dialog. This works for any number of slides.
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            getStarted.performClick();
            waitFor("the next slide", () -> true);
        }
        show("3-permission", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The grant button belongs to the prompt's own layout, so it is looked up in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_grant_access).performClick();

        // next(slider) builds the dashboard that granting access started.
        FragmentActivity dashboard = next(slider);
        waitFor("home's lists", () -> dashboard.findViewById(R.id.tv_mainfragment_allsongs) != null
                && dashboard.findViewById(R.id.tv_mainfragment_allsongs).isShown());
        show("4-home", dashboard.getWindow().getDecorView());

        // the search dialog: local, Last.fm and video matches
        dashboard.findViewById(R.id.et_main_fragment_search).performClick();
        waitFor("the search dialog", () -> dialogOf(dashboard) != null);
        View search = dialogOf(dashboard).getDialog().getWindow().getDecorView();
        // The dialog's search field shares its id with the home field, so it is looked up in the
        // dialog's window, not in the dashboard.
        Screens.type(search.findViewById(R.id.et_main_fragment_search), "harbour");
        // The online list and its adapter may still be missing while results load, so both are
        // null-checked before the count is read.
        waitFor("online results", () -> {
            RecyclerView online = search.findViewById(R.id.rv_search_online);
            return online != null && online.getAdapter() != null && online.getAdapter().getItemCount() > 0;
        });
        show("5-search", search);
        // The dialog is closed before home's lists are tapped.
        dialogOf(dashboard).dismiss();

        // an artist, an album and a song from home
        FragmentActivity artist = open(dashboard, R.id.rv_mainfragment_artists);
        waitFor("the artist's name", () -> artist.findViewById(R.id.tv_singleartist_name).isShown());
        show("6-artist", artist.getWindow().getDecorView());
        FragmentActivity album = open(dashboard, R.id.rv_mainfragment_albums);
        waitFor("the album's songs", () -> album.findViewById(R.id.rv_selected_album).isShown());
        show("7-album", album.getWindow().getDecorView());
        FragmentActivity song = open(dashboard, R.id.rv_mainfragment_songs);
        // The song screen counts as ready once its lyrics spinner is hidden.
        waitFor("the song's lyrics", () -> !song.findViewById(R.id.avi_song_lyrics_v2).isShown());
        show("8-song", song.getWindow().getDecorView());

        // the charts tab
        dashboard.findViewById(R.id.iv_dashboard_chart).performClick();
        // The charts list only exists after the tab's content is shown, hence the null check.
        waitFor("the charts", () -> dashboard.findViewById(R.id.rv_chart_top_songs) != null
                && dashboard.findViewById(R.id.rv_chart_top_songs).isShown());
        show("9-charts", dashboard.getWindow().getDecorView());
    }
}
