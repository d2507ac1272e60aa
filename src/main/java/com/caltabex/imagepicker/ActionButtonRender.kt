/*
 * Builds the action button on a block. It computes once whether the selection is valid, then
 * styles the button and tints a rounded background green or white by that flag. It then renders
 * the label and installs the tap handler with the same flag, so colour, text and tap behaviour
 * agree until the next render.
 */
package com.caltabex.imagepicker

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

internal class ActionButtonRender(
        private val picker: ImagePickerView,
        private val context: Context
) : (UIBlock) -> Unit {
    override fun invoke(render: UIBlock) {
        // Needs at least one selected image: with minimumSelection 0 any nonempty selection validates; with minimum 3,
        // three or more selected validates.
        val validated = picker.selection.size >= picker.minimumSelection
                && picker.selection.size != 0

        render.style(ActionButtonStyle(picker))

        // mutate() gives this drawable its own state, so tinting it does not recolour other users
        // of the shared rounded_shape resource.
        val shapeDrawable: Drawable = AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate()
        val wrapped = DrawableCompat.wrap(shapeDrawable)
        DrawableCompat.setTint(
                wrapped,
                if (validated) UIConstants.Colors.background.GREEN
                else UIConstants.Colors.background.WHITE
        )
        render.layout.background = wrapped

        render.renderChildren(ActionLabelRenderer(validated, picker))

        render.doOnTap(ActionButtonTapHandler(validated, picker, render))
    }
}
