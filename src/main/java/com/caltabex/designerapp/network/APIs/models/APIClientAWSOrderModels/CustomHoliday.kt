/*
 * Holds a holiday's day, month, year and name, each optional, with no range checks.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class CustomHoliday(
    var Day: Int? = null,
    var Month: Int? = null,
    var Year: Int? = null,
    var Name: String? = null
)
