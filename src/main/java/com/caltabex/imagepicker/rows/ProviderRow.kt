/*
 * Builds one tappable list row for a provider: a leading icon, a label, a right arrow and a small
 * count badge, with a thin divider underneath. ProviderRow is the RowController the recycler works
 * with. It reports a fixed 48-unit height, supplies a ProviderRowUI as the row view, and in setup
 * copies its constructor values onto that view. ProviderRowUI declares its layout once in init and
 * reads label, icon, svgIcon, selected and onSelect from its delegated properties, which hold only
 * defaults until setup has run. After a tap calls onSelect, a lock flag drops further taps for
 * about a second.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.imagepicker.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.SVGVector
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.delay

/**
 * selected is the number shown in the badge. icon is a drawable resource id, drawn directly when
 * svgIcon is null or blank and otherwise handed to the SVG view through setSubstitute.
 */
class ProviderRow(
        val context: Context,
        val label: String,
        val icon: Int?,
        val svgIcon: String?,
        val selected: Int?,
        val onSelect: () -> Unit
) : RowController() {

    /**
     * Matches the 48-unit arrow button, the tallest fixed-size child of the row.
     */
    override val itemHeight: Float = 48f

    /**
     * Because this is a custom getter, every read builds a new ProviderRowUI rather than returning
     * a cached one.
     */
    override val rowComponent: UIBlock get() = ProviderRowUI(context)

    /**
     * The cast is unchecked, so setup only works on blocks produced by rowComponent; any other
     * UIBlock throws ClassCastException here.
     */
    override fun setup(uiblock: UIBlock) {
        (uiblock as ProviderRowUI).also { ui ->
            ui.label = label
            ui.icon = icon
            ui.svgIcon = svgIcon
            ui.selected = selected
            // The callback is stored on the view itself, so the tap handler reads whichever
            // onSelect was bound most recently.
            ui.onSelect = onSelect
        }
    }

    /**
     * Each field is backed by UIBlockProperty with an empty string, null or no-op default. A block
     * that is rendered before setup therefore shows those defaults.
     */
    private class ProviderRowUI(context: Context) : UIBlock(context) {

        var label: String by UIBlockProperty("")
        var icon: Int? by UIBlockProperty(null)
        var svgIcon: String? by UIBlockProperty(null)
        var selected: Int? by UIBlockProperty(null)
        var onSelect: () -> Unit by UIBlockProperty {}

        init {
            style { setFlex(1f) }
            // blocks repeated taps until the delay below has passed
            var locked = false
            // locked is declared outside render, so it keeps its value across re-renders of this
            // block and is shared by every tap on it.
            render {
                renderChildren {
                    UIBlock {
                        style {
                            setFlex(1f)
                            setAlignItems(YogaAlign.CENTER)
                            setFlexDirectionRow()
                            backgroundColor = Color.TRANSPARENT
                        }
                        renderChildren {
                            CoroutinesHelper.ui {
                                renderChildren {
                                    // isNullOrBlank sends both null and whitespace-only values to
                                    // the resource path. For example, svgIcon = "  " renders a
                                    // Vector from icon instead of loading an SVG.
                                    if (svgIcon.isNullOrBlank()) {
                                        Vector {
                                            style {
                                                setAlignItems(YogaAlign.FLEX_START)
                                                setJustifyContent(YogaJustify.FLEX_START)
                                                marginLeft = 16f
                                                marginRight = 8f
                                                height = 26f
                                                width = 26f
                                            }
                                            setShape(icon)
                                            setSize(28f)
                                            setCenter(true)
                                        }
                                    } else {
                                        SVGVector {
                                            style {
                                                setAlignItems(YogaAlign.FLEX_START)
                                                setJustifyContent(YogaJustify.FLEX_START)
                                                marginLeft = 16f
                                                marginRight = 8f
                                                height = 26f
                                                width = 26f
                                            }
                                            setShapeURL(svgIcon)
                                            // The resource id goes to setSubstitute only when it
                                            // is present; with a null icon the SVG view gets none.
                                            icon?.run { setSubstitute(this) }
                                            size = 26f
                                        }
                                    }
                                    // Flex 1 lets the label fill the width left over after the
                                    // 26-unit icon with its 24 units of margin and the 48-unit
                                    // arrow.
                                    TextBlock {
                                        style {
                                            setFlex(1f)
                                            setAlignItems(YogaAlign.FLEX_START)
                                        }
                                        color = UIConstants.Colors.foreground.BLACK
                                        text = label
                                        size = 14f
                                    }
                                    Vector {
                                        style {
                                            width = 48f
                                            height = 48f
                                        }
                                        size = 20f
                                        color = UIConstants.Colors.foreground.GRAY_DARK
                                        setCenter(true)
                                        setShape(R.drawable.arrow_right)
                                    }

                                    // toString on an Int? never returns an empty string, so this
                                    // branch runs for every value except 0. A value of 0 falls
                                    // through to the transparent badge below.
                                    if (selected != 0 && selected.toString().isNotEmpty()) {
                                        // The width grows 4 units per character plus 8 units of
                                        // padding: 5 gives 12, 12 gives 16 and 150 gives 20.
                                        val labelNotificationWidth = selected.toString().length * 4 + 8
                                        UIBlock {
                                            renderChildren {
                                                style {
                                                    // At an absolute position of left 32 and top 4, the
                                                    // badge overlaps the upper right of the icon, which
                                                    // spans 16 to 42 horizontally among the same
                                                    // children.
                                                    setPositionType(YogaPositionType.ABSOLUTE)
                                                    width = labelNotificationWidth.toFloat()
                                                    height = 14f
                                                    left = 32f
                                                    top = 4f
                                                }
                                                val bitmap = Bitmap.createBitmap(labelNotificationWidth,
                                                        14, Bitmap.Config.ARGB_8888)
                                                val canvas = android.graphics.Canvas(bitmap)

                                                // draw the rounded corner view
                                                val border = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
                                                val shape = ShapeDrawable(RoundRectShape(border, RectF(0f, 0f, 0f, 0f), border))
                                                shape.paint.color = UIConstants.Colors.foreground.GREEN
                                                shape.draw(canvas)

                                                // set our drawable as the background
                                                layout.background = shape

                                                TextBlock {
                                                    style {
                                                        width = labelNotificationWidth.toFloat()
                                                        height = 14f
                                                        setPositionType(YogaPositionType.ABSOLUTE)
                                                        setJustifyContent(YogaJustify.CENTER)
                                                        setAlignContent(YogaAlign.CENTER)
                                                        // Lifts the digits by one unit inside the
                                                        // 14-unit-high badge.
                                                        marginTop = -1f
                                                    }
                                                    text = selected.toString()
                                                    color = UIConstants.Colors.foreground.CART_ITEMS
                                                    size = 12f
                                                }
                                            }
                                        }
                                    } else {
                                        // This uses the same size and position as the green badge,
                                        // so the row layout stays the same whether or not the
                                        // count is 0. Only the paint (transparent) and the text
                                        // (empty) differ.
                                        val labelNotificationWidth = selected.toString().length * 4 + 8
                                        UIBlock {
                                            renderChildren {
                                                style {
                                                    setPositionType(YogaPositionType.ABSOLUTE)
                                                    width = labelNotificationWidth.toFloat()
                                                    height = 14f
                                                    left = 32f
                                                    top = 4f
                                                }
                                                val bitmap = Bitmap.createBitmap(labelNotificationWidth,
                                                        14, Bitmap.Config.ARGB_8888)
                                                val canvas = android.graphics.Canvas(bitmap)

                                                // draw the rounded corner view
                                                val border = floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
                                                val shape = ShapeDrawable(RoundRectShape(border, RectF(0f, 0f, 0f, 0f), border))
                                                shape.paint.color = Color.TRANSPARENT
                                                shape.draw(canvas)

                                                // set our drawable as the background
                                                layout.background = shape

                                                TextBlock {
                                                    style {
                                                        width = labelNotificationWidth.toFloat()
                                                        height = 14f
                                                        setPositionType(YogaPositionType.ABSOLUTE)
                                                        setJustifyContent(YogaJustify.CENTER)
                                                        setAlignContent(YogaAlign.CENTER)
                                                        marginTop = -1f
                                                    }
                                                    text = ""
                                                    color = UIConstants.Colors.foreground.CART_ITEMS
                                                    size = 12f
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Divider: a 1-unit light gray line across the full width, below the row
                    // content.
                    UIBlock {
                        style {
                            widthPercent = 100f
                            height = 1f
                            backgroundColor = UIConstants.Colors.foreground.GRAY_LIGHT
                        }
                    }
                }
                doOnTap {
                    // Only TouchType.TAP gets through. Other touch types are ignored, and a tap
                    // while locked is dropped without calling onSelect.
                    if (it == TouchType.TAP && !locked) {
                        locked = true
                        onSelect()
                        // Clears the lock after 1000 ms in a background coroutine, so taps within
                        // that second after a select do nothing.
                        CoroutinesHelper.background {
                            delay(1000L)
                            locked = false
                        }
                    }
                }
            }
        }
    }
}
