/*
 * Builds a ConstraintLayout showing the splash drawable centre-cropped on a white background.
 * Callers take `layout` and attach it to their view tree. Placing the image needs the layout's
 * final width and height. If the layout is already laid out, init adds and constrains the image
 * immediately. Otherwise a layout listener runs the same steps once, after the first layout pass.
 * In portrait the vertical margins make the image area a square as wide as the screen.
 */
package com.caltabex.designerapp.ui.sections.launch

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import com.caltabex.designerapp.R
import com.caltabex.uiblocks.UIConstants

class SplashScreen(context: Context) {
    /**
     * The generated id is needed because every constraint below points at `root.id` or
     * `layout.id`.
     */
    val layout: ConstraintLayout = ConstraintLayout(context).apply {
        id = View.generateViewId()
    }

    init {

        val image = ImageView(context)
        image.id = View.generateViewId()
        image.setImageResource(R.drawable.splashscreen)
        image.scaleType = ImageView.ScaleType.CENTER_CROP

        val root = layout
        // Sizes are only reliable after a completed layout pass with nothing pending, so the
        // margin cannot be computed before that.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {

            root.setBackgroundColor(UIConstants.Colors.background.WHITE)
            // For 1080x1920, (1920-1080)/2 = 420 on top and bottom, which leaves a 1080x1080 area.
            // When width is at least height, the margin is 0.
            val verticalMargin = if (root.width < root.height) {
                (root.height - root.width)/2
            } else {
                0
            }
            root.addView(image)
            val set = ConstraintSet()
            // Cloning copies the constraints of the existing children, so applyTo keeps them.
            // clear then drops any constraints held for the image id.
            set.clone(layout)
            set.clear(image.id)
            set.connect(image.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP, verticalMargin)
            set.connect(image.id, ConstraintSet.BOTTOM, root.id, ConstraintSet.BOTTOM, verticalMargin)
            set.connect(image.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT, 0)
            set.connect(image.id, ConstraintSet.LEFT, root.id, ConstraintSet.LEFT, 0)
            set.applyTo(layout)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first so later layout changes do not run addView
                    // again. A second addView of the same image would fail because it already has
                    // a parent.
                    v.removeOnLayoutChangeListener(this)
                    root.setBackgroundColor(UIConstants.Colors.background.WHITE)
                    val verticalMargin = if (v.width < v.height) {
                        (v.height - v.width)/2
                    } else {
                        0
                    }
                    layout.addView(image)
                    val set = ConstraintSet()
                    set.clone(layout)
                    set.clear(image.id)
                    set.connect(image.id, ConstraintSet.TOP, layout.id, ConstraintSet.TOP, verticalMargin)
                    set.connect(image.id, ConstraintSet.BOTTOM, layout.id, ConstraintSet.BOTTOM, verticalMargin)
                    set.connect(image.id, ConstraintSet.RIGHT, layout.id, ConstraintSet.RIGHT, 0)
                    set.connect(image.id, ConstraintSet.LEFT, layout.id, ConstraintSet.LEFT, 0)
                    set.applyTo(layout)
                }
            })
        }
    }

}
