/*
 * Renders one tutorial page as a video pane beside or above a scrollable description, and lets the
 * owner start and stop playback. start and stop set the started flag and forward to videoBlock.
 * Each render builds a new AdvancedVideoBlock and stores it in videoBlock; when started is set, it
 * calls start again so the new player plays the current url. The video pane is built even when
 * model.url is null, unlike the image pane in TutorialImage.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.isLandscape
import timber.log.Timber

/**
 * Unlike the other builders here, this one calls dispatchUpdate after config, so that call runs
 * with the model config has just set.
 */
fun UIBlock.TutorialVideo(config: TutorialVideo.() -> Unit): TutorialVideo {
    val video = addIndexed(TutorialVideo(context))
    video.config()
    video.dispatchUpdate()
    return video
}

class TutorialVideo(context: Context) : UIBlock(context) {

    /**
     * Points at the player built by the latest render; it is null until the first render.
     */
    var videoBlock : AdvancedVideoBlock? = null

    data class Model(
        val url: String? = null,
        val title: String? = null,
        val description: String? = null
    )
    /**
     * Records that playback was requested, whether or not a player or url existed at that moment.
     */
    var started = false
    var model by UIBlockProperty(Model())

    /**
     * Plays only when both model.url and videoBlock are non-null, but sets started in every case.
     * A call before the first render therefore plays nothing, and the render that creates the
     * player then sees started and calls start again.
     */
    fun start() {
        model.url?.let {
            videoBlock?.let { videoBlock ->
                videoBlock.start(url = it)
            }
        }
        started = true
    }

    /**
     * Clearing started means a later render builds its player without playing it.
     */
    fun stop() {
        videoBlock?.stop()
        started = false
    }

    init {
        render {
            Timber.d("TutorialVideo >> render")

            this.style {
                setFlex(1f)
                setBackgroundColor(Colors.background.GRAY_DARK)

                if(isLandscape()) {
                    setFlexDirectionRow()
                }
            }

            renderChildren {

                //video
                UIBlock {
                    style {
                        // In landscape the video and description panes both have flex 1 and share
                        // the row width. In portrait the video keeps the full width and its height
                        // is width divided by 1.3.
                        if(isLandscape()) {
                            setFlex(1f)
                            setHeightPercent(100f)
                        }
                        else {
                            setFlex(0f)
                            setAspectRatio(1.3f)
                            setWidthPercent(100f)
                        }

                    }
                    renderChildren {
                        videoBlock = AdvancedVideoBlock {

                            this.style {
                                setWidthPercent(100f)
                                setHeightPercent(100f)
                                setJustifyContent(YogaJustify.CENTER)
                                setAlignItems(YogaAlign.CENTER)
                                // The black fill shows wherever the centered player content does
                                // not cover the pane.
                                setBackgroundColor(Colors.background.FORCE_BLACK)
                            }

                            // The render block rebuilds the video block, so a new player resumes
                            // the current url whenever start() was called before this render and
                            // stop() was not called since. It becomes videoBlock first, so that
                            // start() reaches it and not the one it replaces.
                            videoBlock = this
                            if(started) start()
                        }
                    }
                }

                //description
                UIBlock {

                    this.style {
                        setFlex(1f)
                    }

                    this.renderChildren {

                        VerticalScrollBlock {

                            // In landscape the video pane is always on the left, so the
                            // description gets no left safe-area inset; in portrait it does.
                            if(!isLandscape()) {
                                setContentPadding(YogaEdge.LEFT, Global.SafeArea.left.toFloat())
                            }
                            setContentPadding(YogaEdge.RIGHT, Global.SafeArea.right.toFloat())
                            setContentPadding(YogaEdge.BOTTOM, 80f.getPx())
                            
                            renderChildren {
                                UIBlock {

                                    style {
                                        setPaddingTop(16f)
                                        setPaddingHorizontal(16f)
                                    }

                                    renderChildren {
                                        // Without a description, only the empty padded container
                                        // remains under the video.
                                        model.description?.let { description ->
                                            TextBlock(this) {
                                                // These are the same text settings as in
                                                // TutorialImage: up to 100 lines, white, size 16,
                                                // Creole content and full width.
                                                setMaxLines(100)
                                                setColor(Colors.foreground.FORCE_WHITE)
                                                setSize(16f)
                                                setCreole(description)
                                                style {
                                                    setWidthPercent(100f)
                                                    setAlignItems(YogaAlign.FLEX_START)
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
