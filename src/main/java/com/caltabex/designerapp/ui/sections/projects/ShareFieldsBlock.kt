/*
 * Builds the share form's optional rows inside one container block: a commercial label, ordering
 * and selling switches, a selling price input, then a nested group of price summary rows. Most
 * rows appear only when their field name is listed in entity.visibleFields and the matching value
 * is non-null. Every edit handler copies the entity with one field replaced and assigns the result
 * through share.model.copy, so edits are kept in share.model rather than in entity.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.ui.sections.projects.components.ProjectSharePriceBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareInputBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareLabelBlock
import com.caltabex.designerapp.ui.sections.projects.components.ProjectShareSwitchBlock
import com.caltabex.uiblocks.UIBlock

fun UIBlock.ShareFieldsBlock(entity: ProjectShareEntity, share: ProjectShare) {
    UIBlock {
        renderChildren {
            // Shown whenever its name is listed; the label value itself is not checked.
            if (entity.visibleFields.contains("shareCommercialLabel"))
                ProjectShareLabelBlock {
                    label = entity.shareCommercialLabel
                }
            // The null check lets the lines below read allowOrdering without safe calls.
            if (entity.visibleFields.contains("allowOrdering") && entity.allowOrdering != null)
                ProjectShareSwitchBlock {
                    model = ProjectShareSwitchBlock.Model(entity.allowOrdering.text, entity.allowOrdering.value) { checked ->
                        share.model = share.model.copy(entity.copy(allowOrdering = entity.allowOrdering?.copy(value = checked)))
                    }
                }
            // Checking sellProject?.text also proves sellProject is non-null, so the next line can
            // read it directly.
            if (entity.visibleFields.contains("sellProject") && entity.sellProject?.text != null)
                ProjectShareSwitchBlock {
                    model = ProjectShareSwitchBlock.Model(entity.sellProject.text, entity.sellProject.value) { checked ->
                        share.model = share.model.copy(entity.copy(sellProject = entity.sellProject?.copy(value = checked)))
                    }
                }
            // Not gated by visibleFields: the price input appears whenever sellProject is switched
            // on. For example, once share.model holds sellProject true and sellingPriceInput
            // exists, this row is rendered.
            if (entity.sellProject?.value == true && entity.sellingPriceInput != null)
                ProjectShareInputBlock {
                    model = ProjectShareInputBlock.Model(entity.sellingPriceInput.key, entity.sellingPriceInput.value, false)
                    doOnChange {
                        share.model = share.model.copy(entity.copy(sellingPriceInput = entity.sellingPriceInput.copy(value = it)))
                    }
                }
            // Nested block holding the price summary rows
            UIBlock {
                style { }
                renderChildren {
                    // Each summary row uses the field's key as its label and its value as the
                    // price, and needs both a listed name and a non-null value.
                    if (entity.visibleFields.contains("sharePrice") && entity.sharePrice != null)
                        ProjectSharePriceBlock {
                            label = entity.sharePrice.key
                            price = entity.sharePrice.value
                        }
                    if (entity.visibleFields.contains("sellingPrice") && entity.sellingPrice != null)
                        ProjectSharePriceBlock {
                            label = entity.sellingPrice.key
                            price = entity.sellingPrice.value
                        }
                    if (entity.visibleFields.contains("shareCommission") && entity.shareCommission != null)
                        ProjectSharePriceBlock {
                            label = entity.shareCommission.key
                            price = entity.shareCommission.value
                        }
                    if (entity.visibleFields.contains("shareProfit") && entity.shareProfit != null)
                        ProjectSharePriceBlock {
                            label = entity.shareProfit.key
                            price = entity.shareProfit.value
                        }
                }
            }
        }
    }
}
