/*
 * Holds optional category and search-key filters, both null unless given.
 */
package com.caltabex.designerapp.clean.models.categories

data class CategoriesFiltersEntity(val categoryId : String? = null, val searchKey : String? = null)
