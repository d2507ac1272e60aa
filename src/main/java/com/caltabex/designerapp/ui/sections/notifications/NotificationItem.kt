/*
 * Builds one notification card as a UIBlock tree: a full-size container, then an inner panel whose
 * flex direction depends on Global.wide, tablet and orientation, holding an image panel and a text
 * panel. The image panel shows an optional background color, an optional image and an optional
 * rating overlay. The text is filled in only once the card's layout has been measured, either
 * straight away or from a one-shot layout-change listener. After that it may collapse the image
 * panel and shrink the font. targetImage is shared between where the image panel is built and
 * those later layout callbacks.
 */
package com.caltabex.designerapp.ui.sections.notifications

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.APP_MODE
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.designerapp.utils.timeStampToHuman
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import timber.log.Timber

/**
 * Every constructor value is nullable. A null image skips the ImageBlock, and a null starsCounter
 * skips the rating overlay.
 */
class NotificationItem(
    context: Context,
    val title: String?,
    val image: String?,
    val text: String?,
    val backgroundColor: String?,
    val starsCounter: Float?,
    val labelStarsAverage: String?,
    val labelCustomerOpinion: String?,
    val ModifiedOn: String?
) : UIBlock(context) {
    init {
        // Assigned while the image panel's children are rendered and read later in the layout
        // callbacks. If it is still null there, the 10000 fallback keeps the image panel from
        // collapsing.
        var targetImage: UIBlock? = null
        render {
            style {
                widthPercent = 100F
                heightPercent = 100F
            }
            renderChildren {
                Timber.d("Notifications >> ModifiedOn: %s", ModifiedOn)
                UIBlock {
                    style {
                        flex = 1F
                        backgroundColor = UIConstants.Colors.background.GRAY_DARK
                        // In landscape the horizontal margin is the safe-area inset converted with
                        // dp plus 8, so the card clears a landscape cutout.
                        if (isLandscape()) {
                            marginHorizontal = Global.SafeArea.horizontal.dp + 8F
                        }
                        // Direction table: wide tablet landscape gives ROW_REVERSE, wide tablet
                        // portrait gives COLUMN, and wide non-tablet gives ROW_REVERSE in either
                        // orientation. When not wide, landscape gives ROW and portrait gives
                        // COLUMN. For example, a wide phone in portrait still lays the image and
                        // text side by side, with the image, the first child, drawn on the right.
                        flexDirection = when (Global.wide) {
                            true -> {
                                when {
                                    isTablet() -> {
                                        when {
                                            isLandscape() -> {
                                                YogaFlexDirection.ROW_REVERSE
                                            }
                                            else -> {
                                                YogaFlexDirection.COLUMN
                                            }
                                        }
                                    }
                                    else -> {
                                        YogaFlexDirection.ROW_REVERSE
                                    }
                                }
                            }
                            false -> {
                                when {
                                    isLandscape() -> {
                                        YogaFlexDirection.ROW
                                    }
                                    else -> {
                                        YogaFlexDirection.COLUMN
                                    }
                                }
                            }
                        }
                    }
                    renderChildren {
                        targetImage = UIBlock {
                            style {
                                flex = 1F
                                // parseColor throws on a malformed string, and runCatching turns
                                // that into the same default used for a null value, so a bad color
                                // from data never fails the render.
                                backgroundColor =
                                    runCatching { Color.parseColor(this@NotificationItem.backgroundColor ?: "#00383838") }
                                        .getOrDefault(Color.parseColor("#00383838"))
                            }
                            renderChildren {
                                if (image != null) ImageBlock {
                                    url = image
                                    resizeMode = ImageBlock.Resize.COVER
                                }
                                // Rendered after the image and pinned absolutely to the top-right
                                // corner, so the rating overlay is drawn on top of the image.
                                if(starsCounter != null) NotificationRating(starsCounter, labelStarsAverage, labelCustomerOpinion, {
                                    style {
                                        positionType = YogaPositionType.ABSOLUTE
                                        top = 0F
                                        right = 0F
                                    }
                                })
                            }
                        }

                        UIBlock {
                            style {
                                // The condition is true exactly in the COLUMN cases of the
                                // direction table. Stacked panels then split the space 1 to 1. In
                                // the row layouts the text panel gets 0.5 against the image's 1,
                                // so it takes one third of the width.
                                flex = if (
                                    when {
                                        Global.wide -> {
                                            isTablet() && !isLandscape()
                                        }
                                        else -> {
                                            !isLandscape()
                                        }
                                    }
                                ) 1F else .5F
                            }
                            renderChildren {
                                VerticalScrollBlock {
                                    style {
                                        heightPercent = 100F
                                        // This 35 bottom margin matches the 35-high bar added
                                        // below in portrait, so the scrolled text ends above that
                                        // bar.
                                        marginBottom = 35F
                                    }

                                    TextBlock {
                                        style {
                                            marginBottom = (16F)
                                            paddingTop = 16F
                                            paddingHorizontal = 16F
                                            justifyContent = YogaJustify.FLEX_START
                                        }
                                        color = Color.WHITE
                                        size = 16F
                                        maxLines = 100
                                        // Passes only when the card has been measured and has no
                                        // layout pending, so the height checks below read real
                                        // sizes. Otherwise the same work is deferred to the
                                        // listener in the else branch.
                                        if (this@NotificationItem.layout.isLaidOut && !this@NotificationItem.layout.isLayoutRequested) {
                                            // In DEV mode the human-readable ModifiedOn is
                                            // prepended to the text. In every other mode the text
                                            // is shown as given.
                                            creole = when (Network.mode) {
                                                APP_MODE.DEV -> {
                                                    "${ModifiedOn?.let { timeStampToHuman(it) }}${this@NotificationItem.text}"
                                                }
                                                else -> {
                                                    this@NotificationItem.text
                                                }
                                            }
                                            //Suppress image if it doesn't have enough space for description
                                            this@NotificationItem.layout.doOnLayout {
                                                // In this branch doOnLayout runs at once, because
                                                // the card is already laid out. The image panel's
                                                // height is converted with dp, and a panel under 120
                                                // gets flex 0, which hands its space to the text.
                                                // For example, a 100-tall image panel collapses,
                                                // while a missing targetImage counts as 10000 and
                                                // stays.
                                                if ((targetImage?.layout?.height ?: 10000).dp < 120F)
                                                    targetImage?.style {
                                                        flex = 0F
                                                    }
                                            }
                                            //And scale down text
                                            if (this@NotificationItem.layout.height.dp < 300F) size = 14.5F
                                        }else{
                                            // Any layout change of the card, including its first
                                            // layout, fires this listener. It then sets the text,
                                            // the image collapse and the font size exactly as the
                                            // immediate branch does.
                                            this@NotificationItem.layout.addOnLayoutChangeListener(object :
                                                View.OnLayoutChangeListener {
                                                override fun onLayoutChange(
                                                    view: View,
                                                    left: Int,
                                                    top: Int,
                                                    right: Int,
                                                    bottom: Int,
                                                    oldLeft: Int,
                                                    oldTop: Int,
                                                    oldRight: Int,
                                                    oldBottom: Int
                                                ) {
                                                    // The listener removes itself before doing its work,
                                                    // so it runs once. Otherwise the relayout caused by
                                                    // setting flex 0 or the new text would fire it again
                                                    // on every later change.
                                                    view.removeOnLayoutChangeListener(this)
                                                    creole = when (Network.mode) {
                                                        APP_MODE.DEV -> {
                                                            "${ModifiedOn?.let { timeStampToHuman(it) }}${this@NotificationItem.text}"
                                                        }
                                                        else -> {
                                                            this@NotificationItem.text
                                                        }
                                                    }
                                                    //Suppress image if it doesn't have enough space for description
                                                    this@NotificationItem.layout.doOnLayout {
                                                        // Here doOnLayout waits for the next layout pass if
                                                        // one is still pending, so the image height compared
                                                        // against 120 is the settled one. A missing
                                                        // targetImage keeps the image.
                                                        if ((targetImage?.layout?.height ?: 10000).dp < 120F)
                                                            targetImage?.style {
                                                                flex = 0F
                                                            }
                                                    }
                                                    //And scale down text
                                                    if(this@NotificationItem.layout.height.dp < 300F) size = 14.5F
                                                }
                                            })
                                        }
                                    }
                                }

                                // In portrait only, an absolutely positioned 35-high bar in the
                                // container's background color covers the bottom of the text
                                // panel, over the area reserved by the scroll block's bottom
                                // margin.
                                if (!isLandscape()) UIBlock {
                                    style {
                                        positionType = YogaPositionType.ABSOLUTE
                                        bottom = 0F
                                        backgroundColor = UIConstants.Colors.background.GRAY_DARK
                                        height = 35F
                                        widthPercent = 100F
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
