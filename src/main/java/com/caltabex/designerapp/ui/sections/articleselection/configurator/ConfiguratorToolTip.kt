/*
 * Shows a description and an optional image, either inside a separate popup or as a full-screen
 * overlay drawn by this block itself. On mount it registers a back handler that removes this block
 * from the navigation's current block. The popup flag picks the mode: when true, render builds a
 * ConfiguratorToolTipPopup with the same description, image and close label and opens it in a
 * Popup; when false, render styles this block as an overlay holding a close icon, the image,
 * scrollable text and a round close button. Both close controls in the overlay call
 * MainActivity.navigation.back().
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.isLandscape

/**
 * A null description leaves out the text, a null image leaves out the image block, and closeLabel
 * is only a first choice for the close button's text.
 */
class ConfiguratorToolTip(
    context: Context,
    private val description: String?,
    val image: String?,
    val popup: Boolean,
    closeLabel: String? = null
): UIBlock(context) {
    init {
        mount {
            // While this block is mounted, back removes it from the current navigation block; if
            // that current block is not a UIBlock, the safe cast yields null and nothing is
            // removed.
            MainActivity.navigation.captureBack {
                (MainActivity.navigation.current as? UIBlock)?.remove(this@mount)
            }
        }

        render {
            if (popup) {
                // Open the popup right away if already laid out, otherwise after the next layout pass
                if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                    // This popup is built with the same arguments as the one in the deferred
                    // branch below, so both paths show identical content.
                    val toolTip = ConfiguratorToolTipPopup(
                        context = context,
                        description = description,
                        image = image,
                        closeLabel = closeLabel
                    )

                    // The popup is opened, then resized, then laid out, in the same order in both
                    // branches.
                    Popup(context, toolTip).apply {
                        open()
                        resize()
                        updateLayout()
                    }
                }
                else
                    layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        // Runs on the next layout change of this block's layout, once real bounds
                        // exist.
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
                            // The listener unregisters itself before doing anything else, so the
                            // popup opens only once; otherwise every later layout pass would
                            // create and open another Popup.
                            view.removeOnLayoutChangeListener(this)
                            val toolTip = ConfiguratorToolTipPopup(
                                context = context,
                                description = description,
                                image = image,
                                closeLabel = closeLabel
                            )

                            Popup(context, toolTip).apply {
                                open()
                                resize()
                                updateLayout()
                            }
                        }
                    })
            }
            else {
                // Overlay mode: absolute positioning with every offset at 0 stretches this block
                // over its parent, the elevation of 80 lifts it above siblings, and the bottom
                // padding keeps content clear of the bottom safe area.
                style {
                    elevation = 80f
                    positionType = YogaPositionType.ABSOLUTE
                    setPositionAll(0f)
                    paddingBottom = getDp(Global.SafeArea.bottom)
                    backgroundColor = UIConstants.Colors.background.WHITE
                }

                renderChildren {
                    // Header bar holding only the close icon, kept at the start edge and padded
                    // below the top safe area.
                    UIBlock {
                        style {
                            alignItems = YogaAlign.FLEX_START
                            paddingTop = getDp(Global.SafeArea.top)
                            paddingHorizontal = getDp(Global.SafeArea.horizontal)
                            backgroundColor = UIConstants.Colors.background.WHITE
                            elevation = 4f
                        }
                        renderChildren {
                            // The 48 by 48 box gives a larger touch area than the 24-unit icon,
                            // which is centered inside it.
                            Vector {
                                style {
                                    width = 48f
                                    height = 48f
                                }
                                shape = R.drawable.close
                                size = 24f
                                color = UIConstants.Colors.foreground.BLACK
                                center = true

                                doOnTap {
                                    // Only a plain tap goes back; any other touch type reaching
                                    // this handler is ignored.
                                    if (it == UIBlock.TouchType.TAP)
                                        MainActivity.navigation.back()
                                }
                            }
                        }
                    }

                    // The body takes all height left after the header and button; in landscape the
                    // image and text sit side by side, in portrait they stack.
                    UIBlock {
                        style {
                            flex = 1f
                            if (isLandscape)
                                setFlexDirectionRow()
                        }
                        renderChildren {
                            image?.let { image ->
                                UIBlock {
                                    style {
                                        // In landscape the image and the text column both have
                                        // flex 1, so they split the width evenly. In portrait the
                                        // image spans the full width with width over height fixed
                                        // at 1.3, so a width of 390 gives a height of 300.
                                        if (isLandscape)
                                            flex = 1f
                                        else {
                                            widthPercent = 100f
                                            aspectRatio = 1.3f
                                        }
                                    }

                                    renderChildren {
                                        ImageBlock {
                                            url = image
                                        }
                                    }
                                }
                            }

                            UIBlock {
                                style {
                                    flex = 1f
                                    paddingRight = getDp(Global.SafeArea.horizontal)
                                }

                                renderChildren {
                                    VerticalScrollBlock {
                                        renderChildren {
                                            UIBlock {
                                                style {
                                                    paddingTop = 16f
                                                    paddingHorizontal = 16f
                                                }
                                                renderChildren {
                                                    // Without a description the scroll area stays empty;
                                                    // up to 100 lines can be shown, and the scroll block
                                                    // lets longer text be scrolled.
                                                    description?.let { description ->
                                                        TextBlock {
                                                            maxLines = 100
                                                            color = UIConstants.Colors.foreground.BLACK
                                                            size = 16f
                                                            creole = description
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

                    RoundActionButton {
                        // Uses closeLabel if given, else the localized "closeButton" text, else an
                        // empty string when neither is found.
                        label = closeLabel ?: Localization.getLocalization("closeButton") ?: ""
                        onTap = { MainActivity.navigation.back() }
                    }

                    SystemNavGuard {}
                }
            }
        }
    }
}
