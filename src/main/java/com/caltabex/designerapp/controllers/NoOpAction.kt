/*
 * Empty action, passed where a callback must be supplied.
 */
package com.caltabex.designerapp.controllers

internal object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
