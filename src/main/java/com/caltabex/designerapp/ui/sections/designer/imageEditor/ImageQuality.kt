/*
 * Shows a coloured square and a label that rate an image's resolution as good, average or bad, and
 * opens an info popup when tapped. Each render recomputes the rating from dpi, targetDpi and
 * minimumDpi. The rating picks both the square's colour and which of the three label strings is
 * shown. A tap opens a Popup holding ImageInfo, built from the constructor image, the rating, the
 * label and metadata, and keeps that popup in popup until it closes.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ImageMetadata
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.designer.imageInfo.ImageInfo
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock

public class ImageQuality(context: Context, image: Domain.Image?) : UIBlock(context) {

    public var labelQualityGood: String by UIBlockProperty("")
    public var labelQualityBad: String by UIBlockProperty("")
    public var labelQualityAverage: String by UIBlockProperty("")
    public var dpi by UIBlockProperty(200f) // current image dpi
    public var targetDpi by UIBlockProperty(200f)
    /**
     * Defaults to half the default targetDpi, so 100.
     */
    public var minimumDpi by UIBlockProperty(200f / 2)

    public var popup: Popup? = null
    public var label: String? = null

    public var metadata: ImageMetadata?  = null

    init {
        mount {
            style {
                setFlexDirection(YogaFlexDirection.ROW)
                setFlex(1f)
            }
        }
        render {
            // With the defaults (target 200, minimum 100), the AVERAGE threshold is (200 + 100) /
            // 2 = 150, so dpi 90 is BAD, 120 is AVERAGE, and 150 or more is GOOD.
            val quality = when {
                dpi < minimumDpi -> Quality.BAD
                dpi < (targetDpi + minimumDpi) / 2 -> Quality.AVERAGE
                else -> Quality.GOOD
            }
            renderChildren {
                UIBlock {
                    style {
                        this.setWidth(18f)
                        this.setHeight(18f)
                        this.setBackgroundColor(when (quality) {
                            Quality.GOOD -> Colors.foreground.GREEN
                            Quality.AVERAGE -> Colors.foreground.YELLOW
                            Quality.BAD -> Colors.foreground.RED
                        })
                    }
                }
                TextBlock {
                    style {
                        setHeight(18f)
                        setPaddingLeft(4f)
                        setFlex(1f)
                        setAlignItems(YogaAlign.FLEX_START)
                    }
                    setColor(Colors.foreground.FORCE_WHITE)
                    setSize(14f)
                    label = when (quality) {
                        Quality.GOOD -> labelQualityGood
                        Quality.AVERAGE -> labelQualityAverage
                        Quality.BAD -> labelQualityBad
                    }
                    setCreole("$label \u00f8\u00f8#FFFFFF,\uE990\u00f8\u00f8")
                    updateLayout()
                }
                doOnTap {
                    // Only a plain tap opens the popup, and other touch types are ignored.
                    if (it == TouchType.TAP) {
                        (Popup(context, ImageInfo(context, image, quality, label, metadata))).also {
                            // Clears the reference when the popup closes, so popup does not keep
                            // pointing at a closed popup.
                            it.doOnClose {
                                popup = null
                            }
                            it.open()
                            popup = it
                        }
                    }
                }
                updateLayout()
            }
        }
    }

    enum class Quality {
        GOOD,
        AVERAGE,
        BAD
    }
}

/**
 * Creates the block with the given image, adds it as an indexed child and applies config.
 */
fun UIBlock.ImageQuality(image: Domain.Image?, config: ImageQuality.() -> Unit): ImageQuality = addIndexed(ImageQuality(context, image)).apply(config)
