/*
 * Declares the Retrofit call that looks up lyrics for a song query and returns them as an RxJava
 * Flowable.
 */
package com.welvitia.margicalmusic.data.services

import com.welvitia.margicalmusic.data.model._responses.LyricsModel

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface AudbService {

    @GET("?api_token=YOUR_AUDD_API_TOKEN")
    fun fetchLyrics(@Query("q") song: String): Flowable<LyricsModel>
}
