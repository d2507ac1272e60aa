/*
 * Lays out the editor header as a bottom-aligned row inset by the safe area. On each render that
 * has viewData, it builds an image quality indicator from that data, stores it on the editor,
 * refreshes the editor settings from the view data and adds a confirm button.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp

internal class ImageEditorHeaderBlock(
    private val editor: ImageEditor
) : (UIBlock) -> Unit {
    override fun invoke(headerBlock: UIBlock) {
        headerBlock.style {
            height = 88f
            flexDirection = YogaFlexDirection.ROW
            paddingLeft = 16f
            paddingRight = 20f
            paddingBottom = 20f

            alignItems = YogaAlign.FLEX_END
            marginHorizontal = Global.SafeArea.horizontal.getDp()
        }

        headerBlock.renderChildren{
            // Nothing is rendered while viewData is null.
            editor.viewData?.let {
                val imageQualityIndicator = it.let {
                    ImageQuality(editor.image) {
                        // Missing labels become empty strings.
                        labelQualityGood = it.LabelQualityGood ?: ""
                        labelQualityAverage = it.LabelQualityAverage ?: ""
                        labelQualityBad = it.LabelQualityBad ?: ""

                        // Without values from the view data, the minimum DPI falls back to 50 and
                        // the target DPI to 300.
                        minimumDpi = it.MinimumDpi ?: 50f
                        targetDpi = it.Dpi ?: 300f

                        metadata = it.Metadata
                    }
                }
                // The indicator is stored on the editor before updateSettingsFromViewdata runs,
                // and both are repeated whenever these children render.
                editor.imageQuality = imageQualityIndicator

                editor.updateSettingsFromViewdata()

                // The confirm button is a 48x48 square pinned 20 from the right and bottom, with a
                // green circle drawn under a white icon.
                UIBlock {
                    style {
                        positionType = YogaPositionType.ABSOLUTE
                        right = (20f)
                        bottom = (20f)
                        width = (48f)
                        height = (48f)
                    }

                    renderChildren {
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                positionAll = 0f
                            }
                            size = 60f
                            shape = R.drawable.circle
                            color = UIConstants.Colors.foreground.GREEN
                            center = true
                        }
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                positionAll = 0f
                            }
                            size = 24f
                            shape = R.drawable.steps_summary
                            color = UIConstants.Colors.foreground.FORCE_WHITE
                            center = true
                        }
                    }

                    doOnTap {
                        // Only a TAP touch type applies the changes; other touch types are
                        // ignored.
                        if (it == UIBlock.TouchType.TAP) {
                            editor.applyChanges()
                        }
                    }
                }
            }
        }
    }
}
