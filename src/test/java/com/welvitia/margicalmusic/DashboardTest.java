/*
 * Robolectric tests that launch the dashboard against the library and HTTP responses set up by
 * Screens.standIns, then drive it by clicking views and setting text. They check label texts, list
 * sizes, row texts and the intents the screen starts. Every test calls standIns first and then
 * home(), which waits until loading has ended, so later checks see filled lists. The row helpers
 * read only laid-out RecyclerView children, while count reads the adapter's full size. All waiting
 * goes through Screens.waitFor, which runs the main looper. Tests that check for crashes install
 * Screens.crashes after launch, then let a fixed second of real time pass before reading the list.
 */
package com.welvitia.margicalmusic;

import static com.welvitia.margicalmusic.Screens.texts;
import static com.welvitia.margicalmusic.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitia.margicalmusic.data.dataloaders.SongLoader;
import com.welvitia.margicalmusic.data.model.Artist;
import com.welvitia.margicalmusic.data.model.ArtistInfo;
import com.welvitia.margicalmusic.data.model.Song;
import com.welvitia.margicalmusic.data.model._albums.Album;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity;
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity;
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity;
import com.welvitia.margicalmusic.ui.fragments.AlbumsFragment;
import com.welvitia.margicalmusic.ui.fragments.SongsFragment;
import com.welvitia.margicalmusic.ui.fragments.artists.ArtistsFragment;
import com.welvitia.margicalmusic.ui.fragments.main_fragment.MainFragment;
import com.welvitia.margicalmusic.utils.MagicalUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.MediaLibrary;
import stubs.WebServer;

