/*
 * Describes one page-count option with its label, count, current and original price,
 * recommendation and selection type.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null when omitted.
 */
data class GetPageCountViewResponsePageCount (

var Label :String? =null,


var PageCount :Int? =null,


var Price :String? =null,


var PriceOriginal :String? =null,


var Recommendation :Recommendation? =null,


var SelectionType :PageCountSelectionType? =null

)
