/*
 * Holds one named custom holiday as separate nullable day, month and year numbers.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class CustomHoliday(
    var Day: Int? = null,
    var Month: Int? = null,
    var Year: Int? = null,
    var Name: String? = null
)
