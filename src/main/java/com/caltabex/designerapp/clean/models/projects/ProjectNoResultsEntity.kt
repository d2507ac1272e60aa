/*
 * Wraps one optional text value, which stays null unless a caller sets it.
 */
package com.caltabex.designerapp.clean.models.projects

data class ProjectNoResultsEntity(
    val noResult: String? = null
)
