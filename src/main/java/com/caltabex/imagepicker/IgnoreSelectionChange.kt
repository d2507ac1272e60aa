package com.caltabex.imagepicker

/**
 * A no-op callback that takes a list of names and discards it.
 */
internal object IgnoreSelectionChange : (List<String>) -> Unit {

    override fun invoke(names: List<String>) {}

}
