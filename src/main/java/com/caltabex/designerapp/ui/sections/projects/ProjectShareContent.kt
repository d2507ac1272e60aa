/*
 * Builds the full-screen editor for a project share. ProjectShareContent renders ShareContentBlock
 * next to the round action button, and ShareContentBlock stacks a header, a scrolling column and a
 * SystemNavGuard. The column shows a project brief, separators, the render and share-field blocks,
 * then optional inputs. Those inputs are picked by the entity's visibleFields list and, for most
 * of them, by whether their value is non-null. The validUntil picker writes its choice back by
 * replacing share.model with a copy, and the action button reads that model when tapped.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.facebook.yoga.YogaEdge
import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard
import com.caltabex.designerapp.ui.blocks.atomic.VerticalScrollBlock
import com.caltabex.designerapp.ui.sections.projects.components.DatePickerDialog
import com.caltabex.designerapp.ui.sections.projects.components.ProjectHorizontalSeparator
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareDateBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareLabelBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSubsectionHeader
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.getPx
import com.caltabex.designerapp.ui.blocks.RoundActionButton

/**
 * Both the content block and the action button hold this same share instance, so a model replaced
 * here is what the button later saves.
 */
class ShareContentBlock(private val share: ProjectShare, private val context: Context): Function1<UIBlock, Unit> {

    override fun invoke(block: UIBlock) {
        block.style {
            widthPercent = 100f
            heightPercent = 100f
        }
        block.renderChildren {
            ProjectSubsectionHeader(ProjectSubsectionHeaderSetup())
            VerticalScrollBlock {
                style {
                    widthPercent = 100f
                    // Zero height with flexGrow 1 makes the scroll area take whatever vertical
                    // space the header and nav guard leave, rather than sizing to its content.
                    heightPercent = 0f
                    flexGrow = 1.0f
                }
                setContentPadding(YogaEdge.TOP, getPx(16f))
                // The bottom padding is the bottom safe-area value plus getPx(32f), so the last
                // rows can scroll past that inset.
                setContentPadding(YogaEdge.BOTTOM, Global.SafeArea.bottom + getPx(32f))
                setContentPadding(YogaEdge.HORIZONTAL, getPx(8f))
                renderChildren {
                    // entity is captured once per render pass, so later copies assigned to
                    // share.model do not change what this pass reads.
                    val entity = share.model.entity
                    addIndexed(ProjectRow.ProjectBriefUI(context)).apply {
                        // Each brief field is passed only when its name is in visibleFields; for
                        // example, a list without "image" sets image to null even if the entity
                        // has one.
                        title = if (entity.visibleFields.contains("title")) {
                            entity.title
                        } else {
                            null
                        }
                        name = if (entity.visibleFields.contains("name")) {
                            entity.name
                        } else {
                            null
                        }
                        image = if (entity.visibleFields.contains("image")) {
                            entity.image
                        } else {
                            null
                        }
                        style {
                            widthPercent = 100f
                            paddingBottom = 32f
                        }
                    }
                    ProjectHorizontalSeparator(ProjectHorizontalSeparatorSetup())
                    UIBlock(ShareRenderConfigurer(entity, share))
                    ProjectHorizontalSeparator(ProjectHorizontalSeparatorSetup())
                    ShareFieldsBlock(entity, share)
                    ProjectHorizontalSeparator(ProjectHorizontalSeparatorSetup())
                    UIBlock {
                        renderChildren {
                            // The additional label is gated only by visibleFields, while the
                            // title, description and date blocks also need a non-null value.
                            if (entity.visibleFields.contains("shareAdditionalLabel")) {
                                ShareAdditionalLabelBlock(entity)
                            }
                            if (entity.visibleFields.contains("shareTitle") && entity.shareTitle != null) {
                                ShareTitleInputBlock(entity, share)
                            }
                            if (entity.visibleFields.contains("shareDescription") && entity.shareDescription != null) {
                                ShareDescriptionInputBlock(entity, share)
                            }
                            if (entity.visibleFields.contains("validUntil") && entity.validUntil != null) {
                                ProjectShareDateBlock {
                                    model = ProjectShareDateBlock.Model(
                                        entity.validUntil.key,
                                        entity.validUntil.value,
                                        false
                                    )
                                    doOnTap { touch ->
                                        if (touch == UIBlock.TouchType.TAP) {
                                            // These stay null when no date is stored, when the
                                            // value does not split into exactly three parts, or,
                                            // one by one, when a part is not a number.
                                            var year: Int? = null
                                            var month: Int? = null
                                            var day: Int? = null

                                            // Stored as "year-month-day"; the picker counts months from 0
                                            entity.validUntil.value?.let {
                                                val components = it.split("-")
                                                if (components.size == 3) {
                                                    year = components[0].toIntOrNull()
                                                    // A stored month of 12 becomes 11 for the picker.
                                                    month = components[1].toIntOrNull()?.minus(1)
                                                    day = components[2].toIntOrNull()
                                                }
                                            }
                                            DatePickerDialog.show(
                                                context,
                                                year,
                                                month,
                                                day
                                            ) {
                                                dp, y, m, d ->
                                                val before = entity.validUntil.value

                                                // The key is kept and the value is rebuilt without
                                                // zero padding; the picker's zero-based m is shifted
                                                // back, so m = 2 and d = 5 give the form y-3-5.
                                                share.model = share.model.copy(
                                                    entity = entity.copy(
                                                        validUntil = KeyValue(entity.validUntil.key, "$y-${m + 1}-$d")
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Empty 64-high block that leaves space after the last input.
                            UIBlock {
                                style {
                                    height = 64f
                                }
                                renderChildren { }
                            }
                        }
                    }
                }
            }
            SystemNavGuard { }
        }
    }
}

/**
 * Renders the share content and the round action button as siblings in the given view, both built
 * from the same share.
 */
internal class ProjectShareContent(
  private val share: ProjectShare,
  private val context: Context
) : (UIBlock) -> Unit {
  override fun invoke(view: UIBlock) {
    view.renderChildren {
      UIBlock(ShareContentBlock(share = share, context = context)).style(ProjectShareContentStyle())

      RoundActionButton(ProjectShareActionButton(share))
    }
  }
}
