/*
 * Provides a 40 dp toolbar button that opens a popup menu over the current navigation screen when
 * it is tapped while enabled and holding items. show() adds a full-screen blocker to the current
 * navigation block, draws the menu rows just below the button and registers a back handler with
 * the navigation. Tapping a row, tapping the blocker or pressing back all lead to the captured
 * handler through navigation.back(). That handler fades the blocker out, removes it, clears active
 * and only then runs the chosen row's action. The active flag drives the button's highlight while
 * the menu is open.
 */
package com.caltabex.designerapp.ui.blocks.toolmenu

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.view.View
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.navigation.Navigation

class ToolMenu(context: Context) : UIBlock(context) {
    companion object {
        /**
         * One third of the navigation transition length, used both for the popup's opening
         * animation and for the blocker's fade-out.
         */
        private val TOOL_ANIMATION_DURATION: Long = Navigation.TRANSITION_ANIMATION_DURATION / 3
    }

    /**
     * Each entry is a label, an optional drawable resource id for an icon, and an action. A null
     * entry draws a 1 dp separator line instead of a row. An empty list hides the icon and stops
     * the menu from opening.
     */
    var items: List<Triple<String, Int?, () -> Unit>?> by UIBlockProperty(listOf())
    /**
     * Selects the colour scheme for a dark bar: a translucent white highlight and a forced white
     * icon, instead of a gray highlight and a gray or link-coloured icon.
     */
    var isOnSelectionMenu: Boolean = false
    var enabled: Boolean by UIBlockProperty(true)
    /**
     * True from show() until the close fade ends. It selects the highlighted background and the
     * link-coloured icon.
     */
    private var active: Boolean by UIBlockProperty(false)
    /**
     * The full-screen overlay that holds the popup. It is non-null only while the menu is open,
     * and the back handler reads it to fade it and remove it.
     */
    private var blocker: UIBlock? = null

    init {
        mount {
            style {
                width = 40f
                height = 40f
            }
            doOnTap { touchType: TouchType ->
                if (touchType == TouchType.TAP && items.isNotEmpty() && enabled) show()
            }
        }
        render {
            style {
                backgroundColor = when {
                    // translucent white highlight on the selection menu
                    isOnSelectionMenu && active -> 0x22FFFFFF
                    !isOnSelectionMenu && active -> Colors.background.GRAY
                    else -> Color.TRANSPARENT
                }
                // A disabled button is still drawn, at half opacity, but the tap handler in mount
                // ignores taps on it.
                alpha = if (enabled) 1f else .5f
            }
            if (items.isNotEmpty()) renderChildren {
                Vector {
                    style {
                        flex = 1f
                    }
                    shape = com.caltabex.designerapp.R.drawable.submenu
                    size = 21f
                    color = when {
                        isOnSelectionMenu -> Colors.foreground.FORCE_WHITE
                        active -> Colors.foreground.ACTIONLINK
                        else -> Colors.foreground.GRAY_DARK
                    }
                    center = true
                }
            }
        }
    }

