package com.welvitia.margicalmusic.utils

import android.os.Build
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.welvitia.margicalmusic.R

/**
 * Utils to set theme and status bar
 */
object ThemeUtils {

    /**
     * Method to determine what to do with the status bar depending on the
     * API level we are working on and the theme
     * @param window
     * Window : window of the Activity or the Dialog which we will do the set up on
     * @param activity
     * AppCompatActivity : the activity where the code is called on
     */
    fun determineStatusBar(window: Window, activity: AppCompatActivity) {
        // From API 23 the status bar icons can be made dark; below that
        // the status bar is made translucent unless dark theme is set
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the light theme passes the decor view to StatusBarUtility, and the
            // dark theme colors the bar instead.
            if (!PrefManager.isDarkThemeSet()) {
                StatusBarUtility.setStatusBarDark(window.decorView)
            } else {
                setStatusBarThemeDark(window, activity)
            }
        } else {
            if (!PrefManager.isDarkThemeSet())
                // Below API 23, the light theme goes through StatusBarUtility.setTranslucent.
                StatusBarUtility.setTranslucent(activity, 100)
            else {
                setStatusBarThemeDark(window, activity)
            }
        }

    }

    /**
     * This method colors the status bar for the dark theme
     */
    private fun setStatusBarThemeDark(window: Window, activity: AppCompatActivity) {
        // Coloring the status bar needs API 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // set the status bar color to darkColor
            val grey = activity.resources.getColor(R.color.darkColor)
            // setStatusBarColor only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
            // added above.
            window.setStatusBarColor(grey)

            // set the status bar icons back to white
            val decorView = window.decorView
            val uiOptions = 0
            // Zero clears every system UI flag, including any light status bar flag set earlier,
            // so the icons draw light on the dark bar.
            decorView.systemUiVisibility = uiOptions
        }
    }


}
