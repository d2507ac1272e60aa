/*
 * Draws a three-state switch with a text label to its right. The first mount paints six bitmaps
 * into the shared companion fields: a knob and a track for each of the three states. Every later
 * instance reuses those bitmaps. On each render, mode picks the track and knob bitmaps and sets
 * where the knob sits. A tap on the switch area gives a short vibration and then invokes callback.
 * The block never changes mode itself, so the owner must update mode, for example from callback,
 * for the switch to move.
 */
package com.caltabex.designerapp.ui.blocks.atomic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.px
import java.util.concurrent.TimeUnit

class SwitchWithLabelBlock(context: Context) : UIBlock(context) {
    /**
     * Shared by every instance and null until a mount paints them. Each field has its own null
     * check, so a field that is cleared is repainted on the next mount.
     */
    companion object {
        var switchButtonOn : BitmapDrawable? = null
        var switchButtonDefault : BitmapDrawable? = null
        var switchButtonOff : BitmapDrawable? = null

        var switchOn : BitmapDrawable? = null
        var switchDefault : BitmapDrawable? = null
        var switchOff : BitmapDrawable? = null
    }

    /**
     * While mode is null, neither the track nor the knob gets a background and the knob's
     * alignment is not set, so nothing switch-like is drawn.
     */
    var mode by UIBlockProperty<Status?>(null)
    /**
     * Defaults to an empty string, which is still passed to setText; only null skips it.
     */
    var label by UIBlockProperty<String?>("")
    /**
     * Called only after the tap vibration, and only for TouchType.TAP.
     */
    var callback by UIBlockProperty<(() -> Unit)?>(null)

    enum class Status {
        ON, DEFAULT, OFF
    }

