/*
 * Builds one collapsible group header row for a recycler list. GroupHeaderRow holds plain state
 * and derives the row height by measuring the wrapped label, and setup copies that state into a
 * GroupHeaderRowUI block. The block renders a padded container around a white tappable header that
 * holds a rotating arrow, the label and a tool menu. Tapping the header runs toggle, and expanded
 * sets the angle the arrow turns to.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

class GroupHeaderRow(val context: Context, val width: Float) : RowController() {
    var horizontalPadding = 0f
    var index = 0
    var label: String? = null
    var menu: List<Triple<String, Int, () -> Unit>>? = null
    var allowTools = false
    var toggle: () -> Unit = {}
    var expanded = true
    var articleId: String? = null

    /**
     * Each read of this getter builds a new GroupHeaderRowUI instead of reusing one.
     */
    override val rowComponent: GroupHeaderRowUI
        get() = GroupHeaderRowUI(context)
    override val itemHeight: Float
        get() {
            // Width left for the label after the outer padding on both sides, the container's
            // extra 8 per side (16), the arrow's 32 width and 3 left margin, 40, and the menu's 4
            // right margin. For example, width 360 with horizontalPadding 12 gives 360 - 24 - 16 -
            // 32 - 3 - 40 - 4 = 241.
            val contentWidth = width - horizontalPadding * 2 - 16 - 32 - 3 - 40 - 4
            // Measures a throwaway TextBlock that uses the rendered label's size, line height and
            // font, so the measured height matches the wrapped text. The getter rebuilds it on
            // every read.
            val labelHeight = TextBlock(context)
                .apply {
                    setSize(18f)
                    lineHeight = 21f
                    family = CustomFonts.sourceSansProBold
                    setCreole(label)
                    maxLines = 100
                }
                .getExpandedSize(contentWidth)
                .component2()
                .getDp()
            // 40 is the container's 8 top padding plus the header's 16 top and 16 bottom padding.
            // A label measuring 42 dp therefore gives an 82 dp row.
            return 40f + labelHeight
        }

    override fun setup(uiblock: UIBlock) {
        (uiblock as GroupHeaderRowUI)
            .apply {
                horizontalPadding = this@GroupHeaderRow.horizontalPadding
                // Reading the property here runs the full text measurement once per setup call.
                itemHeight = this@GroupHeaderRow.itemHeight
                // Must stay the same expression as contentWidth in itemHeight, or the label would
                // wrap at a different width than the one used to size the row.
                availableWidth = this@GroupHeaderRow.width - horizontalPadding * 2 - 16 - 32 - 3 - 40 - 4
                label = this@GroupHeaderRow.label
                menu = this@GroupHeaderRow.menu
                allowTools = this@GroupHeaderRow.allowTools
                // toggle is a plain field on the block, unlike the other values, which are
                // UIBlockProperty delegates.
                toggle = this@GroupHeaderRow.toggle
                expanded = this@GroupHeaderRow.expanded
            }
    }

    /**
     * Rendered view for the header. Its UIBlockProperty fields are filled by GroupHeaderRow.setup,
     * and the render block reads them.
     */
    class GroupHeaderRowUI(context: Context) : UIBlock(context) {
        var horizontalPadding by UIBlockProperty(0f)
        var availableWidth by UIBlockProperty(0f)
        var itemHeight by UIBlockProperty(0f)
        var label by UIBlockProperty<String?>(null)
        var menu by UIBlockProperty<List<Triple<String, Int, () -> Unit>>?>(null)
        var allowTools by UIBlockProperty(false)
        var toggle: () -> Unit = {}
        var expanded by UIBlockProperty(true)

        init {
            render {
                /**
                 * Header/Container
                 */
                style {
                    paddingTop = 8f
                    paddingHorizontal = horizontalPadding + 8
                    flex = 1f
                    // Forces the row to take at least the height that itemHeight measured for it.
                    minHeight = itemHeight
                }

                renderChildren {
                    UIBlock {
                        /**
                         * Group header
                         */
                        doOnTap {
                            // Only a plain tap flips the group. All other touch types are ignored.
                            if (it == TouchType.TAP) toggle()
                        }

                        style {
                            backgroundColor = UIConstants.Colors.background.WHITE
                            setFlexDirectionRow()
                            paddingVertical = 16f
                            // Subtracts the container's 8 top padding so that container and header
                            // together match itemHeight.
                            minHeight = itemHeight - 8
                        }

                        renderChildren {
                            Vector {
                                /**
                                 * Expand/Collapse indicator
                                 */
                                style {
                                    width = 32f
                                    height = 32f
                                    marginTop = -4f
                                    marginLeft = 3f
                                    // Starts a new 100 ms animation each time this style runs. It
                                    // turns the layout from its current rotation to 90 degrees
                                    // when expanded or 0 when collapsed, so a re-render in the
                                    // same state leaves the arrow where it is.
                                    ObjectAnimator
                                        .ofPropertyValuesHolder(
                                            layout,
                                            PropertyValuesHolder.ofFloat(View.ROTATION, if (expanded) 90f else 0f)
                                        )
                                        .apply {
                                            duration = 100
                                            start()
                                        }
                                }
                                shape = R.drawable.next
                                size = 24f
                                color = UIConstants.Colors.foreground.GRAY_DARK
                                center = true
                            }

                            TextBlock {
                                /**
                                 * Group label
                                 */
                                setSize(18f)
                                lineHeight = 21f
                                maxLines = 10
                                family = CustomFonts.sourceSansProBold
                                setCreole(label)
                                style {
                                    flex = 1f
                                    alignItems = YogaAlign.FLEX_START
                                    justifyContent = YogaJustify.FLEX_START
                                    this@TextBlock.color = UIConstants.Colors.foreground.LABEL
                                    // Sizes the label to its fully wrapped extent at the width
                                    // computed in setup, so long labels grow the header downward.
                                    val (titleWidth, titleHeight) = getExpandedSize(availableWidth)
                                    height = titleHeight
                                    width = titleWidth
                                }
                            }

                            ToolMenu {
                                /**
                                 * Tools
                                 */
                                style {
                                    marginTop = -12f
                                    marginRight = 4f
                                }
                                // A null menu renders as an empty tool menu.
                                items = menu ?: listOf()
                                // Tools are disabled unless the controller's allowTools was set
                                // before setup.
                                enabled = allowTools
                            }
                        }
                    }
                }
            }
        }
    }
}
