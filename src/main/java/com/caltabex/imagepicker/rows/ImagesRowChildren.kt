/*
 * Adds one framed cell to the container for each image in the UI's list and gives each cell a
 * touch listener that drives press feedback, long presses and tap selection. Empty Ref holders for
 * the check mark and overlay are handed to ImageCell, so the listener can later restyle or update
 * those blocks without holding them directly. A press shades the overlay, schedules a delayed
 * overlay update and starts a long-press job built by the UI. A quick release cancels that job and
 * toggles selection. Selection gating, persistence and update notices all come from ImagesRowUI
 * callbacks.
 */
package com.caltabex.imagepicker.rows

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockTouchHandler
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Renders the images of the Images Row and handles the users' touches on them.
 */
internal class ImagesRowChildren(
    private val ui: ImagesRow.ImagesRowUI,
    private val context: Context
) : (UIBlock) -> Unit {

    override fun invoke(container: UIBlock) {
        ui.images.forEach { row ->
            val checkMark = Ref.ObjectRef<UIBlock>()
            val overlay = Ref.ObjectRef<UIBlock>()

            container.UIBlock uiblock@ {

                style(ThumbnailFrameStyle(ui))
                renderChildren(ImageCell(row, checkMark, overlay, ui))

                // Declared inside the cell's block, so each cell tracks its own long-press job
                // across touch events.
                var longPressJob: Job? = null

                layout.setOnTouchListener(object : View.OnTouchListener {

                    override fun onTouch(v: View?, event: MotionEvent): Boolean {

                        // Unreadable images ignore gestures but still consume them, since the
                        // listener returns true either way.
                        if(!row.unreadable) {

                            Timber.d("ImagesRow >> ${event.actionMasked} >> ${event.downTime} - ${event.eventTime} = ${event.downTime - event.eventTime}")

                            when (event.actionMasked) {

                                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {

                                    overlay.element?.style(CellBackgroundStyle)

                                    // This delayed overlay update is not stored in longPressJob,
                                    // so a later release or cancel does not stop it.
                                    CoroutinesHelper.background {

                                        delay(350)

                                        CoroutinesHelper.ui(ui.overlayUpdate(overlay))
                                    }

                                    // A new press cancels any job left over from an earlier press
                                    // before starting a fresh one.
                                    longPressJob?.cancel()

                                    longPressJob = CoroutinesHelper.background(
                                        ui.longPressAction(
                                            longPressJob,
                                            context,
                                            row,
                                            checkMark
                                        )
                                    )
                                }

                                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {

                                    overlay.element?.style(ui.resetStyle())

                                    // A release within 350 ms counts as a tap
                                    if(event.eventTime - event.downTime < UIBlockTouchHandler.LONG_PRESS_TIME) {

                                        longPressJob?.cancel()
                                        longPressJob = null

                                        // An unselected image becomes selected only if canSelect
                                        // allows it; in every other case, including an unselected
                                        // image that canSelect refuses, it is set to unselected.
                                        if (!row.selected && ui.canSelect()) {
                                            row.selected = true
                                            checkMark.element?.dispatchUpdate()
                                            // Persistence is started through CoroutinesHelper.io
                                            // after the check mark has already been updated.
                                            CoroutinesHelper.io(ui.persistSelection(context, row, checkMark))
                                        } else {
                                            row.selected = false
                                            ui.raiseUpdate()
                                            checkMark.element?.dispatchUpdate()
                                        }
                                    }
                                }

                                // Cancel only stops the long-press job; the overlay style is not
                                // reset here.
                                MotionEvent.ACTION_CANCEL -> {
                                    longPressJob?.cancel()
                                    longPressJob = null
                                }
                            }
                        }

                        // Returning true on every event keeps the rest of the gesture coming to
                        // this listener.
                        return true
                    }

                })

            }

        }
    }
}
