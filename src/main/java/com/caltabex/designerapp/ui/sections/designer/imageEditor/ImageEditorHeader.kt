/*
 * Builds a full-width top bar for the image editor, laid out as a row: a close icon that navigates
 * back, a flexible spacer, then replace, vertical mirror, horizontal mirror, rotate and delete
 * icons. The owner wires behaviour by assigning the doOn lambdas. The icons call them only when
 * tapped, so assigning them after construction still takes effect. The three boolean properties
 * are read inside the render block: one removes the replace icon, and the other two dim and
 * disable the mirror or rotate icons.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp

open class ImageEditorHeader(context: Context): UIBlock(context) {
    /**
     * Each handler defaults to a no-op, so tapping an icon whose handler was never assigned does
     * nothing.
     */
    var doOnVerticalMirror: () -> Unit = {}
    var doOnHorizontalMirror: () -> Unit = {}
    var doOnRotate: () -> Unit = {}
    var doOnDelete: () -> Unit = {}
    var doOnReplace: () -> Unit = {}

    /**
     * By default the replace icon is shown and mirroring and rotation are enabled.
     */
    var showSwapImage: Boolean by UIBlockProperty(true)
    var enableMirrors: Boolean by UIBlockProperty(true)
    var enableRotation: Boolean by UIBlockProperty(true)

    init {
        render {
            style {
                elevation = 4f
                widthPercent = 100f
                // The height adds the top safe-area inset to a 48 bar. With a 24 inset the bar is
                // 72 tall, and the matching paddingTop leaves exactly 48 for the icon row.
                height = Global.SafeArea.top.dp + 48f
                paddingTop = Global.SafeArea.top.dp
                paddingHorizontal = Global.SafeArea.horizontal.dp
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                flexDirection = YogaFlexDirection.ROW
            }

            renderChildren {
                Vector {
                    shape = R.drawable.close
                    size = 32f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    center = true

                    style {
                        // Every icon gets a 48-wide slot around its 32-sized glyph, so the touch
                        // targets are larger than the drawings.
                        width = 48f
                    }

                    doOnTap {
                        // Only a plain TouchType.TAP triggers an action; any other touch type that
                        // reaches this handler is ignored.
                        if(it == TouchType.TAP) {
                            MainActivity.navigation.back()
                        }
                    }
                }

                // This spacer takes all leftover row width, pinning the close icon to the left and
                // pushing the remaining icons to the right edge.
                UIBlock { style { flex = 1f } }

                // When this is false the replace icon is not rendered at all, whereas disabled
                // mirror and rotate icons stay in place but dimmed.
                if(showSwapImage) {
                    Vector {
                        shape = R.drawable.change_article
                        size = 32f
                        color = UIConstants.Colors.foreground.FORCE_WHITE
                        center = true

                        style {
                            width = 48f
                        }

                        doOnTap {
                            if(it == TouchType.TAP) {
                                doOnReplace()
                            }
                        }
                    }
                }

                Vector {
                    shape = R.drawable.mirror_vertical
                    size = 32f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    center = true

                    style {
                        width = 48f
                        // Half alpha only shows the disabled state; the enableMirrors check in the
                        // tap handler is what actually blocks the callback.
                        alpha = if(enableMirrors) 1f else 0.5f
                    }

                    doOnTap {
                        if(it == TouchType.TAP && enableMirrors) {
                            doOnVerticalMirror()
                        }
                    }
                }

                Vector {
                    shape = R.drawable.mirror_horizontal
                    size = 32f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    center = true

                    style {
                        width = 48f
                        alpha = if(enableMirrors) 1f else 0.5f
                    }

                    doOnTap {
                        // The horizontal mirror shares the enableMirrors flag, so the two mirror
                        // icons are always enabled or disabled together.
                        if(it == TouchType.TAP && enableMirrors) {
                            doOnHorizontalMirror()
                        }
                    }
                }

                Vector {
                    shape = R.drawable.font_rotate
                    size = 32f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    center = true

                    style {
                        width = 48f
                        alpha = if(enableRotation) 1f else 0.5f
                    }

                    doOnTap {
                        // Rotation has its own flag, so it can be disabled while mirroring stays
                        // available.
                        if(it == TouchType.TAP && enableRotation) {
                            doOnRotate()
                        }
                    }
                }

                Vector {
                    shape = R.drawable.delete
                    size = 32f
                    color = UIConstants.Colors.foreground.FORCE_WHITE
                    center = true

                    style {
                        width = 48f
                    }

                    doOnTap {
                        // Delete has no enable flag and fires on every plain tap.
                        if(it == TouchType.TAP) {
                            doOnDelete()
                        }
                    }
                }
            }
        }
    }
}
