package com.caltabex.imagepicker

/**
 * Default back handler; does nothing.
 */
val ImagePickerBackHandler = { }
