/*
 * Shows a bottom sheet whose arguments carry a TopArtists value under the key "artists", set by
 * newInstance. Its view comes from the base dialog fragment's default.
 */
package com.welvitia.margicalmusic.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvitia.margicalmusic.data.model._responses.TopArtists

class TrendingArtistsBottomFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(artists: TopArtists): BottomSheetDialogFragment {
            val fragment = TrendingArtistsBottomFragment()

            val bundle = Bundle()
            // putSerializable requires TopArtists to be Serializable, and it is read back under
            // this same key.
            bundle.putSerializable("artists", artists)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No layout is inflated here, so the sheet shows whatever the base class returns.
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
