/*
 * Lists the songs stored on the device for one artist in a vertical list. newInstance puts the
 * artist id into the arguments, and onCreate reads it back. onViewCreated then attaches a linear
 * layout and the adapter, and starts a load that hands the songs to the adapter together with the
 * activity's fragment manager.
 */
package com.welvitia.margicalmusic.ui.fragments.single_artist_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.ArtistSongLoader
import com.welvitia.margicalmusic.ui.adapters.SongsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleArtistLocalSongsFragment : Fragment() {
    /**
     * Stays 0 until onCreate reads the id from the arguments.
     */
    var artistId: Long = 0
    lateinit var adapter : SongsAdapter

    companion object{
        fun newInstance(artistId : Long): Fragment{
            val fragment = SingleArtistLocalSongsFragment()
            val bundle = Bundle()
            bundle.putLong("artist_id", artistId)
            fragment.arguments = bundle
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires creation through newInstance, because the !! throws when the arguments are
        // null.
        artistId = arguments!!.getLong("artist_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_singleartists_songs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SongsAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_singlertists_locals).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.rv_singlertists_locals).adapter = adapter

        // Songs load on the Default dispatcher and reach the adapter on Main. The load ends with
        // the fragment's view, so requireActivity still finds the activity.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val songs = withContext(Dispatchers.Default){
                ArtistSongLoader.getSongsForArtist(requireActivity(), artistId )
            }
            // The adapter receives both the song list and the activity's supportFragmentManager in
            // a single call.
            adapter.setData(songs, requireActivity().supportFragmentManager)
        }

    }

}
