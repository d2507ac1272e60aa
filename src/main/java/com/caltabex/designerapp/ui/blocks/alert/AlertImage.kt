/*
 * Builds an alert body that stacks an optional title above an optional image, both centred in a
 * column. The mount block creates the column container and stores it in body, and the render block
 * fills it with children. Render reads body, which only mount assigns, so mount must run first or
 * the lateinit access throws.
 */
package com.caltabex.designerapp.ui.blocks.alert

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class AlertImage(
    context: Context,
    val title: String?,
    val image: String? = null,
): UIBlock(context) {

    /**
     * Assigned inside mount rather than at construction, so it stays uninitialised until that
     * block runs.
     */
    private lateinit var body: UIBlock

    init {
        mount {
            body = UIBlock {
                style {
                    flexDirection = YogaFlexDirection.COLUMN
                    alignItems = YogaAlign.CENTER
                }
            }
        }
        render {
            body.renderChildren {
                UIBlock {
                    style {
                        widthPercent = 100f
                    }
                    renderChildren {
                        /* Title text */
                        title?.let {
                            // Rendered only when title is non-null; the text wraps to at most 10
                            // lines.
                            TextBlock {
                                creole = it
                                size = 18f
                                color = UIConstants.Colors.foreground.BLACK
                                family = CustomFonts.sourceSansProRegular
                                maxLines = 10
                            }
                        }
                        /* Image block */
                        image?.let {
                            // Rendered only when image is non-null. The full-width wrapper has a
                            // fixed 256 height, matching the 256 by 256 image it centres, and
                            // marginTop spaces it 16 below the title.
                            UIBlock {
                                style {
                                    marginTop = 16f
                                    alignItems = YogaAlign.CENTER
                                    widthPercent = 100f
                                    height = 256f
                                }
                                ImageBlock {
                                    style {
                                        width = 256f
                                        height = 256f
                                    }
                                    // it is the non-null image string, used as the image URL.
                                    url = it
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
