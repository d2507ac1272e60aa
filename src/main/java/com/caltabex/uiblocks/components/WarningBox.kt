/*
 * A modal overlay that dims its parent and shows a message in a white card with a close icon. It
 * stays mounted but hidden through zero alpha and a large horizontal offset. show() stores the
 * label that render reads, reveals the overlay on the UI coroutine and calls dispatchUpdate().
 * hide() reverses the styling and removes touch handling.
 */
package com.caltabex.uiblocks.components

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.uiblocks.R
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

class WarningBox(context: Context) : UIBlock(context) {

    /**
     * Guards show(), so the reveal styling and tap handler are applied only when the box is
     * hidden; a repeat show() just replaces the label.
     */
    private var visible: Boolean = false
    private var label: String by UIBlockProperty("")

    var safeSpaceHorizontal: Float by UIBlockProperty(0f)

    fun show(label: String) {
        this.label = label

        CoroutinesHelper.ui {
            if (!visible) {
                style {
                    translationX = 0f
                    alpha = 1f
                }
                visible = true
                // Registers an empty tap handler on the overlay; hide() removes it with
                // clearTouchHandling().
                doOnTap {}
            }
        }

        dispatchUpdate()
    }

    fun hide() {
        // Cleared both before and inside the UI block, so the next show() re-applies the reveal
        // styling.
        visible = false
        CoroutinesHelper.ui {
            style {
                alpha = 0f
                translationX = 50000f
            }
            visible = false
            clearTouchHandling()
        }
        dispatchUpdate()
    }

    init {
        mount {
            // Starts transparent and moved far off-screen until show() is called
            style {
                // Absolute position with all edges at zero stretches the overlay over its parent,
                // and the high elevation lifts it above sibling blocks.
                positionType = YogaPositionType.ABSOLUTE
                positionAll = 0f
                elevation = 9999f
                alpha = 0f
                translationX = 50000f
                justifyContent = YogaJustify.CENTER
                alignItems = YogaAlign.CENTER
            }

            // Backdrop filling the overlay; black at half alpha dims whatever lies beneath.
            UIBlock {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                    backgroundColor = UIConstants.Colors.background.BLACK
                    alpha = 0.5f
                }
            }
        }

        render {
            renderChildren {
                UIBlock {
                    style {
                        width = 260f
                        backgroundColor = UIConstants.Colors.background.WHITE
                        paddingHorizontal = 16f
                        // The 48 top padding reserves the band where the 48×48 close icon sits in
                        // the top-right corner.
                        paddingTop = 48f
                        paddingBottom = 24f
                    }

                    renderChildren {
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 0f
                                right = 0f

                                width = 48f
                                height = 48f
                            }

                            setCenter(true)

                            setShape(R.drawable.close)
                            setSize(24f)
                            setColor(UIConstants.Colors.foreground.BLACK)

                            doOnTap {
                                // Only a plain tap closes the box; other touch types are ignored.
                                if (it == TouchType.TAP) {
                                   hide()
                                }                    }
                        }

                        UIBlock {
                            style {
                                setAutosize(true)
                            }
                            renderChildren {
                                TextBlock {
                                    setSize(16f)
                                    setFamily(CustomFonts.sourceSansProBold)
                                    setText(label)

                                    setMaxLines(15)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

fun UIBlock.WarningBox(config: WarningBox.() -> Unit): WarningBox {
	// The box is attached to the receiver first, so config() runs on an already added block.
	val warningBox = addIndexed(WarningBox(context))
	warningBox.apply { config() }

	return warningBox
}

// Called as WarningBox(parent) { }.
@JvmName("WarningBoxIn") fun WarningBox(parent: UIBlock, config: WarningBox.() -> Unit) = parent.WarningBox(config)
