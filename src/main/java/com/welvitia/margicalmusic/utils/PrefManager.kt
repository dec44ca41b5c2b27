package com.welvitia.margicalmusic.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.welvitia.margicalmusic.App

/**
 * Helper for reading and writing the app's default shared preferences
 * in one place
 */
class PrefManager {
    /**
     * All members live on the companion, so callers use PrefManager without an instance and every
     * value goes to the app's default shared preferences.
     */
    companion object {
        /*
         * Constant values for keys
         * used for the stored sort orders
         */
        val SONG_SORT_ORDER = "song_sort_order"
        /**
         * These key strings are what is written to storage; renaming one makes earlier saved
         * orders unreadable, and its getter falls back to the default.
         */
        val ARTIST_SORT_ORDER = "artist_sort_order"
        val ALBUM_SORT_ORDER = "album_sort_order"
        val ARTIST_SONG_SORT_ORDER = "artist_song_sort_order"
        val ALBUM_SONG_SORT_ORDER = "album_song_sort_order"

        private val gson = Gson()

        /**
         * This method communicates with the app's preferences and gets the
         * default preference for the app
         *
         * @return
         * Preferences: the default preference for the app
         */
        private val preferences: SharedPreferences
            get() = PreferenceManager.getDefaultSharedPreferences(App.instance!!.applicationContext)

        /**
         * This method is used to get the integer value of any preference that is passed
         * to it
         *
         * @param preferenceKey
         * String: the preference key for the preference value e.g "date"
         * @param preferenceDefaultValue
         * Int: the default value for the preference
         * @return
         * Int: the integer value of the preference
         */
        fun getInt(preferenceKey: String, preferenceDefaultValue: Int): Int {
            // Returns the default only when the key is absent; if the key holds a value of another
            // type, SharedPreferences throws ClassCastException.
            return preferences.getInt(preferenceKey, preferenceDefaultValue)
        }

        /**
         * This method is used to store an integer value of a SharedPreference
         * this method can be called like this putInt("preferenceKey",
         * 10) where 10 is the value of the preference
         *
         * @param preferenceKey
         * String: the preference key for the preference that we will be
         * storing its value
         * @param preferenceValue
         * Int: the value for the Preference
         */
        fun putInt(preferenceKey: String, preferenceValue: Int) {
            // apply() writes to disk in the background, but the new value is visible at once to
            // later reads in this process.
            preferences.edit().putInt(preferenceKey, preferenceValue).apply()
        }

        /**
         * This method is used to get the long value of any preference that is passed
         * to it
         *
         * @param preferenceKey
         * String: the preference key for the preference value e.g "date"
         * @param preferenceDefaultValue
         * Long: the default value for the preference
         * @return
         * Long: the long value of the preference
         */
        fun getLong(preferenceKey: String, preferenceDefaultValue: Long): Long {
            // Same rules as getInt: default when absent, ClassCastException when the key holds
            // another type.
            return preferences.getLong(preferenceKey, preferenceDefaultValue)
        }

        /**
         * This method is used to store a long value of a SharedPreference
         * this method can be called like this putLong("preferenceKey",
         * 10) where 10 is the value of the preference
         *
         * @param preferenceKey
         * String: the preference key for the preference that we will be
         * storing its value
         * @param preferenceValue
         * Long: the value for the Preference
         */
        fun putLong(preferenceKey: String, preferenceValue: Long) {
            preferences.edit().putLong(preferenceKey, preferenceValue).apply()
        }

        /**
         * This method is used to get the boolean value of any preference that is passed
         * to it
         *
         * @param preferenceKey
         * String: the preference key for the preference value e.g "date"
         * @param preferenceDefaultValue
         * Boolean: the default value for the preference
         * @return
         * Boolean: the boolean value of the preference
         */
        fun getBoolean(preferenceKey: String, preferenceDefaultValue: Boolean): Boolean {
            // Same rules as getInt: default when absent, ClassCastException when the key holds
            // another type.
            return preferences.getBoolean(preferenceKey, preferenceDefaultValue)
        }

        /**
         * This method is used to store a boolean value of a SharedPreference
         * this method can be called like this putBoolean("preferenceKey",
         * true) where true is the value of the preference
         *
         * @param preferenceKey
         * String: the preference key for the preference that we will be
         * storing its value
         * @param preferenceValue
         * Boolean: the value for the Preference
         */
        fun putBoolean(preferenceKey: String, preferenceValue: Boolean) {
            preferences.edit().putBoolean(preferenceKey, preferenceValue).apply()
        }

        /**
         * This method extracts the String part from the stored preference and returns
         * that to the caller of the method
         * @param preferenceKey
         * the preference key we are targeting
         * @param preferenceDefaultValue
         * the value returned if nothing is stored under the key
         * @return
         * String: the string part of the preference
         */
        private fun getString(preferenceKey: String, preferenceDefaultValue: String): String {
            // With a non-null default, a missing key yields that default. putString only accepts
            // non-null values, so the assertion holds for keys written here.
            return preferences.getString(preferenceKey, preferenceDefaultValue)!!
        }

        /**
         * This method stores a value under the given key, replacing any value that was
         * previously stored there
         */
        fun putString(preferenceKey: String, preferenceValue: String) {
            // The value is not checked against the SortOrder constants, so any string is stored
            // and later returned by the matching getter.
            preferences.edit().putString(preferenceKey, preferenceValue).apply()
        }

        /**
         * Delete the contents of a preference
         */
        fun clearPrefs() {
            // This removes every key, including "first_time" and "theme". Afterwards isFirstTime
            // returns true again, dark theme reads as off, and all sort orders return their
            // defaults.
            preferences.edit().clear().apply()
        }

        /**
         * Method to get the stored song sort order
         * Default value [SortOrder.SongSortOrder.SONG_DATE]
         */
        fun getSongSortOrder(): String {
            // The default is used until setSongSortOrder runs, and again after clearPrefs.
            return getString(SONG_SORT_ORDER, SortOrder.SongSortOrder.SONG_DATE)
        }

        /**
         * Method to set the stored song sort order
         */
        fun setSongSortOrder(value: String) {
            putString(SONG_SORT_ORDER, value)
        }

        /**
         * Method to get the stored artist sort order
         * Default value [SortOrder.ArtistSortOrder.ARTIST_NUMBER_OF_SONGS]
         */
        fun getArtistSortOrder(): String {
            // The default is used until setArtistSortOrder runs, and again after clearPrefs.
            return getString(ARTIST_SORT_ORDER, SortOrder.ArtistSortOrder.ARTIST_NUMBER_OF_SONGS)
        }

        /**
         * Method to set the stored artist sort order
         */
        fun setArtistSortOrder(value: String) {
            putString(ARTIST_SORT_ORDER, value)
        }

        /**
         * Method to get the stored album sort order
         * Default value [SortOrder.AlbumSortOrder.ALBUM_YEAR]
         */
        fun getAlbumSortOrder(): String {
            return getString(ALBUM_SORT_ORDER, SortOrder.AlbumSortOrder.ALBUM_YEAR)
        }

        /**
         * Method to set the stored album sort order
         */
        fun setAlbumSortOrder(value: String) {
            putString(ALBUM_SORT_ORDER, value)
        }

        /**
         * Method to get the stored artist songs sort order
         * Default value [SortOrder.ArtistSongSortOrder.SONG_DATE]
         */
        fun getArtistSongSortOrder(): String {
            // The default is used until setArtistSongSortOrder runs, and again after clearPrefs.
            return getString(ARTIST_SONG_SORT_ORDER, SortOrder.ArtistSongSortOrder.SONG_DATE)
        }

        /**
         * Method to set the stored artist songs sort order
         */
        fun setArtistSongSortOrder(value: String) {
            putString(ARTIST_SONG_SORT_ORDER, value)
        }

        /**
         * Method to get the stored album songs sort order
         * Default value [SortOrder.AlbumSongSortOrder.SONG_TRACK_LIST]
         */
        fun getAlbumSongSortOrder(): String {
            return getString(ALBUM_SONG_SORT_ORDER, SortOrder.AlbumSongSortOrder.SONG_TRACK_LIST)
        }

        /**
         * Method to set the stored album songs sort order
         */
        fun setAlbumSongSortOrder(value: String) {
            putString(ALBUM_SONG_SORT_ORDER, value)
        }

        /**
         * Method to mark that the first run of the App has happened
         */
        fun setFirstTime() {
            // Once false is stored, isFirstTime returns false until clearPrefs removes the key.
            putBoolean("first_time", false)
        }

        /**
         * Method to determine whether this is the first run of the app
         * @return true until [setFirstTime] has been called
         */
        fun isFirstTime(): Boolean {
            // The default of true means an absent key counts as a first run.
            return getBoolean("first_time", true)
        }

        /**
         * Method to set if dark theme is enabled or disabled.
         */
        fun setDarkTheme(setTheme: Boolean) {
            // "theme" must match the key read in isDarkThemeSet.
            putBoolean("theme", setTheme)
        }

        /**
         * @return true or false depending on whether dark theme is set. If nothing
         * is chosen return false
         */
        fun isDarkThemeSet(): Boolean {
            return getBoolean("theme", false)
        }
    }
}
