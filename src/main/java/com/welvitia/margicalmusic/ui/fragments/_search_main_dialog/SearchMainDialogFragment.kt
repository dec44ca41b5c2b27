/*
 * Shows a full-screen, transparent search dialog with three tabbed pages (local songs, online,
 * videos) hosted as child fragments in a ViewPager. The layout is picked by the dark-theme
 * preference before inflation, and window styling is applied once the dialog's window exists.
 * Typed text longer than three characters is passed to the hosting DashboardActivity, which must
 * be the host, and the results area is shown; shorter text hides it. The back button only
 * dismisses the dialog.
 */
package com.welvitia.margicalmusic.ui.fragments._search_main_dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.ui.activities._dashboard.DashboardActivity
import com.welvitia.margicalmusic.utils.PrefManager
import com.welvitia.margicalmusic.utils.ViewPagerAdapter

class SearchMainDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(): DialogFragment {
            return SearchMainDialogFragment()
        }
    }

    /**
     * Runs after the dialog and its window exist, so the transparent background and full-screen
     * size can be applied here to override the default dialog sizing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().window!!.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        dialog?.window?.setWindowAnimations(
                R.style.DialogAnimation
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the dialog's content is set, so the title bar
        // is removed here, before the inflated view is returned.
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        val res = if (PrefManager.isDarkThemeSet()) R.layout.dialogfragment_search_main_dark else R.layout.dialogfragment_search_main
        return inflater.inflate(res, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPagerAdapter= ViewPagerAdapter(childFragmentManager)
        // A limit of 3 covers every other page of the three, so all tab fragments stay created;
        // the local tab only registers its search callback when its view is created.
        requireView().findViewById<ViewPager>(R.id.vp_search_music).offscreenPageLimit=3

        viewPagerAdapter.addFragment(SearchMusicLocallyFragment.newInstance(),"Yours")
        viewPagerAdapter.addFragment(SearchMusicOnlineFragment.newInstance(),"Online")
        viewPagerAdapter.addFragment(SearchMusicVideoFragment.newInstance(),"Videos")

        requireView().findViewById<ViewPager>(R.id.vp_search_music).adapter=viewPagerAdapter
        // Tab titles come from the names passed to addFragment, in the order added.
        requireView().findViewById<TabLayout>(R.id.tablayout_search_fragment).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_search_music))

        requireView().findViewById<EditText>(R.id.et_main_fragment_search).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only text of four or more characters triggers a query, e.g. "rock" queries and
                // shows results while "roc" hides the results area without querying.
                if (s!!.length>3){
                    (activity as DashboardActivity).onMusicQuery(s.toString())
                    requireView().findViewById<LinearLayout>(R.id.linear_search_music).visibility=View.VISIBLE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.linear_search_music).visibility=View.GONE
                }
            }

        })

        requireView().findViewById<ImageButton>(R.id.imageButton_search_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }

        })
    }
}
