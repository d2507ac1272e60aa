/*
 * Shows the tutorials as a full-screen overlay with a dimmed backdrop, a carousel holding one page
 * per Tutorial, a continue button, a don't-show-again checkbox bound to a persisted boolean, and
 * page bullets. model.tutorials reaches the pages through the shared adapter. Each carousel render
 * copies the list into adapter.items, and the adapter's renderer builds a TutorialImage or a
 * TutorialVideo for each item. Video pages hook the renderer's snapIn and snapOut to their start
 * and stop, so playback follows the carousel's snapping. The checkbox reads and writes under
 * model.saveKey and does nothing when no key is set.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

import com.caltabex.uiblocks.UIBlock
import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.RoundActionButton
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.localization.Localization
import com.caltabex.persistence.PersistenceKey
import com.caltabex.persistence.persistent
import com.caltabex.persistence.persistentAsync
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CoroutinesHelper

fun UIBlock.Tutorials(config: Tutorials.() -> Unit): Tutorials {
    val tutorials = addIndexed(Tutorials(context))
    tutorials.config()
    return tutorials
}

class Tutorials(context: Context) : UIBlock(context) {

    data class Model(
        val tutorials: List<Tutorial> = listOf(),
        val dontShowAgainLabel: String? = null,
        val saveKey: PersistenceKey.PersistenceKeyForTutorials? = null
    )

    var model by UIBlockProperty(Model())

    /**
     * The renderer lambda receives each Tutorial as controller. Image takes precedence over video,
     * and an item with neither gets no page content.
     */
    private val adapter = CarouselAdapter<Tutorial>(context){ _, controller ->
        val renderer = this
        /**
         * Both callbacks are cleared on every bind, so only a video page leaves any set, and an
         * image page keeps none from an earlier bind of the same renderer.
         */
        renderer.snapIn = null
        renderer.snapOut = null
        if(controller.image != null) {
            // The Tutorial fields map positionally to the page model: image becomes url, followed
            // by title and description.
            renderer.TutorialImage {
                model = (
                    TutorialImage.Model(
                        controller.image,
                        controller.title,
                        controller.description
                    )
                )
            }
        } else if (controller.video != null) {
            renderer.TutorialVideo {
                model = (
                    TutorialVideo.Model(
                        controller.video,
                        controller.title,
                        controller.description
                    )
                )
                // Inside TutorialVideo's config, start and stop resolve to that TutorialVideo, so
                // each renderer controls the player of the page it built.
                renderer.snapIn = {
                    start()
                }
                renderer.snapOut = {
                    stop()
                }
            }
        }
    }

    init {
        mount {
            style {
                // Elevation 128, absolute position and zero offsets on all sides make the overlay
                // cover its parent and draw above siblings of lower elevation.
                setElevation(128f)

                setPositionAll(0f)
                setPositionType(YogaPositionType.ABSOLUTE)
                // Only tablets get padding: the safe-area insets in dp plus 32 above and below and
                // plus 16 at the sides. For example, a top inset of 24 dp gives 56. Phones get no
                // padding here.
                if (isTablet()) {
                    setPaddingTop(getDp(Global.SafeArea.top) + 32f)
                    setPaddingBottom(getDp(Global.SafeArea.bottom) + 32f)
                    setPaddingHorizontal(getDp(Global.SafeArea.horizontal) + 16f)
                }
                setJustifyContent(YogaJustify.CENTER)
                setAlignItems(YogaAlign.CENTER)
            }
            // This black layer at alpha 0.5 fills the overlay and dims whatever lies beneath it.
            UIBlock {
                style {
                    setPositionType(YogaPositionType.ABSOLUTE)
                    setPositionAll(0f)
                    setBackgroundColor(UIConstants.Colors.background.BLACK)
                    setAlpha(0.5f)
                }
            }
        }

        render {
            asThisContainsTextWaitForLayout {
                renderChildren {
                    UIBlock {
                        style {
                            setPositionType(YogaPositionType.ABSOLUTE)
                            setPositionAll(0f)
                            // The content layer fills the overlay with dark gray, on top of the
                            // dimmed backdrop.
                            setBackgroundColor(UIConstants.Colors.background.GRAY_DARK)
                        }
                        renderChildren {
                            // This spacer is as tall as the top safe-area inset in dp, so the
                            // carousel starts below that inset.
                            UIBlock {
                                style {
                                    setWidthPercent(100f)
                                    setHeight(getDp(Global.SafeArea.top))
                                }
                            }
                            // The carousel is kept in a local so the bullets below can register
                            // setOnSnap on it.
                            val carousel = Carousel(
                                adapter
                            ) {
                                // The items are reassigned and update() is called each time this
                                // config runs, so the pages follow the current model.tutorials.
                                adapter.items = model.tutorials
                                adapter.update()
                                renderChildren {
                                    RoundActionButton {
                                        style {
                                            setBottom(16f)
                                        }
                                        // The localized "continue" string is used when one is
                                        // found; otherwise the literal Continue is shown.
                                        label = Localization.getLocalization("continue") ?: "Continue"
                                        onTap = {
                                            disabled = true
                                            MainActivity.navigation.back()
                                        }
                                    }
                                    // Elevation 1 lifts this 32-tall strip above sibling pages of
                                    // lower elevation. Its gradient runs from fully transparent at
                                    // the top to black at alpha 0x33, about 20%, at the bottom
                                    // edge of the carousel.
                                    UIBlock {
                                        style {
                                            setElevation(1f)

                                            setPositionType(YogaPositionType.ABSOLUTE)
                                            setBottom(0f)
                                            setWidthPercent(100f)
                                            setHeight(32f)
                                            setBackgroundGradient(
                                                GradientDrawable(
                                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                                    intArrayOf(
                                                        0x00000000,
                                                        0x11000000,
                                                        0x33000000
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            UIBlock {
                                style {
                                    // The bottom padding equals the bottom safe-area inset in dp;
                                    // clipToPadding false lets children draw into that padding.
                                    setPaddingBottom(getDp(Global.SafeArea.bottom))
                                    setBackgroundColor(UIConstants.Colors.background.GRAY_DARK)
                                    layout.setClipToPadding(false)
                                }
                                renderChildren {
                                    UIBlock {
                                        style {
                                            setWidthPercent(100f)
                                            // This fixed 44-tall row centers the checkbox and its
                                            // label.
                                            setHeight(44f)
                                            setAlignItems(YogaAlign.CENTER)
                                            setJustifyContent(YogaJustify.CENTER)
                                        }
                                        renderChildren {
                                            UIBlock {
                                                style {
                                                    setFlexDirectionRow()
                                                    setPaddingHorizontal(16f)
                                                    setAlignItems(YogaAlign.CENTER)
                                                }

                                                render {
                                                    renderChildren {
                                                        // This 24 by 24 box centers the absolutely placed 16
                                                        // by 16 bordered white square, and the check mark
                                                        // Vector is drawn over it at the full 24 by 24.
                                                        UIBlock {
                                                            style {
                                                                setWidth(24f)
                                                                setHeight(24f)

                                                                setAlignItems(YogaAlign.CENTER)
                                                                setJustifyContent(YogaJustify.CENTER)

                                                                setMarginRight(8f)
                                                            }
                                                            renderChildren {
                                                                UIBlock {
                                                                    setBorderAndBackground(
                                                                        1f,
                                                                        UIConstants.Colors.foreground.GRAY_LIGHT,
                                                                        UIConstants.Colors.background.FORCE_WHITE
                                                                    )
                                                                    style {
                                                                        setPositionType(YogaPositionType.ABSOLUTE)
                                                                        setWidth(16f)
                                                                        setHeight(16f)
                                                                    }
                                                                }
                                                                Vector {
                                                                    style {
                                                                        setWidth(24f)
                                                                        setHeight(24f)
                                                                        // The check mark shows only while the stored flag is false
                                                                        model.saveKey?.let { key ->
                                                                            persistent(context) {
                                                                                // The stored value is read with a default of true
                                                                                // each time this style runs, so an unset key hides
                                                                                // the mark. With no saveKey the alpha is not set
                                                                                // here at all.
                                                                                setAlpha(if(get(key, true)) 0f else 1f)
                                                                            }
                                                                        }
                                                                    }
                                                                    setCenter(true)
                                                                    setColor(UIConstants.Colors.foreground.GREEN)
                                                                    setShape(R.drawable.steps_summary)
                                                                    setSize(21f)
                                                                }
                                                            }
                                                        }
                                                        TextBlock {
                                                            // A null label renders as empty text, leaving only
                                                            // the checkbox.
                                                            setText(model.dontShowAgainLabel ?: "")
                                                            setColor(UIConstants.Colors.foreground.FORCE_WHITE)
                                                        }
                                                    }
                                                }

                                                // The whole row, label included, takes the tap;
                                                // other touch types are ignored.
                                                doOnTap { touchType ->
                                                    if (touchType == UIBlock.TouchType.TAP)
                                                        model.saveKey?.let { key ->
                                                            val block = this
                                                            CoroutinesHelper.background {
                                                                persistentAsync(context) {
                                                                    // Toggles the stored flag, reading an unset key as
                                                                    // true. The first tap stores false and shows the
                                                                    // check; the next tap stores true and hides it.
                                                                    put(key, !get(key, true))
                                                                }.await()
                                                                // Because of await, dispatchUpdate comes only after
                                                                // the write has completed.
                                                                block.dispatchUpdate()
                                                            }
                                                        }
                                                }
                                            }
                                        }
                                    }
                                    // Bullets appear only for two or more pages. itemCount is read
                                    // after the carousel config above has assigned the items; for
                                    // example, three tutorials pass a count of 3 and a starting
                                    // index of 0.
                                    if(adapter.itemCount > 1) {
                                        Bullets {
                                            // Inside Bullets' config, model is the Bullets model.
                                            // copy is given the page count and the selected index:
                                            // first 0, then the index each snap reports.
                                            model = model.copy(adapter.itemCount, 0)
                                            carousel.setOnSnap {
                                                model = (
                                                    model.copy(
                                                        adapter.itemCount,
                                                        it
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            SystemNavGuard {}
                        }
                    }
                }
            }
        }
    }
}
