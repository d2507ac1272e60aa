package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.uiblocks.UIBlock
import kotlin.jvm.internal.Ref

/**
 * Page layout values are scaled to designer dp by one factor; a missing value counts as 0. The page
 * object renderers use these call forms of it, and of styleObject with the shared object ref.
 */
internal fun scaleValue(scale: Float, value: Float?) = (value ?: 0f) * scale
internal fun scaleDimension(scale: Float, value: Float?) = scaleValue(scale, value)
internal fun Float?.scaleValue(scale: Float) = scaleValue(scale, this)
internal fun Float?.scaleByFactor(scale: Float) = scaleValue(scale, this)

internal fun styleObject(ui: UIBlock, scale: Float, addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>, obj: PageLayoutObject) =
    styleObject(ui, scale, { parent, child -> addPageLayoutObject.element(parent, child) }, obj)
@JvmName("styleObjectIn") internal fun UIBlock.styleObject(scale: Float, addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>, obj: PageLayoutObject) =
    styleObject(this, scale, addPageLayoutObject, obj)
