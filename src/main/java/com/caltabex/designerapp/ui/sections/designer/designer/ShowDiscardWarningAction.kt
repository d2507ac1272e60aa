/*
 * Invokes the discard-warning function stored in the shared holder; an unset holder makes the call
 * throw.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import kotlin.jvm.internal.Ref

internal class ShowDiscardWarningAction(
    private val displayDiscardWarning: Ref.ObjectRef<Function0<Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.displayDiscardWarning.element!!.invoke();
    }
}
