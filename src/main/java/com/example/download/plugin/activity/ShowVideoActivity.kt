/*
 * Plays a fixed remote video in a PlayerView with ExoPlayer. doInit builds the player, attaches it
 * to the view and calls prepareVideo, which loads a progressive media source and starts playback.
 * The lifecycle callbacks pause and resume both playback and the view, and onDestroy releases the
 * player.
 */
package com.example.download.plugin.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.example.basemodel.BaseMVVMActivity
import com.example.basemodel.BaseViewModel
import com.example.download.plugin.databinding.ActivityShowVideoBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

//展示视频页面
class ShowVideoActivity :  BaseMVVMActivity<BaseViewModel, ActivityShowVideoBinding>() {

    private var player: SimpleExoPlayer? = null

    override fun getViewBinding(): ActivityShowVideoBinding {
        return ActivityShowVideoBinding.inflate(layoutInflater)
    }

    private fun prepareVideo() {
        // A progressive source reads the file straight through the default data source, which
        // handles http(s) as well as local URIs.
        val mediaSource = ProgressiveMediaSource.Factory(
            DefaultDataSource.Factory(this)
        ).createMediaSource(MediaItem.fromUri("https://media.app.example/video/demo_video.mp4"))
        // The listener's state callback is empty, so it reacts to no playback change.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
            }
        })
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.play()
    }

    override fun doListener() {


    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ShowVideoActivity::class.java)
            context.startActivity(intent)
        }
    }


    @SuppressLint("SuspiciousIndentation")
    override fun doInit() {
            binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
            // The player must be built before prepareVideo, because all of its player calls are
            // null-safe and would otherwise do nothing.
            player = SimpleExoPlayer.Builder(this).build()
            binding.playerView.player = player
            prepareVideo()

    }


    /**
     * Releasing the player frees its decoders and network resources. Setting the field to null
     * turns any later pause or play call into a no-op.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()

    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        binding.playerView.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.playerView.onPause()
    }

}
