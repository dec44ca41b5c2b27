/*
 * Runs a first-launch walkthrough. A ViewPager shows three slide layouts chosen by the theme
 * preference, and a row of bullet dots marks the current page. A Timer moves the pager forward
 * every three seconds and wraps back to the first slide. Page changes from swiping or from the
 * timer reach the page listener, which redraws the dots. The get-started button opens a dialog
 * that asks for storage permissions, and the first run is recorded only when they are granted,
 * along with building the genre library and opening the dashboard.
 */
package com.welvitia.margicalmusic.ui.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.GenreLoader
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.ui.animations.ViewPageScroller
import com.welvitia.margicalmusic.ui.animations.setViewPageScroller
import com.welvitia.margicalmusic.ui.animations.ZoomOutPageTransformer
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.StatusBarUtility
import com.welvitia.margicalmusic.utils.ToastUtils
import com.welvitia.margicalmusic.utils.permissions.PermissionResult
import com.welvitia.margicalmusic.utils.permissions.RuntimePermission
import com.welvitia.margicalmusic.utils.permissions.callbacks.AcceptedCallback
import com.welvitia.margicalmusic.utils.permissions.callbacks.DeniedCallback
import com.welvitia.margicalmusic.utils.permissions.callbacks.ForeverDeniedCallback

import kotlinx.android.synthetic.main.activity_slider.*

import java.util.Timer
import java.util.TimerTask

class SliderActivity : AppCompatActivity() {
    private lateinit var myViewPagerAdapter: MyViewPagerAdapter
    /**
     * Holds the timer started by pageSwitcher so onDestroy can cancel it; it stays null until
     * pageSwitcher runs.
     */
    private var timer: Timer? = null

    /**
     * One bullet view per slide, rebuilt on every page change by addBottomDots.
     */
    lateinit var dots: Array<TextView>
    /**
     * Slide layout ids, set in onCreate before anything reads them: the adapter count, the dot
     * count and the timer wrap all depend on this size.
     */
    internal lateinit var layouts: IntArray

    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {

        }

        // Fires for swipes and timer moves alike, so the dots follow whichever one changed the
        // page.
        override fun onPageSelected(position: Int) {
            addBottomDots(position)
            if (position == layouts.size - 1) {
            } else {
            }
        }

