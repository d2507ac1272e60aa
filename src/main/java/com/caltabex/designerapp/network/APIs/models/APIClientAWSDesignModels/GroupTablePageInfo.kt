/*
 * Carries paging state for a grouped table: current and total pages, the item range shown, and
 * which first, previous, next and last controls appear.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class GroupTablePageInfo(
    var CurrentPage: Int? = null,
    var TotalPages: Int? = null,
    var QuantityFrom: Int? = null,
    var QuantityTo: Int? = null,
    var QuantityTotal: Int? = null,
    var ShowPrevious: Boolean? = null,
    var ShowFirst: Boolean? = null,
    var ShowNext: Boolean? = null,
    var ShowLast: Boolean? = null
)
