/*
 * Shows a full-screen overlay with a half-transparent black backdrop and holds the share settings
 * model that child handlers replace. The init block mounts the absolutely positioned container and
 * backdrop first. It then renders ProjectShareContent into it, inside
 * asThisContainsTextWaitForLayout. Assigning model stores the value at once and starts loadModel
 * through CoroutinesHelper.io, so code reading model right after sees the new value before that
 * load runs.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.utils.CoroutinesHelper

class ProjectShare(
    context: Context,
    initialModel: Model
) : UIBlock(context) {

    internal var _model: Model = initialModel

    var model: Model
        get() = _model
        set(value) {
            _model = value
            // loadModel gets the value captured by this setter, not whatever _model holds when the
            // coroutine runs.
            CoroutinesHelper.io {
                loadModel(value)
            }
        }

    /**
     * A no-op until doOnSave replaces it, so calling it before registration does nothing.
     */
    internal var saveHandler: () -> Unit = {}

    init {
        mount {
            style {
                elevation = 128F
                positionAll = 0F
                positionType = YogaPositionType.ABSOLUTE
                // Only tablets add safe-area padding here; on phones ProjectShareContentStyle puts
                // the safe-area insets on the content instead.
                if (isTablet()) {
                    paddingTop = 32F + Global.SafeArea.top.dp
                    paddingBottom = 32F + Global.SafeArea.bottom.dp
                    paddingHorizontal = 16F + Global.SafeArea.horizontal.dp
                }
                justifyContent = YogaJustify.CENTER
                alignItems = YogaAlign.CENTER
            }

            // Fills the whole overlay and dims what lies beneath at half opacity.
            UIBlock {
                style {
                    positionType = YogaPositionType.ABSOLUTE
                    positionAll = 0F
                    backgroundColor = UIConstants.Colors.background.BLACK
                    alpha = 0.5F
                }
            }
        }

        render {
            asThisContainsTextWaitForLayout {
                ProjectShareContent(this@ProjectShare, context)(this) // it renders this block's children itself
            }
        }
    }

    fun doOnSave(callback: () -> Unit) {
        saveHandler = callback
    }

    data class Model(
        val entity: ProjectShareEntity,
        val initialSellProject: Boolean?,
    )
}
