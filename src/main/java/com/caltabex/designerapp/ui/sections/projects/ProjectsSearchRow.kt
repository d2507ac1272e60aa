/*
 * Renders a recycler row holding a search bar: a single-line text input with three 44x44 icons
 * laid over its right edge. The row controller builds the bar from the entity and two callbacks,
 * and setup does nothing. Focusing the input fades in the clear icon, moves the filter icon far
 * off to the right and brings the search icon into its slot; losing focus reverses this. Every
 * text edit and every clear sends the current text to the callback. The focus handlers reach the
 * icons through locals declared before render, and those locals are only set once the input itself
 * has been built.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectSearchEntity
import com.caltabex.designerapp.ui.blocks.atomic.InputBlock
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.recycler.RowController

class ProjectsSearchRow(
    private val context: Context,
    private val entity: ProjectSearchEntity,
    private val focus: () -> Unit,
    private val callback: (String) -> Unit
) : RowController() {

    /**
     * This is a getter, so each access builds a new ProjectsSearchUI from the row's current
     * constructor values.
     */
    override val rowComponent: UIBlock get() = ProjectsSearchUI(
        context, ProjectsSearchUI.Model(entity, focus, callback)
    )

    override fun setup(uiblock: UIBlock) {}

    /**
     * The row is 8 units taller than the bar's 44 maxHeight.
     */
    override val itemHeight = 52f

    class ProjectsSearchUI(
        context: Context,
        initialModel: Model
    ) : UIBlock(context) {

        /**
         * The handlers below read model when an event fires, so they use whichever Model is
         * current at that moment.
         */
        var model by UIBlockProperty(initialModel)

        data class Model(
            val entity: ProjectSearchEntity,
            val focus: () -> Unit,
            val callback: (String) -> Unit
        )

        init {
            // These are nullable vars declared outside render because the input's focus handlers
            // are created before the icons exist; the ?. calls make any event before assignment a
            // no-op.
            var close: UIBlock? = null
            var filters: UIBlock? = null
            var zoom: UIBlock? = null
            mount {
                style {
                    flex = 1f
                    maxHeight = 44f
                    backgroundColor = Colors.background.WHITE

                    marginHorizontal = 16f

                    flexDirectionRow()
                }
            }
            render {
                renderChildren {
                    // flex 1 makes the input fill the row, and the absolutely positioned icons
                    // then overlap its right end.
                    val input = InputBlock {
                        style {
                            flex = 1f
                        }
                        maxLines = 1
                        // A null prompt shows an empty hint.
                        hint = model.entity.prompt ?: ""
                        enabled = true
                        color = UIConstants.Colors.foreground.BLACK
                        inputType = InputType.TYPE_CLASS_TEXT
                        imeOptions = EditorInfo.IME_ACTION_DONE

                        // Focus shows the clear button and swaps the filter button for the search button
                        doOnFocusIn {
                            model.focus()

                            close?.style {
                                alpha = 1f
                            }
                            filters?.style {
                                // -10000 moves the filter icon far outside the bar so that the
                                // search icon can take the right-hand slot.
                                right = -10000f
                            }
                            zoom?.style {
                                right = 0f
                            }

                        }
                        doOnFocusOut {
                            close?.style {
                                alpha = 0f
                            }
                            filters?.style {
                                right = 0f
                            }
                            zoom?.style {
                                right = -10000f
                            }
                        }
                        // Forwards the full current text on each change, not just the edited part.
                        doOnChange {
                            model.callback(it.toString())
                        }
                    }

                    close = Vector {
                        style {
                            positionType = YogaPositionType.ABSOLUTE

                            // Sits 44 in from the right, just left of whichever of filters or zoom
                            // is at right 0.
                            right = 44f
                            width = 44f
                            height = 44f

                            // Starts invisible; focus changes only its alpha, never its position.
                            alpha = 0f
                        }
                        shape = R.drawable.close
                        size = 24f
                        center = true
                        color = Colors.foreground.GRAY_LIGHT
                        doOnTap { touch ->
                            if (touch == TouchType.TAP) {
                                // Empties the field and then reports "" directly to the callback.
                                input.textView.setText(null)
                                model.callback("")
                            }
                        }
                    }
                    filters = Vector {
                        style {
                            positionType = YogaPositionType.ABSOLUTE

                            right = 0f
                            width = 44f
                            height = 44f

                        }
                        shape = R.drawable.filter_settings
                        size = 24f
                        center = true
                        color = Colors.foreground.GRAY_MID
                        doOnTap { touch ->
                            if (touch == TouchType.TAP) {
                                // Tapping the filter icon opens the filters screen through the
                                // interactor, using the block's context.
                                ProjectsInteractor.navigateToFilters(context)
                            }
                        }
                    }
                    zoom = Vector {
                        style {
                            positionType = YogaPositionType.ABSOLUTE

                            // Starts off-screen and takes the right-hand slot only while the input
                            // has focus; it has no tap handler.
                            right = -10000f
                            width = 44f
                            height = 44f

                            backgroundColor = Colors.background.BLUE
                        }
                        shape = R.drawable.zoom
                        size = 24f
                        center = true
                        color = Colors.foreground.WHITE
                    }
                }
            }
        }
    }
}
