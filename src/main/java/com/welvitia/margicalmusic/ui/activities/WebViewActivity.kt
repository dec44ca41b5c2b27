/*
 * Activity that inflates a layout holding a WebView and loads one fixed page into it. open starts
 * the activity from any Context.
 */
package com.welvitia.margicalmusic.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.welvitia.margicalmusic.R

/**
 * Shows the developer's portfolio page.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, WebViewActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val webView = findViewById<WebView>(R.id.webview_portfolio)
        // Links open in this WebView instead of a browser.
        webView.webViewClient = WebViewClient()
        // Loaded in onCreate, so a recreated activity reloads the page from the start.
        webView.loadUrl("https://example.com/portfolio")
    }
}
