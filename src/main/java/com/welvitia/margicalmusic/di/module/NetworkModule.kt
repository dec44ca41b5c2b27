/*
 * Builds the shared HTTP stack and one Retrofit instance per remote API, then turns each Retrofit
 * instance into its service interface. One OkHttpClient, one Gson converter and one RxJava2 call
 * adapter are singletons shared by the three Retrofit builders. As a result, every service sends
 * through the same interceptors and parses JSON the same way. Qualifier annotations keep the three
 * Retrofit bindings apart, and each service provider asks for the matching qualifier. Base URLs
 * come from JVM system properties when those are set, and otherwise fall back to fixed defaults.
 */
package com.welvitia.margicalmusic.di.module

import com.welvitia.margicalmusic.data.interceptor.HeadInterceptor
import com.welvitia.margicalmusic.data.interceptor.LastFMInterceptor
import com.welvitia.margicalmusic.data.services.AudbService
import com.welvitia.margicalmusic.data.services.FanartService
import com.welvitia.margicalmusic.data.services.LastFmService
import com.welvitia.margicalmusic.di.qualifiers.AudBQualifier
import com.welvitia.margicalmusic.di.qualifiers.FanartQualifier
import com.welvitia.margicalmusic.di.qualifiers.LastFmQualifier

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create

@Module
object NetworkModule {
    @Provides
    @Singleton
    @JvmStatic
    fun provideHeaderInterceptor(): HeadInterceptor {
        return HeadInterceptor()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs headers and full request and response bodies for every call made through
        // the shared client.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideHttpClient(httpInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request as LastFMInterceptor passes it on.
        return OkHttpClient.Builder()
            .addInterceptor(LastFMInterceptor())
            .addInterceptor(httpInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideGsonConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideRxJavaAdapterFactory(): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }

    @LastFmQualifier
    @Provides
    @Singleton
    @JvmStatic
    fun provideLastFmRetrofit(
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory,
        client: OkHttpClient
    ): Retrofit  {
        // Retrofit rejects a base URL that does not end with a slash. The default does end with
        // one, and any value set in lastfm.base.url must too, since the service paths are
        // relative.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("lastfm.base.url", "https://ws.audioscrobbler.com/"))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(client)
            .build()
    }

    @AudBQualifier
    @Provides
    @Singleton
    @JvmStatic
    fun provideAudBRetrofit(
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory,
        client: OkHttpClient
    ): Retrofit  {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("audd.base.url", "https://api.audd.io/findLyrics/"))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(client)
            .build()
    }


    @FanartQualifier
    @Provides
    @Singleton
    @JvmStatic
    fun provideFanartBRetrofit(
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory,
        client: OkHttpClient
    ): Retrofit  {
        // The artist identifier that FanartService places in its path is appended after the music/
        // segment of this base.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("fanart.base.url", "https://webservice.fanart.tv/v3/music/"))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(client)
            .build()
    }

    /**
     * retrofit.create() here is Retrofit's reified Kotlin extension, which takes the interface
     * from the return type. providesLastFmService passes the class explicitly to the same effect.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provodesFanartService(@FanartQualifier retrofit: Retrofit): FanartService = retrofit.create()

    @Provides
    @Singleton
    @JvmStatic
    fun provodesAudbService(@AudBQualifier retrofit: Retrofit): AudbService = retrofit.create()

    @Provides
    @Singleton
    @JvmStatic
    fun providesLastFmService(@LastFmQualifier retrofit: Retrofit): LastFmService = retrofit.create(LastFmService::class.java)

    /**
     * Unscoped, so each injection reads the system property again. When the property is unset, it
     * yields the same default as provideLastFmRetrofit.
     */
    @Provides
    @JvmStatic
    @Named(BASE_URL)
    fun provideBaseUrl(): String = System.getProperty("lastfm.base.url", "https://ws.audioscrobbler.com/")

    private const val BASE_URL = "LAST_FM_URL"
}
