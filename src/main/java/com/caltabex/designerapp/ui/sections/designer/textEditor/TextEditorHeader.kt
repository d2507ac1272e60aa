/*
 * A header bar with a close icon, a title and a delete icon in a row, plus four navigation
 * transitions. Mount builds the layout once, and render copies `text` into the title as Creole
 * markup. The bar starts fully transparent and only becomes visible through the navigate-into or
 * navigate-return animations. Each transition drives a ValueAnimator over
 * Navigation.TRANSITION_ANIMATION_DURATION, restyles on every frame and calls the supplied
 * onFinish from onAnimationEnd.
 */
package com.caltabex.designerapp.ui.sections.designer.textEditor

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.R
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.navigation.Navigation

class TextEditorHeader(context: Context): UIBlock(context) {

    /**
     * Render reads this value and passes it to the title's setCreole.
     */
    var text: String by UIBlockProperty("")
    var projectKey: String = ""

    /**
     * Both icons are assigned inside mount, so they stay null until mount has run.
     */
    var close: Vector? = null
    var trash: Vector? = null

    init {
        // The title is a local captured by the render and animation closures, not a field. The
        // animations dereference it with !!, so mount must run before any transition starts.
        var title: TextBlock? = null

        mount {
            style {
                elevation = 4f
                // Starting at zero keeps the bar hidden until animateNavigateInto raises alpha or
                // animateNavigateReturn forces it to 1.
                alpha = 0f
                backgroundColor = Colors.background.WHITE
                widthPercent = 100f
                // The height includes the top safe-area inset, and paddingTop pushes the row below
                // that inset, leaving 48 for the icons and title.
                height = Global.SafeArea.top.dp + 48f
                paddingTop = Global.SafeArea.top.dp
                paddingHorizontal = Global.SafeArea.horizontal.dp
                alignContent = YogaAlign.CENTER
                justifyContent = YogaJustify.CENTER
                flexDirection = YogaFlexDirection.ROW
            }
            close = Vector(this) {
                shape = R.drawable.close
                size = 32f
                color = Colors.foreground.GRAY_DARK
                center = true
                style {
                    // Both icons get a fixed width of 48 and the title has flex 1, so the title
                    // takes whatever width remains between them.
                    width = 48f
                }
            }
            title = TextBlock(this) {
                style {
                    flex = 1f

                    alignContent = YogaAlign.FLEX_START
                    alignItems = YogaAlign.FLEX_START
                    color = Colors.foreground.BLACK
                }
            }
            trash = Vector(this) {
                shape = R.drawable.delete
                size = 32f
                color = Colors.foreground.GRAY_DARK
                center = true
                style {
                    width = 48f
                }
            }
        }

        render {
            title?.setCreole(text)
        }

        // The value runs from 0 to 1. Alpha follows it, and the title's offset is (1 - v) * 64, so
        // at v = 0.5 the bar is half opaque and the title sits 32 to the right.
        animateNavigateInto { onFinish ->
            ValueAnimator.ofFloat(0f,1f).apply {
                duration = Navigation.TRANSITION_ANIMATION_DURATION
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) { onFinish?.invoke() }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    this@animateNavigateInto.style {
                        alpha = animatedValue
                    }
                    title!!.style {
                        translationX = (1f - animatedValue) * 64f
                    }
                }
            }.start()
        }

        // This reverses the entry animation with the same formulas as v goes from 1 to 0. The bar
        // fades out and the title slides back to 64 on the right.
        animateNavigateOut { onFinish ->
            ValueAnimator.ofFloat(1f,0f).apply {
                duration = Navigation.TRANSITION_ANIMATION_DURATION
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) { onFinish?.invoke() }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    this@animateNavigateOut.style {
                        alpha = animatedValue
                    }
                    title!!.style {
                        translationX = (1f - animatedValue) * 64f
                    }
                }
            }.start()
        }

        // Only the title moves here, from 0 to -64 as v rises. Alpha is left untouched.
        animateNavigateLeave { onFinish ->
            ValueAnimator.ofFloat(0f,1f).apply {
                duration = Navigation.TRANSITION_ANIMATION_DURATION
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) { onFinish?.invoke() }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    title!!.style {
                        translationX = animatedValue * -64f
                    }
                }
            }.start()
        }

        // The title returns from -64 to 0 as v falls from 1 to 0.
        animateNavigateReturn { onFinish ->
            this.style {
                alpha = 1f
            }
            ValueAnimator.ofFloat(1f,0f).apply {
                duration = Navigation.TRANSITION_ANIMATION_DURATION
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) { onFinish?.invoke() }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    title!!.style {
                        translationX = animatedValue * -64f
                    }
                }
            }.start()
        }

    }
}
