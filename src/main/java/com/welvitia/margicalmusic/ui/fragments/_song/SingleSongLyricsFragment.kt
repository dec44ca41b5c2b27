/*
 * Shows the lyrics of the current song in a text view and swaps in the real lyrics, or a message,
 * once the hosting SingleSongActivity reports them. onCreateView chooses a dark or light layout
 * from PrefManager, fills the text with sampleLyrics, and then registers a LyricFragmentCallbacks
 * with the activity. Both callback methods hide the loading indicator and show the text view, so
 * whichever one the activity calls last decides the text.
 */
package com.welvitia.margicalmusic.ui.fragments._song

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welvitia.margicalmusic.R
import com.welvitia.margicalmusic.data.model._responses.LyricsResult
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongActivity
import com.welvitia.margicalmusic.ui.activities._single_song.SingleSongContract
import com.welvitia.margicalmusic.utils.ConsoleUtils
import com.welvitia.margicalmusic.utils.PrefManager
import com.wang.avi.AVLoadingIndicatorView

/**
 * Must be hosted by SingleSongActivity, because onCreateView casts activity to it and that cast
 * throws ClassCastException under any other host.
 */
class SingleSongLyricsFragment : Fragment() {
    // Sample lyrics shown until the activity reports the real ones
    val sampleLyrics = "[Intro} Yeah, I been thinking a lot yeah yeah Yeah, yeah, come on [Pre-Chorus] It's been way too long, since I seen you, looked you in your eyes Riding round the town and staying out, don't wanna say goodbye Everything's so different now, you're just what I'm missing now\\r\\n But I know that I can't have you back, I guess I'm trippin' now\\r\\n \\r\\n [Chorus]\\r\\n Sometimes I start missin' you crazy, ain't nothing quite like you (yeah)\\r\\n Love like this keeps goin' and goin', I cannot forget you (no)\\r\\n Ohhhh, ohhhh, ohhhh, ohhhhh, ohhhhh\\r\\n Ohhhh, ohhhh, ohhhh, ohhhhh, ohhhhh\\r\\n \\r\\n [Verse 1]\\r\\n Yeah, yeah, yeah\\r\\n Ride around town in a hoopty (uh)\\r\\n Way before I ever had a groupie (uh)\\r\\n Back when I used to wear the same five shirts\\r\\n Way before I ever had Gucci (uh)\\r\\n Way before I ever had a Rollie on\\r\\n Talking back when I dropped Corleone\\r\\n Picking up an eighth that my homie got\\r\\n Fuckin' in the car, that's the only spot\\r\\n Back when I felt more free, back when I smoked more weed\\r\\n Back when I drove up and down 92, with a view of the moon and you in my passenger seat\\r\\n That was so good, now it's all gone\\r\\n It is what it is 'cause we both moved on\\r\\n At least we, have memories, and we also got this song (yeah)\\r\\n [Pre-Chorus]\\r\\n It's been way too long, since I seen you, looked you in your eyes\\r\\n Riding round the town and staying out, don't wanna say goodbye\\r\\n Everything's so different now, you're just what I'm missin now\\r\\n But I know that I can't have you back, I guess I'm trippin' now\\r\\n \\r\\n [Chorus]\\r\\n Sometimes I start missin' you crazy, ain't nothing quite like you (yeah)\\r\\n Love like this keeps goin' and goin', I cannot forget you (no)\\r\\n Ohhhh, ohhhh, ohhhh, ohhhhh, ohhhhh, ohhhhh\\r\\n Ohhhh, ohhhh, ohhhh, ohhhhh, ohhhhh, ohhhhh\\r\\n \\r\\n [Verse 2]\\r\\n Yeah, if you saw me now\\r\\n Would you recognize me or would you call me out?\\r\\n I know it's been a while but I'm still me\\r\\n But honestly it's been so long that I wouldn't be offended if you didn't even feel me\\r\\n There's a gap now, big enough to make us forget how we felt in the past now\\r\\n Everything moves so fast now, damn\\r\\n I miss things going slower, I miss us being closer\\r\\n I mean I got a good thing but I feel like I don't even really know her\\r\\n This a new life, I didn't do you right\\r\\n But I got a second chance to improve my appreciation, I should take it\\r\\n I'm sorry that I ever got jaded, for real\\r\\n \\r\\n [Pre-Chorus]\\r\\n It's been way too long, since I seen you, looked you in your eyes\\r\\n Riding round the town and stayin' out, don't wanna say goodbye\\r\\n Everything's so different now, you’re just what I'm missin' now\\r\\n But I know that I can't have you back, I guess I'm trippin' now\\r\\n [Chorus]\\r\\n Sometimes I start missin' you crazy, ain't nothing quite like you (yeah)\\r\\n Love like this keeps goin' and goin', I cannot forget you (no)\\r\\n Ohhhh, ohhhh, ohhhh, ohhhhh, ohhhhh, ohhhhh\\r\\n Ohhhh, ohhhh, ohhhh, ohhhhh, ohhhhh, ohhhh"

    companion object {
        /**
         * Takes no arguments, so nothing is put in a Bundle and the fragment reads no arguments.
         */
        fun newInstance(): Fragment = SingleSongLyricsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must contain tv_song_lyrics_v2 and avi_song_lyrics_v2, because the lookups
        // below use the same ids whichever layout is inflated.
        val layoutId = if (PrefManager.isDarkThemeSet()) {
            R.layout.fragment_song_lyrics_v2_dark
        } else {
            R.layout.fragment_song_lyrics_v2
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(layoutId, container, false)
        val tvLyrics = view.findViewById<TextView>(R.id.tv_song_lyrics_v2)
        val loadingView = view.findViewById<AVLoadingIndicatorView>(R.id.avi_song_lyrics_v2)

        // The pattern is the four literal characters backslash, r, backslash, n, not a real line
        // break, so the escaped breaks in the text become real ones; for example "goodbye\r\n
        // [Chorus]" becomes "goodbye", a space, a newline, then " [Chorus]".
        val lyricsText = sampleLyrics.replace("\\r\\n", " \n")
        // Set before the callback is registered, so this text stays until the activity calls back.
        tvLyrics.text = lyricsText
        (activity as SingleSongActivity).initLyricsFragCallback(object :
            SingleSongContract.LyricFragmentCallbacks {
            // Called through the activity. The tvLyrics and loadingView captured here belong to
            // the view from this onCreateView call, so a view created later by a new onCreateView
            // call needs its own registration.
            override fun onLyricsFound(lyrics: LyricsResult) {
                loadingView.visibility = View.GONE
                // Uses the same literal escape replacement as the initial text, so the lyrics from
                // LyricsResult get the same line-break handling.
                val lyricsText = lyrics.lyrics.replace("\\r\\n", " \n")
                tvLyrics.visibility = View.VISIBLE
                ConsoleUtils.print("LY", lyricsText)
                tvLyrics.text = lyricsText
            }

            // Puts the activity's message in place of any lyrics, so the user sees why there are
            // none.
            override fun noLyricsFound(message: String) {
                loadingView.visibility = View.GONE
                tvLyrics.visibility = View.VISIBLE
                tvLyrics.text = message
            }

        })

        // Returned with the callback already registered, so the activity may call back as soon as
        // this method finishes.
        return view
    }
}
