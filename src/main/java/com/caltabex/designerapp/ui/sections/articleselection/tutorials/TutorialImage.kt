/*
 * Renders one tutorial page as an optional image, placed beside or above a scrollable description,
 * on a dark gray background. The TutorialImage builder adds the block to its parent and then runs
 * config, which sets model. Render reads model.url and model.description to decide which children
 * exist. Orientation is checked on each render: landscape turns the root into a row, and portrait
 * keeps it a column.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.isLandscape

fun UIBlock.TutorialImage(config: TutorialImage.() -> Unit): TutorialImage {
    val image = addIndexed(TutorialImage(context))
    image.config()
    return image
}

class TutorialImage(context: Context) : UIBlock(context) {
    var model by UIBlockProperty(Model())

    data class Model(
        val url: String? = null,
        val title: String? = null,
        val description: String? = null
    )

    init {
        render {
            style {
                setFlex(1f)
                setBackgroundColor(UIConstants.Colors.background.GRAY_DARK)

                if (isLandscape()) {
                    setFlexDirectionRow()
                }
            }
            renderChildren {
                // With a null url no image pane is built, so the text pane is the only child and
                // its flex 1 gives it the whole area.
                model.url?.let { imageUrl ->
                    UIBlock {
                        style {
                            if (isLandscape()) {
                                // In landscape the image pane and the text pane both have flex 1,
                                // so they split the row evenly; for example, 800 wide gives each
                                // 400.
                                setFlex(1f)
                                setHeightPercent(100f)
                            } else {
                                // In portrait the pane does not grow. Its height follows from the
                                // full width and aspect ratio 1.3 (width over height), so 390 wide
                                // gives 300 tall, and the text pane gets what is left.
                                setFlex(0f)
                                setAspectRatio(1.3f)
                                setWidthPercent(100f)
                            }
                        }
                        renderChildren {
                            // The image fills its pane in both directions, so only the pane
                            // decides its size.
                            ImageBlock {
                                setUrl(imageUrl)
                                style {
                                    setWidthPercent(100f)
                                    setHeightPercent(100f)
                                }
                            }
                        }
                    }
                }
                UIBlock {
                    style {
                        // Flex 1 lets the text pane take all the space the image pane leaves, in
                        // either orientation.
                        setFlex(1f)
                    }
                    renderChildren {
                        VerticalScrollBlock {
                            // In landscape the text pane sits to the right of the image whenever
                            // an image is shown, so only the right inset is applied then.
                            if (!isLandscape() || model.url == null) {
                                setContentPadding(YogaEdge.LEFT, Global.SafeArea.left.toFloat())
                            }
                            // The right and bottom insets are applied in every case; only the left
                            // inset depends on orientation and the image.
                            setContentPadding(YogaEdge.RIGHT, Global.SafeArea.right.toFloat())
                            setContentPadding(YogaEdge.BOTTOM, 80f.px)
                            renderChildren {
                                UIBlock {
                                    style {
                                        // This padding of 16 on the top and both sides keeps the
                                        // text off the pane edges, in addition to the scroll
                                        // content insets set above.
                                        setPaddingTop(16f)
                                        setPaddingHorizontal(16f)
                                    }
                                    renderChildren {
                                        // With no description the padded container renders empty.
                                        model.description?.let { description ->
                                            TextBlock {
                                                // The text may use up to 100 lines and is passed to
                                                // setCreole rather than setText; width 100% makes it
                                                // wrap at the pane width.
                                                setMaxLines(100)
                                                setColor(UIConstants.Colors.foreground.FORCE_WHITE)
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
