/*
 * Shows a form screen for renaming a project, with a back button and an apply button. The
 * constructor registers the route. Mount then wires keyboard callbacks and adds two copies of the
 * button row. Each render rebuilds the form from the model's content and rebuilds both rows. Only
 * one row is visible at a time: the keyboard callbacks swap them by translating one far off
 * screen. Apply invokes the callback returned when the form was built and then queryAsync, while
 * unmount releases the keyboard registration made in mount.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.SectionQueryModel
import com.caltabex.designerapp.utils.AuthenticationRequired
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.getDp
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import java.util.UUID

/**
 * The context must be a MainActivity, because mount and unmount cast it and would throw
 * ClassCastException otherwise.
 */
class ProjectRename(context: Context, initialModel: Model)
    : SectionQueryModel<ProjectRename.Model>(context, initialModel), AuthenticationRequired {

    /**
     * The row that is visible while the keyboard is hidden; onShow translates it off screen.
     */
    private val buttonsFixed = UIBlock(context)
    /**
     * A second copy of the same two buttons. It starts off screen and is brought to translationY 0
     * only while the keyboard is shown.
     */
    private val buttonsInScroll = UIBlock(context)

    /**
     * Reassigned on every render. It is nullable because keyboard callbacks can fire before the
     * first render assigns it, hence the safe calls in them.
     */
    private var systemNavGuard: SystemNavGuard? = null

    /**
     * Every field is optional. Setting exit to true makes the next render navigate back, and
     * content is both rendered as form fields and passed to query.
     */
    data class Model(
        val projectKey: String? = null,
        val pageTitle: String? = null,
        val applyButtonLabel: String? = null,
        val backButtonLabel: String? = null,
        val exit: Boolean = false,
        val content: Array<CheckoutGroupContent>? = null)

    /**
     * The handle returned by setKeyboardAwareness in mount, which unmount passes back. It stays
     * null until mount runs.
     */
    private var keyboardAwarenessUUID: UUID? = null

    init {
        // routeId comes from pushing this target with the initial model onto Domain.Routes.
        routeId = Domain.Routes.push(Domain.Routes.Targets.PROJECT_RENAME, initialModel)

        // Set from FormContentHandler.addContent, and both apply buttons invoke it before
        // queryAsync. It stays null if no render has had content.
        var untransmutate: (() -> Unit)? = null
        // Labels persist across renders, because they are only overwritten with non-null values.
        // For example, "Save" from an earlier model stays after a model whose applyButtonLabel is
        // null. Before any label arrives, the buttons show empty text.
        var applyLabel = ""
        var backLabel = ""

        mount {
            // While the keyboard is shown the buttons move into the scroll area, the fixed row is pushed off screen
            keyboardAwarenessUUID = (context as MainActivity).setKeyboardAwareness(object : MainActivity.KeyboardAware {
                // Translating by 100000F moves a view far outside the screen instead of removing
                // it. Translation does not change layout, so each row keeps its layout slot.
                override fun onShow() {
                    buttonsInScroll.style { translationY = 0F }
                    buttonsFixed.style { translationY = 100000F }
                    systemNavGuard?.style { translationY = 100000F }
                }

                override fun onHide() {
                    buttonsInScroll.style { translationY = 100000F }
                    buttonsFixed.style { translationY = 0F }
                    systemNavGuard?.style { translationY = 0F }
                }
            })


            (navHeader as NavigationHeader).also {
                it.allowBack = true
                it.allowMenu = false
            }

            style {
                backgroundColor = UIConstants.Colors.background.WHITE
            }

            add(buttonsFixed)
            add(buttonsInScroll)

            // The keyboard is treated as hidden at first. This matches the state onHide would
            // produce, leaving only the fixed row visible.
            buttonsInScroll.style { translationY = 100000F }
        }

        render {

            // Navigation is requested first, but the rest of this render still runs afterwards.
            if (model.exit) MainActivity.navigation.back()

            model.applyButtonLabel?.let {
                applyLabel = it
            }

            model.backButtonLabel?.let {
                backLabel = it
            }

            content.renderChildren {

                UIBlock {
                    style {
                        flex = 1F
                        backgroundColor = UIConstants.Colors.background.WHITE
                        // The horizontal padding is the safe-area value from getDp plus 16. An
                        // inset of 0 gives 16; an inset of 8 gives 24.
                        paddingHorizontal = Global.SafeArea.horizontal.getDp() + 16F
                        paddingTop = 24F
                        paddingBottom = Global.SafeArea.bottom.getDp()
                    }

                    // Empties the block first so that only the fields added below remain in it.
                    removeAll()

                    // Without content, no fields are added and untransmutate keeps whatever value
                    // it had. The validate lambda lets the form trigger queryAsync itself.
                    model.content?.let { content ->
                        untransmutate = FormContentHandler.addContent(
                                content = content,
                                block = this,
                                bgColor = UIConstants.Colors.background.FIELDS_DARK,
                                keyboard = true,
                                validate = { queryAsync() })
                    }

                    buttonsInScroll.style {
                        height = 48F
                        setFlexDirectionRow()
                        alignItems = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                        backgroundColor = UIConstants.Colors.background.WHITE
                        marginBottom = 16F
                    }

                    // The back button comes first, then apply. Their facing margins of 4 and 4
                    // leave a gap of 8 between them.
                    buttonsInScroll.renderChildren {

                        UIBlock {
                            style {
                                height = 48F
                                alignSelf = YogaAlign.CENTER
                                paddingHorizontal = 32F
                                marginRight = 4F
                            }

                            // mutate() gives this button its own drawable state, so tinting it
                            // does not tint other users of rounded_shape. The !! throws if the
                            // drawable cannot be loaded.
                            val drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate())
                            DrawableCompat.setTint(drawable, UIConstants.Colors.background.FIELDS_DARK)
                            layout.background = drawable

                            TextBlock {
                                text = backLabel
                                size = 14F
                                color = UIConstants.Colors.foreground.BLACK
                                family = CustomFonts.sourceSansProRegular

                                style {
                                    heightPercent = 100F
                                    // The width follows the text's one-line measure plus 8, so a
                                    // label measuring 60 gets width 68. The height fills the
                                    // button.
                                    width = singleLineWidth + 8F
                                }
                            }

                            // Only a plain TAP navigates back; other touch types are ignored.
                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    MainActivity.navigation.back()
                                }
                            }
                        }

                        UIBlock {
                            style {
                                height = 48F
                                alignSelf = YogaAlign.CENTER
                                paddingHorizontal = 32F
                                marginVertical = 4F
                                marginLeft = 4F
                            }

                            val drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate())
                            DrawableCompat.setTint(drawable, UIConstants.Colors.background.GREEN)
                            layout.background = drawable

                            TextBlock {
                                text = applyLabel
                                size = 14F
                                color = UIConstants.Colors.foreground.FORCE_WHITE
                                family = CustomFonts.sourceSansProRegular

                                style {
                                    heightPercent = 100F
                                    width = singleLineWidth + 8F
                                }
                            }

                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    // untransmutate is invoked before queryAsync starts. The await
                                    // then holds this background block until the query completes.
                                    CoroutinesHelper.background {
                                        untransmutate?.invoke()
                                        queryAsync().await()
                                    }
                                }
                            }
                        }
                    }


                    // This is the same row as buttonsInScroll minus its bottom margin of 16. Any
                    // change to a button has to be made in both rows, since they are built
                    // separately.
                    buttonsFixed.style {
                        height = 48F
                        setFlexDirectionRow()
                        alignItems = YogaAlign.CENTER
                        justifyContent = YogaJustify.CENTER
                        backgroundColor = UIConstants.Colors.background.WHITE
                    }

                    buttonsFixed.renderChildren {

                        UIBlock {
                            style {
                                height = 48F
                                alignSelf = YogaAlign.CENTER
                                paddingHorizontal = 32F
                                marginRight = 4F
                            }

                            val drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate())
                            DrawableCompat.setTint(drawable, UIConstants.Colors.background.FIELDS_DARK)
                            layout.background = drawable

                            TextBlock {
                                text = backLabel
                                size = 14F
                                color = UIConstants.Colors.foreground.BLACK
                                family = CustomFonts.sourceSansProRegular

                                style {
                                    heightPercent = 100F
                                    width = singleLineWidth + 8F
                                }
                            }

                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    MainActivity.navigation.back()
                                }
                            }
                        }

                        UIBlock {
                            style {
                                height = 48F
                                alignSelf = YogaAlign.CENTER
                                paddingHorizontal = 32F
                                marginVertical = 4F
                                marginLeft = 4F
                            }

                            val drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate())
                            DrawableCompat.setTint(drawable, UIConstants.Colors.background.GREEN)
                            layout.background = drawable

                            TextBlock {
                                text = applyLabel
                                size = 14F
                                color = UIConstants.Colors.foreground.FORCE_WHITE
                                family = CustomFonts.sourceSansProRegular

                                style {
                                    heightPercent = 100F
                                    width = singleLineWidth + 8F
                                }
                            }

                            doOnTap {
                                if (it == UIBlock.TouchType.TAP) {
                                    CoroutinesHelper.background {
                                        untransmutate?.invoke()
                                        queryAsync().await()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A new guard is created on each render and stored in the field, so the keyboard
            // callbacks move the latest one.
            systemNavGuard = SystemNavGuard {
                style {
                    positionType = YogaPositionType.RELATIVE
                }
            }
        }
    }

    /**
     * Passes the current model's projectKey and content, either of which may be null, to
     * ProjectsInteractor.getProjectRenameModel.
     */
    override suspend fun query() = ProjectsInteractor.getProjectRenameModel(model.projectKey, model.content)

    /**
     * Releases the callbacks registered in mount using the stored UUID. The UUID is still null if
     * mount never ran.
     */
    override fun unmount() {
        (context as MainActivity).releaseKeyboardAwareness(keyboardAwarenessUUID)
    }
}