    fun show() {
        active = true
        // This is set only when a menu row is tapped, and it runs after the overlay is removed.
        // Closing through the blocker or back therefore runs no action.
        var callback: (() -> Unit)? = null
        blocker = UIBlock(context).also {
            it.setRipple = false
            it.style {
                positionType = YogaPositionType.ABSOLUTE
                // Absolute positioning with every offset at 0, plus a high elevation, lets the
                // overlay cover the whole current screen and catch taps outside the popup.
                positionAll = 0f
                elevation = 1000f
            }

            it.render {
                renderChildren {
                    UIBlock {
                        val location = intArrayOf(0, 0)
                        this@ToolMenu.layout.getLocationOnScreen(location)
                        // The button's pixel location is converted to dp. The top value is the
                        // button's bottom edge, its top plus its 40 dp height. The right value
                        // puts the popup's right edge level with the button's right edge, with the
                        // right safe-area inset added.
                        val posTop: Float = getDp(location[1]) + 40f
                        val posRight: Float = getDp(Global.width - location[0]) - 40f + getDp(Global.SafeArea.right)
                        // The height is summed while the rows render, at 48 per item and 1 per
                        // separator, and is read afterwards for the overflow check.
                        var popupHeight = 0f
                        style {
                            backgroundColor = Colors.background.WHITE
                            positionType = YogaPositionType.ABSOLUTE
                            top = posTop
                            right = posRight
                            elevation = 8f
                        }
                        renderChildren {
                            items.forEach { item ->
                                if (item == null) {
                                    popupHeight += 1f
                                    UIBlock {
                                        style {
                                            widthPercent = 100f
                                            height = 1f
                                            backgroundColor = Colors.foreground.GRAY_LIGHT
                                        }
                                    }
                                } else {
                                    popupHeight += 48f
                                    UIBlock {
                                        style {
                                            flexDirection = YogaFlexDirection.ROW
                                            minWidth = 160f
                                            paddingHorizontal = 24f
                                            height = 48f
                                            marginVertical = 2f
                                        }
                                        renderChildren {
                                            item.second?.let { icon ->
                                                Vector {
                                                    style {
                                                        alignItems = YogaAlign.CENTER
                                                        justifyContent = YogaJustify.CENTER
                                                        marginLeft = -4f
                                                        marginRight = 4f
                                                    }
                                                    shape = icon
                                                    size = 25f
                                                    color = Colors.foreground.FORCE_GRAY
                                                }
                                            }
                                            TextBlock {
                                                color = Colors.foreground.BLACK
                                                size = 16f
                                                lineHeight = 22f
                                                text = item.first
                                            }
                                        }
                                        doOnTap {
                                            if (it == TouchType.TAP) {
                                                // This only records the action. navigation.back()
                                                // leads to the captured back handler, which runs the
                                                // action after the fade.
                                                callback = item.third
                                                MainActivity.navigation.back()
                                            }
                                        }
                                    }
                                }
                            }

                            // Pops the popup in, growing from 40% size and fully transparent to
                            // full size and fully opaque.
                            ObjectAnimator.ofPropertyValuesHolder(
                                    layout,
                                    PropertyValuesHolder.ofFloat(View.SCALE_X, .4f, 1f),
                                    PropertyValuesHolder.ofFloat(View.SCALE_Y, .4f, 1f),
                                    PropertyValuesHolder.ofFloat(View.ALPHA, .0f, 1f)
                            ).apply {
                                duration = TOOL_ANIMATION_DURATION
                                start()
                            }
                        }

                        // Move the popup up if it would overflow the bottom of the screen
                        val freeSpace = getDp(Global.height - Global.SafeArea.bottom) - (popupHeight + posTop)
                        // For example, a usable height of 800 dp, posTop 700 and three items (144
                        // dp) give freeSpace -44. The top then becomes 616, so the popup's bottom
                        // sits 40 dp above the usable bottom. The right offset grows by 40, so the
                        // popup's right edge moves to the button's left edge.
                        if (freeSpace < 0) {
                            style {
                                top = posTop + freeSpace - 40f
                                right = posRight + 40f
                            }
                        }
                    }
                }
            }
            it.doOnTap {
                if (it == TouchType.TAP) {
                    MainActivity.navigation.back()
                }
            }
        }
        (MainActivity.navigation.current as? UIBlock)?.add(blocker)

        // Registers the close path that row taps and blocker taps both reach by calling
        // navigation.back().
        MainActivity.navigation.captureBack {
            blocker?.also {
                ObjectAnimator.ofPropertyValuesHolder(
                        it.layout,
                        PropertyValuesHolder.ofFloat(View.ALPHA, .0f)
                ).apply {
                    duration = TOOL_ANIMATION_DURATION
                    start()

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {}

                        // Cleanup and the chosen action happen only here, after the fade has
                        // finished, so an action never runs while the overlay is still shown.
                        override fun onAnimationEnd(animator: Animator) {
                            active = false
                            ((MainActivity.navigation.current as? UIBlock))?.remove(blocker)
                            blocker = null
                            callback?.invoke()
                        }

                        override fun onAnimationCancel(animator: Animator) {}

                        override fun onAnimationStart(animator: Animator) {}

                    })
                }
            }
        }
    }
}
