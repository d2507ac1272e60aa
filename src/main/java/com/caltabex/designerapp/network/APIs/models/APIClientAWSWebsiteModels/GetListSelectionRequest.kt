/*
 * Carries the inputs of a list-selection request, with every field mutable, nullable and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Along with the selection settings, it can carry a form item, a form definition request and a
 * form definition.
 */
data class GetListSelectionRequest(
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var ResellerId: String? = null,
        var SelectionType: SelectionType? = null,
        var CultureSpec: String? = null,
        var GetAllSelection: Boolean? = null,
        var SortData: Boolean? = null,
        var BaseItem: FormItem? =null,
        var BaseRequest: GetFormDefinitionRequest? =null,
        var BaseDefinition: FormDefinition? = null
)
