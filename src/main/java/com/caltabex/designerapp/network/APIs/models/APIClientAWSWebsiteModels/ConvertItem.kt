/*
 * Describes one conversion input with its text, formats, output mode and font size; every field
 * defaults to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class ConvertItem(
    var RefId: String? = null,
    var Input: String? = null,
    var OutputMode: CreoleOutputMode? = null,
    var InputFormat: InputFormat? = null,
    var OutputFormat: OutputFormat? = null,
    var FontSize: Int? = null
)
