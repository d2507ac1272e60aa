/*
 * Renders one horizontal row of fixed-width image tiles for design lines inside a recycler, and
 * marks the tile whose TopicId matches the selected topic. The outer controller keeps the row's
 * data and reports its height; setup copies that data into the private UI block's model, from
 * which the render block builds one tile per node. Tapping a tile hands its node to the callback.
 */
package com.caltabex.designerapp.ui.sections.designer.designline

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignLineNode
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.recycler.RowController

/**
 * All tiles in a row share one columnWidth, so itemHeight and each tile's height come from the
 * same value.
 */
class DesignLineItemsRow(
    private val context: Context,
    private val designLines: List<DesignLineNode>,
    private val columnWidth: Float,
    private val selectedTopicId: String?,
    private val callback: (DesignLineNode) -> Unit
)  : RowController() {
    /**
     * Tile height plus 4f; for example, a columnWidth of 170 gives 170 * 0.45882353 ≈ 78, so the
     * item height is about 82.
     */
    override val itemHeight = columnWidth * ASPECT_RATIO + 4f

    companion object {
        const val ASPECT_RATIO = 0.45882353f
    }

    /**
     * Each read builds a new UI block, so callers should read this once per row view they need.
     */
    override val rowComponent: UIBlock get() {
        return DesignLineItemsRowUI(context)
    }

    override fun setup(uiblock: UIBlock) {
        // The cast only succeeds for blocks created by rowComponent; any other UIBlock throws
        // ClassCastException. All four fields are replaced in one copy and a single assignment.
        val ui = uiblock as DesignLineItemsRowUI
        ui.model = ui.model.copy(designLines = designLines, columnWidth = columnWidth, selectedTopicId = selectedTopicId, callback = callback)
    }

    private class DesignLineItemsRowUI(context: Context) : UIBlock(context) {

        /**
         * The defaults leave a new block with no tiles, zero width and a no-op callback until
         * setup runs.
         */
        data class Model(
            val designLines: List<DesignLineNode>? = null,
            val columnWidth: Float = 0f,
            val selectedTopicId: String? = null,
            val callback: (DesignLineNode) -> Unit = {},
        )
        var model by UIBlockProperty(Model())

        init {
            render {
                style {
                    // The horizontal safe-area inset is converted with getDp, and 16f of padding
                    // is added on each side.
                    paddingHorizontal = getDp(Global.SafeArea.horizontal) + 16f
                    setFlexDirectionRow()
                }
                renderChildren {
                    // Every item except the first gets a left margin
                    var first = true
                    // A null list renders no tiles.
                    model.designLines?.forEach { currentDesignLine ->
                        UIBlock {
                            style {
                                // Equal min and max widths fix each tile at columnWidth, whatever
                                // the image size.
                                minWidth = model.columnWidth
                                maxWidth = model.columnWidth
                                height = model.columnWidth * ASPECT_RATIO
                                paddingAll = 2f
                                backgroundColor = UIConstants.Colors.foreground.GRAY_LIGHT
                                if (!first) {
                                    marginLeft = 4f
                                } else {
                                    first = false
                                }
                            }
                            renderChildren {
                                ImageBlock {
                                    style {
                                        flex = 1f
                                        backgroundColor = UIConstants.Colors.background.FORCE_WHITE
                                    }
                                    // A null ImageUrl is passed on as an empty string.
                                    setUrl(currentDesignLine.ImageUrl?:"")
                                    setShowLoadingIndicator(true)
                                }
                                // Overlay with border and check mark for the selected topic
                                if (currentDesignLine.TopicId == model.selectedTopicId && currentDesignLine.TopicId != null) {
                                    // The null check stops tiles with a null TopicId from being
                                    // marked when selectedTopicId is also null.
                                    UIBlock {
                                        style {
                                            // Absolute positioning with all offsets at 0 lays this
                                            // overlay over the whole tile, on top of the image.
                                            positionType = YogaPositionType.ABSOLUTE
                                            positionAll = 0f
                                        }
                                        setBorderAndBackground(
                                            2f,
                                            UIConstants.Colors.foreground.BLUE,
                                            Color.argb(64, 255, 255, 255)
                                        )
                                        renderChildren {
                                            SelectedCheckMark(32f) {

                                            }
                                        }
                                    }
                                }
                            }
                            doOnTap {
                                // Only TAP touches call the callback; other touch types are
                                // ignored.
                                if (it == UIBlock.TouchType.TAP) {
                                    model.callback(currentDesignLine)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
