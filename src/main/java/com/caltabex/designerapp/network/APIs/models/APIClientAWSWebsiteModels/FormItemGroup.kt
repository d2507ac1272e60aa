/*
 * Groups FormItem entries under a label, a group type and a visibility condition string, all
 * nullable.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * The generated equals compares Items by array reference, not by the array's contents.
 */
data class FormItemGroup(
        var Label: String? = null,
        var Type: FormItemGroupType? = null,
        var IsVisibleCondition: String? = null,
        var Items: Array<FormItem>? = null
)
