/*
 * Runs the function currently stored in the shared holder, throwing if it has not been assigned
 * yet.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import kotlin.jvm.internal.Ref

internal class CaptureBackDiscardInvoker(
    private val displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.displayDiscardWarning.element!!.invoke();
    }
}
