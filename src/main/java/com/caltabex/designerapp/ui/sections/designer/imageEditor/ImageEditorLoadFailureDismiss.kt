/*
 * On image load failure, notifies the editor, then goes back three navigation steps.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import com.caltabex.designerapp.ui.MainActivity

internal fun ImageEditor.dismissImageLoadFailure() {
    doOnUpdate()
    MainActivity.navigation.back()
    MainActivity.navigation.back()
    MainActivity.navigation.back()
}