/** The dashboard: home, the bottom tabs (songs, artists, albums, charts), the search dialog and the genre sheet. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Launches the dashboard and returns only once home has finished loading. A filled library
     * shows the all-songs label and an empty one shows the no-music text, so the wait ends in
     * either case; waitFor fails after 15 seconds.
     */
    private static DashboardActivity home() {
        DashboardActivity d = Screens.launch(DashboardActivity.class);
        waitFor("home's lists", () -> shown(d, R.id.tv_mainfragment_allsongs) || shown(d, R.id.tv_main_no_music));
        return d;
    }

    private static boolean shown(View root, int id) {
        // A missing id gives null here and so false below, instead of throwing, which lets waits
        // poll views that are not created yet.
        View v = root.findViewById(id);
        // isShown is true only when the view and all its ancestors are visible, so a view in a
        // hidden container counts as not shown.
        return v != null && v.isShown();
    }

    private static boolean shown(DashboardActivity d, int id) {
        // Searches the whole window, so views in any fragment of the activity are found.
        return shown(d.getWindow().getDecorView(), id);
    }

    private static RecyclerView tab(DashboardActivity d, int button, int list) {
        // The click swaps the tab in, and its views may exist only after the main looper runs. The
        // wait covers only the list's existence, so callers still wait for rows.
        d.findViewById(button).performClick();
        waitFor("the tab's list", () -> d.findViewById(list) != null);
        return d.findViewById(list);
    }

    private static int count(DashboardActivity d, int list) {
        // Counts every item the adapter holds, not just the laid-out rows. It throws if the list
        // is absent or has no adapter yet, so call it only after the list has loaded.
        return ((RecyclerView) d.findViewById(list)).getAdapter().getItemCount();
    }

    /** The texts of one view of each laid-out row. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only children currently laid out are read, so in a long list this is the visible part,
        // not every item. Each row must hold a TextView with the given id, or the cast or the call
        // fails.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static List<String> rows(View root, int list, int id) {
        RecyclerView l = root.findViewById(list);
        // Gives an empty list while the RecyclerView does not exist yet, such as before a search
        // page appears, so waits can poll it without throwing.
        return l == null ? List.of() : rows(l, id);
    }

    private static View row(RecyclerView list, int id, String text) {
        // Returns the first laid-out row whose text equals the given text exactly, or null when no
        // laid-out row matches.
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().equals(text)) return list.getChildAt(i);
        return null;
    }

    private static Intent started(DashboardActivity d, Class<?> screen) {
        // Pops the next started intent, so each call uses up one launch. With no launch pending
        // the intent is null and the next line throws.
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps shuffle until the laid-out order changes. */
    private static void shuffle(View button, RecyclerView list, int id) {
        // The loop checks for a changed order before clicking, so no further click follows once
        // the order has changed. A shuffle that happens to give the same order just leads to
        // another click. If the order never changes, waitFor fails after 15 seconds.
        List<String> before = rows(list, id);
        waitFor("a new order", () -> {
            if (!rows(list, id).equals(before)) return true;
            button.performClick();
            return false;
        });
    }

    @Test
    public void homePreviewsTheLibraryAndOpensAnArtistWithItsInfoAndImage() throws Exception {
        // The library from library.json yields 12 songs, 5 artists and 6 albums. The preview lists
        // show 4 songs but all 5 artists and all 6 albums, since those counts are below the caps
        // tested next.
        Screens.standIns();
        DashboardActivity d = home();
        assertEquals("View All (12)", ((TextView) d.findViewById(R.id.tv_mainfragment_allsongs)).getText().toString());
        assertEquals("View All (5)", ((TextView) d.findViewById(R.id.tv_mainfragment_allartists)).getText().toString());
        // The albums label has its own spelling and spacing, unlike the two "View All (n)" labels.
        assertEquals("View all(6)", ((TextView) d.findViewById(R.id.tv_mainfragment_allbums)).getText().toString());
        assertEquals(4, count(d, R.id.rv_mainfragment_songs));
        assertEquals(5, count(d, R.id.rv_mainfragment_artists));
        assertEquals(6, count(d, R.id.rv_mainfragment_albums));
        assertEquals(4, count(d, R.id.rv_mainfragment_genres));

        RecyclerView artists = d.findViewById(R.id.rv_mainfragment_artists);
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] artist = {null};
        waitFor("an artist with its info", () -> {
            // An artist row only becomes clickable once its info has loaded, as the unknown-artist
            // test shows, so this waits for any clickable row; if several are clickable, the last
            // one wins.
            for (int i = 0; i < artists.getChildCount(); i++) if (artists.getChildAt(i).hasOnClickListeners()) artist[0] = artists.getChildAt(i);
            return artist[0] != null;
        });
        String name = ((TextView) artist[0].findViewById(R.id.tv_artist_name)).getText().toString();
        artist[0].performClick();
        Intent intent = started(d, SingleArtistActivity.class);
        // The row click passes the loaded info as "artist" and the library's own Artist as
        // "artistObject", and both must carry the tapped name.
        ArtistInfo info = (ArtistInfo) intent.getSerializableExtra("artist");
        assertEquals(name, info.getArtist().getName());
        assertTrue(info.getArtist().getImageUrl(), info.getArtist().getImageUrl().endsWith("-artistthumb.png"));
        assertEquals(name, ((Artist) intent.getSerializableExtra("artistObject")).getName());
    }

    @Test
    public void homePreviewsAtMostFourSongsFifteenArtistsAndTenAlbums() throws Exception {
        Screens.standIns();
        // Empties the library from standIns so that only the 16 songs below exist.
        MediaLibrary.installEmpty();
        // Each song has its own artist and album id, so the loop yields 16 artists and 16 albums.
        for (int i = 1; i <= 16; i++) {
            ContentValues song = new ContentValues();
            song.put("_data", "/music/" + i + ".mp3");
            song.put("title", "Song " + i);
            song.put("artist", "Artist " + i);
            song.put("artist_id", i);
            song.put("album", "Album " + i);
            song.put("album_id", i);
            song.put("year", 2000 + i);
            song.put("duration", 60000);
            song.put("date_added", i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }
        DashboardActivity d = home();
        // The labels count all 16 artists and albums, while the previews below are capped: 4
        // songs, 15 artists and 10 albums.
        assertEquals("View All (16)", ((TextView) d.findViewById(R.id.tv_mainfragment_allartists)).getText().toString());
        assertEquals("View all(16)", ((TextView) d.findViewById(R.id.tv_mainfragment_allbums)).getText().toString());
        assertEquals(4, count(d, R.id.rv_mainfragment_songs));
        assertEquals(15, count(d, R.id.rv_mainfragment_artists));
        assertEquals(10, count(d, R.id.rv_mainfragment_albums));
    }

    @Test
    public void anEmptyLibraryShowsTheNoMusicTexts() throws Exception {
        Screens.standIns();
        MediaLibrary.installEmpty();
        DashboardActivity d = home();
        // The text is searched among all visible texts under the fragment frame, so the check does
        // not depend on which view holds it.
        assertTrue(texts(d.findViewById(R.id.framelayout_dashboard)).contains("No music found on this device"));
        assertFalse(shown(d, R.id.linear_music_available));

        // The songs tab has its own empty state, with a different text, checked apart from home's.
        tab(d, R.id.iv_dashboard_songs, R.id.rv_songs);
        waitFor("the songs tab's empty text", () -> shown(d, R.id.tv_songs_no_music));
        assertEquals("No songs found on this device", ((TextView) d.findViewById(R.id.tv_songs_no_music)).getText().toString());
        assertFalse(shown(d, R.id.rv_songs));
    }

    @Test
    public void theBottomBarSwitchesTabsAndHighlightsTheChosenOne() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        int[] labels = {R.id.tv_dashboard_songs, R.id.tv_dashboard_artists, R.id.tv_dashboard_albums, R.id.tv_dashboard_chart};
        // home's "View All" of the artists opens their tab, then every tab in turn, then home
        int[][] steps = {{R.id.tv_mainfragment_allartists, R.id.et_search_artist, R.id.tv_dashboard_artists},
                {R.id.iv_dashboard_songs, R.id.et_search_song, R.id.tv_dashboard_songs},
                {R.id.iv_dashboard_albums, R.id.et_search_album, R.id.tv_dashboard_albums},
                {R.id.iv_dashboard_chart, R.id.toolbar_charts, R.id.tv_dashboard_chart},
                {R.id.iv_dashboard_artist, R.id.et_search_artist, R.id.tv_dashboard_artists},
                {R.id.framelayout_dashboard_home_btn, R.id.et_main_fragment_search, 0}};
        // A chosen label takes colorPrimaryDark and every other label stays white. Home's step
        // uses 0 as its label, which matches none, so all four labels must be white there.
        int highlight = ContextCompat.getColor(d, R.color.colorPrimaryDark), white = ContextCompat.getColor(d, android.R.color.white);
        for (int[] step : steps) {
            d.findViewById(step[0]).performClick();
            // The second view of each step is one that only the target tab shows, such as its
            // search field or toolbar, so the wait proves the switch took place.
            waitFor("the chosen tab", () -> shown(d, step[1]));
            for (int label : labels)
                assertEquals(label == step[2] ? highlight : white, ((TextView) d.findViewById(label)).getCurrentTextColor());
        }
    }

    @Test
    public void theSongsTabFiltersFromTwoCharactersShufflesAndOpensASong() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        RecyclerView songs = tab(d, R.id.iv_dashboard_songs, R.id.rv_songs);
        // Waits for both the full count of 12 and some laid-out rows, since the adapter can fill
        // before layout runs.
        waitFor("all songs", () -> count(d, R.id.rv_songs) == 12 && songs.getChildCount() > 0);
        List<String> first = rows(songs, R.id.tv_song_title);
        EditText search = d.findViewById(R.id.et_search_song);
        Screens.type(search, "f");
        // One character does not filter yet, so all 12 songs stay listed right after the key.
        assertEquals(12, count(d, R.id.rv_songs));
        Screens.type(search, "fe");
        // With "fe" the list narrows to 4 songs. The laid-out titles must all come from the
        // expected set, which checks the filter without relying on their order.
        waitFor("the matches", () -> count(d, R.id.rv_songs) == 4 && songs.getChildCount() > 0
                && Set.of("Last Ferry Home", "Lanterns", "Dockside", "Highlife Letters").containsAll(rows(songs, R.id.tv_song_title)));
        search.setText("");
        // Clearing the search must bring back the same laid-out titles in the same order as before
        // any filtering.
        waitFor("all songs again", () -> rows(songs, R.id.tv_song_title).equals(first));

        shuffle(d.findViewById(R.id.ib_songs_shuffle), songs, R.id.tv_song_title);
        assertEquals(12, count(d, R.id.rv_songs));
        String title = rows(songs, R.id.tv_song_title).get(0);
        songs.getChildAt(0).performClick();
        // The row click passes its Song as the "song" extra, and the tapped first row's title must
        // match it.
        assertEquals(title, ((Song) started(d, SingleSongActivity.class).getSerializableExtra("song")).getTitle());
    }

    @Test
    public void theArtistsTabFetchesInfoFiltersShufflesAndOpensAnArtistButNotAnUnknownOne() throws Exception {
        Screens.standIns();
        List<String> requests = new CopyOnWriteArrayList<>();
        // Collects the request lines that OkHttp's logger writes through java.util.logging, so the
        // test can see which artist lookups were sent. The list is copy-on-write because requests
        // are logged on background threads.
        Handler recorder = new Handler() {
            @Override public void publish(LogRecord r) { if (r.getMessage().startsWith("--> GET")) requests.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger http = Logger.getLogger("okhttp3.OkHttpClient");
        // Parent handlers are switched off so the recorded lines are not also printed, and the
        // level is lowered to INFO so the records reach the recorder.
        http.setUseParentHandlers(false);
        http.addHandler(recorder);
        http.setLevel(Level.INFO);
        try {
            DashboardActivity d = home();
            RecyclerView artists = tab(d, R.id.iv_dashboard_artist, R.id.rv_artists);
            waitFor("the named artists' info and image", () -> {
                // The three named artists must each have a laid-out row that has become clickable,
                // meaning their info has loaded.
                for (String name : List.of("Aurora Vale", "The Night Ferries", "Kofi Mensah")) {
                    View row = row(artists, R.id.tv_artist_name, name);
                    if (row == null || !row.hasOnClickListeners()) return false;
                }
                return true;
            });
            row(artists, R.id.tv_artist_name, "Aurora Vale").performClick();
            Intent intent = started(d, SingleArtistActivity.class);
            assertTrue(((ArtistInfo) intent.getSerializableExtra("artist")).getArtist().getImageUrl().endsWith("aurora-vale-artistthumb.png"));
            // The library holds 3 songs by Aurora Vale, and the artist passed on carries that
            // count.
            assertEquals(3, ((Artist) intent.getSerializableExtra("artistObject")).getSongCount());
            // "<unknown>": name and tracks only, never asked for, never clickable
            View unknown = row(artists, R.id.tv_artist_name, "<unknown>");
            assertEquals("Tracks: 1", ((TextView) unknown.findViewById(R.id.tv_artist_tracks)).getText().toString());
            assertFalse(unknown.hasOnClickListeners());
            assertTrue(requests.stream().anyMatch(r -> r.contains("Kofi")));
            // The list of requests is the failure message, so a failed check shows what was sent.
            assertFalse(requests.toString(), requests.stream().anyMatch(r -> r.contains("unknown")));

            EditText search = d.findViewById(R.id.et_search_artist);
            Screens.type(search, "en");
            // "en" matches exactly these two names. The wait also requires Kofi Mensah's row to be
            // clickable again after the filter rebinds it.
            waitFor("the matches, Kofi Mensah's with his info", () -> new HashSet<>(rows(artists, R.id.tv_artist_name)).equals(Set.of("Kofi Mensah", "Lena Sol"))
                    && row(artists, R.id.tv_artist_name, "Kofi Mensah").hasOnClickListeners());
            // "<unknown>" now takes the row that showed Kofi Mensah, and not his click
            search.setText("unk");
            waitFor("the one match", () -> rows(artists, R.id.tv_artist_name).equals(List.of("<unknown>")));
            assertFalse(artists.getChildAt(0).hasOnClickListeners());
            search.setText("");
            // All 5 artists fit on screen, so the laid-out child count equals the full list here.
            waitFor("all artists again", () -> artists.getChildCount() == 5);
            Set<String> all = new HashSet<>(rows(artists, R.id.tv_artist_name));
            shuffle(d.findViewById(R.id.ib_artits_shuffle), artists, R.id.tv_artist_name);
            // Shuffling may change the order but must keep the same set of artists.
            waitFor("the same artists, shuffled", () -> new HashSet<>(rows(artists, R.id.tv_artist_name)).equals(all));
        } finally {
            // The logger is process-wide, so the recorder, the parent handlers and the WARNING
            // level that standIns sets are all restored, whether or not the test fails.
            http.removeHandler(recorder);
            http.setUseParentHandlers(true);
            http.setLevel(Level.WARNING);
        }
    }

    /** The user types in a tab, or leaves it or a search, before its list has loaded: nothing breaks or comes back. */
    @Test
    public void typingOrLeavingBeforeAListHasLoadedBreaksNothing() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        // Recording starts only after home has loaded, so only what the following steps set off is
        // checked.
        List<Throwable> crashes = Screens.crashes();
        d.findViewById(R.id.et_main_fragment_search).performClick();
        waitFor("the search dialog", () -> Screens.dialogOf(d) != null);
        View search = Screens.dialogOf(d).getDialog().getWindow().getDecorView();
        EditText query = search.findViewById(R.id.et_main_fragment_search);
        Screens.type(query, "glass");
        waitFor("the video results", () -> {
            // When the video results are empty, the same query is set again to start a new search;
            // the wait ends once any video row is laid out.
            if (rows(search, R.id.rv_search_video, R.id.tv_video_title).isEmpty()) query.setText("glass");
            return !rows(search, R.id.rv_search_video, R.id.tv_video_title).isEmpty();
        });
        // A new query sends fresh requests, and the dialog is closed at once so their answers
        // arrive after it has gone.
        query.setText("harbour");
        Screens.closeNow(Screens.dialogOf(d));

        // The 0 marks home's page, which has no search field of its own here.
        int[] searches = {R.id.et_search_song, R.id.et_search_album, R.id.et_search_artist, 0};
        Fragment[] tabs = {SongsFragment.Companion.newInstance(), AlbumsFragment.Companion.newInstance(),
                ArtistsFragment.Companion.newInstance(), MainFragment.Companion.newInstance()};
        for (int i = 0; i < tabs.length; i++) {
            // the page a tab's button puts in place, then the key or the next page before the main thread is free
            d.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_dashboard, tabs[i]).commitNow();
            // Two characters are enough to start filtering, so the filter work is still pending
            // when the page is replaced next.
            if (searches[i] != 0) ((EditText) d.findViewById(searches[i])).setText("ab");
            // A blank Fragment takes the page's place, so the tab's views are destroyed while its
            // load is still running.
            d.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_dashboard, new Fragment()).commitNow();
        }
        long end = System.currentTimeMillis() + 1000;
        // A second of real time, with the looper running, lets the pending loads and filters
        // finish. Any throw from them lands in crashes, which must stay empty.
        waitFor("the loads to end", () -> System.currentTimeMillis() > end);
        assertEquals(List.of(), crashes);
    }

    @Test
    public void theAlbumsTabFiltersAndOpensAnAlbum() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        RecyclerView albums = tab(d, R.id.iv_dashboard_albums, R.id.rv_albums);
        waitFor("the albums", () -> albums.getChildCount() > 0);
        // The full library has 6 albums. The laid-out names, checked next, must all be among the
        // known titles.
        assertEquals(6, count(d, R.id.rv_albums));
        assertTrue(Set.of("Northern Lights Hotel", "Slow Tide", "Harbour Songs", "Gold Coast", "Sol", "Recordings")
                .containsAll(rows(albums, R.id.tv_album_name)));
        // "vale" appears in no album title, so the filter must match on the artist name and leave
        // Aurora Vale's two albums.
        Screens.type(d.findViewById(R.id.et_search_album), "vale");
        waitFor("Aurora Vale's albums", () -> new HashSet<>(rows(albums, R.id.tv_album_name)).equals(Set.of("Northern Lights Hotel", "Slow Tide")));
        String title = rows(albums, R.id.tv_album_name).get(0);
        albums.getChildAt(0).performClick();
        // The row click passes an Album as "album", carrying the tapped title and its artist.
        Album album = (Album) started(d, SelectedAlbumActivity.class).getSerializableExtra("album");
        assertEquals(title, album.getTitle());
        assertEquals("Aurora Vale", album.getArtistName());
    }

    @Test
    public void theChartsShowLastFmTopArtistsAndTracks() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        RecyclerView songs = tab(d, R.id.iv_dashboard_chart, R.id.rv_chart_top_songs);
        // Both chart lists must be visible and the songs chart must have laid-out rows before
        // anything is counted.
        waitFor("both charts", () -> songs.isShown() && shown(d, R.id.rv_chart_top_artists) && songs.getChildCount() > 0);
        // the catalogue has 12 artists, so the 30-artist cap is not reached here
        assertEquals(12, count(d, R.id.rv_chart_top_artists));
        assertEquals("Aurora Vale", rows(d.findViewById(R.id.rv_chart_top_artists), R.id.tv_artist_name).get(0));
        // The song chart shows 29 tracks from the chart answer.
        assertEquals(29, count(d, R.id.rv_chart_top_songs));
        // The first two texts in a song row are the track title and then the artist.
        assertEquals(List.of("Glass Harbour", "Aurora Vale"), texts(songs.getChildAt(0)).subList(0, 2));
    }

    @Test
    public void aFailedChartFetchShowsAMessageBar() throws Exception {
        Screens.standIns();
        // Points the Last.fm base URL at the "down/" path of a freshly started server, where the
        // chart fetch fails, as the message-bar check below expects.
        System.setProperty("lastfm.base.url", WebServer.start() + "down/");
        DashboardActivity d = home();
        tab(d, R.id.iv_dashboard_chart, R.id.rv_chart_top_songs);
        waitFor("the message bar", () -> texts(d.getWindow().getDecorView()).contains("Something went wrong. Kindly try later!"));
        // After the failure, both chart lists stay hidden.
        assertFalse(shown(d, R.id.rv_chart_top_artists));
        assertFalse(shown(d, R.id.rv_chart_top_songs));
    }

    @Test
    public void theSearchDialogSearchesFromFourCharactersLocallyOnLastFmAndForVideos() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        d.findViewById(R.id.et_main_fragment_search).performClick();
        waitFor("the search dialog", () -> Screens.dialogOf(d) != null);
        View search = Screens.dialogOf(d).getDialog().getWindow().getDecorView();
        EditText query = search.findViewById(R.id.et_main_fragment_search);
        // Three characters are below the threshold, so the results area must stay hidden.
        Screens.type(query, "gla");
        assertFalse(shown(search, R.id.linear_search_music));
        // "glas" opens the result pages (which may miss that query); the local page loads the songs when it
        // appears and finds nothing before, so the user types "glass" again until it has them
        Screens.type(query, "glass");
        waitFor("the three results", () -> {
            List<String> local = rows(search, R.id.rv_search_locally, R.id.tv_song_title);
            if (local.isEmpty()) query.setText("glass");
            // The local, Last.fm and video lists must each show exactly one expected row before
            // the wait ends.
            return local.equals(List.of("Glass Harbour"))
                    && rows(search, R.id.rv_search_online, R.id.tv_chart_song_name).equals(List.of("Glass Harbour"))
                    && rows(search, R.id.rv_search_video, R.id.tv_video_title).equals(List.of("Aurora Vale - Glass Harbour (Official Video)"));
        });
    }

    @Test
    public void aGenreCardOpensThatGenresSongs() throws Exception {
        Screens.standIns();
        DashboardActivity d = home();
        RecyclerView genres = d.findViewById(R.id.rv_mainfragment_genres);
        waitFor("the genre cards", () -> genres.getChildCount() > 0);
        // The first laid-out card's genre decides which expected set is used below.
        String genre = rows(genres, R.id.tv_genre_name).get(0);
        genres.getChildAt(0).performClick();
        // The sheet is added under the tag "genre_songs", and it is looked up by that tag.
        waitFor("the genre sheet", () -> d.getSupportFragmentManager().findFragmentByTag("genre_songs") != null);
        View sheet = ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("genre_songs")).requireView();
        assertEquals(genre, ((TextView) sheet.findViewById(R.id.tv_genresongs_title)).getText().toString());
        // The expected titles per genre in library.json. A genre missing from this map would make
        // the lookups below throw.
        Map<String, Set<String>> songs = Map.of("Pop", Set.of("Glass Harbour", "Paper Satellites", "Sunday Sol", "Marigold"),
                "Rock", Set.of("Last Ferry Home", "Lanterns", "Dockside"), "Jazz", Set.of("Accra Morning", "Highlife Letters"),
                "Electronic", Set.of("Slow Tide", "Cinnamon Rain"));
        RecyclerView list = sheet.findViewById(R.id.rv_genresongs);
        waitFor("the genre's songs", () -> list.getChildCount() > 0);
        // The adapter count must equal the genre's whole set, while the laid-out titles must all
        // belong to it.
        assertEquals(songs.get(genre).size(), list.getAdapter().getItemCount());
        assertTrue(songs.get(genre).containsAll(rows(list, R.id.tv_song_title)));
    }

    /** The user closes the sheet while the colours of its artwork are still worked out: nothing comes back to it. */
    @Test
    public void closingTheGenreSheetBeforeItsTintIsReadyBreaksNothing() throws Exception {
        Screens.standIns();
        // A blank 64×64 PNG is registered as the content of every song's album-art URI, so the
        // sheet has artwork to load and take a palette from.
        Bitmap art = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        for (Song song : SongLoader.INSTANCE.getAllSongs(RuntimeEnvironment.getApplication()))
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    MagicalUtils.INSTANCE.getAlbumArtUri(song.getAlbumId()), () -> new ByteArrayInputStream(png.toByteArray()));
        DashboardActivity d = home();
        List<Throwable> crashes = Screens.crashes();
        RecyclerView genres = d.findViewById(R.id.rv_mainfragment_genres);
        waitFor("the genre cards", () -> genres.getChildCount() > 0);
        genres.getChildAt(0).performClick();
        // one main-thread task at a time, up to the one that shows the sheet's artwork and starts its palette
        for (int tries = 0; !showsArt(d.getSupportFragmentManager().findFragmentByTag("genre_songs")); tries++) {
            // At most 3000 single tasks with 5 ms sleeps between them, which is about 15 seconds,
            // before giving up.
            assertTrue("timed out waiting for the artwork", tries < 3000);
            // One task at a time, instead of waitFor's 100 ms slices, so the loop stops right
            // after the artwork appears and before the palette result can come back.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        // The sheet is closed while its palette is still being worked out, so that result arrives
        // after the sheet has gone.
        Screens.closeNow((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("genre_songs"));
        long later = System.currentTimeMillis() + 1000;
        waitFor("the palette", () -> System.currentTimeMillis() > later);
        assertEquals(List.of(), crashes);
    }

    /** Whether the sheet shows the artwork: a bitmap that Glide cropped to the image's size, not the 96 px logo. */
    private static boolean showsArt(Fragment sheet) {
        // A missing sheet or a sheet without a view counts as not showing art yet.
        ImageView image = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.iv_genresongs);
        return image != null && image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth();
    }
}
