/*
 * Makes ViewPager page changes take a fixed second and slow down toward the end, by putting a
 * custom Scroller into the pager through reflection.
 */
package com.welvitia.margicalmusic.ui.animations

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Slows a ViewPager's page swap down to one second.
 */
class ViewPageScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The requested duration is ignored, so swipes and code-driven page changes both take 1000
        // ms.
        super.startScroll(startX, startY, dx, dy, 1000)
    }
}

/**
 * ViewPager has no setter for its scroller, so the private field is replaced.
 */
fun setViewPageScroller(viewPager: ViewPager, scroller: ViewPageScroller) {
    // Throws NoSuchFieldException if ViewPager has no field with this name.
    ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(viewPager, scroller)
}
