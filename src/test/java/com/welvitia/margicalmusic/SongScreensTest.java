package com.welvitia.margicalmusic;

import static com.welvitia.margicalmusic.Screens.next;
import static com.welvitia.margicalmusic.Screens.texts;
import static com.welvitia.margicalmusic.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitia.margicalmusic.data.dataloaders.SongLoader;
import com.welvitia.margicalmusic.data.model.Song;
import com.welvitia.margicalmusic.data.model.VideoItem;
import com.welvitia.margicalmusic.ui.activities.FullscreenActivity;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity;
import com.welvitia.margicalmusic.ui.activities.yotutube.YoutubeVideoActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 10, 11, 12 and 15: the song screen, the video screen, the two other players, the song options. */
@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {

    @Test
    public void songScreenShowsLyricsVideosSimilarTracksAndPlaysTheFirstVideo() throws Exception {
        Screens.standIns();
        FragmentActivity screen = openSong("Glass Harbour");
        // The wait ends only when the lyrics spinner is hidden and both lists have at least one
        // laid-out row, because the lists fill in independently of the lyrics.
        waitFor("lyrics, videos and similar tracks", () -> !shown(screen, R.id.avi_song_lyrics_v2)
                && rows(screen, R.id.rv_single_song_videos).size() > 0 && rows(screen, R.id.rv_single_song_other).size() > 0);
        assertEquals("Glass Harbour", text(screen, R.id.tv_single_song_name));
        assertEquals("Aurora Vale", text(screen, R.id.tv_single_song_artist));
        // The leading line break means the line has to come after another line of the lyrics, not
        // open the text.
        assertTrue(text(screen, R.id.tv_song_lyrics_v2).contains("\nI built you a harbour out of glass and foam"));
        assertEquals(List.of("Aurora Vale - Glass Harbour (Official Video)"), rows(screen, R.id.rv_single_song_videos));
        // rows() joins a row's texts with line breaks, so element 0 of the split is the row's
        // first text, the similar track's name.
        assertEquals("Paper Satellites", rows(screen, R.id.rv_single_song_other).get(0).split("\n")[0]);
        assertTrue(rows(screen, R.id.rv_single_song_other).get(0).contains("\nPlay count "));

        screen.findViewById(R.id.imageButton_single_song_play).performClick();
        // The click only records the intent; Robolectric does not build the video screen, so its
        // extras can be read here.
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(YoutubeVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("aV9gHrb0r01", ((VideoItem) play.getSerializableExtra("video")).getId());
    }

    /** Lyrics: success with no result; similar tracks: the server's 404; Play: the search found nothing. */
    @Test
    public void songWithoutLyricsVideosOrSimilarTracksSaysSo() throws Exception {
        Screens.standIns();
        // The cast is needed for getSearchResults(), which the later wait polls.
        SingleSongActivity screen = (SingleSongActivity) openSong("Voice Memo 3");
        waitFor("the lyrics and similar tracks replies", () -> !shown(screen, R.id.avi_song_lyrics_v2)
                && shown(screen, R.id.tv_single_song_similar_error));
        assertEquals("No lyrics found!", text(screen, R.id.tv_song_lyrics_v2));
        assertEquals("Something went wrong. Kindly try later!", text(screen, R.id.tv_single_song_similar_error));
        // an empty search changes nothing on screen, so the wait is on the search itself
        waitFor("the video search", () -> screen.getSearchResults() != null);
        screen.findViewById(R.id.imageButton_single_song_play).performClick();
        // The message is looked for among every text in the window, so it counts wherever on the
        // screen it is added.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("No videos found"));
    }

    /** Offline and no server reachable: the refused connections' message; Play says it is still fetching. */
    @Test
    public void songScreenOfflineShowsTheConnectivityMessage() throws Exception {
        Screens.standIns();
        // Port 1 on loopback is used so the connections are refused at once. Both properties are
        // set before the screen opens.
        System.setProperty("lastfm.base.url", "http://127.0.0.1:1/lastfm/");
        System.setProperty("audd.base.url", "http://127.0.0.1:1/audd/findLyrics/");
        // With no active network info, the ConnectivityManager reports the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FragmentActivity screen = openSong("Glass Harbour");
        waitFor("the failed replies", () -> !shown(screen, R.id.avi_song_lyrics_v2) && shown(screen, R.id.tv_single_song_similar_error));
        assertEquals("Check your internet connectivity.", text(screen, R.id.tv_song_lyrics_v2));
        assertEquals("Check your internet connectivity.", text(screen, R.id.tv_single_song_similar_error));
        screen.findViewById(R.id.imageButton_single_song_play).performClick();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Fetching video.."));
    }

    /** The user presses Back before the song's videos come; the search answers late, to no screen, and nothing breaks. */
    @Test
    public void leavingTheSongScreenBeforeItsVideosComeBreaksNothing() throws Exception {
        Screens.standIns();
        // The list gathers crashes for the whole test and must still be empty at the end, after
        // the late answer has been handled.
        List<Throwable> crashes = Screens.crashes();
        String youtube = System.getProperty("youtube.base.url");
        // Port 0 picks a free port. Backlog 1 and loopback binding are enough for the one search,
        // and the socket closes with the try block.
        try (ServerSocket late = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // If the search never arrives, accept throws after 15 s instead of hanging the test.
            late.setSoTimeout(15000);
            System.setProperty("youtube.base.url", "http://127.0.0.1:" + late.getLocalPort() + "/");
            ActivityController<SingleSongActivity> screen = Robolectric.buildActivity(
                    SingleSongActivity.class, shadowOf(songStarted("Glass Harbour")).getNextStartedActivity()).setup();
            // The screen goes through Back and a full teardown before the search request has been
            // answered.
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
            // the search answers now, by sending it on to the stand-in server
            try (Socket search = late.accept()) {
                // The request line reads like "GET /search?q=x HTTP/1.1". Token 1 is the path, and
                // substring(1) drops its leading slash before it is appended to the saved base
                // URL.
                String path = new BufferedReader(new InputStreamReader(search.getInputStream())).readLine().split(" ")[1];
                search.getOutputStream().write(("HTTP/1.1 307 Late\r\nLocation: " + youtube + path.substring(1)
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            }
            // The search result becomes non-null only after the redirected answer has reached the
            // destroyed screen's code.
            waitFor("the video search", () -> screen.get().getSearchResults() != null);
            waitFor("its answer to be taken", () -> true);
        }
        // An empty list shows that the answer reaching a destroyed screen threw nothing.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void videoScreenPlaysTheVideoWithLyricsAndHandsOverToFullScreen() throws Exception {
        Screens.standIns();
        FragmentActivity song = openSong("Last Ferry Home");
        // Play needs a found video, so the wait is for the video list.
        waitFor("the song's videos", () -> rows(song, R.id.rv_single_song_videos).size() > 0);
        song.findViewById(R.id.imageButton_single_song_play).performClick();
        FragmentActivity video = leaveAndReturn(shadowOf(song).getNextStartedActivity());
        View player = video.findViewById(R.id.youtube_player_view_activity);
        // The player view's texts include the video id it was given.
        assertTrue(texts(player).contains("nF3lfH0me04"));
        waitFor("the lyrics", () -> text(video, R.id.tv_youtube_lyrics).contains("Last ferry home and the lights going pale"));

        // click() searches the player's view tree for the visible "Fullscreen" text.
        click(player, "Fullscreen");
        Intent full = shadowOf(video).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("nF3lfH0me04", full.getStringExtra("video"));
        // The default of -1 makes a missing extra fail. A delta of 0 demands exactly 0.
        assertEquals(0f, full.getFloatExtra("current_position", -1f), 0f);
        // The video screen finishes itself as it hands the video over.
        assertTrue(video.isFinishing());
        assertTrue(texts(leaveAndReturn(full).findViewById(R.id.youtube_player_view_fullscreen)).contains("nF3lfH0me04"));
    }

    /** Opens the screen, leaves it with Home and comes back to it (this device has no picture-in-picture). */
    private static FragmentActivity leaveAndReturn(Intent intent) throws Exception {
        // asSubclass fails fast if the component is not an Activity. setup() takes the screen
        // through create, start and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // pause and stop stand for Home. restart, start and resume stand for coming back.
        return (FragmentActivity) screen.pause().stop().restart().start().resume().get();
    }

    @Test
    public void videoCardPlaysInADialogWhichGoesFullScreenAndCloses() throws Exception {
        Screens.standIns();
        FragmentActivity song = openSong("Glass Harbour");
        RecyclerView videos = song.findViewById(R.id.rv_single_song_videos);
        // The wait is on child views rather than adapter items, because the next line clicks a
        // child.
        waitFor("the song's videos", () -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        waitFor("the player dialog", () -> song.getSupportFragmentManager().findFragmentByTag("video") != null);
        // requireView throws if the dialog fragment has no view yet.
        View dialog = ((DialogFragment) song.getSupportFragmentManager().findFragmentByTag("video")).requireView();
        assertTrue(texts(dialog).containsAll(List.of("Aurora Vale - Glass Harbour (Official Video)", "aV9gHrb0r01")));

        click(dialog, "Fullscreen");
        // next(song) builds the activity that the dialog's Fullscreen button started.
        FragmentActivity full = next(song);
        assertTrue(texts(full.findViewById(R.id.youtube_player_view_fullscreen)).contains("aV9gHrb0r01"));

        // (the player hides the close button while the video plays and shows it when paused)
        dialog.findViewById(R.id.imageButton_youtube_close).performClick();
        // Dismissal goes through the fragment manager, so the tag can outlive the click for a
        // while.
        waitFor("the dialog to close", () -> song.getSupportFragmentManager().findFragmentByTag("video") == null);
    }

    @Test
    @Config(qualifiers = "h1280dp") // home's four songs all on screen
    public void songOptionsOpenArtistVideoVideosAndAlbumAndClose() throws Exception {
        Screens.standIns();
        FragmentActivity home = Screens.launch(DashboardActivity.class);
        // Each options() call opens a fresh options dialog, after the previous one has gone.
        options(home, "Sunday Sol").findViewById(R.id.linear_song_options_artist).performClick();
        assertEquals("Lena Sol", text(next(home), R.id.tv_singleartist_name));

        options(home, "Sunday Sol").findViewById(R.id.linear_songoptions_play).performClick();
        assertTrue(texts(next(home).findViewById(R.id.youtube_player_view_activity)).contains("lS5snDy0l07"));

        options(home, "Sunday Sol").findViewById(R.id.linear_songoptions_videos).performClick();
        waitFor("the videos sheet", () -> home.getSupportFragmentManager().findFragmentByTag("videos") != null);
        View sheet = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("videos")).requireView();
        // The sheet shows first and its cards fill in later, so the wait is on a card's text.
        waitFor("its video cards", () -> texts(sheet).contains("Lena Sol - Sunday Sol (Official Video)"));
        assertEquals("Sunday Sol", text(sheet, R.id.tv_video_name));

        // The same dialog view serves for both the Album button and the close button.
        View options = options(home, "Sunday Sol");
        options.findViewById(R.id.linear_songoptions_album).performClick();
        assertEquals("Sol", text(next(home), R.id.tv_album_name));
        options.findViewById(R.id.tv_songoptons_close).performClick();
        waitFor("the options to close", () -> home.getSupportFragmentManager().findFragmentByTag("options") == null);
    }

    /** The video search fails: videos and play say so; or the options close while it runs: nothing comes back to them. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void songOptionsSayWhenTheVideoSearchFailsAndLetItGoWhenClosed() throws Exception {
        Screens.standIns();
        List<Throwable> crashes = Screens.crashes();
        FragmentActivity home = Screens.launch(DashboardActivity.class);
        options(home, "Sunday Sol").findViewById(R.id.linear_songoptions_videos).performClick();
        // Closing the options while the video search still runs checks that its answer, arriving
        // later, has no dialog to reach and crashes nothing.
        Screens.closeNow((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("options"));

        // From here on, video searches go to a refused port and fail.
        System.setProperty("youtube.base.url", "http://127.0.0.1:1/youtube/");
        options(home, "Sunday Sol").findViewById(R.id.linear_songoptions_videos).performClick();
        // getLatestDialog returns the most recently shown dialog. The error is looked for among
        // all of its window's texts.
        waitFor("the videos error", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No videos available for this song"));
        options(home, "Sunday Sol").findViewById(R.id.linear_songoptions_play).performClick();
        waitFor("the play error", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Song not found!"));
        assertEquals(List.of(), crashes);
    }

    /** Taps the options button of the home screen's row for the song; returns the options dialog's view. */
    private static View options(FragmentActivity home, String title) {
        waitFor("the options to close", () -> home.getSupportFragmentManager().findFragmentByTag("options") == null);
        // The list is missing until the home fragment is inflated. The title is matched as a
        // prefix plus a line break, so "Sunday Sol" matches the row "Sunday Sol\nLena Sol" but not
        // a longer title.
        waitFor("the song on home", () -> home.findViewById(R.id.rv_mainfragment_songs) != null
                && rows(home, R.id.rv_mainfragment_songs).stream().anyMatch(r -> r.startsWith(title + "\n")));
        RecyclerView songs = home.findViewById(R.id.rv_mainfragment_songs);
        // Only laid-out rows are checked, and every row whose first text equals the title gets its
        // button clicked.
        for (int i = 0; i < songs.getChildCount(); i++)
            if (texts(songs.getChildAt(i)).get(0).equals(title))
                songs.getChildAt(i).findViewById(R.id.imageButton_song_more).performClick();
        waitFor("the song options", () -> home.getSupportFragmentManager().findFragmentByTag("options") != null);
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("options")).requireView();
    }

    /** Opens the song screen for a song of the media library, the way a song row does. */
    static FragmentActivity openSong(String title) {
        // next() builds the song screen that the host started.
        return next(songStarted(title));
    }

    /** A plain screen that has started the song screen for a song of the media library. */
    static Activity songStarted(String title) {
        Activity host = host();
        // Every song with a matching title is opened. With no match, nothing is started.
        for (Song song : SongLoader.INSTANCE.getAllSongs(host))
            if (song.getTitle().equals(title)) SingleSongActivity.Companion.open(host, song);
        return host;
    }

    /** A plain screen to start the app's screens from (the application may not start one without a new task). */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The visible texts of each laid-out row of a list, joined by line breaks. */
    static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Off-screen rows that are not laid out have no child view and are left out. A row showing
        // "A" and "B" becomes "A\nB".
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join("\n", texts(list.getChildAt(i))));
        return out;
    }

    static String text(Activity activity, int id) {
        // The id is looked up across the whole window, including views added over the content.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // A missing id or a view that is not a TextView throws here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // isShown is true only when the view and all of its ancestors are visible and attached to
        // a window.
        return activity.findViewById(id).isShown();
    }

    /** Clicks the visible view under root that shows the text. */
    static void click(View root, String text) {
        // Every matching visible TextView is clicked, depth first, and hidden matches are skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) root.performClick();
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
    }
}
