/*
 * Runs a YouTube video search over OkHttp and turns the JSON reply into VideoItem objects. Each
 * call builds the request URL, executes it synchronously and uses Gson to map the reply's items
 * array.
 */
package com.welvitia.margicalmusic.data.dataloaders

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welvitia.margicalmusic.data.model.VideoItem
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Searches YouTube (Data API v3) for videos. search blocks on the network, so callers run it off
 * the main thread; a failed request throws IOException.
 */
class YoutubeConnector(context: Context, private val maxResults: Long) {
    private val client = OkHttpClient()

    fun search(keywords: String): MutableList<VideoItem>? {
        // The base URL can be replaced through the youtube.base.url system property. The query
        // asks for video results only, with snippet data, capped at maxResults.
        val url = HttpUrl.get(System.getProperty("youtube.base.url", "https://www.googleapis.com/youtube/v3/") + "search")
            .newBuilder()
            .addQueryParameter("part", "snippet")
            .addQueryParameter("type", "video")
            .addQueryParameter("maxResults", maxResults.toString())
            .addQueryParameter("q", keywords)
            .addQueryParameter("key", "YOUR_YOUTUBE_API_KEY")
            .build()
        // use closes the response on every path, including the thrown IOException.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("YouTube search failed: ${response.code()}")
            return Gson().fromJson(response.body()!!.string(), JsonObject::class.java)
                .getAsJsonArray("items").map {
                    // Each item needs id.videoId and a snippet with a title, a description and a
                    // medium thumbnail URL; if any is absent, the mapping throws.
                    val item = it.asJsonObject
                    val snippet = item.getAsJsonObject("snippet")
                    VideoItem(
                        item.getAsJsonObject("id").get("videoId").asString,
                        snippet.get("title").asString,
                        snippet.get("description").asString,
                        snippet.getAsJsonObject("thumbnails").getAsJsonObject("medium").get("url").asString
                    )
                }.toMutableList()
        }
    }
}
