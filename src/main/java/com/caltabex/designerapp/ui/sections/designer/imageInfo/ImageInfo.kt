package com.caltabex.designerapp.ui.sections.designer.imageInfo

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ImageMetadata
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.designer.imageEditor.ImageQuality
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

/**
 * Builds an image-info panel from top to bottom: a header row with a quality swatch and the label,
 * a rule, one row per metadata field that is present, and an OK button that goes back in
 * navigation.
 */
class ImageInfo(context: Context, val image: Domain.Image?, val quality: ImageQuality.Quality?, val label: String?, val metadata: ImageMetadata?): UIBlock(context) {

    init {
        style {
            setPaddingAll(0f)
            setMarginAll(0f)
        }

        render {
            renderChildren {

                UIBlock {
                    style {
                        setPaddingAll(8f)
                        setHeight(44f)
                        setJustifyContent(YogaJustify.CENTER)
                        setFlexDirection(YogaFlexDirection.ROW)
                    }
                    renderChildren {

                        UIBlock {
                            style {
                                setWidth(18f)
                                setHeight(18f)
                                // Picks the swatch color from the quality value; a null quality
                                // falls to the else branch and shows black, the same color as the
                                // label text.
                                setBackgroundColor(when (quality) {
                                        ImageQuality.Quality.GOOD -> UIConstants.Colors.foreground.GREEN
                                        ImageQuality.Quality.AVERAGE -> UIConstants.Colors.foreground.YELLOW
                                        ImageQuality.Quality.BAD -> UIConstants.Colors.foreground.RED
                                        else -> UIConstants.Colors.foreground.BLACK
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
                            color = UIConstants.Colors.foreground.BLACK
                            size = 14f
                            // The label is set through creole rather than plain text, so any
                            // markup it holds is rendered; a null label is passed through as-is.
                            creole = label
                        }
                    }
                }

                // Separates the header from the metadata rows; each row adds its own rule below
                // itself.
                horizontalRule()

                // When metadata is null no rows are drawn, leaving only the header, the rule and
                // the OK button.
                metadata?.let {

                    // Each field is drawn only when it is non-null, in this fixed order, using the
                    // label and value the metadata supplies; only the first four fields get an
                    // icon.
                    it.Aperture?.let {
                        entry(it.Label, it.Value, R.drawable.lense)
                    }

                    it.Iso?.let {
                        entry(it.Label, it.Value, R.drawable.iso)
                    }

                    it.ExposureTime?.let {
                        entry(it.Label, it.Value, R.drawable.exposure)
                    }

                    it.FocalLength?.let {
                        entry(it.Label, it.Value, R.drawable.focal_length)
                    }

                    // Shows only the last path segment of the image's display name
                    it.Name?.let {
                        // The label comes from the metadata but the value comes from the image, so
                        // a null image or display name gives an empty value; for example
                        // "a/b/photo.jpg" shows "photo.jpg", and a name with no slash shows whole.
                        entry(it.Label, image?.displayName?.split("/")?.last(), null)
                    }

                    // Passing a null icon means these rows have no icon, so their value text
                    // starts right after the divider's margin.
                    it.ColorSpace?.let {
                        entry(it.Label, it.Value, null)
                    }

                    it.Model?.let {
                        entry(it.Label, it.Value, null)
                    }

                    it.Dimensions?.let {
                        entry(it.Label, it.Value, null)
                    }

                    it.FileSize?.let {
                        entry(it.Label, it.Value, null)
                    }

                    it.DateTimeOriginal?.let {
                        entry(it.Label, it.Value, null)
                    }
                }

                UIBlock {
                    style {
                        setPaddingAll(8f)
                        setHeight(44f)
                        setJustifyContent(YogaJustify.CENTER)
                        setAlignContent(YogaAlign.CENTER)
                    }
                    TextBlock {
                        // If no localized "ok" string is found, the text is left at the
                        // TextBlock's default.
                        Localization.getLocalization("ok")?.let {
                            text = it
                        }
                        color = UIConstants.Colors.foreground.ACTIONLINK
                    }
                    // Tapping the button only steps back in navigation; it changes nothing in this
                    // panel.
                    doOnTap {
                        MainActivity.navigation.back()
                    }
                }
            }
        }
    }

    /**
     * Draws a full-width line one unit high in light gray; it is used under the header and after
     * every metadata row.
     */
    fun horizontalRule() {
        UIBlock {
            style {
                setWidthPercent(100f)
                setHeight(1f)
                setBackgroundColor(UIConstants.Colors.foreground.GRAY_LIGHT)
            }
        }
    }

    /**
     * Lays out one row as a 120-wide label column, a one-unit vertical divider, an optional icon
     * and a value that takes the remaining width; null label or value shows as empty text.
     */
    fun entry(label: String?, value: String?, icon: Int?) {
        UIBlock {
            style {
                setFlexDirection(YogaFlexDirection.ROW)
                // A 43-high row plus its 1-high rule adds up to 44, the same height as the header
                // and the OK button.
                setHeight(43f)
            }
            TextBlock {
                style {
                    setWidth(120f)
                    setAlignItems(YogaAlign.FLEX_START)
                    setPaddingLeft(8f)
                }
                // Labels longer than two lines are cut off, since the column is only 120 wide.
                setMaxLines(2)
                text = label ?: ""
            }
            UIBlock {
                style {
                    setBackgroundColor(UIConstants.Colors.foreground.GRAY_LIGHT)
                    setWidth(1f)
                    setHeightPercent(100f)
                    setMarginRight(16f)
                }
            }
            icon?.let {
                Vector {
                    style {
                        setPaddingRight(4f)
                    }
                    // The icon argument is a drawable resource id, as passed from the metadata
                    // rows above.
                    shape = it
                    size = 20f
                    color = UIConstants.Colors.foreground.FORCE_GRAY
                    centerVertical = true
                }
            }
            TextBlock {
                style {
                    setWidthPercent(100f)
                    setAlignItems(YogaAlign.FLEX_START)
                    setFlex(1f)
                }
                text = value ?: ""
                // Values are also limited to two lines.
                setMaxLines(2)
            }
        }
        horizontalRule()
    }
}
