/*
 * Shows one artist's albums in a two-column grid, merging albums loaded from the device with
 * albums the host activity supplies from an online lookup. newInstance stores the artist id in the
 * arguments, onCreate reads it back, and onViewCreated builds the grid, starts the local load
 * unless the id is -2, and registers the fragment with SingleArtistActivity so that onAlbumsLoaded
 * receives the online results. Both paths write into the shared albums list and push it to the
 * adapter, so the grid shows whatever has arrived so far.
 */
package com.welvitia.margicalmusic.ui.fragments.single_artist_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.ArtistAlbumLoader
import com.welvitia.margicalmusic.data.model._albums.Album
import com.welvitia.margicalmusic.data.model._albums.AlbumOnline
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistActivity
import com.welvitia.margicalmusic.ui.activities._single_artist.SingleArtistContract
import com.welvitia.margicalmusic.ui.adapters.AlbumAdapter
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.GridSpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleArtistAlbumsFragment : Fragment(), SingleArtistContract.AlbumsLoaded {

     /**
      * Holds -1 until onCreate copies the id from the arguments; the value -2 skips the local
      * load.
      */
     var artistId : Long = -1
    lateinit var adapter : AlbumAdapter
    /**
     * Shared by the local coroutine and onAlbumsLoaded; both mutate it and hand it to the adapter.
     */
    var albums : ArrayList<Album> = arrayListOf()

    companion object{
        fun newInstance(artistId : Long): Fragment{
            val fragment = SingleArtistAlbumsFragment()
            val bundle = Bundle()
            bundle.putLong("artist_id", artistId)
            fragment.arguments = bundle
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // Requires the fragment to be built through newInstance, since a null arguments bundle
       // throws here.
       artistId = arguments!!.getLong("artist_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_singleartist_albums, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AlbumAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_album).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_album).layoutManager =
            GridLayoutManager(requireActivity(), 2)
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_album)
            .addItemDecoration(GridSpacingItemDecoration(2, GridSpacingItemDecoration.dpToPx(2, requireActivity()), true))
        requireView().findViewById<RecyclerView>(R.id.rv_singleartist_album).adapter = adapter

        // -2 marks an artist without local albums
        if (artistId != -2L) {
            CoroutineScope(Dispatchers.Main).launch {
                // Local albums go in front, also of online ones that came back first.
                albums.addAll(0, withContext(Dispatchers.Default) {
                    // Runs on the Default dispatcher so the device query stays off the main
                    // thread.
                    ArtistAlbumLoader.getAlbumsForArtist(requireActivity(), artistId)

                })


                // Back on Main, the adapter gets the merged list, which includes any online albums
                // already appended.
                adapter.setData(albums)

            }
        }

        (activity as SingleArtistActivity).initAlbumListenerForAlbums(this)
    }

    /**
     * Wraps each online entry in an Album with -2L first and this fragment's artistId, and reads
     * the third image's url, so every entry must carry at least three images.
     */
    override fun onAlbumsLoaded(albumsInfo: List<AlbumOnline>) {
        albumsInfo.forEach {
            val album = Album(
                -2L,
                it.name,
                it.artist.name,
                artistId,
                0,
                0,
                3,
                it.image[2].url,
                it.mbid
            )

            // Skips entries whose name is the literal text "(null)".
            if (it.name!="(null)"){
                albums.add(album)
            }
        }

        ConsoleUtils.print("List size" , albums.size.toString())
        // Shows at most the first 30 albums; with 12 local and 25 online, 37 entries exist but
        // only 30 reach the adapter, and the local ones come first.
        if (albums.size > 30){
            // subList is a view over albums rather than a copy.
            val list = albums.subList(0, 30)
            adapter.setData(list)
        }else{
            adapter.setData(albums)
        }

    }
}
