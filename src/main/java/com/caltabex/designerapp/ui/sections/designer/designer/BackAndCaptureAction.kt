/*
 * Pops one navigation step, then registers a back-capture handler that calls whatever function the
 * shared discard-warning holder contains when that handler finally runs.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.designerapp.ui.MainActivity

import kotlin.jvm.internal.Ref

internal class BackAndCaptureAction(
    private val displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        MainActivity.navigation.back();
        MainActivity.navigation.captureBack(
            CaptureBackDiscardInvoker(this.displayDiscardWarning)
        );
    }
}
