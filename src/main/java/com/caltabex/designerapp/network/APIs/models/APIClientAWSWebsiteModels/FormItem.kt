/*
 * Describes one form field: its labels and error texts, type, required flag, length limits,
 * validation rules, selection data and refresh settings. Every property is nullable and defaults
 * to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Every parameter has a default, so an instance can be built with no arguments and filled in later
 * through its mutable properties. The generated equals and hashCode cover all nineteen properties.
 */
data class FormItem(
        var Name: String? = null,
        var Label: String? = null,
        var FooterErrorLabel: String? = null,
        var ErrorLabel: String? = null,
        var Type: FormItemType? = null,
        var IsRequired: Boolean? = null,
        var DefaultValue: String? = null,
        var MinLength: Int? = null,
        var Maxlength: Int? = null,
        var FileValidationrule: FileValidationrule? = null,
        var ValidationType: ValidationType? = null,
        var IgnoreClientsideValidation: Boolean? = null,
        var SelectionType: SelectionType? = null,
        var Row: Int? = null,
        var ValidationRegex: String? = null,
        var SelectionData: GetListSelectionResponse? = null,
        var RefreshFormDefinition: Boolean? = null,
        var RefreshItemSourceName: String? = null,
        var AutocompleteName: String? = null

)
