/*
 * Renders one category child as a card sized to a given column width, with its name on top and its
 * optional description and price below, all centered. The Model holds both the width and the
 * content, and the render block reads both from it. Missing fields either leave a row empty or
 * drop it entirely.
 */
package com.caltabex.designerapp.ui.sections.articleselection.categories

import android.content.Context
import android.text.Layout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CategoryChild
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.utils.isSmallDevice
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CustomFonts
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify

class CategoriesDescription(
        context: Context,
        initialModel: Model
) : UIBlock(context) {

    data class Model(
            val columnWidth: Float,
            val child: CategoryChild
    )

    /**
     * Held through UIBlockProperty, starting as initialModel; every style and text value in render
     * comes from this model.
     */
    var model: Model by UIBlockProperty(initialModel)

    init {
        render {
            style {
                width = model.columnWidth
                minHeight = 80f
                // With heightAuto the card grows with its content, but minHeight keeps it at least
                // 80 tall even when the description and price are absent.
                heightAuto()
                backgroundColor = UIConstants.Colors.background.BLOCK

                flexDirection = YogaFlexDirection.COLUMN
                alignItems = YogaAlign.CENTER
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER

                paddingHorizontal = 16f
                paddingVertical = 24f
            }

            renderChildren {
                UIBlock {
                    style {
                        widthPercent = 100f
                    }

                    renderChildren {

                        // name, centered and balanced over at most two lines
                        TextBlock {
                            size = 24f
                            family = CustomFonts.sourceSansProLight
                            color = UIConstants.Colors.foreground.LABEL
                            // A null Name renders empty text, so the name row still takes its
                            // place in the layout instead of vanishing.
                            text = model.child.Name ?: ""
                            maxLines = 2
                            align = Layout.Alignment.ALIGN_CENTER
                            balanced = true
                        }
                    }
                }

                UIBlock {
                    style {
                        paddingHorizontal = 16f
                        widthPercent = 100f
                    }

                    renderChildren {
                        // description
                        model.child.Description?.let {description ->
                            TextBlock {
                                style {
                                    widthPercent = 100f
                                    marginTop = 8f
                                }
                                // Small devices get 9 in landscape and 12 in portrait; all other
                                // devices get 14.
                                size = if (isSmallDevice()) {
                                    if (isLandscape()) 9f else 12f
                                } else {
                                    14f
                                }
                                family = CustomFonts.sourceSansPro
                                color = UIConstants.Colors.foreground.LABEL
                                // The description and price are set through creole, while the name
                                // above uses plain text.
                                creole = description
                                maxLines = 100
                            }
                        }


                        // price
                        model.child.PriceFull?.let { price ->
                            TextBlock {
                                color = UIConstants.Colors.foreground.LABEL
                                size = 24f
                                family = CustomFonts.sourceSansProLight
                                creole = price
                            }
                        }
                    }
                }
            }
        }
    }
}
