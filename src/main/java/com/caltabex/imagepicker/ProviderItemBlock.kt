/*
 * Builds one cell in the image picker's row of providers: an icon, a header block stored on the
 * view, an underline when this provider is the view's current one, and a tap handler that switches
 * to it. The current selection lives in view.provider, so both the underline and the tap guard
 * compare ids against it. A tap that switches providers also reloads images and triggers a redraw.
 */
package com.caltabex.imagepicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.imagepicker.providers.ImagesProvider
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.SVGVector
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

internal class ProviderItemBlock (private val provider: ImagesProvider, private val view: ImagePickerView): (UIBlock) -> Unit {

    override fun invoke(block: UIBlock) {
        block.style (ProviderCellStyle)

        block.renderChildren {
            // A non-empty svgIcon selects the SVG icon; otherwise the provider's vector icon is
            // drawn.
            if (provider.svgIcon.equals("").not()) SVGVector(ProviderSvgConfig(provider))
            else Vector(ProviderVectorConfig(provider, view))

            if (provider.selected != 0) {
                // We will show a badge
                val labelNotiticationWidth = provider.selected.toString().length * 4 + 8

                view.providerHeader = UIBlock (BadgeConfig(labelNotiticationWidth, provider))
            }

            else {
                // In this branch selected is 0, so the width is always "0".length * 4 + 8 = 12.
                val labelNotiticationWidth = provider.selected.toString().length * 4 + 8

                view.providerHeader = UIBlock {
                    render {
                        renderChildren {
                            style(NotificationBadgeStyle(labelNotiticationWidth))

                            val bmp = Bitmap.createBitmap(labelNotiticationWidth, 14, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bmp)
                            val rr = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
                            val drawable = ShapeDrawable(RoundRectShape(rr, RectF(0f, 0f, 0f, 0f), rr))
                            // The paint is transparent, so this header takes the badge's place
                            // without any visible fill.
                            drawable.paint.color = Color.TRANSPARENT
                            drawable.draw(canvas)

                            layout.background = drawable

                            TextBlock {
                                style {
                                    setWidth(labelNotiticationWidth)
                                    setHeight(14f)

                                    setPositionType(YogaPositionType.ABSOLUTE)
                                    setJustifyContent(YogaJustify.CENTER)
                                    setAlignContent(YogaAlign.CENTER)

                                    setMarginTop(-1f)
                                }

                                text = ""
                                color = UIConstants.Colors.foreground.CART_ITEMS
                                size = 12f
                            }
                        }
                    }
                }
            }

            // Only the active provider gets a 2-unit blue underline pinned along the bottom edge
            // of the cell.
            if (view.provider.id == provider.id) {
                UIBlock {
                    style {
                        setBackgroundColor((UIConstants.Colors.background.BLUE))
                        setHeight(2f)
                        positionType = YogaPositionType.ABSOLUTE
                        bottom = 0f
                        left = 0f
                        right = 0f
                    }
                }
            }

            doOnTap {
                // Ignores touches other than taps, and taps on the provider that is already
                // active, so reloading happens only on a real switch.
                if (it == UIBlock.TouchType.TAP &&
                    view.provider.id != provider.id) {
                    view.provider = provider
                    // The view's provider is already updated when images are fetched with a null
                    // argument, and dispatchUpdate then re-renders so the underline moves to this
                    // cell.
                    view.getImagesFromProvider(null)
                    view.dispatchUpdate()
                }
            }
        }
    }
}
