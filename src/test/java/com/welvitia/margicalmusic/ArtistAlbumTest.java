/*
 * Robolectric tests of the album and artist screens. Each test reaches a screen through the
 * dashboard's artist list, a host activity or a hand-built Album, and waits for its lists to fill.
 * It then compares row texts. As the expected values show, rows joins each row's texts with
 * newlines, and column reads one view per laid-out row. openArtist and openAlbum return the screen
 * they start through next. closeDialog expects a dialog whose texts are exactly the given ones and
 * which closes its screen when confirmed.
 */
package com.welvitia.margicalmusic;

import static com.welvitia.margicalmusic.Screens.next;
import static com.welvitia.margicalmusic.Screens.texts;
import static com.welvitia.margicalmusic.Screens.waitFor;
import static com.welvitia.margicalmusic.SongScreensTest.rows;
import static com.welvitia.margicalmusic.SongScreensTest.host;
import static com.welvitia.margicalmusic.SongScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitia.margicalmusic.data.dataloaders.AlbumLoader;
import com.welvitia.margicalmusic.data.model._albums.Album;
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity;
import com.welvitia.margicalmusic.ui.activities._selected_album.SelectedAlbumActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.MediaLibrary;

/** Jobs 13 and 14: the album screen and the artist screen. A tall, wide screen lays out every row of their lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1280dp")
public class ArtistAlbumTest {

    @Test
    public void localAlbumListsItsSongsInTrackOrder() throws Exception {
        Screens.standIns();
        Activity host = host();
        // Only the album titled Harbour Songs is opened, so the next started activity is its
        // screen.
        for (Album album : AlbumLoader.INSTANCE.getAllAlbums(host))
            if (album.getTitle().equals("Harbour Songs")) SelectedAlbumActivity.Companion.open(host, album);
        FragmentActivity screen = next(host);
        waitFor("the album's songs", () -> rows(screen, R.id.rv_selected_album).size() == 3);
        assertEquals("Harbour Songs", text(screen, R.id.tv_album_name));
        assertEquals("The Night Ferries", text(screen, R.id.tv_album_artist));
        // The expected order follows the album's track numbers, not titles or dates added.
        assertEquals(List.of("Last Ferry Home", "Lanterns", "Dockside"), column(screen, R.id.rv_selected_album, R.id.tv_song_title));

        // a song's options on an album screen: the artist option, which only the dashboard serves, blocks nothing
        RecyclerView songs = screen.findViewById(R.id.rv_selected_album);
        // The first song's more button opens its options sheet, which is found under the tag
        // "options".
        songs.getChildAt(0).findViewById(R.id.imageButton_song_more).performClick();
        waitFor("the song options", () -> screen.getSupportFragmentManager().findFragmentByTag("options") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("options")).requireView()
                .findViewById(R.id.linear_song_options_artist).performClick();
        // The wait fails if the progress dialog the option opened stays up.
        waitFor("the progress to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** An artist's online album (id -2) shows its Last.fm tracks; one without tracks says so and closes. */
    @Test
    public void onlineAlbumsOfAnArtistShowTheirTracksOrCloseWhenThereAreNone() throws Exception {
        Screens.standIns();
        FragmentActivity home = Screens.launch(DashboardActivity.class);
        FragmentActivity artist = openArtist(home, "The Night Ferries");
        RecyclerView albums = artist.findViewById(R.id.rv_singleartist_album);
        // One local album and two online ones.
        waitFor("local and online albums", () -> albums.getChildCount() == 3);
        // Local rows add a track count on a second line; online rows show the title alone.
        assertEquals(List.of("Harbour Songs\n3 tracks", "Harbour Songs", "Live at the Pier"), rows(artist, R.id.rv_singleartist_album));

        // Row 1 is the online Harbour Songs, which has the same title as local row 0.
        albums.getChildAt(1).performClick();
        FragmentActivity online = next(artist);
        waitFor("the album's tracks", () -> rows(online, R.id.rv_selected_album).size() == 3);
        assertEquals(List.of("Last Ferry Home", "Lanterns", "Dockside"), column(online, R.id.rv_selected_album, R.id.tv_chart_song_name));
        // Online durations are written as minutes, a dot, then seconds.
        assertEquals(List.of("3.51", "3.07", "3.24"), column(online, R.id.rv_selected_album, R.id.tv_album_song_duration));

        // The artist screen stays open behind, so its third row can be tapped next.
        albums.getChildAt(2).performClick();
        FragmentActivity empty = next(artist);
        // The title, message and button must be the dialog's only texts, in this order.
        closeDialog(empty, "Live at the Pier songs", "Unable to retrieve this album songs at the moment! Try later", "Okay");
    }

    /** The "(null)" album Last.fm lists for Kofi Mensah is left out. */
    @Test
    public void artistAlbumsLeaveOutTheNullAlbum() throws Exception {
        Screens.standIns();
        FragmentActivity home = Screens.launch(DashboardActivity.class);
        FragmentActivity artist = openArtist(home, "Kofi Mensah");
        waitFor("local and online albums", () -> rows(artist, R.id.rv_singleartist_album).size() == 2);
        // The local Gold Coast with its count, then the online one.
        assertEquals(List.of("Gold Coast\n2 tracks", "Gold Coast"), rows(artist, R.id.rv_singleartist_album));
    }

    /** An online album is looked up by its mbid when it has one, else by artist and title; the 404 gives the dialog. */
    @Test
    public void onlineAlbumIsFoundByMbidElseByName() throws Exception {
        Screens.standIns();
        // by mbid, though the artist's name is not the one Last.fm knows
        FragmentActivity byMbid = openAlbum("Harbour Songs", "Night Ferries", "ab000003-5e1c-4d2a-9b10-000000000003");
        waitFor("the album's tracks", () -> rows(byMbid, R.id.rv_selected_album).size() == 3);
        // With no mbid, artist and title find the album, and two tracks come back.
        FragmentActivity byName = openAlbum("Cedar Letters", "Juniper Ash", "");
        waitFor("the album's tracks", () -> rows(byName, R.id.rv_selected_album).size() == 2);
        assertEquals(List.of("Cedar Letters", "Woodsmoke"), column(byName, R.id.rv_selected_album, R.id.tv_chart_song_name));

        // Without its mbid, the same album is not found under this artist name, so the error
        // dialog appears. "Oops..." is also the title that DialogUtils.showErrorWithButton sets.
        FragmentActivity notFound = openAlbum("Harbour Songs", "Night Ferries", "");
        closeDialog(notFound, "Oops...", "Something went wrong. Kindly try later!", "Okay");
    }

    @Test
    public void artistScreenShowsItsTabsAndOpensASimilarArtist() throws Exception {
        Screens.standIns();
        FragmentActivity home = Screens.launch(DashboardActivity.class);
        FragmentActivity artist = openArtist(home, "Aurora Vale");
        assertEquals("Aurora Vale", text(artist, R.id.tv_singleartist_name));
        // showsPicture passes only once a downloaded bitmap fills the view.
        waitFor("the artist's picture", () -> showsPicture(artist.findViewById(R.id.iv_singleartist)));
        assertEquals(List.of("Yours", "Albums", "Videos", "Others", "Similar"), texts(artist.findViewById(R.id.tablayout)));
        // One wait covers all five lists, so every comparison below sees them laid out.
        waitFor("every tab's list", () -> rows(artist, R.id.rv_singlertists_locals).size() == 3
                && rows(artist, R.id.rv_singleartist_album).size() == 4 && rows(artist, R.id.rv_singleartist_videos).size() == 3
                && rows(artist, R.id.rv_singleartist_other).size() == 4 && rows(artist, R.id.rv_singleartist_other_similar_artist).size() == 4);
        assertEquals(List.of("Slow Tide", "Paper Satellites", "Glass Harbour"), column(artist, R.id.rv_singlertists_locals, R.id.tv_song_title));
        // Local albums come first with their counts, then the online titles.
        assertEquals(List.of("Slow Tide\n1 tracks", "Northern Lights Hotel\n2 tracks", "Northern Lights Hotel", "Slow Tide"),
                rows(artist, R.id.rv_singleartist_album));
        assertEquals(List.of("Aurora Vale - Glass Harbour (Official Video)", "Aurora Vale - Paper Satellites (Lyric Video)",
                "Aurora Vale - Slow Tide (Live Session)"), rows(artist, R.id.rv_singleartist_videos));
        assertEquals(List.of("Glass Harbour", "Paper Satellites", "Slow Tide", "Room 214"),
                column(artist, R.id.rv_singleartist_other, R.id.tv_other_song_name));
        assertEquals(List.of("Lena Sol", "Sable Coast", "Mira Quell", "Kestrel Nine"), rows(artist, R.id.rv_singleartist_other_similar_artist));

        // a similar artist opens once its Last.fm info is in
        View lena = ((RecyclerView) artist.findViewById(R.id.rv_singleartist_other_similar_artist)).getChildAt(0);
        // Taps repeat inside the wait, because a tap made before the artist's info arrives starts
        // nothing.
        waitFor("Lena Sol to open", () -> {
            lena.performClick();
            return shadowOf(artist).peekNextStartedActivity() != null;
        });
        FragmentActivity similar = next(artist);
        assertEquals("Lena Sol", text(similar, R.id.tv_singleartist_name));
        waitFor("her Last.fm picture (fanart.tv has none)", () -> showsPicture(similar.findViewById(R.id.iv_singleartist)));
        assertEquals(List.of("Albums", "Videos", "Others", "Similar"), texts(similar.findViewById(R.id.tablayout)));
    }

    /** An artist with eleven songs of their own: an ad row follows the tenth, and the eleventh still shows. */
    @Test
    public void anArtistsOwnSongsKeepTheEleventhBesideTheAdRow() throws Exception {
        Screens.standIns();
        MediaLibrary.installEmpty();
        // Eleven songs by one artist on one album; (char) ('A' + i - 1) titles them from Tide A
        // for i = 1 to Tide K for i = 11.
        for (int i = 1; i <= 11; i++) {
            ContentValues song = new ContentValues();
            song.put("_data", "/music/" + i + ".mp3");
            song.put("title", "Tide " + (char) ('A' + i - 1));
            song.put("artist", "Aurora Vale");
            song.put("artist_id", 1);
            song.put("album", "Slow Tide");
            song.put("album_id", 1);
            song.put("duration", 60000);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        }
        FragmentActivity home = Screens.launch(DashboardActivity.class);
        FragmentActivity artist = openArtist(home, "Aurora Vale");
        RecyclerView songs = artist.findViewById(R.id.rv_singlertists_locals);
        waitFor("the artist's songs", () -> songs.getChildCount() > 0);
        // Twelve items: eleven songs plus one ad row after the tenth.
        assertEquals(12, songs.getAdapter().getItemCount());
        // Position 11 is the last item, so the last row shown must be Tide K. This shows the ad
        // row shifted that song rather than replacing it.
        songs.scrollToPosition(11);
        waitFor("the last row", () -> texts(songs.getChildAt(songs.getChildCount() - 1)).contains("Tide K"));
    }

    /** Taps the home screen's row for the artist once its info is in, and opens the artist screen. */
    private static FragmentActivity openArtist(FragmentActivity home, String name) {
        // Rows get a click listener once the artist's info is in; performClick returns true only
        // when a listener ran, which ends the wait.
        waitFor(name + " on home", () -> {
            RecyclerView artists = home.findViewById(R.id.rv_mainfragment_artists);
            // The list is null until the home fragment has inflated it.
            for (int i = 0; artists != null && i < artists.getChildCount(); i++) {
                View row = artists.getChildAt(i);
                if (texts(row).contains(name) && row.hasOnClickListeners()) return row.performClick();
            }
            return false;
        });
        return next(home);
    }

    private static FragmentActivity openAlbum(String title, String artist, String mbid) {
        Activity host = host();
        // An Album with id -2, the online case, is built directly so that any title, artist and
        // mbid can be tried.
        SelectedAlbumActivity.Companion.open(host, new Album(-2L, title, artist, -2L, 0, 0, 3, "", mbid));
        return next(host);
    }

    /** Waits for the dialog showing these texts, confirms it and waits for the screen to close. */
    private static void closeDialog(FragmentActivity screen, String... texts) {
        // List.equals needs the same texts in the same order and no others.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals(List.of(texts)));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitFor("the screen to close", screen::isFinishing);
    }

    /** A downloaded picture fills the view, cropped to it; the logo shown while loading or on failure keeps its own size. */
    private static boolean showsPicture(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == view.getWidth()
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == view.getHeight();
    }

    private static List<String> column(FragmentActivity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Only rows attached to the list are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), textId));
        return out;
    }
}
