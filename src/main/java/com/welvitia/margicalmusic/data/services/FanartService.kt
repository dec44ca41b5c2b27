/*
 * Declares a Retrofit call that fetches an artist's image data by putting the given identifier
 * into the request path.
 */
package com.welvitia.margicalmusic.data.services

import com.welvitia.margicalmusic.data.model._responses.FarnResponse

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Path

interface FanartService {

    @GET("{mbid}?api_key=YOUR_FANART_API_KEY\n")
    fun getArtistImage(
        @Path("mbid") mbid: String
    ): Flowable<FarnResponse>
}
