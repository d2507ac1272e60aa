/*
 * Holds one project record as an immutable value; each field except visibleFields is nullable and
 * defaults to null, so a caller can build it from only the fields it has.
 */
package com.caltabex.designerapp.clean.models.projects

/**
 * Being a data class, equals, hashCode and copy cover every constructor field, and visibleFields
 * starts as an empty list rather than null when not given.
 */
data class ProjectEntity(
    val id: String? = null,
    val key: String? = null,
    val title: String? = null,
    val name: String? = null,
    val image: String? = null,
    val delete: Confirm? = null,
    val createdOn: KeyValue? = null,
    val modifiedOn: KeyValue? = null,
    val price: KeyValue? = null,
    val priceOriginal: KeyValue? = null,
    val sellingPrice: KeyValue? = null,
    val description: String? = null,
    val edit: String? = null,
    val view: String? = null,
    val order: String? = null,
    val editShare: String? = null,
    val sellProject: String? = null,
    val duplicateProject: String? = null,
    val disableShare: String? = null,
    val copyShare: String? = null,
    val openShare: KeyValue? = null,
    val reorderShare: String? = null,
    val shareWithContacts: String? = null,
    val labelShared: String? = null,
    val labelExpired: String? = null,
    val labelNotShared: String? = null,
    val rename: String? = null,
    val comment: String? = null,
    val labelFunctions: String? = null,
    val visibleFields: List<String> = emptyList()
)
