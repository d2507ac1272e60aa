package com.caltabex.imagepicker.rows

internal object ImagesRowRaiseUpdate : () -> Unit {
    /**
     * Called after a row is deselected; nothing happens here.
     */
    override fun invoke() {
        // No update callback by default
    }
}
