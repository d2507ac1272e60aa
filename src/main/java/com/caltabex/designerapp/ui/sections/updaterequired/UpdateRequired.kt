/*
 * Builds a full-screen prompt out of nested UIBlock nodes laid out with Yoga flexbox styles. The
 * prompt shows an update image, a localized title and message, and a green button that calls the
 * caller's callback when tapped. The constructor styles the root, works out a margin and an image
 * size, and registers a mount block. It then asks for mounting through CoroutinesHelper.ui. Inside
 * mount, the child tree is built at once if the root view is already laid out; otherwise it is
 * built by a one-shot layout listener. The two branches build the same tree, so any layout change
 * must be made in both. The isLandscape, isSmallDevice and isMediumDevice flags choose between row
 * and column arrangements, font sizes and margins.
 */
package com.caltabex.designerapp.ui.sections.updaterequired

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.utils.dimensions
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.utils.isMediumDevice
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * A full-screen block whose only outward effect is calling callback, and only when the green
 * button receives a TouchType.TAP. The callback takes no arguments and returns nothing, so what
 * happens on tap is decided entirely by the caller.
 */
class UpdateRequired(context: Context, callback: () -> Unit) : UIBlock(context) {
    val image = ConstraintLayout(context)

    /**
     * The root style centers its single child on both axes, and the content tree built later fills
     * it completely. The steps run in a fixed order: style, then the size values, then the mount
     * registration, then the mountMe request at the end.
     */
    init {
        style {
            backgroundColor = UIConstants.Colors.background.BLOCK
            justifyContent = YogaJustify.CENTER
            alignItems = YogaAlign.CENTER
        }
        // This spacing is used throughout the tree: as the content padding, in the image's top
        // padding, as the portrait title's bottom margin and the portrait button's bottom margin,
        // and divided by four as the landscape title row's bottom margin. For example, on a device
        // that is neither small nor medium it is 48, so the landscape row gets 48 / 4 = 12.
        val marginVal = if (isSmallDevice || isMediumDevice) 16f else 48f
        // The first component of dimensions, converted with getDp. It is captured once here, so
        // both build branches hand the same value to the Vector as its size, even if the layout
        // later changes.
        val screenWidth = dimensions.first.getDp()
        // The lambda given to mount creates all visible children. It captures marginVal and
        // screenWidth from the constructor, so it does not recompute them when it runs.
        mount {
            // Build the content right away if already laid out, otherwise after the next layout pass
            if (ViewCompat.isLaidOut(layout as View) && !(layout as View).isLayoutRequested) {
                // This content root fills the whole block. In landscape its ROW direction places
                // the image half beside the text half; in portrait its COLUMN direction stacks the
                // image above the text.
                UIBlock {
                    style {
                        flex = 1f
                        heightPercent = 100f
                        widthPercent = 100f
                        flexDirection = if (isLandscape) {
                            YogaFlexDirection.ROW
                        } else {
                            YogaFlexDirection.COLUMN
                        }
                    }

                    // The image area takes 33% of the height at full width in portrait, which
                    // pairs with the 67% height cap on the text area below (33 + 67 = 100). In
                    // landscape it is capped at half the width and spans the full height.
                    UIBlock {
                        style {
                            if (isLandscape.not()) {
                                maxWidthPercent = 100f
                                heightPercent = 33f
                            } else {
                                maxWidthPercent = 50f
                                heightPercent = 100f
                            }
                        }
                        // The top padding adds the top safe-area inset, converted with getDp, to
                        // marginVal, so the image starts below that inset. For example, an inset
                        // of 24 on a small device gives 24 + 16 = 40.
                        Vector {
                            style {
                                heightPercent = 100f
                                paddingTop =
                                    Global.SafeArea.top.getDp() + marginVal
                            }
                            shape = R.drawable.update
                            center = true
                            size = screenWidth
                        }
                    }

                    // The text side takes the remaining space through flex 1. In portrait it is
                    // capped at 67% of the height and pushes its content to the bottom with
                    // FLEX_END. In landscape it is capped at half the width and centered.
                    UIBlock {
                        style {
                            flex = 1f
                            paddingAll = marginVal
                            if (isLandscape) {
                                maxWidthPercent = 50f
                                alignContent = YogaAlign.CENTER
                                justifyContent = YogaJustify.CENTER
                            } else {
                                maxHeightPercent = 67f
                                alignContent = YogaAlign.FLEX_END
                                justifyContent = YogaJustify.FLEX_END
                            }
                        }
                        // This wrapper stacks the title, the message and the button vertically in
                        // both orientations.
                        UIBlock {
                            style {
                                flex = 1f
                                flexDirection = YogaFlexDirection.COLUMN
                            }
                            // In landscape this block pads its right side by the right safe-area
                            // inset, because the text half sits on the right edge of the ROW
                            // layout. In portrait the text sits at the bottom instead, so no side
                            // padding is added.
                            UIBlock {
                                style {
                                    if (isLandscape) {
                                        justifyContent = YogaJustify.CENTER
                                        alignContent = YogaAlign.CENTER
                                        paddingRight = Global.SafeArea.right.getDp()
                                    } else {
                                        alignContent = YogaAlign.FLEX_END
                                        justifyContent = YogaJustify.FLEX_END
                                    }
                                }
                                // This is the title row. In landscape it lays out as a full-width
                                // ROW with a bottom margin of a quarter of marginVal; in portrait
                                // it is a plain COLUMN.
                                UIBlock {
                                    style {
                                        if (isLandscape) {
                                            justifyContent = YogaJustify.FLEX_START
                                            marginBottom = marginVal / 4
                                            flexDirection =
                                                YogaFlexDirection.ROW
                                            widthPercent = 100f
                                        } else {
                                            flexDirection =
                                                YogaFlexDirection.COLUMN
                                        }
                                    }
                                    // The title is built by one of two subtrees. Landscape uses
                                    // smaller text on small devices (14 against 18 in portrait)
                                    // and no vertical margins. Portrait adds the margins below and
                                    // can center the title on small devices.
                                    if (isLandscape) {
                                        UIBlock {
                                            style {
                                                if (isLandscape) flex = 3f
                                                justifyContent = YogaJustify.CENTER
                                                alignItems = YogaAlign.FLEX_START
                                            }

                                            UIBlock {
                                                style {
                                                    flex = 1f
                                                    widthPercent = 100f
                                                    justifyContent = YogaJustify.CENTER
                                                    alignContent = YogaAlign.FLEX_START
                                                }

                                                // The title may wrap to at most two lines. Its size
                                                // drops from 24 to 14 only when isSmallDevice is
                                                // true; medium devices keep 24.
                                                TextBlock {
                                                    style { widthPercent = 100f }
                                                    creole = Localization.getLocalization("update_title")
                                                    color = UIConstants.Colors.foreground.GRAY_DARK
                                                    family = CustomFonts.sourceSansProBold
                                                    size = if (isSmallDevice) 14f else 24f
                                                    maxLines = 2
                                                }
                                            }
                                        }
                                    } else {
                                        // On small devices this wrapper is centered with
                                        // alignSelf. On all other devices it keeps the parent's
                                        // default alignment.
                                        UIBlock {
                                            style {
                                                if (isSmallDevice) alignSelf = YogaAlign.CENTER
                                                widthPercent = 100f
                                            }
                                            TextBlock {
                                                color = UIConstants.Colors.foreground.GRAY_DARK
                                                size = if (isSmallDevice) 18f else 24f
                                                family = CustomFonts.sourceSansProBold
                                                maxLines = 2
                                                creole = Localization.getLocalization("update_title")
                                                // The margins are applied only on devices that are
                                                // not small. For example, on a large device in
                                                // portrait the title gets 24 above and 48 below; on
                                                // a small device it gets neither.
                                                style {
                                                    if (isSmallDevice.not()) {
                                                        marginTop = if (isLandscape) 8f else 24f
                                                        marginBottom = marginVal
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // The message sits between the title and the button, with a fixed
                                // 16 bottom margin that separates it from the button. A 6
                                // horizontal padding insets it slightly from the title's edges.
                                UIBlock {
                                    style {
                                        justifyContent = YogaJustify.FLEX_START
                                        alignContent = YogaAlign.FLEX_START
                                        marginBottom = 16f
                                        paddingHorizontal = 6f
                                    }

                                    // The message allows up to 15 lines at size 16, so a long
                                    // localized update_message wraps instead of being cut to a
                                    // single line.
                                    TextBlock {
                                        style {
                                            justifyContent = YogaJustify.FLEX_START
                                            alignContent = YogaAlign.FLEX_START
                                            alignItems = YogaAlign.FLEX_START
                                        }
                                        creole = Localization.getLocalization("update_message")
                                        color = UIConstants.Colors.foreground.BLACK
                                        maxLines = 15
                                        family = CustomFonts.sourceSansPro
                                        size = 16f
                                    }
                                }

                                // The button has a fixed height of 44 and spans the full width. In
                                // portrait its bottom margin equals marginVal, keeping it off the
                                // bottom edge; in landscape the margin is 0, because the centered
                                // column already leaves space.
                                UIBlock {
                                    style {
                                        height = 44f
                                        marginBottom = if (isLandscape.not()) marginVal else 0f
                                        paddingAll = 8f
                                        widthPercent = 100f
                                        backgroundColor = UIConstants.Colors.background.GREEN
                                        alignItems = YogaAlign.CENTER
                                        justifyContent = YogaJustify.CENTER
                                    }
                                    // The label is limited to one line, so a long updateNow
                                    // translation is cut rather than growing the fixed-height
                                    // button.
                                    TextBlock {
                                        style {
                                            flex = 1f
                                            widthPercent = 100f
                                        }
                                        maxLines = 1
                                        color = UIConstants.Colors.foreground.FORCE_WHITE
                                        creole = Localization.getLocalization("updateNow")
                                    }
                                    // The handler checks the touch type and calls callback only
                                    // for TouchType.TAP, so other touch types reach this block
                                    // without any effect. The handler does nothing to block repeat
                                    // taps, so each tap calls callback again.
                                    doOnTap {
                                        if (it == UIBlock.TouchType.TAP) {
                                            callback()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The outer block is captured here because, inside the anonymous listener object,
                // this refers to the listener. block.UIBlock therefore attaches the tree to this
                // block and not to the listener.
                val block = this
                (layout as View).addOnLayoutChangeListener(object :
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
                        // The listener removes itself before building anything, so the tree is
                        // created exactly once. Without this, every later layout change, such as a
                        // rotation or resize, would append another full copy of the content.
                        view.removeOnLayoutChangeListener(this)
                        // This tree is built on the first layout change after mount and mirrors
                        // the tree in the already-laid-out branch above; keep the two in step when
                        // editing either one.
                        block.UIBlock {
                            style {
                                flex = 1f
                                heightPercent = 100f
                                widthPercent = 100f
                                flexDirection = if (isLandscape) {
                                    YogaFlexDirection.ROW
                                } else {
                                    YogaFlexDirection.COLUMN
                                }
                            }

                            // This image area uses the same portrait 33% and landscape 50% split
                            // as the immediate branch.
                            UIBlock {
                                style {
                                    if (isLandscape.not()) {
                                        maxWidthPercent = 100f
                                        heightPercent = 33f
                                    } else {
                                        maxWidthPercent = 50f
                                        heightPercent = 100f
                                    }
                                }
                                // As in the first branch, the top padding is the top safe-area
                                // inset plus marginVal, and the size is the screenWidth value
                                // captured in the constructor.
                                Vector {
                                    style {
                                        heightPercent = 100f
                                        paddingTop =
                                            Global.SafeArea.top.getDp() + marginVal
                                    }
                                    shape = R.drawable.update
                                    center = true
                                    size = screenWidth
                                }
                            }

                            // This text half uses the same caps and alignment as the immediate
                            // branch: at most 67% of the height, aligned to the bottom, in
                            // portrait, and at most half the width, centered, in landscape.
                            UIBlock {
                                style {
                                    flex = 1f
                                    paddingAll = marginVal
                                    if (isLandscape) {
                                        maxWidthPercent = 50f
                                        alignContent = YogaAlign.CENTER
                                        justifyContent = YogaJustify.CENTER
                                    } else {
                                        maxHeightPercent = 67f
                                        alignContent = YogaAlign.FLEX_END
                                        justifyContent = YogaJustify.FLEX_END
                                    }
                                }
                                UIBlock {
                                    style {
                                        flex = 1f
                                        flexDirection = YogaFlexDirection.COLUMN
                                    }
                                    // As in the first branch, the right safe-area padding is added
                                    // only in landscape.
                                    UIBlock {
                                        style {
                                            if (isLandscape) {
                                                justifyContent = YogaJustify.CENTER
                                                alignContent = YogaAlign.CENTER
                                                paddingRight = Global.SafeArea.right.getDp()
                                            } else {
                                                alignContent = YogaAlign.FLEX_END
                                                justifyContent = YogaJustify.FLEX_END
                                            }
                                        }
                                        UIBlock {
                                            style {
                                                if (isLandscape) {
                                                    justifyContent = YogaJustify.FLEX_START
                                                    marginBottom = marginVal / 4
                                                    flexDirection = YogaFlexDirection.ROW
                                                    widthPercent = 100f
                                                } else {
                                                    flexDirection = YogaFlexDirection.COLUMN
                                                }
                                            }
                                            // The title split is the same as in the first branch:
                                            // a smaller flex-3 landscape title, or a portrait
                                            // title that carries margins on devices that are not
                                            // small.
                                            if (isLandscape) {
                                                UIBlock {
                                                    style {
                                                        if (isLandscape) flex = 3f
                                                        justifyContent = YogaJustify.CENTER
                                                        alignItems = YogaAlign.FLEX_START
                                                    }

                                                    UIBlock {
                                                        style {
                                                            flex = 1f
                                                            widthPercent = 100f
                                                            justifyContent = YogaJustify.CENTER
                                                            alignContent = YogaAlign.FLEX_START
                                                        }

                                                        TextBlock {
                                                            style { widthPercent = 100f }
                                                            creole = Localization.getLocalization("update_title")
                                                            color = UIConstants.Colors.foreground.GRAY_DARK
                                                            family = CustomFonts.sourceSansProBold
                                                            size = if (isSmallDevice) 14f else 24f
                                                            maxLines = 2
                                                        }
                                                    }
                                                }
                                            } else {
                                                UIBlock {
                                                    style {
                                                        if (isSmallDevice) alignSelf = YogaAlign.CENTER
                                                        widthPercent = 100f
                                                    }
                                                    TextBlock {
                                                        color = UIConstants.Colors.foreground.GRAY_DARK
                                                        size = if (isSmallDevice) 18f else 24f
                                                        family = CustomFonts.sourceSansProBold
                                                        maxLines = 2
                                                        creole = Localization.getLocalization("update_title")

                                                        style {
                                                            if (isSmallDevice.not()) {
                                                                marginTop = if (isLandscape) 8f else 24f
                                                                marginBottom = marginVal
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // The message block is the same as in the first branch: up
                                        // to 15 lines, with a 16 gap before the button.
                                        UIBlock {
                                            style {
                                                justifyContent = YogaJustify.FLEX_START
                                                alignContent = YogaAlign.FLEX_START
                                                marginBottom = 16f
                                                paddingHorizontal = 6f
                                            }

                                            TextBlock {
                                                style {
                                                    justifyContent = YogaJustify.FLEX_START
                                                    alignContent = YogaAlign.FLEX_START
                                                    alignItems = YogaAlign.FLEX_START
                                                }
                                                creole = Localization.getLocalization("update_message")
                                                color = UIConstants.Colors.foreground.BLACK
                                                maxLines = 15
                                                family = CustomFonts.sourceSansPro
                                                size = 16f
                                            }
                                        }

                                        // The button is the same as in the first branch: 44 high,
                                        // with a bottom margin of marginVal only in portrait.
                                        UIBlock {
                                            style {
                                                height = 44f
                                                marginBottom = if (isLandscape.not()) marginVal else 0f
                                                paddingAll = 8f
                                                widthPercent = 100f
                                                backgroundColor = UIConstants.Colors.background.GREEN
                                                alignItems = YogaAlign.CENTER
                                                justifyContent = YogaJustify.CENTER
                                            }
                                            TextBlock {
                                                style {
                                                    flex = 1f
                                                    widthPercent = 100f
                                                }
                                                maxLines = 1
                                                color = UIConstants.Colors.foreground.FORCE_WHITE
                                                creole = Localization.getLocalization("updateNow")
                                            }
                                            // As in the first branch, callback is called only for
                                            // a TouchType.TAP.
                                            doOnTap {
                                                if (it == UIBlock.TouchType.TAP) {
                                                    callback()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
        // mountMe is requested through CoroutinesHelper.ui only after the mount block has been
        // registered above. That order means the builder is already in place when mounting runs.
        CoroutinesHelper.ui {
            mountMe()
        }
    }
}
