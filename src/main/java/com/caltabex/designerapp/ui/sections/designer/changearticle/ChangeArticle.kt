/*
 * Shows an article-change screen whose whole state lives in one Model, which is kept in the route
 * registry under the id returned when the screen is pushed in init. Render draws a scrollable
 * ConfiguratorSettings list and, only when the loaded view data carries an ApplyButton, a
 * ConfiguratorFooter beneath it. Editing a setting triggers a background query for new view data
 * and replaces the model with the result. Tapping the footer either navigates back or hands the
 * chosen settings to ChangeArticleInteractor.execute.
 */
package com.caltabex.designerapp.ui.sections.designer.changearticle

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.clean.interactors.designer.changearticle.ChangeArticleInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetChangeArticleViewResponse
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.articleselection.configurator.ConfiguratorFooter
import com.caltabex.designerapp.ui.sections.articleselection.configurator.ConfiguratorSettings
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.getPx
import com.caltabex.uiblocks.utils.CoroutinesHelper

class ChangeArticle(
    context: Context,
    initialModel: Model
) : SectionWithHeader(context) {

    /**
     * Immutable screen state, replaced with copy() on each change; viewData and settings stay null
     * until a query or user edit fills them, and a null expandedGroup leaves the settings block's
     * own expanded group untouched.
     */
    data class Model(
        val title: String,
        val projectKey: String,
        val viewData: GetChangeArticleViewResponse? = null,
        val settings: List<ConfiguratorSetting>? = null,
        val expandedGroup: Int? = null
    )

    override val retainPrevious = true
    /**
     * Each assignment runs this callback, which stores the new model under routeId and then
     * returns it unchanged as the stored value; while routeId is still null nothing is recorded.
     */
    var model: Model by UIBlockProperty(initialModel) {
        routeId?.let { routeId ->
            Domain.Routes.update(routeId, it)
        }

        it
    }

    init {
        // Pushing here with initialModel registers the route before any model assignment, so later
        // assignments have an id to update.
        routeId = Domain.Routes.push(
            Domain.Routes.Targets.CHANGE_ARTICLE,
            initialModel
        )

        mount {
            // The cast assumes the header is a NavigationHeader; back is enabled and the menu
            // hidden.
            navHeader.let { header ->
                (header as NavigationHeader).let {
                    it.allowBack = true
                    it.allowMenu = false
                }
            }
        }

        render {
            (navHeader as NavigationHeader).text = model.title

            content.renderChildren {
                VerticalScrollBlock {

                    setContentPadding(YogaEdge.TOP, getPx(16f))
                    setContentPadding(YogaEdge.BOTTOM, getPx(16f))
                    // Horizontal padding adds the safe-area inset to 16 converted by getPx, so
                    // with an inset of 0 only the converted 16 remains.
                    setContentPadding(
                        YogaEdge.HORIZONTAL,
                        Global.SafeArea.horizontal + getPx(16f)
                    )

                    style {
                        // Flex 1 lets the scroll area take the remaining height, leaving room for
                        // the footer rendered after it.
                        flex = 1f
                    }

                    renderChildren {
                        ConfiguratorSettings {

                            // Null until view data has been loaded, since viewData defaults to
                            // null.
                            this.content = this@ChangeArticle.model.viewData?.Data

                            // The query is suspending and runs off the main thread; its result
                            // decides which copy of the model replaces the current one.
                            onUpdate { settings ->
                                CoroutinesHelper.background {
                                    this@ChangeArticle.model = query(
                                        this@ChangeArticle.model.projectKey,
                                        settings
                                    ).let {
                                        // Treated as no result when the response is null or
                                        // carries no Data.
                                        if (it == null || it.Data == null) {
                                            // Without filtered results and without an apply button, reload the unfiltered view
                                            if (this@ChangeArticle.model.viewData?.ApplyButton == null) {
                                                // Re-queries with null settings; if this also
                                                // returns null, viewData becomes null.
                                                query(
                                                    this@ChangeArticle.model.projectKey,
                                                    null
                                                ).let { fallback ->
                                                    this@ChangeArticle.model.copy(
                                                        viewData = fallback,
                                                        settings = settings
                                                    )
                                                }
                                            } else {
                                                // With an apply button present, the shown view data
                                                // stays, and the chosen settings are kept so the
                                                // footer can apply them.
                                                this@ChangeArticle.model.copy(
                                                    settings = settings
                                                )
                                            }
                                        } else {
                                            // A usable response replaces the view data and records
                                            // the settings that produced it.
                                            this@ChangeArticle.model.copy(
                                                viewData = it,
                                                settings = settings
                                            )
                                        }
                                    }
                                }
                            }

                            // Stored in the model so the expanded group can be restored on the
                            // next render.
                            onExpand { expandedGroup ->
                                this@ChangeArticle.model = this@ChangeArticle.model.copy(
                                    expandedGroup = expandedGroup
                                )
                            }

                            // Only a stored group overrides the block's expanded group.
                            this@ChangeArticle.model.expandedGroup?.let {
                                expandedGroup = it
                            }
                        }
                    }
                }

                // The footer is created only when the current view data carries an ApplyButton,
                // using its Label.
                model.viewData?.ApplyButton?.let { applyButton ->
                    ConfiguratorFooter {
                        this.model = ConfiguratorFooter.Model(
                            applyButton.Label
                        )

                        doOnTap { type ->
                            if (type == UIBlock.TouchType.TAP) {
                                this@ChangeArticle.model.settings.let { settings ->
                                    if (settings.isNullOrEmpty()) {
                                        // Navigates back only while this screen is current, so a
                                        // tap never pops a different screen.
                                        if (MainActivity.navigation.current is ChangeArticle) {
                                            MainActivity.navigation.back()
                                        }
                                    } else {
                                        // Passes the project key and the non-empty settings;
                                        // nothing here uses a result.
                                        ChangeArticleInteractor.execute(
                                            this@ChangeArticle.model.projectKey,
                                            this@ChangeArticle.model.settings
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Delegates to ChangeArticleInteractor.getViewData; passing null settings requests the
         * unfiltered view, as the fallback branch does.
         */
        suspend fun query(
            projectKey: String?,
            settings: List<ConfiguratorSetting>?
        ) =
            ChangeArticleInteractor.getViewData(projectKey, settings)
    }
}
