/*
 * Defines one fixed-height recycler row that shows a square thumbnail, two lines of text and a
 * bottom divider, and runs a callback when tapped. GalleryRow only holds the row's data. The
 * recycler gets a blank GalleryRowUI block from rowComponent and then calls setup, which copies
 * the data into the block's delegated properties. The block's render tree reads those properties
 * to build its children. A tap on the block calls whatever onSelect was last assigned to it.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

class GalleryRow(val context: Context,
                 val label: String,
                 val photosLabel: String,
                 val thumbnailUri: String,
                 val onSelect: () -> Unit): RowController() {

    /**
     * The height is fixed, so every GalleryRow reports the same size regardless of its label
     * length.
     */
    override val itemHeight: Float
            get() = 96f

    /**
     * The getter builds a new GalleryRowUI on every access, so callers get an empty block that
     * setup must then fill.
     */
    override val rowComponent: UIBlock get() = GalleryRowUI(context)

    /**
     * This method expects the block created by rowComponent. The unchecked cast below throws
     * ClassCastException for any other UIBlock type.
     */
    override fun setup(uiblock: UIBlock) {
        uiblock as GalleryRowUI
        uiblock.label = label
        uiblock.thumbnailUri = thumbnailUri
        uiblock.onSelect = onSelect
        uiblock.photosLabel = photosLabel
    }

    /**
     * Its properties start empty, with a no-op callback, until setup assigns real values.
     */
    internal class GalleryRowUI(context: Context) : UIBlock(context) {

        /**
         * UIBlockProperty delegates give each field its initial value, here an empty string.
         */
        var label: String by UIBlockProperty("")
        var photosLabel: String by UIBlockProperty("")
        var thumbnailUri: String by UIBlockProperty("")
        var onSelect: () -> Unit by UIBlockProperty({})

        init {
            style { flex = 1f }
            // This builds the content column of thumbnail and texts, followed by a full-width
            // divider one unit high.
            render {
                renderChildren {
                    UIBlock {
                        style {
                            setFlexDirectionRow()
                            alignItems = YogaAlign.CENTER
                            justifyContent = YogaJustify.FLEX_START
                            flex = 1f
                        }
                        renderChildren {
                            UIBlock {
                                style {
                                    width = 64f
                                    height = 64f
                                    marginLeft = 16f
                                    marginRight = 8f
                                }
                                // This draws a 1-unit border around the 64×64 thumbnail box.
                                setBorder(1f, 0x337F7F7F)
                                renderChildren {
                                    ImageBlock {
                                        url = thumbnailUri
                                    }
                                }
                            }
                            UIBlock {
                                style {
                                    flex = 1f
                                    backgroundColor = Color.TRANSPARENT
                                    paddingRight = 16f
                                }
                                renderChildren {
                                    // The first text line shows photosLabel unchanged, at size 14.
                                    TextBlock {
                                        style {
                                            flex = 1f
                                            alignItems = YogaAlign.FLEX_START
                                        }
                                        color = UIConstants.Colors.foreground.BLACK
                                        size = 14f
                                        text = photosLabel
                                    }
                                    TextBlock {
                                        style {
                                            flex = 1f
                                            alignItems = YogaAlign.FLEX_START
                                        }
                                        color = UIConstants.Colors.foreground.BLACK
                                        // Known folder names get a localized title, others keep their own name
                                        text = label.run {
                                            // Matching is by case-insensitive substring, and the
                                            // first matching branch wins. "Downloads" is tested
                                            // before "download" because every name containing
                                            // "downloads" also contains "download". For example,
                                            // "My Downloads" lowercases to "my downloads", which
                                            // takes the "downloads" key rather than "download".
                                            // Likewise, "Camera Roll" maps to "camera_local". If a
                                            // lookup returns null, the raw label is shown instead.
                                            when {
                                                lowercase().contains("downloads") -> Localization.getLocalization("downloads") ?: this@GalleryRowUI.label
                                                    lowercase().contains("download") -> Localization.getLocalization("download") ?: this@GalleryRowUI.label
                                                    lowercase().contains("screenshots") -> Localization.getLocalization("screenshots") ?: this@GalleryRowUI.label
                                                    lowercase().contains("camera") -> Localization.getLocalization("camera_local") ?: this@GalleryRowUI.label
                                                    lowercase().contains("documents") -> Localization.getLocalization("documents") ?: this@GalleryRowUI.label
                                                    lowercase().contains("pictures") -> Localization.getLocalization("pictures") ?: this@GalleryRowUI.label
                                                    else -> this@GalleryRowUI.label

                                            }
                                        }
                                        size = 18f
                                        family = CustomFonts.sourceSansProBold
                                        // Long folder titles are cut off after two lines.
                                        maxLines = 2
                                    }
                                }
                            }
                        }
                    }
                    UIBlock {
                        style {
                            widthPercent = 100f
                            height = 1f
                            backgroundColor = UIConstants.Colors.foreground.GRAY_LIGHT
                        }
                    }
                }
            }
            // Only TouchType.TAP triggers the callback, and every other touch type is ignored.
            // Because onSelect is read when the tap happens, it uses the callback most recently
            // set by setup.
            doOnTap { touchType ->
                if (touchType == UIBlock.TouchType.TAP) {
                    onSelect()
                }
            }
        }
    }
}
