/*
 * Registers a back-capture handler without navigating; the handler reads the shared holder only
 * when run, so the warning function may be assigned later.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.ui.MainActivity

import kotlin.jvm.internal.Ref

internal class CaptureBackAction(
    private val displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        MainActivity.navigation.captureBack(
            ParamsDiscardWarningInvoker(this.displayDiscardWarning)
        );
    }
}
