/*
 * Wraps an Android SeekBar whose range, position and colors come from UIBlockProperty values, and
 * passes each progress change to one callback. Mount tints the drawables and adds the bar once,
 * and render pushes minimum, maximum and value and then resets the change listener.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.SeekBar
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants

class SeekBarBlock(context: Context) : UIBlock(context) {
    private var changeCallback: ((Int) -> Unit)? = null
    /**
     * The defaults cover -128 to 127 and start at the top end, 127.
     */
    var value by UIBlockProperty(127)
    var minimum by UIBlockProperty(-128)
    var maximum by UIBlockProperty(127)
    var colorThumb by UIBlockProperty(UIConstants.Colors.background.BLUE)
    var colorProgress by UIBlockProperty(UIConstants.Colors.background.BLUE)
    var colorBar by UIBlockProperty(UIConstants.Colors.background.BLUE)

    private val seekBar = SeekBar(context)

    init {
        mount {
            // Colors are read only here at mount, so later changes to colorThumb or colorProgress
            // are not reapplied by render. API 29 and above use BlendModeColorFilter, older levels
            // the PorterDuff form.
            seekBar.apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                progressDrawable.colorFilter = BlendModeColorFilter(colorProgress, BlendMode.MULTIPLY)
                thumb.colorFilter = BlendModeColorFilter(colorThumb, BlendMode.SRC_IN)
            } else {
                progressDrawable.setColorFilter(colorProgress, PorterDuff.Mode.SRC_IN)
                thumb.setColorFilter(colorThumb, PorterDuff.Mode.SRC_IN)
            } }
            layout.addView(seekBar)
        }
        render {
            seekBar.apply {
                // SeekBar.setMin exists only from API 26. Below that the minimum stays 0, so a
                // value of -50 is clamped to 0 there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    min = this@SeekBarBlock.minimum
                }
                // max is set before progress, so a value like 127 is not clamped against an older,
                // smaller maximum.
                max = maximum
                progress = value
                refreshDrawableState()
                // A new listener is installed on each render and replaces the old one. Every
                // instance forwards to the same changeCallback field.
                setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                        // The fromUser flag b is ignored, so progress set in code is reported the
                        // same way as a drag.
                        changeCallback?.invoke(i)
                    }
                })
            }
        }
    }

    fun doOnChange(callback: (Int) -> Unit) { changeCallback = callback }
}
