/*
 * Defines a recycler row that shows a folder icon and a label above a 1-high divider and runs a
 * callback when tapped. Each read of rowComponent builds a new FolderRowUI. setup copies label and
 * onSelect into the block it is given, so the tap handler uses whatever setup last assigned.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.caltabex.imagepicker.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector

class FolderRow(
    val context: Context,
    val label: String,
    val onSelect: () -> Unit
) : RowController() {
    override val itemHeight: Float = 48f

    /**
     * A getter, not a stored value, so each access creates a separate block.
     */
    override val rowComponent: UIBlock get() = FolderRowUI(context)

    /**
     * The cast throws if the block was not produced by this controller's rowComponent.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as FolderRowUI).label = label
        uiblock.onSelect = onSelect
    }

    private class FolderRowUI(context: Context) : UIBlock(context) {
        var label: String by UIBlockProperty("")
        var onSelect: () -> Unit by UIBlockProperty { }

        init {
            style {
                setFlex(1f)
            }

            render {
                renderChildren {
                    UIBlock {
                        style {
                            setFlex(1f)
                            setAlignItems(YogaAlign.CENTER)
                            setFlexDirectionRow()
                            setJustifyContent(YogaJustify.FLEX_START)
                        }
                        renderChildren {
                            Vector {
                                style {
                                    // Left margin 16, box width 48 and right margin 8 make the
                                    // label start 16 + 48 + 8 = 72 from the row's left edge.
                                    setMarginLeft(16f)
                                    setMarginRight(8f)
                                    setWidth(48f)
                                    setHeight(48f)
                                }

                                setColor(UIConstants.Colors.foreground.GRAY_DARK)
                                setShape(R.drawable.folder)
                                // The glyph is drawn at size 26, centered in the 48 by 48 box.
                                setSize(26f)
                                setCenter(true)
                            }

                            TextBlock {
                                style {
                                    setFlex(1f)
                                    setAlignItems(YogaAlign.FLEX_START)
                                }

                                setColor(UIConstants.Colors.foreground.BLACK)
                                // The qualifier makes this read the row's label rather than any
                                // member named label on the TextBlock receiver.
                                setText(this@FolderRowUI.label)
                                setSize(16f)
                                setMaxLines(2)
                            }
                        }
                    }

                    // divider line below the row
                    UIBlock {
                        style {
                            setWidthPercent(100f)
                            setHeight(1f)
                            setBackgroundColor(UIConstants.Colors.foreground.GRAY_LIGHT)
                        }
                    }
                }
            }

            // Only TAP triggers the callback, and other touch types are ignored.
            doOnTap { type ->
                if (type == TouchType.TAP) {
                    // Reads the property when the tap happens, so it runs the latest callback from
                    // setup, not one captured at init.
                    onSelect.invoke()
                }
            }
        }
    }
}
