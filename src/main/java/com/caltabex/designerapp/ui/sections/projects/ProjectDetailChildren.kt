/*
 * Fills a given UIBlock with the project detail screen for one ProjectEntity. Children are added
 * in call order, top to bottom: a brief row, a separator, a dates row, an optional price row, an
 * optional description row, a second separator, then whatever option rows come from
 * ProjectsInteractor. That interactor gets two builder lambdas, one for tappable icon-and-text
 * rows and one for bold text headings, plus a trailing lambda that navigates back. Moving a call
 * moves its row on screen.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectHorizontalSeparator
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * As a (UIBlock) -> Unit, an instance can be passed wherever a block-filling function is expected;
 * context and entity are fixed when it is built.
 */
class ProjectDetailChildren(private val context: Context, private val entity: ProjectEntity) : (UIBlock) -> Unit {
    override fun invoke(block: UIBlock) {
        // Only fields listed as visible on the project are shown in the brief
        block.addIndexed(ProjectRow.ProjectBriefUI(context)).apply {
            style(ProjectDetailsMarginStyle)
            // A field missing from visibleFields is set to null even if the entity has it, e.g.
            // visibleFields = ["title", "image"] leaves name and description null.
            title = if (entity.visibleFields.contains("title")) entity.title else null
            name = if (entity.visibleFields.contains("name")) entity.name else null
            description = if (entity.visibleFields.contains("description")) entity.description else null
            image = if (entity.visibleFields.contains("image")) entity.image else null
        }

        block.ProjectHorizontalSeparator(ProjectHorizontalSeparatorConfigurer)

        block.UIBlock(ProjectDatesRow(entity))

        // The price row is added only when price is non-null, and it gets the unwrapped value as
        // its own argument.
        entity.price?.let {
            block.UIBlock(ProjectPriceRow(entity, it))
        }

        // This row reads entity.description directly, without checking visibleFields, so it
        // appears whenever a description exists.
        entity.description?.let {
            block.UIBlock {
                style(DescriptionRowStyle)
                renderChildren(DescriptionChildren(it))
            }
        }

        // The empty configurer gives this separator its default setup.
        block.ProjectHorizontalSeparator { }

        ProjectsInteractor.generateUIForProjectOptions(
            entity,
            { iconShape, text, onTap ->
                block.UIBlock {
                    style {
                        backgroundColor = UIConstants.Colors.background.CONTENT_BACKGROUND
                        height = 44f
                        paddingHorizontal = 16f
                        marginHorizontal = 24f
                        flexDirectionRow()
                        alignItems = YogaAlign.CENTER
                        marginBottom = 8f
                    }

                    renderChildren {
                        // Only TAP events run the option's action; other touch types are ignored.
                        doOnTap { eventType ->
                            if (eventType == UIBlock.TouchType.TAP) {
                                onTap()
                            }
                        }

                        Vector {
                            style {
                                width = 26f
                                height = 26f
                            }

                            shape = iconShape
                            center = true
                            size = 26f
                            color = UIConstants.Colors.foreground.GRAY_DARK
                        }

                        TextBlock {
                            style {
                                flex = 1f
                                alignItems = YogaAlign.FLEX_START
                                marginLeft = 8f
                            }

                            color = UIConstants.Colors.foreground.BLACK
                            // A null option label renders as an empty string, so the row still
                            // shows its icon.
                            creole = text ?: ""
                        }
                    }
                }
            },
            { text ->
                text?.let {
                    // A heading is added only for non-null text.
                    block.TextBlock {
                        style {
                            height = 44f
                            alignItems = YogaAlign.FLEX_START
                            marginHorizontal = 24f
                        }

                        family = CustomFonts.sourceSansProBold
                        color = UIConstants.Colors.foreground.BLACK
                        size = 16f
                        creole = it
                    }
                }
            }
        ) {
            // Runs through the shared MainActivity.navigation object.
            MainActivity.navigation.back()
        }
    }
}
