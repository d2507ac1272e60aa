package com.caltabex.designerapp.clean.models.projects

/**
 * A label (key) with its value; both may be null.
 */
data class KeyValue(
        val key: String?,
        val value: String?
)
