/*
 * Given to SystemNavGuard by ProjectDetailsChildren. It changes nothing on the guard it receives.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.designerapp.ui.blocks.atomic.SystemNavGuard

internal object SystemNavGuardConfig : (SystemNavGuard) -> Unit {
    override fun invoke(ctx: SystemNavGuard) {
        // Default guard, nothing to configure
    }
}
