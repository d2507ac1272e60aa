/*
 * Shows a looping video in a centered PlayerView with a spinner laid over it, and fades the
 * spinner out once the player is ready and set to play. The player is built during mount, released
 * on unmount and paused on pause. On resume it plays again only if the shared paused flag is
 * false. start(url) and stop() set that flag and drive playback, and start reloads media only when
 * the URL differs from the last one it loaded.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.ViewGroup
import android.widget.ProgressBar
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import timber.log.Timber

class AdvancedVideoBlock(context: Context) : UIBlock(context) {
    internal var player: SimpleExoPlayer? = null
    internal var videoView = PlayerView(context)
    /**
     * Starts true so the player built in mount does not begin playing before start is called;
     * doOnResume reads it to decide whether to restart playback.
     */
    internal var paused = true
    init {
        mount {
            style {
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
            }

            renderChildren {

                val videoWrapper = UIBlock {
                    style {
                        alignItems = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                    }
                }

                val progressWrapper = UIBlock {
                    style {
                        // Absolute positioning with zero offsets on every side stretches this
                        // wrapper over the whole block, so the spinner sits above the video.
                        positionType = YogaPositionType.ABSOLUTE
                        positionAll = 0f
                        alignItems = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                    }
                }

                val bar = ProgressBar (context).apply {
                    indeterminateTintList = ColorStateList.valueOf(UIConstants.Colors.foreground.BLUE)
                }

                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                videoWrapper.layout.addView(videoView, params)

                progressWrapper.layout.addView(bar)

                // Arguments are minimum buffer, maximum buffer, buffer needed to start playback
                // and buffer needed after a rebuffer, all in milliseconds.
                val builder = DefaultLoadControl.Builder()
                player = SimpleExoPlayer.Builder(context)
                    .setLoadControl(
                        builder.setBufferDurationsMs(
                            50000,
                            50000,
                            1500,
                            5000
                        ).build()
                    )
                    .build().let {
                        it.repeatMode = SimpleExoPlayer.REPEAT_MODE_ALL
                        it.playWhenReady = !paused
                        it.addListener(object : Player.EventListener {
                            override fun onPlayerStateChanged(
                                playWhenReady: Boolean,
                                playbackState: Int
                            ) {
                                when (playbackState) {
                                    Player.STATE_READY -> {
                                        // A ready state while paused leaves the spinner visible;
                                        // it is faded only when playback will actually proceed.
                                        if (playWhenReady) {
                                            Timber.d("TutorialVideo >> PLAYING")
                                            progressWrapper.style { alpha = 0f }
                                        }
                                    }
                                }
                            }
                        })
                        it
                    }

                videoView.player = (player)
                // Hides the built-in controls, so playback changes only through start, stop and
                // the lifecycle hooks.
                videoView.useController = false

            }
        }

        unmount {
            player?.release()
        }

        doOnPause {
            player?.pause()
        }

        doOnResume {
            // After stop() the flag is true, so returning to the screen keeps the video paused.
            if (!paused) {
                player?.play()
            }
        }
    }
    private var lastUri: String? = null

    fun start(url: String) {
        player?.let {
            // Calling start("a") twice skips this branch the second time, so the queued item is
            // not rebuilt.
            if (url != lastUri) {
                lastUri = url
                it.stop()
                it.clearMediaItems()
                val item = MediaItem.fromUri(Uri.parse(url))
                it.addMediaItem(item)
            }
            paused = false
            it.playWhenReady = !paused
            // Prepare runs on every call because stop() above returns the player to idle, and idle
            // media must be prepared again before it can play.
            it.prepare()
            it.play()
            it.repeatMode = SimpleExoPlayer.REPEAT_MODE_ALL
        }
    }

    fun stop() {
        player?.let {
            paused = true
            // Setting the flag here keeps doOnResume from restarting playback.
            it.playWhenReady = !paused
            it.pause()
        }
    }

}

fun UIBlock.AdvancedVideoBlock(config: AdvancedVideoBlock.() -> Unit): AdvancedVideoBlock {
    // The block is cast to UIBlock for addIndexed and cast back, and config runs only after the
    // block has been added.
    val block = addIndexed(AdvancedVideoBlock(context) as UIBlock) as AdvancedVideoBlock
    config(block)
    return block
}
