/*
 * Builds a project details block pinned over its parent. The builder attaches it, and each render
 * hands model.entity to ProjectDetailsLayout, which starts the chain that fills content.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.getDp

/**
 * config runs after addIndexed, on the block that addIndexed returned.
 */
fun UIBlock.ProjectDetails(
        config: ProjectDetails.() -> Unit
): ProjectDetails {
    val view = addIndexed(ProjectDetails(context))
    view.config()
    return view
}

class ProjectDetails(context : Context) : UIBlock(context){
    /**
     * ProjectDetailsContent sets this to the inner block during rendering. It is null before that.
     */
    var content: UIBlock? = null

    class Model(val entity: ProjectEntity)
    var model by UIBlockProperty(Model(ProjectEntity()))
    init {
        /**
         * A zero position on every edge, together with absolute positioning, makes the block cover
         * its parent. Safe-area padding is added only when not on a tablet.
         */
        mount { this.style { positionAll = 0f; positionType = YogaPositionType.ABSOLUTE; justifyContent = YogaJustify.CENTER; alignItems = YogaAlign.CENTER; backgroundColor = UIConstants.Colors.background.WHITE; if (!isTablet()) {paddingTop = Global.SafeArea.top.getDp(); paddingHorizontal = Global.SafeArea.horizontal.getDp()} } }
        render{
            val entity = model.entity
            asThisContainsTextWaitForLayout(ProjectDetailsLayout(this@ProjectDetails, context, entity))
        }
    }
}
