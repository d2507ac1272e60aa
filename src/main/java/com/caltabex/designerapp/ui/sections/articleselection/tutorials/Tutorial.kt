/*
 * Holds one tutorial page's optional image or video, title and description.
 */
package com.caltabex.designerapp.ui.sections.articleselection.tutorials

data class Tutorial(
    val image: String? = null,
    val video: String? = null,
    val title: String? = null,
    val description: String? = null
)