        override fun onPageScrollStateChanged(i: Int) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 21 the layout extends under the status bar while keeping stable insets.
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtility.setStatusBarDark(window.decorView)
        }
        // Dark and light themes use separate layout files, so every view used below must exist in
        // both of them.
        if (PrefManager.isDarkThemeSet()) setContentView(R.layout.activity_slider_dark) else setContentView(R.layout.activity_slider)


        // layouts of all welcome sliders
        layouts = if (!PrefManager.isDarkThemeSet())
            intArrayOf(R.layout.welcome_slide_one, R.layout.welcome_slide_two, R.layout.welcome_slide_three)
        else
            intArrayOf(R.layout.welcome_slide_one_dark, R.layout.welcome_slide_two_dark, R.layout.welcome_slide_three_dark)


        // adding bottom dots
        addBottomDots(0)

        changeStatusBarColor()

        myViewPagerAdapter = MyViewPagerAdapter()

        // The adapter is attached only after layouts is set, because getCount reads its size.
        view_pager.adapter = myViewPagerAdapter
        view_pager.addOnPageChangeListener(viewPagerPageChangeListener)


        // Installs a ViewPageScroller on the pager before any automatic move starts.
        setViewPageScroller(view_pager, ViewPageScroller(this))
        // Passing true reverses the drawing order of pages while ZoomOutPageTransformer animates
        // them.
        view_pager.setPageTransformer(true, ZoomOutPageTransformer())

        view_pager.currentItem = 0

        // Passing 2 gives 1500 * 2 = 3000 ms between automatic moves.
        pageSwitcher(2)

        //getStarted
        button_slider_getStarted.setOnClickListener {
            launchHomeScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the page switcher's thread with the walkthrough.
        timer?.cancel()
    }

    fun pageSwitcher(seconds: Long) {
        timer = Timer() // At this line a new Thread will be created
        // The first run has no delay. After that it repeats at a fixed rate of 1500 ms per unit of
        // seconds.
        timer!!.scheduleAtFixedRate(RemindTask(), 0, 1500 * seconds)
    }

    inner class RemindTask : TimerTask() {

        override fun run() {
            // The task runs on the timer's thread, so the pager change is posted to the UI thread,
            // where view updates must happen.
            runOnUiThread(Runnable {
                val current = getItem(+1)
                // With three slides on page 2, current is 3, which is not below 3, so the pager
                // jumps back to page 0.
                if (current < layouts.size) {
                    // move to next screen
                    view_pager.setCurrentItem(current, true)
                } else {
                    view_pager.setCurrentItem(0, true)
                }
            })

        }

    }


    /**
     * Rebuilds the dot row: every dot takes the current page's inactive color, then the current
     * dot takes that page's active color. Both color arrays need an entry for every page index, or
     * the lookup throws.
     */
    private fun addBottomDots(currentPage: Int) {
        dots = List(layouts.size) { TextView(this) }.toTypedArray()

        val colorsActive = resources.getIntArray(R.array.array_dot_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)

        // Clearing first keeps the row at exactly layouts.size dots across repeated calls.
        layoutDots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i].text = (Html.fromHtml("&#8226;"))
            dots[i].textSize = 35f
            dots[i].setTextColor(colorsInactive[currentPage])
            layoutDots.addView(dots[i])
        }

        // Guards the index lookup when there are no slides.
        if (dots.isNotEmpty())
            dots[currentPage].setTextColor(colorsActive[currentPage])
    }

    /**
     * Returns an offset from the pager's current page; the timer passes +1 to get the next page.
     */
    private fun getItem(i: Int): Int {
        return view_pager.currentItem + i
    }

    private fun launchHomeScreen() {
        displayPermissionDialog()
    }

    private fun displayPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        // The dialog layout follows the theme, and its grant button starts the storage permission
        // request.
        val dialogView = LayoutInflater.from(this).inflate(if (!PrefManager.isDarkThemeSet()) R.layout.layout_accept_permission else R.layout.layout_accept_permission_dark, null)
        builder.setView(dialogView)

        val dialog = builder.create()
        val accept = dialogView.findViewById<Button>(R.id.button_grant_access)
        accept.setOnClickListener {
            // The explaining dialog is closed before the system permission request begins.
            dialog.dismiss()

            RuntimePermission.askPermission(this@SliderActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onAccepted(object : AcceptedCallback {
                        override fun onAccepted(result: PermissionResult?) {
                            PrefManager.setFirstTime()
                            //build genre library
                            GenreLoader.buildGenresLibrary(this@SliderActivity)
                            //go to home screen
                            startActivity(Intent(this@SliderActivity, DashboardActivity::class.java))
                            // Finishing removes the walkthrough from the back stack, so back from
                            // the dashboard does not return here.
                            finish()
                        }
                    }).onDenied(object : DeniedCallback {
                        override fun onDenied(result: PermissionResult) {

                            // A plain denial can be retried: yes asks again through
                            // result.askAgain, and no just closes the dialog.
                            AlertDialog.Builder(this@SliderActivity)
                                    .setMessage("Magical Music will need to read external storage to display songs on your device. Accept below")
                                    .setPositiveButton("yes") { _, _ -> result.askAgain() }
                                    .setNegativeButton("no") { dialog, _ -> dialog.dismiss() }
                                    .show()
                        }

                    }).onForeverDenied(object : ForeverDeniedCallback {
                        override fun onForeverDenied(result: PermissionResult) {
                            ToastUtils.info(this@SliderActivity, "Magical Music will need to read external storage to display songs on your device. ")
                            // After a permanent denial the system prompt cannot be shown again, so
                            // the user is sent to the app's settings instead.
                            result.goToSettings()
                        }

                    }).ask()


        }


        // The title bar is removed and the animation style is set before show().
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog.show()

    }

    private fun changeStatusBarColor() {
    }

    /**
     * Supplies one inflated slide per page, and each page's key object is its own view.
     */
    inner class MyViewPagerAdapter : PagerAdapter() {
        private lateinit var layoutInflater: LayoutInflater

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false because the view is added to the container on the next line;
            // adding it twice would throw.
            val view = layoutInflater.inflate(layouts[position], container, false)
            container.addView(view)

            return view
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The identity check works because instantiateItem returns the view itself as the key.
            return view === obj
        }


        /**
         * Removes the view that instantiateItem added when the pager drops a page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)
        }
    }
}
