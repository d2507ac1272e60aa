/*
 * Calls whatever function the ref holds when invoked, so replacing it later takes effect.
 */
package com.caltabex.designerapp.ui.sections.articleselection.bulkorder

import kotlin.jvm.internal.Ref

class BackHandlerDelegate(private val backHandler: Ref.ObjectRef<Function0<Unit>>) : Function0<Unit> {
	override fun invoke() = backHandler.element.invoke()
}
