/*
 * Draws a square avatar from a checkout group content model: either its image or, without one, a
 * colored circle with text on top. The render block reads the model once per pass and sizes
 * everything from one ratio taken from DisplayType. When the model is null, no children are
 * rendered.
 */
package com.caltabex.designerapp.ui.blocks.forms

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.CheckoutGroupContentDisplayType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class FormAvatar(context: Context) : UIBlock(context) {
    var model: Model? by UIBlockProperty(null)

    init {
        render {
            model?.let { data ->
                val ratio = if (data.current.DisplayType === CheckoutGroupContentDisplayType.LARGE) 0.375F else 1F
                renderChildren {
                    style { width = 48F / ratio; height = 48F / ratio }
                    val urlA = data.current.Url
                    // A null Url yields no ImageBlock, and that null is what selects the
                    // placeholder branch below; otherwise the image fills the whole box under a
                    // circular mask.
                    val mUrl = if (urlA == null) null else ImageBlock(this) {
                        style { positionType = YogaPositionType.ABSOLUTE; setPositionAll(0F) }
                        setCircleMask(true)
                        setUrl(urlA)
                    }
                    val renderedUrl = mUrl
                    // Without an image, show a round colored placeholder with the text on top
                    if (renderedUrl == null) {
                        Vector(this) {
                            style { positionType = YogaPositionType.ABSOLUTE; setPositionAll(0F) }
                            setShape(R.drawable.round)
                            // The shape size equals the box side, so the round drawable covers the
                            // full box.
                            setSize(48F / ratio)

                            val colStr = data.current.Background
                            // Null, blank or unparseable uses the fixed fallback color; any other
                            // string goes to Color.parseColor, which throws IllegalArgumentException
                            // if it cannot parse it.
                            val col = if (colStr.isNullOrBlank()) null else try {
                                Color.parseColor(colStr)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                            setColor(col ?: 0x66888888)
                        }
                        // Both placeholder layers are pinned to all four edges, so the text is
                        // drawn over the circle in the same box.
                        TextBlock(this) {
                            style { positionType = YogaPositionType.ABSOLUTE; setPositionAll(0F) }
                            setSize(20F / ratio)
                            // The text is passed to setCreole, so it is set as Creole markup
                            // rather than plain text.
                            setCreole(data.current.Text)
                            setColor(UIConstants.Colors.foreground.FORCE_BLACK)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only current feeds the render: its DisplayType, Url, Background and Text choose the size,
     * the image or placeholder, the circle color and the label.
     */
    data class Model(
        val current: CheckoutGroupContent,
        val bgColor: Int,
        val updateView: (() -> Unit)?,
        val validate: (() -> Unit)?
    )
}
