package com.caltabex.designerapp.ui.blocks

import android.animation.Animator
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.caltabex.uiblocks.UIBlock

/**
 * A chain of steps run one after another on a block: hide and show fade its alpha over
 * animationDuration ms, next waits the given ms, sound plays a raw resource. play starts the chain
 * after delay ms and runs done once the last step has finished.
 */
class UIBlockAnimations(private val block: UIBlock, private val delay: Float, private val animationDuration: Float) {
    private val steps = mutableListOf<(() -> Unit) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())

    private fun fade(alpha: Float, listener: (() -> Unit) -> Animator.AnimatorListener) = apply {
        steps.add { done ->
            ObjectAnimator.ofFloat(block.layout, View.ALPHA, alpha).apply {
                duration = animationDuration.toLong()
                addListener(listener(done))
                start()
            }
        }
    }

    fun hide() = fade(0f) { HideAnimatorListener(it) }

    fun show() = fade(1f) { ShowAnimatorListener(it) }

    fun next(wait: Float) = apply { steps.add { done -> handler.postDelayed(done, wait.toLong()) } }

    /** The sound is a side effect: a sound that can't be played is skipped. */
    fun sound(resId: Int) = apply {
        steps.add { done ->
            runCatching { MediaPlayer.create(block.context, resId)?.apply { setOnCompletionListener { it.release() } }?.start() }
            done()
        }
    }

    fun play(done: (() -> Unit)? = null) {
        fun run(index: Int) {
            if (index < steps.size) steps[index] { run(index + 1) } else done?.invoke()
        }
        handler.postDelayed({ run(0) }, delay.toLong())
    }
}

fun UIBlock.animations(delay: Float = 0f, animationDuration: Float = 0f) = UIBlockAnimations(this, delay, animationDuration)
