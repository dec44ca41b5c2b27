/*
 * Two window tweaks for the status bar: dark icons through the system UI flags, or a black bar
 * whose transparency the caller chooses.
 */
package com.welvitia.margicalmusic.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

object StatusBarUtility {

    /**
     * Dark status bar icons for light screens (API 23 and up), keeping the view's other flags.
     */
    fun setStatusBarDark(view: View) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * A black status bar with the given alpha (0-255); before API 21 the system's translucent bar.
     */
    fun setTranslucent(activity: AppCompatActivity, alpha: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Alpha 128 gives a half-transparent black bar, 255 an opaque one.
            activity.window.statusBarColor = Color.argb(alpha, 0, 0, 0)
        } else {
            // Here the system chooses the translucent tint, so alpha has no effect.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
