/*
 * Builds a warning overlay that covers its parent and starts hidden: it is fully transparent and
 * shifted 50000 units to the side. The overlay holds a transparent backdrop and a 260-wide white
 * bordered card with a close icon and the label text. show stores the label, then on the UI
 * coroutine moves the overlay back into place and installs a tap handler. hide reverses those
 * style values and clears touch handling. Both methods end with dispatchUpdate.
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

class WarningBar(context: Context) : UIBlock(context) {
    /**
     * Checked inside show's UI block, so a repeated show only changes the label and does not
     * restyle the overlay or add another tap handler.
     */
    private var visible = false

    var label: String by UIBlockProperty("")
        private set
    var safeSpaceHorizontal: Float by UIBlockProperty(0f)

    init {
        mount {
            style {
                positionType = YogaPositionType.ABSOLUTE
                positionAll = 0f
                elevation = 9999f
                alpha = 0f
                // These are the hidden values; hide sets them again, and show sets translationX to
                // 0 and alpha to 1.
                translationX = 50000f

                justifyContent = YogaJustify.CENTER
                alignItems = YogaAlign.CENTER
            }

            UIBlock {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0f
                    // A color int of 0 is fully transparent, so the backdrop takes up the area
                    // without drawing anything.
                    backgroundColor = 0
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
                        paddingTop = 48f
                        paddingBottom = 24f

                        setBorderAndBackground(1f, UIConstants.Colors.foreground.GRAY_LIGHT, UIConstants.Colors.background.WHITE)
                    }

                    renderChildren {
                        // The close control is a 48 by 48 tap area in the card's top-right corner
                        // with a 24-unit icon centered in it; the card's paddingTop of 48 keeps
                        // the text below it.
                        Vector {
                            style {
                                positionType = YogaPositionType.ABSOLUTE
                                top = 0f
                                right = 0f
                                width = 48f
                                height = 48f
                            }
                            center = true
                            shape = R.drawable.close
                            size = 24f
                            color = UIConstants.Colors.foreground.BLACK
                            doOnTap {
                                // Only a TouchType.TAP hides the bar; other touch types are
                                // ignored.
                                if (it == TouchType.TAP) hide()
                            }
                        }

                        UIBlock {
                            style {
                                autosize = true
                            }

                            renderChildren {
                                TextBlock {
                                    size = 16f
                                    family = CustomFonts.sourceSansProBold
                                    text = this@WarningBar.label
                                    maxLines = 15
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    fun show(label: String) {
        this.label = label

        CoroutinesHelper.ui {
            if (!this@WarningBar.visible) {
                style {
                    translationX = 0f
                    alpha = 1f
                }
                visible = true

                // This empty handler makes the full-size overlay take taps, so they do not reach
                // blocks underneath; hide removes it with clearTouchHandling.
                doOnTap {
                    // Do nothing; consumes taps while the bar is shown
                }
            }
        }

        dispatchUpdate()
    }

    fun hide() {
        // Cleared at once, before the queued UI block runs, so a show called right after hide will
        // find the bar not visible and show it again.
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
}
