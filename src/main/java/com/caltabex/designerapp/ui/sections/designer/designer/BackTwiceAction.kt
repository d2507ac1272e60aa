/*
 * Pops two navigation steps in a row with no handler registered between them.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.ui.MainActivity

internal object BackTwiceAction : Function0<Unit> {
    override operator fun invoke() {
        MainActivity.navigation.back();
        MainActivity.navigation.back();
    }
}
