/*
 * Builds a tappable dropdown row: a gray bordered bar holding a small title line, a selection line
 * on a colored strip, and a down arrow at the right end. The init block registers two phases with
 * the UIBlock base. mount builds the child tree and wires the tap handler, and render applies the
 * delegated properties to the stored child blocks. The internal fields keep references to the same
 * TextBlock and UIBlock instances that mount placed in the tree, so render can reach them later.
 * Tapping the outer block calls callback when one is set.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.px
import com.caltabex.uiblocks.utils.CustomFonts

class DropDown(context: Context) : UIBlock(context) {

    companion object {
        /**
         * Shared by the bordered bar and the inner column, so both get the same height.
         */
        private const val HEIGHT = 44f
    }

    private var dropDown: UIBlock = UIBlock(context)
    internal var titleBlock: TextBlock = TextBlock(context)
    internal var selectionBlock: TextBlock = TextBlock(context)
    internal var textColorBlock: UIBlock = UIBlock(context)

    /**
     * render reads these properties. When title, selection, color or backgroundColor is null,
     * render skips the matching child update instead of resetting it.
     */
    var title: String? by UIBlockProperty(null)
    var selection: String? by UIBlockProperty(null)
    var color: Int? by UIBlockProperty(null)
    var backgroundColor: Int? by UIBlockProperty(null)
    var alignRight: Boolean? by UIBlockProperty(false)
    var enabled: Boolean? by UIBlockProperty(true)
    var callback: (() -> Unit)? by UIBlockProperty(null)

    init {
        mount {

            style {
                setWidthPercent(100f)
            }

            with(dropDown) {
                style {
                    setHeight(HEIGHT)
                    setWidthPercent(100f)
                    // This is the default border, used until backgroundColor is set. Of the four
                    // side widths passed to getBorders, only the last is nonzero: 2 converted with
                    // px.
                    layout.background =
                            getBorders(UIConstants.Colors.background.GRAY, UIConstants.Colors.foreground.GRAY_LIGHT, 0, 0, 0, 2f.px.toInt())
                }

                renderChildren {
                    UIBlock {
                        style {
                            setHeight(HEIGHT)
                            setFlexDirection(YogaFlexDirection.COLUMN)
                            setAlignItems(YogaAlign.FLEX_START)
                            setJustifyContent(YogaJustify.CENTER)
                            setWidthPercent(100f)
                        }
                        renderChildren {
                            style {
                                setPaddingHorizontal(8f)
                                setAlignContent(YogaAlign.FLEX_START)
                            }

                            titleBlock.apply {
                                style {
                                    setAlignItems(YogaAlign.FLEX_START)
                                    setWidthPercent(100f)
                                }
                                setColor(UIConstants.Colors.foreground.BLACK)
                                setSize(12f)
                                setFamily(CustomFonts.sourceSansProRegular)
                            }

                            textColorBlock.apply {
                                style {
                                    setHeight(20f)
                                    setWidthPercent(100f)
                                }
                                // selectionBlock is added inside textColorBlock, so the strip
                                // color that render applies sits behind the selection text.
                                selectionBlock.apply {
                                    style {
                                        setAlignItems(YogaAlign.FLEX_START)
                                    }
                                    setColor(UIConstants.Colors.foreground.BLACK)
                                    setSize(14f)
                                    setFamily(CustomFonts.sourceSansProRegular)
                                }
                                add(selectionBlock)
                            }

                            // The order of these add calls sets the column order: the title goes
                            // above the selection strip.
                            add(titleBlock)
                            add(textColorBlock)

                            // ABSOLUTE positioning takes the arrow out of the column flow, so it
                            // overlaps the rows instead of pushing them down. FLEX_END on the
                            // cross axis of a column places it at the right.
                            Vector {
                                style {
                                    setWidth(37f)
                                    setPositionType(YogaPositionType.ABSOLUTE)
                                    setAlignSelf(YogaAlign.FLEX_END)
                                    setHeight(40f)
                                }
                                setShape(R.drawable.arrow_down)
                                setColor(UIConstants.Colors.foreground.GRAY_DARK)
                                setCenter(true)
                                setSize(21f)
                            }
                        }
                    }
                }
            }

            // The handler is attached to the DropDown itself. enabled only changes alpha in
            // render, and this handler does not read it.
            doOnTap {
                callback?.invoke()
            }

            add(dropDown)
        }

        render {
            dropDown.apply {
                // When backgroundColor is set, the border is rebuilt with it as the first color
                // and GRAY as the second. Height and width are set again in the same style block.
                backgroundColor?.let { bgColor ->
                    style {
                        setHeight(HEIGHT)
                        setWidthPercent(100f)
                        layout.background =
                                getBorders(bgColor, UIConstants.Colors.background.GRAY, 0, 0, 0, 2f.px.toInt())
                    }
                }
                style {
                    // Only true gives full opacity, so both false and null render at 0.5.
                    setAlpha(if (enabled == true) 1f else 0.5f)
                }
            }

            textColorBlock.apply {
                // A non-null color fills the strip and sets a fixed width of 100 with 8 horizontal
                // padding, in place of the 100 percent width set in mount.
                color?.let { textColor ->
                    style {
                        setBackgroundColor(textColor)
                        setPaddingHorizontal(8f)
                        setWidth(100f)
                    }
                }
            }

            selectionBlock.apply {
                // A null selection or title leaves the earlier text in place.
                selection?.let {
                    text = it
                }
            }

            titleBlock.apply {
                title?.let {
                    text = it
                }
            }

            // Both margins are written on every pass, so a value from an earlier render cannot
            // linger. true puts the 8 gap on the left; false or null puts it on the right.
            alignRight.let { align ->
                dropDown.style {
                    if (align == true) {
                        setMarginLeft(8f)
                        setMarginRight(0f)
                    } else {
                        setMarginRight(8f)
                        setMarginLeft(0f)
                    }
                }
            }
        }
    }
}
