/*
 * install inserts each song of a class-path JSON array through insert (numbers as longs, other
 * values as strings); query serves the view named by the URI's last segment, genre members
 * filtered by the id in the segment before it.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the device's media library (MediaStore's provider, authority "media") under
 * Robolectric. An in-memory SQLite database holds the songs under MediaStore's column names
 * (plus "genre"); albums, artists, genres and genre members are views derived from them. It
 * answers queries on content://media/external/audio/{media, albums, artists, genres,
 * genres/<id>/members}; other URIs, such as album art, find nothing.
 */
public class MediaLibrary extends ContentProvider {

    private static final Set<String> TABLES = Set.of("media", "albums", "artists", "genres", "members");

    private SQLiteDatabase db;

    /** Registers the library for authority "media" and fills it from a JSON array of songs on the class path. */
    public static MediaLibrary install(String jsonResourceName) throws IOException {
        MediaLibrary library = installEmpty();
        try (InputStreamReader reader = new InputStreamReader(
                MediaLibrary.class.getClassLoader().getResourceAsStream(jsonResourceName), StandardCharsets.UTF_8)) {
            for (JsonElement song : new Gson().fromJson(reader, JsonArray.class)) {
                ContentValues values = new ContentValues();
                for (Map.Entry<String, JsonElement> column : song.getAsJsonObject().entrySet()) {
                    JsonPrimitive value = column.getValue().getAsJsonPrimitive();
                    if (value.isNumber()) values.put(column.getKey(), value.getAsLong());
                    else values.put(column.getKey(), value.getAsString());
                }
                library.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return library;
    }

    /** Registers an empty library for authority "media". */
    public static MediaLibrary installEmpty() {
        return Robolectric.setupContentProvider(MediaLibrary.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT,"
                + " artist_id INTEGER, album TEXT, album_id INTEGER, genre TEXT, year INTEGER, track INTEGER,"
                + " duration INTEGER, date_added INTEGER, is_music INTEGER DEFAULT 1)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id, COUNT(*) AS numsongs,"
                + " MIN(year) AS minyear, MAX(year) AS maxyear FROM media GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM media GROUP BY artist_id");
        // Genre ids are made up here as the genre's lowest song id, e.g. Rock songs 4 and 9 give
        // 4; MediaStore keeps its own.
        db.execSQL("CREATE VIEW genres AS SELECT CAST(MIN(_id) AS INTEGER) AS _id, genre AS name FROM media WHERE genre IS NOT NULL GROUP BY genre");
        db.execSQL("CREATE VIEW members AS SELECT media.*, media._id AS audio_id, genres._id AS genre_id"
                + " FROM media JOIN genres ON media.genre = genres.name");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String table = path.get(path.size() - 1);
        if (path.size() < 3 || !path.get(1).equals("audio") || !TABLES.contains(table)) return null;
        if (table.equals("members")) {
            selection = "genre_id=?" + (selection == null ? "" : " AND (" + selection + ")");
            String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
            args[0] = path.get(path.size() - 2);
            if (selectionArgs != null) System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
            selectionArgs = args;
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every row goes into media, whatever the URI; MediaStore's provider picks the table from
        // it.
        return ContentUris.withAppendedId(uri, db.insert("media", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
