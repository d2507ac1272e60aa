/*
 * Builds the picker's top bar: a centred, tappable title with an optional action label above the
 * bucket label and a flip arrow, a back arrow on the left and an optional logout icon on the
 * right. The ImagePickerHeader extension adds one to a parent block through addIndexed and then
 * applies the caller's configuration lambda. The mount block sets a fixed base style. The render
 * block reads the UIBlockProperty fields (safe padding, labels, switched, elevated, isFolder,
 * hasLogout) to size the bar and choose which children appear. The two callbacks are plain fields
 * that the tap handlers call.
 */
package com.caltabex.imagepicker

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.navigation.Navigation

/**
 * The configuration runs after the header has been added to this block, and the same header is
 * returned.
 */
inline fun UIBlock.ImagePickerHeader(config: ImagePickerHeader.() -> Unit): ImagePickerHeader {
  val header = addIndexed(ImagePickerHeader(context))
  header.config()
  return header
}

class ImagePickerHeader(context: Context) : UIBlock(context) {
    /**
     * The top inset adds to the bar height. The horizontal inset pads the content and places the
     * back and logout icons.
     */
    var safePadding: ImagePickerView.SafePadding by UIBlockProperty(ImagePickerView.SafePadding(0f, 0f, 0f, 0f))
    var navigation: Navigation? by UIBlockProperty(null)
    var labelAction: String by UIBlockProperty("")
    var labelBucket: String by UIBlockProperty("")
    var labelLogout: String by UIBlockProperty("")
    /**
     * This is a plain field rather than a UIBlockProperty. It is called when the title row gets a
     * tap outside folder mode.
     */
    var onBucket: () -> Unit = {}
    var switched: Boolean by UIBlockProperty(false)
    var elevated: Boolean by UIBlockProperty(false)
    var isFolder: Boolean by UIBlockProperty(false)
    var hasLogout: Boolean by UIBlockProperty(false)
    var onLogout: () -> Unit = {}

    init {
        mount {
            style {
                backgroundColor = Colors.background.WHITE
                widthPercent = 100f
                alignItems = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                minHeight = 48f
            }
        }
        render {
            style {
                // Example: a top inset of 24 gives a height of 72 with 24 of top padding, which
                // leaves 48 for the content, the same as the mount minHeight.
                height = (safePadding.top + 48f)
                paddingTop = safePadding.top
                paddingHorizontal = safePadding.horizontal
                elevation = if (elevated) 4f else 0f
            }
            renderChildren {
                UIBlock {
                    style {
                        alignItems = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                        flex = 1f
                        paddingVertical = 4f
                        paddingHorizontal = 24f
                        flexDirectionRow()
                    }
                    renderChildren {
                        UIBlock {
                            style {
                                alignContent = YogaAlign.CENTER
                                alignItems = YogaAlign.CENTER
                            }
                            renderChildren {
                                // Folder mode drops the action label, so only the bucket label
                                // remains.
                                if (!isFolder) {
                                    TextBlock {
                                        text = labelAction
                                        size = 12f
                                        color = if (switched) Colors.foreground.BLUE else Colors.foreground.GRAY_DARK
                                        style {
                                            height = 18f
                                            alignContent = YogaAlign.CENTER
                                            alignItems = YogaAlign.CENTER
                                        }
                                        render {
                                            style {
                                                // The minimum width is the label's single-line width
                                                // plus 4, which keeps room for the text on one line.
                                                minWidth = singleLineWidth + 4f
                                            }
                                        }
                                    }
                                }
                                TextBlock {
                                    text = labelBucket
                                    size = 16f
                                    color = Colors.foreground.GRAY_DARK
                                    style {
                                        height = 18f
                                        alignContent = YogaAlign.CENTER
                                        alignItems = YogaAlign.CENTER
                                    }
                                    render {
                                        style {
                                            minWidth = singleLineWidth + 4f
                                        }
                                    }
                                }
                            }
                        }
                        // The expand arrow appears only outside folder mode, which matches the tap
                        // handler below that ignores folder mode.
                        if (!isFolder) {
                            Vector {
                                style {
                                    positionType = YogaPositionType.ABSOLUTE
                                    right = 2f
                                    // When switched, the arrow is turned upside down by a vertical
                                    // scale of -1, and its top offset moves from 6 to -6.
                                    top = if (switched) -6f else 6f
                                    bottom = 0f
                                    width = 28f
                                    scaleY = if (switched) -1f else 1f
                                }

                                setCenter(true)
                                setColor(Colors.foreground.GRAY_DARK)
                                setShape(R.drawable.arrow_down_filled)
                                setSize(48f)
                            }
                        }
                    }
                    doOnTap {
                        // Only a plain TAP counts. Other touch types are ignored, and folder mode
                        // turns off the bucket callback.
                        if (it == TouchType.TAP && !isFolder) {
                            onBucket()
                        }
                    }
                }
                // The back arrow is hidden while switched, so going back is not offered in that
                // state.
                if (!switched) {
                    Vector {
                        style {
                            positionType = YogaPositionType.ABSOLUTE
                            // The arrow sits in a 48 by 48 area at the top-left, inside the same
                            // safe padding as the title.
                            left = safePadding.horizontal
                            top = safePadding.top
                            width = 48f
                            height = 48f
                        }
                        setCenter(true)
                        setColor(Colors.foreground.GRAY_DARK)
                        setSize(32f)
                        render { setShape(R.drawable.arrow_left) }
                        // If navigation is null, the tap does nothing.
                        doOnTap { if (it == TouchType.TAP) navigation?.back() }
                    }
                }
                // The logout icon matches the back arrow on the right side and calls onLogout on a
                // tap.
                if (hasLogout) {
                    Vector {
                        style {
                            positionType = YogaPositionType.ABSOLUTE
                            justifyContent = YogaJustify.FLEX_END
                            right = safePadding.horizontal
                            top = safePadding.top
                            width = 48f
                            height = 48f
                        }
                        setCenter(true)
                        setColor(Colors.foreground.GRAY_DARK)
                        setShape(R.drawable.logout)
                        setSize(32f)
                        doOnTap { if (it == TouchType.TAP) onLogout() }
                    }
                }
            }
        }
    }
}
