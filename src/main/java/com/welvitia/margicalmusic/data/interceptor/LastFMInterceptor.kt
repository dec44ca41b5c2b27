/*
 * OkHttp interceptor that forwards each request unchanged and returns the chain's response.
 */
package com.welvitia.margicalmusic.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The services already put api_key and format=json in each Last.fm URL, so the request goes on as
 * built.
 */
class LastFMInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
