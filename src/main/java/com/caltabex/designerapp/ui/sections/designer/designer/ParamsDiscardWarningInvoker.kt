/*
 * Defers to the function in the shared holder when invoked; the holder must be filled first or the
 * call throws.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import kotlin.jvm.internal.Ref

internal class ParamsDiscardWarningInvoker(
    private val displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.displayDiscardWarning.element!!.invoke();
    }
}
