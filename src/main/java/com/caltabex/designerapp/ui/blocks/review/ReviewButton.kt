/*
 * Renders a full-width labelled button whose colours and layout depend on a tool group type, and
 * passes taps to an optional callback. The three properties are held by UIBlockProperty delegates
 * and are read only inside the render lambda registered in init, so the layout reflects their
 * values when render runs. Nothing is drawn unless both type and label are non-null. The two check
 * types draw a gray button with black text, ORDER_BUTTON draws a green one with white text, and
 * any other type draws nothing. The tap callback is attached separately from the drawing branch,
 * and the UIBlock.ReviewButton extension creates, attaches and configures the block in one call.
 */
package com.caltabex.designerapp.ui.blocks.review

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerItemToolGroupType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts

class ReviewButton(context: Context) : UIBlock(context) {
    var label: String? by UIBlockProperty(null)
    /**
     * Selects the branch in render: only three enum values produce child blocks, and every other
     * value leaves the button empty.
     */
    var type: DesignerItemToolGroupType? by UIBlockProperty(null)
    /**
     * Receives the TouchType passed by doOnTap; a null value means no tap handler is attached.
     */
    var doOnTapCallback: ((UIBlock.TouchType) -> Unit)? by UIBlockProperty(null)

    init {
        render {
            // Delegated properties cannot be smart-cast, so each one is copied into a local val
            // before the null check. The this@ReviewButton qualifier reaches the property past the
            // local of the same name.
            val type = this@ReviewButton.type
            if (type != null) {
                val label = this@ReviewButton.label
                if (label != null) {
                    // Every branch keeps the same outer column with 4 of top padding and full
                    // width, so the button types line up when stacked.
                    when (type) {
                        // Unlike the other two branches, this one wraps the button in an extra ROW
                        // container and assigns the label to creole rather than text.
                        DesignerItemToolGroupType.CHECK_PROJECT_ITEM ->
                            UIBlock {
                                style {
                                    paddingTop = 4.0f
                                    widthPercent = 100.0f
                                    flexDirection = YogaFlexDirection.COLUMN
                                    alignItems = YogaAlign.FLEX_START
                                }

                                // Row wrapper used only by this branch; it holds a single child at
                                // full width.
                                UIBlock {
                                    style {
                                        widthPercent = 100.0f
                                        flexDirection = YogaFlexDirection.ROW
                                        alignItems = YogaAlign.FLEX_START
                                    }

                                    // The button box has 36 of horizontal and 8 of vertical
                                    // padding around the text. Its marginRight of 8 leaves a gap
                                    // at its right edge, which the green ORDER_BUTTON does not
                                    // have.
                                    UIBlock {
                                        style {
                                            widthPercent = 100.0f
                                            backgroundColor = UIConstants.Colors.background.BUTTON_GRAY
                                            paddingHorizontal = 36.0f
                                            paddingVertical = 8.0f
                                            alignContent = YogaAlign.CENTER
                                            justifyContent = YogaJustify.CENTER
                                            marginVertical = 4.0f
                                            marginRight = 8.0f
                                        }
                                        // flex 1 lets the text take the space left inside the
                                        // padded box, and its 100% width keeps the label spanning
                                        // the button.
                                        TextBlock {
                                            style {
                                                widthPercent = 100.0f
                                                flex = 1.0f
                                            }
                                            size = 14.0f
                                            color = UIConstants.Colors.background.BLACK
                                            family = CustomFonts.sourceSansProRegular
                                            creole = label
                                        }
                                    }
                                }
                            }
                        // Same gray box and black text as CHECK_PROJECT_ITEM, but placed directly
                        // in the column without the row wrapper.
                        DesignerItemToolGroupType.CHECK_PROJECT_INSTRUCTION ->
                            UIBlock {
                                style {
                                    paddingTop = 4.0f
                                    widthPercent = 100.0f
                                    flexDirection = YogaFlexDirection.COLUMN
                                    alignItems = YogaAlign.FLEX_START
                                }

                                UIBlock {
                                    style {
                                        widthPercent = 100.0f
                                        backgroundColor = UIConstants.Colors.background.BUTTON_GRAY
                                        paddingHorizontal = 36.0f
                                        paddingVertical = 8.0f
                                        alignContent = YogaAlign.CENTER
                                        justifyContent = YogaJustify.CENTER
                                        marginVertical = 4.0f
                                        marginRight = 8.0f
                                    }
                                    TextBlock {
                                        style {
                                            widthPercent = 100.0f
                                            flex = 1.0f
                                        }
                                        size = 14.0f
                                        color = UIConstants.Colors.background.BLACK
                                        family = CustomFonts.sourceSansProRegular
                                        text = label
                                    }
                                }
                            }
                        // The green variant omits marginRight, so it reaches the right edge of the
                        // column while the gray buttons stop 8 short.
                        DesignerItemToolGroupType.ORDER_BUTTON ->
                            UIBlock {
                                style {
                                    paddingTop = 4.0f
                                    widthPercent = 100.0f
                                    flexDirection = YogaFlexDirection.COLUMN
                                    alignItems = YogaAlign.FLEX_START
                                }

                                UIBlock {
                                    style {
                                        widthPercent = 100.0f
                                        backgroundColor = UIConstants.Colors.background.GREEN
                                        paddingHorizontal = 36.0f
                                        paddingVertical = 8.0f
                                        alignContent = YogaAlign.CENTER
                                        justifyContent = YogaJustify.CENTER
                                        marginVertical = 4.0f
                                    }
                                    TextBlock {
                                        style {
                                            widthPercent = 100.0f
                                            flex = 1.0f
                                        }
                                        size = 14.0f
                                        // White text is used here because this is the only variant
                                        // with a green background, while both gray variants use
                                        // black.
                                        color = Color.WHITE
                                        family = CustomFonts.sourceSansProRegular
                                        text = label
                                    }
                                }
                            }
                        else -> {}
                    }
                }
            }
            // Runs whether or not anything was drawn, so a callback can be attached even when type
            // or label is null or the type matches no branch.
            val doOnTapCallback = this@ReviewButton.doOnTapCallback
            if (doOnTapCallback != null) {
                doOnTap(doOnTapCallback)
            }
        }
    }
}

/**
 * Passes a new ReviewButton built from the receiver's context to addIndexed, then runs config on
 * it through apply. Properties set in config are therefore assigned after the block has been
 * added.
 */
inline fun UIBlock.ReviewButton(config: ReviewButton.() -> Unit): ReviewButton =
    addIndexed(ReviewButton(context)).apply(config)
