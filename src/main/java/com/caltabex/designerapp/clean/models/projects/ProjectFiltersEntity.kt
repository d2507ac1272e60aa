/*
 * Carries three optional integer settings, each null unless the caller supplies a value.
 */
package com.caltabex.designerapp.clean.models.projects

data class ProjectFiltersEntity(
    val time: Int? = null,
    val status: Int? = null,
    val orderBy: Int? = null,
)
