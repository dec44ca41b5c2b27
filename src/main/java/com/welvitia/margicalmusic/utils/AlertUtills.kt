/*
 * Shows coloured Flashbar notifications over an Activity in four kinds (error, success, warning,
 * info), each at the bottom or the top of the screen. Every method builds a fresh Flashbar from
 * the given Activity and shows it at once, keeping no state, so calls are independent and can come
 * in any order. All eight share one styling chain: white title colour, the avenir font from
 * resources, a 400 ms overshooting slide-in from the left, a 250 ms accelerating exit and a 750 ms
 * pulsing, fading icon. The kinds differ only in icon, background colour, whether a title is
 * passed and how long the bar stays.
 */
package com.welvitia.margicalmusic.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnim
import com.welvitia.margicalmusic.R

/**
 * This is a utility class extension for flash bar
 */


object AlertUtills {

    /**
     * Error bar at the bottom with a message only. It alone stays 4000 ms, double every other
     * method, and like errorTop it calls showIcon(). Title colour and typeface are still set even
     * though no title is given.
     */
    fun errorBottom(message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.BOTTOM)
            .message(message)
            .icon(R.drawable.ic_clear_white_48dp)
            .showIcon()
            .duration(4000)
            .backgroundColor(Color.parseColor("#D50000"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .build()
            .show()

    }


    /**
     * Success bar at the bottom with both a title and a message, shown for 2000 ms, with the same
     * background colour as successTop.
     */
    fun successBottom(title: String, message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.BOTTOM)
            .title(title)
            .message(message)
            .icon(R.drawable.ic_check_white_48dp)
            .backgroundColor(Color.parseColor("#388E3C"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .duration(2000)
            .build()
            .show()
    }


    /**
     * Warning bar at the bottom with a title and a message for 2000 ms; warningTop repeats this
     * chain with only the gravity changed.
     */
    fun warningBottom(title: String, message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.BOTTOM)
            .title(title)
            .message(message)
            .icon(R.drawable.ic_warning_outline_white)
            .backgroundColor(Color.parseColor("#FFA900"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .duration(2000)
            .build()
            .show()
    }

    /**
     * Info bar at the bottom that takes only a message, unlike infoTop, which also takes a title;
     * the icon, colour and 2000 ms duration are otherwise the same.
     */
    fun infoBottom(message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.BOTTOM)
            .message(message)
            .icon(R.drawable.ic_info_outline_white_48dp)
            .backgroundColor(Color.parseColor("#3F51B5"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .duration(2000)
            .build()
            .show()
    }

    /**
     * Same chain as errorBottom but at the top and for 2000 ms instead of 4000 ms.
     */
    fun errorTop(message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.TOP)
            .message(message)
            .icon(R.drawable.ic_clear_white_48dp)
            .showIcon()
            .duration(2000)
            .backgroundColor(Color.parseColor("#D50000"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .build()
            .show()

    }


    /**
     * Success bar at the top; unlike successBottom it takes no title, so only the message text is
     * set.
     */
    fun successTop(message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.TOP)
            .message(message)
            .icon(R.drawable.ic_check_white_48dp)
            .backgroundColor(Color.parseColor("#388E3C"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .duration(2000)
            .build()
            .show()
    }

    /**
     * Built like warningBottom, with the same colour, icon and 2000 ms duration, but at the top.
     */
    fun warningTop(title: String, message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.TOP)
            .title(title)
            .message(message)
            .icon(R.drawable.ic_warning_outline_white)
            .backgroundColor(Color.parseColor("#FFA900"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .duration(2000)
            .build()
            .show()
    }

    /**
     * Info bar at the top with a title and a message, the only info variant that sets a title.
     */
    fun infoTop(title: String, message: String, context: Activity) {
        Flashbar.Builder(context)
            .gravity(Flashbar.Gravity.TOP)
            .title(title)
            .message(message)
            .icon(R.drawable.ic_info_outline_white_48dp)
            .backgroundColor(Color.parseColor("#3F51B5"))
            .titleColorRes(R.color.white)
            .titleTypeface(ResourcesCompat.getFont(context, R.font.avenir)!!)
            .enterAnimation(FlashAnim.with(context).animateBar().duration(400).slideFromLeft().overshoot())
            .exitAnimation(FlashAnim.with(context).animateBar().duration(250).slideFromLeft().accelerate())
            .iconAnimation(FlashAnim.with(context).animateIcon().pulse().alpha().duration(750).accelerate())
            .duration(2000)
            .build()
            .show()
    }

}
