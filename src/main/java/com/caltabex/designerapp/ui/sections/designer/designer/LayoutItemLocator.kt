/*
 * Value type that locates a layout item by id, page index and optional project key.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

data class LayoutItemLocator(
    val id: String?,
    val pageIndex: Int?,
    val projectKey: String? = null
)