    init {
        mount {
            // The drawables are shared by all instances and only drawn once
            if (switchButtonOn == null) {
                // The circle is 22 units across, but the bitmap is 24. The 2-unit stroke is
                // centred on the circle's edge, so it reaches 1 unit past radius 11, out to 12,
                // which is exactly half of 24.
                val _size = 22f.px
                val size = _size + 2f.px

                val paint = Paint()
                val strokeWidth = 2f.px
                val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                paint.color = UIConstants.Colors.foreground.FORCE_WHITE
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.FILL
                // The fill is drawn first and the ring second, so the ring stays visible over the
                // fill's edge.
                canvas.drawCircle(size / 2, size / 2, _size / 2, paint)
                paint.color = UIConstants.Colors.foreground.GREEN
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(size / 2, size / 2, _size / 2, paint)

                // ON knob: white fill with a green ring.
                switchButtonOn = BitmapDrawable(context.resources, bitmap)
            }

            if (switchButtonDefault == null) {
                val _size = 22f.px
                val size = _size + 2f.px

                val paint = Paint()
                val strokeWidth = 2f.px
                val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // DEFAULT knob: the colours are swapped against the OFF knob, with a gray fill and
                // a white ring.
                paint.color = UIConstants.Colors.foreground.FORCE_GRAY
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.FILL
                canvas.drawCircle(size / 2, size / 2, _size / 2, paint)
                paint.color = UIConstants.Colors.foreground.FORCE_WHITE
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(size / 2, size / 2, _size / 2, paint)

                switchButtonDefault = BitmapDrawable(context.resources, bitmap)
            }

            if (switchButtonOff == null) {
                val _size = 22f.px
                val size = _size + 2f.px

                val paint = Paint()
                val strokeWidth = 2f.px
                val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // OFF knob: white fill with a gray ring.
                paint.color = UIConstants.Colors.foreground.FORCE_WHITE
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.FILL
                canvas.drawCircle(size / 2, size / 2, _size / 2, paint)
                paint.color = UIConstants.Colors.foreground.FORCE_GRAY
                paint.strokeWidth = strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(size / 2, size / 2, _size / 2, paint)

                switchButtonOff = BitmapDrawable(context.resources, bitmap)
            }

            if (switchOn == null) {
                // The track bitmap is square, 48 by 48. Only its top half, 48 by 24, is filled;
                // the bottom half stays transparent.
                val size = 48f.px

                val paint = Paint()
                val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                paint.color = UIConstants.Colors.foreground.GREEN
                paint.style = Paint.Style.FILL

                // The corner radius, size / 2, equals the rect's full height of 24, which is more
                // than half of it, so the ends come out as semicircles and form a pill shape.
                val rect = RectF(0f, 0f, size - 0f, size / 2 - 0f)
                val cornerRadius = size / 2
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

                switchOn = BitmapDrawable(context.resources, bitmap)
            }

            if (switchDefault == null) {
                val size = 48f.px

                val paint = Paint()
                val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                paint.color = UIConstants.Colors.foreground.FORCE_GRAY_LIGHT
                paint.style = Paint.Style.FILL

                val rect = RectF(0f, 0f, size - 0f, size / 2 - 0f)
                val cornerRadius = size / 2
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

                switchDefault = BitmapDrawable(context.resources, bitmap)
            }

            if (switchOff == null) {
                val size = 48f.px

                val paint = Paint()
                val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                paint.color = UIConstants.Colors.foreground.FORCE_GRAY
                paint.style = Paint.Style.FILL

                val rect = RectF(0f, 0f, size - 0f, size / 2 - 0f)
                val cornerRadius = size / 2
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

                switchOff = BitmapDrawable(context.resources, bitmap)
            }

            // The height of 24 matches the track container below, so the row is exactly one switch
            // tall.
            style {
                setWidthPercent(100f)
                setHeight(24f)
            }
        }

        render {
            renderChildren {
                UIBlock {
                    style {
                        setFlexDirection(YogaFlexDirection.ROW)
                    }

                    renderChildren {
                        // This 48 by 24 container is the tap target, and it holds both the track
                        // and the knob.
                        UIBlock {
                            style {
                                setWidth(48f)
                                setHeight(24f)
                            }

                            // Absolute positioning lets this square 48 by 48 child overflow its
                            // 24-high parent without being squashed, so the bitmap's filled top
                            // half lines up with the container.
                            UIBlock {
                                style {
                                    setPositionType(YogaPositionType.ABSOLUTE)
                                    setWidth(48f)
                                    setHeight(48f)
                                }

                                // A null mode falls to the else branch and leaves the background
                                // as it was.
                                when (mode) {
                                    Status.ON -> layout.background = switchOn
                                    Status.DEFAULT -> layout.background = switchDefault
                                    Status.OFF -> layout.background = switchOff
                                    else -> {}
                                }
                            }

                            // The knob is 24 by 24, which matches both the bitmap size (22 + 2)
                            // and the container's height.
                            UIBlock {
                                style {
                                    setPositionType(YogaPositionType.ABSOLUTE)
                                    setWidth(24f)
                                    setHeight(24f)

                                    // Moves the knob along the parent's cross axis: ON to the end,
                                    // DEFAULT to the middle, OFF to the start. A null mode leaves
                                    // the parent's default alignment.
                                    mode?.let {
                                        setAlignSelf(
                                            when (it) {
                                                Status.ON -> YogaAlign.FLEX_END
                                                Status.DEFAULT -> YogaAlign.CENTER
                                                Status.OFF -> YogaAlign.FLEX_START
                                            }
                                        )
                                    }
                                }
                                // The knob bitmap is picked the same way as the track bitmap, so
                                // the two always show the same state.
                                when (mode) {
                                    Status.ON -> layout.background = switchButtonOn
                                    Status.DEFAULT -> layout.background = switchButtonDefault
                                    Status.OFF -> layout.background = switchButtonOff
                                    else -> {}
                                }
                            }

                            // Only TouchType.TAP vibrates and invokes callback; every other touch
                            // type is ignored.
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                                    // From API 26 the vibration uses VibrationEffect. Older
                                    // versions fall back to the deprecated duration overload, and
                                    // both vibrate for 40 ms.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        vibrator.vibrate(
                                            VibrationEffect.createOneShot(
                                                40L,
                                                VibrationEffect.DEFAULT_AMPLITUDE
                                            )
                                        )
                                    } else {
                                        // TimeUnit.MILLISECONDS.toMillis(40L) is an identity
                                        // conversion, so the argument is simply 40.
                                        @Suppress("DEPRECATION")
                                        vibrator.vibrate(TimeUnit.MILLISECONDS.toMillis(40L))
                                    }

                                    callback?.invoke()
                                }
                            }
                        }

                        // The label fills the rest of the row, with 8 units of padding between it
                        // and the switch.
                        TextBlock {
                            style {
                                setPaddingLeft(8f)
                                this@TextBlock.setColor(UIConstants.Colors.foreground.BLACK)
                                this@TextBlock.setSize(14f)
                                setWidthPercent(100f)
                                setAlignItems(YogaAlign.FLEX_START)
                            }
                            
                            // A null label skips setText and keeps whatever text the TextBlock
                            // already has.
                            label?.let {
                                setText(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
