/*
 * Renders one date row in a recycled list: a small round badge with an icon next to a text label,
 * styled by whether the row is selected. DateRow keeps the row's label and selection state and
 * builds a fresh DateRowUI whenever rowComponent is read. setup copies label and selected into
 * that view and wires its tap handler. On a tap, the owner's onTap and raiseUpdate callbacks run
 * first and the view's dispatchUpdate runs last, so the owner must assign both callbacks to see
 * any effect.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaPositionType
import com.caltabex.imagepicker.ImageController
import com.caltabex.imagepicker.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

class DateRow(val context: Context, val label: String, var selected: Boolean) : RowController()
{
    /**
     * Fixed row height: the inner content takes 4 of top padding plus a 48-high badge box, which
     * is 52 and fits inside 56.
     */
    override val itemHeight: Float = 56.0f

    val linkedImages = mutableListOf<ImageController>()

    /**
     * A getter, not a stored value, so every read creates a new view that has not been through
     * setup.
     */
    override val rowComponent: UIBlock get() = DateRowUI(context)
    /**
     * The view keeps its own copy of label and selected from this call, so later changes to this
     * row's fields reach it only through another setup.
     */
    override fun setup(uiblock: UIBlock) {
        val ui = uiblock as DateRowUI
        ui.label = label
        ui.selected = selected
        ui.doOnTap {
            // Only a plain tap acts; every other touch type is ignored.
            if (it == UIBlock.TouchType.TAP) {
                onTap()
                raiseUpdate()
                ui.dispatchUpdate()
            }
        }
    }

    private class DateRowUI(context: Context) : UIBlock(context)
    {
        /**
         * Both fields are delegated to UIBlockProperty with defaults of empty text and unselected;
         * render reads them to pick colours and font.
         */
        var label: String by UIBlockProperty("")
        var selected: Boolean by UIBlockProperty(false)

        init {
            style {
                setFlex(1f)
            }
            render { renderChildren {
                UIBlock {
                    style {
                        setFlex(1.0f)
                        setPaddingTop(4.0f)
                        setAlignItems(YogaAlign.CENTER)
                        setFlexDirectionRow()
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                    renderChildren {
                        // The three vectors below are stacked in draw order. The 25.5 gray circle
                        // sits behind the 24 fill circle and shows as a 0.75 rim on each side.
                        UIBlock {
                            style {
                                setMarginLeft(10.0f)
                                setWidth(40.0f)
                                setHeight(48.0f)
                                setBackgroundColor(Color.TRANSPARENT)
                            }
                            renderChildren {
                                Vector {
                                    style {
                                        setPositionType(YogaPositionType.ABSOLUTE)
                                        setPositionAll(0.0f)
                                    }
                                    setSize(25.5f)
                                    setColor(UIConstants.Colors.foreground.GRAY_LIGHT)
                                    setCenter(true)
                                    setShape(R.drawable.round)
                                }

                                Vector {
                                    style {
                                        setPositionType(YogaPositionType.ABSOLUTE)
                                        setPositionAll(0.0f)
                                    }
                                    setSize(24.0f)
                                    // Selection swaps the palette: a blue fill with a white icon,
                                    // or a white fill with a blue icon.
                                    setColor(if (selected) UIConstants.Colors.background.BLUE else UIConstants.Colors.background.WHITE)
                                    setCenter(true)
                                    setShape(R.drawable.round)
                                }

                                Vector {
                                    style {
                                        setPositionType(YogaPositionType.ABSOLUTE)
                                        setPositionAll(0.0f)
                                        // These offsets move the icon 2 left and 1 down from the
                                        // centre the other two circles use.
                                        setLeft(-2.0f)
                                        setTop(1.0f)
                                    }
                                    setSize(21.0f)
                                    setColor(if (selected) UIConstants.Colors.foreground.FORCE_WHITE else UIConstants.Colors.foreground.BLUE)
                                    setCenter(true)
                                    setShape(R.drawable.steps_summary)
                                }
                            }
                        }

                        TextBlock {
                            style {
                                setFlex(1.0f)
                                setAlignItems(YogaAlign.FLEX_START)
                            }
                            setColor(UIConstants.Colors.foreground.BLACK)
                            // The label switches to the bold font when the row is selected.
                            setFamily( if (selected) CustomFonts.sourceSansProBold else CustomFonts.sourceSansPro)
                            setText(label)
                        }
                    }
                }
            } }
        }
    }

    /**
     * Both callbacks default to empty lambdas, so a tap does nothing on the owner's side until
     * they are assigned.
     */
    var onTap: () -> Unit = {}
    var raiseUpdate: () -> Unit = {}
}
