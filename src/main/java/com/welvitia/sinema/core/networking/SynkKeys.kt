/*
 * Holds string keys that name movie and series data: two top-level groups and eight dashboard
 * sections.
 */
package com.welvitia.sinema.core.networking

object SynkKeys {
    const val MOVIES = "MOVIES"
    const val SERIES = "SERIES"
    const val DASHBOARD_POPULAR_MOVIES = "dashboard_popular_movies"
    /**
     * The constant name contains TOP, but the value does not.
     */
    const val DASHBOARD_TOP_NOWPLAYING_MOVIES = "dashboard_now_playing_movies"
    const val DASHBOARD_TOP_RATED_MOVIES = "dashboard_top_rated_movies"
    const val DASHBOARD_UPCOMING_MOVIES = "dashboard_upcoming_movies"
    const val DASHBOARD_SERIES_MOST_POPULAR = "dashboard_series_most_popular"
    const val DASHBOARD_SERIES_ON_AIR = "dashboard_series_on_air"
    /**
     * All ten values are distinct, so no two keys clash.
     */
    const val DASHBOARD_SERIES_AIRIING = "dashboard_series_airing"
    const val DASHBOARD_SERIES_TOP_RATED = "dashboard_series_top_rated"

}
