/*
 * OkHttp interceptor that rebuilds each request with an Accept: application/json header before
 * passing it on; header replaces any Accept value already set.
 */
package com.welvitia.margicalmusic.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every server for JSON.
 */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
