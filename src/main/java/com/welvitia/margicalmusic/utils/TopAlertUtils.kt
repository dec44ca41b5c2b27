/*
 * Shows a banner at the top of the screen through Alerter, in warning, error, success or info
 * style. The four styles differ only in their icon and background colour, and all of them take
 * their text and title font from getTypeFace. Each alert method casts the context it receives to
 * Activity, so passing a non-Activity context throws ClassCastException.
 */
package com.welvitia.margicalmusic.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.tapadoo.alerter.Alerter
import com.welvitia.margicalmusic.App
import com.welvitia.margicalmusic.R

object TopAlertUtils {
    fun getTypeFace(): Typeface? {
        // App.context must be set before any alert is shown, or this !! throws. Callers also apply
        // !! to the returned font, so a null font crashes there.
        return ResourcesCompat.getFont(App.context!!, R.font.avenir)
    }

    fun warning(context: Context, message: String){
        Alerter.create(context as Activity)
            .setText(message)
            .setTextTypeface(getTypeFace()!!)
            .setTitleTypeface(getTypeFace()!!)
            .setIcon(R.drawable.ic_warning_outline_white)
            .setBackgroundColorInt(Color.parseColor("#FFA900"))
            .setIconColorFilter(0)
            .show()
    }

    fun error(context: Context, message: String){
        Alerter.create(context as Activity)
            .setText(message)
            .setTextTypeface(getTypeFace()!!)
            .setTitleTypeface(getTypeFace()!!)
            .setIcon(R.drawable.ic_clear_white_48dp)
            .setBackgroundColorInt(Color.parseColor("#D50000"))
            .setIconColorFilter(0)
            .show()
    }

    fun success(context: Context, message: String){
        Alerter.create(context as Activity)
            .setText(message)
            .setTextTypeface(getTypeFace()!!)
            .setTitleTypeface(getTypeFace()!!)
            .setIcon(R.drawable.ic_check_white_48dp)
            .setBackgroundColorInt(Color.parseColor("#388E3C"))
            .setIconColorFilter(0)
            .show()
    }

    fun info(context: Context, message: String){
        Alerter.create(context as Activity)
            .setText(message)
            .setTextTypeface(getTypeFace()!!)
            .setTitleTypeface(getTypeFace()!!)
            .setIcon(R.drawable.ic_info_outline_white_48dp)
            .setBackgroundColorInt(Color.parseColor("#3F51B5"))
            .setIconColorFilter(0)
            .show()
    }
}
