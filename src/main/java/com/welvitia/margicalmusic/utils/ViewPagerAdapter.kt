/*
 * Feeds a ViewPager from two parallel lists that addFragment fills in step. The fragment and the
 * tab title at index i belong to the same page.
 */
package com.welvitia.margicalmusic.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var fragmentList: MutableList<Fragment> = ArrayList()
    private var tabTitles: MutableList<String> = ArrayList()

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }

    /**
     * Adding to both lists together keeps them the same length, so getPageTitle never goes out of
     * range where getItem does not.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        tabTitles.add(title)
    }

    /**
     * Both lists are replaced with empty ones, so getCount becomes zero.
     */
    fun invalidate() {
        fragmentList = ArrayList()
        tabTitles = ArrayList()
    }
}
