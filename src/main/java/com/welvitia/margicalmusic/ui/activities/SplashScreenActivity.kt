package com.welvitia.margicalmusic.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ThemeUtils

class SplashScreenActivity : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme choice is read on every launch.
        if (!PrefManager.isDarkThemeSet())
            setContentView(R.layout.activity_main)
        else setContentView(R.layout.activity_main_dark)

        //configure status bar
        ThemeUtils.determineStatusBar(window, this)

        //launch next screen after a short delay
        handler.postDelayed({
            //check if it's first time then display first time slider else go dash board
            if (PrefManager.isFirstTime()) {
                // finish() keeps the splash out of the back stack whichever screen opens; the
                // Handler posts to this thread's looper, so this runs on the UI thread after 1500
                // ms.
                startActivity(Intent(this@SplashScreenActivity, SliderActivity::class.java))
                finish()

            } else {
                startActivity(Intent(this@SplashScreenActivity, DashboardActivity::class.java))
                finish()
            }
        }, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving with back during the delay opens no next screen.
        handler.removeCallbacksAndMessages(null)
    }
}
