/*
 * Shows an image full-screen over the current navigation screen, on a half-transparent black
 * backdrop with a close icon. A tap closes the popup, and drags and pinches pan and zoom the
 * image. Gestures write the live values (newScale, newX, newY) and restyle the image. PINCH_END or
 * MOVE_END copies them into the committed values (scale, x, y), so the next gesture starts from
 * there. The popup attaches itself to the current screen on the UI thread and registers a back
 * handler that removes it.
 */
package com.caltabex.imagepicker

import android.content.Context
import android.graphics.Color
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.navigation.Navigation
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.math.max
import kotlin.math.min

class ImagePopup(context: Context, val url: String, private val navigation: Navigation) : UIBlock(context) {

    /**
     * Cleared on the first close, so navigation.back runs at most once per popup.
     */
    private var backSingleShotFlag = true // avoiding close to be triggered multiple times

    init {
        mount {

            style {
                positionType = YogaPositionType.ABSOLUTE
                setPositionAll(0f)
            }

            UIBlock {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    setPositionAll(0f)
                    backgroundColor = UIConstants.Colors.background.BLACK
                    alpha = 0.5f
                }
            }

            val img = UIBlock {
                style {
                    flex = 1f
                    setPaddingAll(16f)
                }
                ImageBlock {
                    resizeMode = ImageBlock.Resize.CONTAIN
                    setHDMode(true)
                    url = this@ImagePopup.url
                }
            }

            Vector {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    width = 48f
                    height = 48f
                    top = getDp(Global.SafeArea.top) + 8f
                    left = getDp(Global.SafeArea.left) + 8f
                }
                shape = R.drawable.close
                color = Color.WHITE
                size = 28f
            }

            var scale = 1f
            var newScale = scale
            var x = 0f
            var newX = x
            var y = 0f
            var newY = y

            val screenWidth = getDp(Global.width)
            val screenHeight = getDp(Global.height)

            // Adds dx, dy to the committed position, clamps the result and applies it as the image
            // translation.
            fun move(dx: Float, dy: Float) {

                val imgWidth = getDp(img.layout.width * (1f - newScale + 1f))
                val imgHeight = getDp(img.layout.height * (1f - newScale + 1f))
                val boundX = imgWidth / 2f
                val boundY = imgHeight / 2f
                val boundXPinch = ((scale * (screenWidth - 32f)) - (screenWidth - 32f)) / 2f
                val boundYPinch = ((scale * (screenHeight - 32f)) - (screenHeight - 32f)) / 2f
                newX = x + dx
                newY = y + dy
                // While the committed zoom is above 1, the offset stays within half the extra size
                // the zoomed content gains over the screen minus 32 dp of padding. For example,
                // screenWidth 360 and scale 2 give boundXPinch (656 - 328) / 2 = 164.
                if (scale > 1f) {
                    newX =
                        if (newX > boundXPinch) boundXPinch else if (newX < -boundXPinch) -boundXPinch else newX
                    newY =
                        if (newY > boundYPinch) boundYPinch else if (newY < -boundYPinch) -boundYPinch else newY
                }

                // This clamp applies at every scale, using bounds from the screen size and half
                // the image size derived from the live scale.
                newX =
                    if (newX > screenWidth - boundX) screenWidth - boundX else if (newX < 0 - screenWidth + boundX) 0 - screenWidth + boundX else newX
                newY =
                    if (newY < 0 - screenHeight + boundY) 0 - screenHeight + boundY else if (newY > screenHeight - boundY) screenHeight - boundY else newY

                img.style {
                    translationX = newX
                    translationY = newY
                }
            }

            doOnTap({
                when (it) {
                    TouchType.TAP -> {
                        close()
                    }
                    TouchType.PINCH_END, TouchType.MOVE_END -> {
                        scale = newScale
                        x = newX
                        y = newY
                    }
                    else -> {

                    }
                }
            }, { dx, dy -> move(dx, dy) })

            // The pinch is ignored while screenWidth is not positive, which avoids dividing by it.
            doOnPinch { startDistance, newDistance ->
                if (screenWidth > 0f) {
                    // The pinch distance change, as a fraction of screenWidth, is added to the
                    // committed scale, and the result is kept between 0.5 and 4. For example,
                    // scale 1 and a pinch widening by 180 on a 360 screen give 1.5.
                    newScale = min(max((scale + ((newDistance - startDistance) / screenWidth)), 0.5f), 4f)
                    // Shifts the position by the scale change times the committed offset, so the
                    // offset grows or shrinks along with the zoom.
                    val moveX = (x * newScale) - (x * scale)
                    val moveY = (y * newScale) - (y * scale)
                    move(moveX, moveY)
                    img.style {
                        scaleX = newScale
                        scaleY = newScale
                    }
                }
            }

        }

        val parent = navigation.current

        // The popup is only shown when the current screen is a UIBlock.
        if (parent is UIBlock) {
            CoroutinesHelper.ui {
                // The back handler is registered before the popup is added, and it removes the
                // popup from that same parent.
                navigation.captureBack {
                    parent.remove(this@ImagePopup)
                }
                parent.add(this@ImagePopup)
            }
        }

    }


    /**
     * Guarded by backSingleShotFlag, so repeated taps trigger navigation.back only once.
     */
    fun close() {
        if (backSingleShotFlag) {
            backSingleShotFlag = false
            navigation.back()
        }
    }


}
