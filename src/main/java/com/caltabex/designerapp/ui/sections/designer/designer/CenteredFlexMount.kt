/*
 * Applies CenteredFlexStyle to whatever block it is invoked with, as one reusable object.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import com.caltabex.uiblocks.UIBlock

internal object CenteredFlexMount : (UIBlock) -> Unit {
	override fun invoke(mount: UIBlock) {
		mount.style(CenteredFlexStyle)
	}
}
