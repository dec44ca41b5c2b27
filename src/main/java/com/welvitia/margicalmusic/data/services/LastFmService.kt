/*
 * Declares the Retrofit calls to the chart, search, album, artist and track methods of the Last.fm
 * web API, each returning its parsed JSON body as an RxJava Flowable. Every call fixes the method,
 * key and JSON format in its relative URL. Retrofit appends the @Query arguments to that query
 * string. The base URL of the Retrofit instance that creates this interface decides which host is
 * called.
 */
package com.welvitia.margicalmusic.data.services

import com.welvitia.margicalmusic.data.model.ArtistInfo
import com.welvitia.margicalmusic.data.model._albums.ArtistTopAlbums
import com.welvitia.margicalmusic.data.model._responses.ArtistOtherSongs
import com.welvitia.margicalmusic.data.model._responses.OnlineAlbumResponse
import com.welvitia.margicalmusic.data.model._responses.SearchedSongOnlineModel
import com.welvitia.margicalmusic.data.model._responses.SimilarArtistResponse
import com.welvitia.margicalmusic.data.model._responses.SimilarSongsModel
import com.welvitia.margicalmusic.data.model._responses.TopArtists
import com.welvitia.margicalmusic.data.model._responses.TopSongs

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface LastFmService {

    /**
     * The two chart calls take no arguments, so their results depend only on the fixed query in
     * the URL.
     */
    @GET("2.0/?method=chart.gettopartists&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getTopArtists(): Flowable<TopArtists>

    @GET("2.0/?method=chart.gettoptracks&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getTopSongs(): Flowable<TopSongs>

    /**
     * The search text goes into the track parameter, and Retrofit URL-encodes it, so spaces and
     * symbols are encoded before sending.
     */
    @GET("2.0/?method=track.search&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun searchSongs(@Query("track") query: String): Flowable<SearchedSongOnlineModel>

    /**
     * Looks an album up by its identifier alone. fetchAlbumInfoUsingName and getAlbumInfo call the
     * same method with an artist and album name pair instead.
     */
    @GET("2.0/?method=album.getinfo&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun fetchAlbumInfo(@Query("mbid") query: String): Flowable<OnlineAlbumResponse>

    @GET("2.0/?method=album.getinfo&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun fetchAlbumInfoUsingName(@Query("artist") artist: String, @Query("album") album: String): Flowable<OnlineAlbumResponse>

    /**
     * This call and getArtistInfo reach the same method and parse into ArtistInfo, so callers can
     * use either an identifier or a name.
     */
    @GET("2.0/?method=artist.getinfo&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getArtistInfoUsingMbid(@Query("mbid") mbid: String): Flowable<ArtistInfo>

    @GET("2.0/?method=artist.getinfo&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getArtistInfo(@Query("artist") artist: String): Flowable<ArtistInfo>

    /**
     * Builds the same request as fetchAlbumInfoUsingName, with the artist and album names as query
     * parameters, and parses into the same response type.
     */
    @GET("2.0/?method=album.getinfo&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getAlbumInfo(
        @Query("artist") artist: String,
        @Query("album") album: String
    ): Flowable<OnlineAlbumResponse>

    @GET("2.0/?method=artist.gettopalbums&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getArtistAlbums(@Query("artist") artist: String): Flowable<ArtistTopAlbums>

    @GET("2.0/?method=artist.gettoptracks&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getArtistOtherSongs(@Query("artist") artist: String): Flowable<ArtistOtherSongs>

    @GET("2.0/?method=artist.getsimilar&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getSimilarArtists(@Query("artist") artist: String): Flowable<SimilarArtistResponse>

    /**
     * Both arguments become query parameters of one request, and this signature makes neither of
     * them optional.
     */
    @GET("2.0/?method=track.getsimilar&api_key=YOUR_LASTFM_API_KEY&format=json")
    fun getSimilarSongs(
        @Query("artist") artist: String,
        @Query("track") track: String
    ): Flowable<SimilarSongsModel>
}
