/*
 * Shows one image of a sortable grid and animates its translation so it appears to slide into a
 * neighbouring slot while images are reordered. Setting moved picks the animation: ±1 slides one
 * step sideways, ±2 moves one step vertically and back across the row by numColumns - 1 steps, and
 * 0 animates both offsets back to zero. Each step's length is the parent's layout width, read when
 * the move starts, so the cell must have a parent by then. When the image finishes loading, the
 * cell snaps back to zero offset, full opacity and moved = 0.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagesorting

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.navigation.Navigation

class ImageSortingCell(context: Context, size: Float) :
    UIBlock(context) {

    /**
     * Handed to the image on each render pass.
     */
    var url by UIBlockProperty("")
    private val image = ImageBlock(context)
    /**
     * Read only by the ±2 moves; with the default of 1 their horizontal part is 0, so the cell
     * moves straight up or down.
     */
    var numColumns = 1

    // ±1 shifts the cell by one column, ±2 wraps it to the neighbouring row, 0 moves it back
    var moved: Int = 0
    set(value) {
        // A repeated value starts no new animation.
        if (value == field) return
        // Values outside -2..2 start no animation but are still stored.
        when (value) {
            0 -> {
                // The old value only picks a branch; every branch animates X and Y back to 0 and
                // differs only in the order of the two holders.
                when (field) {
                    1 -> {
                        ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_X,
                                0f
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_Y,
                                0f
                            )
                        ).let {
                            it.duration =
                                ANIMATION_DURATION
                            it.start()
                        }
                    }
                    2 -> {
                        ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_Y,
                                0f
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_X,
                                0f
                            )
                        ).let {
                            it.duration =
                                ANIMATION_DURATION
                            it.start()
                        }
                    }
                    -2 -> {
                        ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_Y,
                                0f
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_X,
                                0f
                            )
                        ).let {
                            it.duration =
                                ANIMATION_DURATION
                            it.start()
                        }
                    }
                    else -> {
                        ObjectAnimator.ofPropertyValuesHolder(
                            layout,
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_X,
                                0f
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_Y,
                                0f
                            )
                        ).let {
                            it.duration =
                                ANIMATION_DURATION
                            it.start()
                        }
                    }
                }
            }
            1 -> {
                // With a parent width of 200, the cell slides to translationX 200, and parent!!
                // throws if it has no parent.
                ObjectAnimator.ofPropertyValuesHolder(
                    layout,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X,
                        parent!!.layout.width.toFloat()
                    )
                ).let {
                    it.duration =
                        ANIMATION_DURATION
                    it.start()
                }
            }
            -1 -> {
                // Mirror of 1: with width 200 the target is translationX -200.
                ObjectAnimator.ofPropertyValuesHolder(
                    layout,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X,
                        -parent!!.layout.width.toFloat()
                    )
                ).let {
                    it.duration =
                        ANIMATION_DURATION
                    it.start()
                }
            }
            2 -> {
                // With width 200 and numColumns 3 the cell ends at X -400, Y 200: one step down
                // and two steps left.
                ObjectAnimator.ofPropertyValuesHolder(
                    layout,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        parent!!.layout.width.toFloat()
                    ),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X,
                        -parent!!.layout.width.toFloat() * (numColumns - 1)
                    )
                ).let {
                    it.duration =
                        ANIMATION_DURATION
                    it.start()
                }
            }
            -2 -> {
                // Mirror of 2: with width 200 and numColumns 3 the target is X 400, Y -200.
                ObjectAnimator.ofPropertyValuesHolder(
                    layout,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y,
                        -parent!!.layout.width.toFloat()
                    ),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X,
                        parent!!.layout.width.toFloat() * (numColumns - 1)
                    )
                ).let {
                    it.duration =
                        ANIMATION_DURATION
                    it.start()
                }
            }
        }
        // Stored last, because case 0 reads the old field to choose its branch.
        field = value
    }

    init {
        mount {
            style {
                flex = 1f
            }
            // Width and height both come from size, so the image is square.
            image.style {
                width = size
                height = size
            }
            image.showLoadingIndicator = true
            add(image)
        }
        render {
            // On load completion the offsets are set straight to 0 without animation. Resetting
            // moved also clears the stored value, so a later move that equals the old value is not
            // skipped by the equality check. The 0 animation this starts runs toward offsets that
            // are already 0.
            image.onLoadDone = {
                style {
                    translationX = 0f
                    translationY = 0f
                    this@ImageSortingCell.moved = 0
                    alpha = 1f
                }
            }
            image.url = this@ImageSortingCell.url
        }
    }

    companion object {
        /**
         * Shared by every move animation: half the navigation transition time.
         */
        val ANIMATION_DURATION = Navigation.TRANSITION_ANIMATION_DURATION / 2
    }
}
