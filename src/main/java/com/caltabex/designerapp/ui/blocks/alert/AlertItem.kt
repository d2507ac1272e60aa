/*
 * Builds an alert row from an optional icon, an optional title and warning text, and an optional
 * image on the right. The mount block creates the row container first, and the render block then
 * fills it. Each part is drawn only when its constructor value is non-null, so an alert with every
 * value null renders an empty row.
 */
package com.caltabex.designerapp.ui.blocks.alert

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.utils.Constants
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class AlertItem(
    context: Context,
    val title: String?,
    val warning: String?,
    val type: Constants.AlertTypes? = null,
    val image: String? = null
) : UIBlock(context) {

    /**
     * Assigned only inside the mount block, so reading it in render before mount has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var body: UIBlock

    init {

        mount {
            body = UIBlock {
                style {
                    // A row places the icon, text column and image side by side, and CENTER
                    // centres them vertically.
                    flexDirection = YogaFlexDirection.ROW
                    alignItems = YogaAlign.CENTER
                }
            }
        }

        render {
            body.renderChildren {

                // When type is null no icon is drawn, and the text column becomes the first child
                // of the row.
                type?.let { type ->
                    AlertIcon {
                        this.type = type
                    }
                }

                UIBlock {
                    style {
                        // Flex 1 gives this column all the width left beside the icon and image,
                        // so long text wraps instead of pushing the image out of the row.
                        flex = 1f
                    }
                    renderChildren {
                        title?.let { title ->
                            TextBlock {
                                style {
                                    widthPercent = 100f
                                    alignItems = YogaAlign.FLEX_START
                                }
                                creole = title
                                size = 18f
                                color = UIConstants.Colors.foreground.BLACK
                                family = CustomFonts.sourceSansProRegular
                                maxLines = 10
                            }
                        }
                        warning?.let { warning ->
                            TextBlock {
                                creole = warning
                                size = 16f
                                color = UIConstants.Colors.foreground.BLACK
                                family = CustomFonts.sourceSansProRegular
                                maxLines = 100
                                style {
                                    widthPercent = 100f
                                    alignItems = YogaAlign.FLEX_START
                                }
                            }
                        }
                    }
                }

                image?.let { image ->
                    ImageBlock {
                        style {
                            // FLEX_START overrides the row's centring, so the image stays at the
                            // top next to tall text, with an 8-unit gap on its left and a 64 by 64
                            // limit.
                            alignSelf = YogaAlign.FLEX_START
                            marginLeft = 8f
                            maxWidth = 64f
                            height = 64f
                        }
                        url = image
                    }
                }
            }
        }
    }
}
