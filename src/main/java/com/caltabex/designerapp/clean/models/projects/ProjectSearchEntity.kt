/*
 * Holds four immutable search settings, compared by value as a data class.
 */
package com.caltabex.designerapp.clean.models.projects

/**
 * Every parameter has a default, so ProjectSearchEntity() gives maxChars 1000, a null prompt and
 * both flags false.
 */
data class ProjectSearchEntity(
    val maxChars: Int = 1000,
    val prompt: String? = null,
    val hasFilterButton: Boolean = false,
    val searchEmpty: Boolean = false
)
