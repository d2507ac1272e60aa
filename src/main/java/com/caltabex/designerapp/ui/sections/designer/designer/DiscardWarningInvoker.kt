/*
 * Calls the function held in the shared reference at invocation time; a null element throws
 * NullPointerException.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import kotlin.jvm.internal.Ref

internal class DiscardWarningInvoker(
    private val displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.displayDiscardWarning.element!!.invoke();
    }
}
