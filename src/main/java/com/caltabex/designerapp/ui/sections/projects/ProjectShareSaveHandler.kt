/*
 * A no-op callback object, usable wherever a () -> Unit save action is expected.
 */
package com.caltabex.designerapp.ui.sections.projects

internal object ProjectShareSaveHandler : () -> Unit {
  override fun invoke() {
    // intentionally does nothing
  }
}
