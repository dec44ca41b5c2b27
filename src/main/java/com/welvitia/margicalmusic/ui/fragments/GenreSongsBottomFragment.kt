/*
 * Shows one genre's songs in a bottom sheet, with the genre name, the album art of the genre's
 * song and a background tinted from that art. newInstance puts a GenreSongModel in the arguments
 * under "genre", and onCreate reads it back, so creation must go through it. onViewCreated
 * schedules a delayed banner load and starts the art load, whose listener derives the tint. It
 * then fills the list by scanning GenreLoader's map for the genre name and resolving each match
 * through SongLoader. songList lives on the instance and is only ever appended to.
 */
package com.welvitia.margicalmusic.ui.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.dataloaders.GenreLoader
import com.welvitia.margicalmusic.data.dataloaders.SongLoader
import com.welvitia.margicalmusic.data.model.GenreSongModel
import com.welvitia.margicalmusic.data.model.Song
import com.welvitia.margicalmusic.ui.adapters.SongsAdapter
import com.welvitia.margicalmusic.utils.MagicalUtils
import com.welvitia.sinema.data.ext.GlideApp

class GenreSongsBottomFragment : BottomSheetDialogFragment() {
    private lateinit var genreSongModel: GenreSongModel
    private var songList: MutableList<Song> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the bundle or the key is missing, the null result fails the non-null cast and throws.
        // Arguments must therefore be set before onCreate, as newInstance does.
        genreSongModel = arguments?.getSerializable("genre") as GenreSongModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomfragment_genre_songs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mAdView = requireView().findViewById<AdView>(R.id.adView_songs_one)
        mAdView.visibility = View.GONE
        // The banner stays hidden until an ad has actually loaded
        Handler().postDelayed(
            {
                // The block runs 1000 ms later on the looper of the thread that posted it. By then
                // the view may be gone, which makes requireView throw, and the catch absorbs that
                // along with any failure while building or loading the ad.
                try {
                val adRequest = AdRequest.Builder()
                    .addTestDevice("2BC4C19DF120657E9E1B9A37A0F91311")
                    .build()
                val mAdView = requireView().findViewById<AdView>(R.id.adView_songs_one)
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The listener can fire after the view is destroyed. The nullable lookup
                        // then does nothing instead of throwing.
                        this@GenreSongsBottomFragment.view?.findViewById<AdView>(R.id.adView_songs_one)?.visibility = View.VISIBLE
                    }
                }
                requireView().findViewById<AdView>(R.id.adView_songs_one).loadAd(adRequest)
            } catch (e: Exception) {
                e.printStackTrace();
            }
            },
            1000
        )

        var songsAdapter = SongsAdapter();

        // The art comes from the album id of the model's song. The logo shows while loading and
        // also replaces art that fails to load.
        GlideApp.with(requireActivity())
            .asBitmap()
            .load(MagicalUtils.getAlbumArtUri(genreSongModel.song.albumId))
            .error(R.drawable.logo)
            .placeholder(R.drawable.logo)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Palette runs in the background, so this callback can fire after the view has
                    // been destroyed; then there is nothing to tint.
                    Palette.from(resource!!).generate { palette ->
                        if (this@GenreSongsBottomFragment.view == null) return@generate
                        // The alpha is 200 of 255, so the tint is partly see-through. Each channel
                        // comes from the palette's muted color, or from colorAccent when the art
                        // has no muted swatch. For a muted color 0xFF336699 this gives red 51,
                        // green 102 and blue 153, so argb makes 0xC8336699.
                        val opacity = 200
                        val red = Color.red(
                            palette!!.getMutedColor(
                                requireActivity().resources.getColor(R.color.colorAccent)
                            )
                        )
                        val green = Color.green(
                            palette.getMutedColor(
                                requireActivity().resources.getColor(R.color.colorAccent)
                            )
                        )
                        val blue = Color.blue(
                            palette.getMutedColor(
                                requireActivity().resources.getColor(R.color.colorAccent)
                            )
                        )
                        val color = Color.argb(opacity, red, green, blue);

                        requireView().findViewById<View>(R.id.view_bottomfrag)
                            .setBackgroundColor(color)
                    }
                    // Returning false lets Glide go on and put the bitmap into the ImageView.
                    // Palette works on the same bitmap in parallel.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, which then shows the error
                    // drawable.
                    return false
                }
            })
            .into(requireView().findViewById<ImageView>(R.id.iv_genresongs))

        val tv_title = requireView().findViewById<TextView>(R.id.tv_genresongs_title)
        tv_title.text = genreSongModel.name

        requireView().findViewById<ImageButton>(R.id.imageButton_genresongs_close).setOnClickListener {
            dismiss()
        }

        // The map goes from song path to genre name
        for ((key, value) in GenreLoader.mGenresHashMap) {
            // Matching uses exact string equality with the model's name. Songs are added in the
            // map's iteration order, with one entry per matching path.
            if (value == genreSongModel.name) {
                songList.add(SongLoader.getSongFromPath(key, requireActivity()))
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_genresongs).layoutManager =
            LinearLayoutManager(
                requireActivity()
            )
        requireView().findViewById<RecyclerView>(R.id.rv_genresongs).adapter = songsAdapter
        songsAdapter.displayAd = false
        // The list goes to the adapter by reference, together with the activity's fragment manager
        // rather than this fragment's child manager.
        songsAdapter.setData(songList, requireActivity().supportFragmentManager)
    }

    companion object {

        /**
         * The result is typed as the base BottomSheetDialogFragment. The only state it carries is
         * the serialized model in its arguments.
         */
        fun newInstance(genre: GenreSongModel): BottomSheetDialogFragment {
            val fragment = GenreSongsBottomFragment()
            val args = Bundle()
            args.putSerializable("genre", genre)
            fragment.arguments = args
            return fragment
        }
    }
}
