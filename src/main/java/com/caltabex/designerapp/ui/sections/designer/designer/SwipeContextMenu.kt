/*
 * Drives a horizontal swipe-to-reveal menu made of a foreground block with a left and a right menu
 * block beside it. During a drag, drawSwipeMenuOffset shifts all three blocks by the same
 * translationX. On release, snapSwipeMenuOffset picks a resting offset, stores it in
 * swipeSnapPosition and animates the blocks there, while closeSwipeMenu resets both at once.
 * swipeSnapPosition is positive when the left menu is shown, negative for the right menu and zero
 * when closed.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.getPx

interface SwipeContextMenu {
    /**
     * snapSwipeMenuOffset reads this to tell whether a new swipe starts from an open menu.
     */
    var swipeSnapPosition: Float
    var foreground: UIBlock
    var leftMenu: UIBlock
    var rightMenu: UIBlock

    /**
     * All three blocks take the same offset, so the menus stay attached to the foreground's edges.
     */
    fun drawSwipeMenuOffset(target: Float) {
        foreground.style { translationX = target }
        leftMenu.style { translationX = target }
        rightMenu.style { translationX = target }
    }

    fun closeSwipeMenu() {
        swipeSnapPosition = 0f

        foreground.style { translationX = 0f }
        leftMenu.style { translationX = 0f }
        rightMenu.style { translationX = 0f }
    }

    fun snapSwipeMenuOffset(swipeMenuOffset: Float,
                             leftPadding: Float = 0f,
                             rightPadding: Float = 0f) {
        // A drag of 48 or less in either direction snaps back to 0.
        val threshold = 48f
        val snapPosition: Float = if (swipeSnapPosition > 0) {
            // From an open left menu, a further right swipe that stays inside the menu's width
            // closes it. That width is getDp of the layout width plus 16 and the padding, less the
            // threshold. With a getDp width of 100 and no padding, offsets between 48 and 68 give
            // 0, while 80 reopens the menu.
            if (swipeMenuOffset > threshold && swipeMenuOffset < getDp(leftMenu.layout.width) + 16f + leftPadding - threshold) {
                0f // Swiped again to close
            } else {
                snapSwipeMenuOffsetCommonCase(threshold, swipeMenuOffset, leftPadding, rightPadding)
            }
        } else if (swipeSnapPosition < 0) {
            // This mirrors the left case for an open right menu, using negative offsets.
            if (swipeMenuOffset < -threshold && swipeMenuOffset > threshold - (getDp(rightMenu.layout.width) + 16f + rightPadding)) {
                0f // Swiped again to close
            } else {
                snapSwipeMenuOffsetCommonCase(threshold, swipeMenuOffset, leftPadding, rightPadding)
            }
        } else {
            snapSwipeMenuOffsetCommonCase(threshold, swipeMenuOffset, leftPadding, rightPadding)
        }

        swipeSnapPosition = snapPosition
        
        // The three 100 ms animators start back to back, so the blocks move in step.
        val foregroundAnimation = ObjectAnimator.ofPropertyValuesHolder(foreground.layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, snapPosition)
        )
        foregroundAnimation.duration = 100
        foregroundAnimation.start()

        val leftMenuAnimation = ObjectAnimator.ofPropertyValuesHolder(leftMenu.layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, snapPosition)
        )
        leftMenuAnimation.duration = 100
        leftMenuAnimation.start()

        val rightMenuAnimation = ObjectAnimator.ofPropertyValuesHolder(rightMenu.layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, snapPosition)
        )
        rightMenuAnimation.duration = 100
        rightMenuAnimation.start()
    }

    private fun snapSwipeMenuOffsetCommonCase(
        threshold: Float,
        swipeMenuOffset: Float,
        leftPadding: Float = 0f,
        rightPadding: Float = 0f
    ) = when {
        // An open offset is the menu's layout width plus getPx(16) and getPx of the padding,
        // negated for the right menu.
        swipeMenuOffset > threshold -> leftMenu.layout.width + getPx(16f) + getPx(leftPadding)
        swipeMenuOffset < -threshold -> -(rightMenu.layout.width + getPx(16f) + getPx(rightPadding))
        else -> 0f
    }
}
