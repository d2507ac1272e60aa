/*
 * Carries one order image as a mutable data class; all twelve properties are nullable and default
 * to null, so any subset may be set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Generated equals and copy cover every property, including the nested layout object.
 */
data class OrderImage(var Id: String? = null,
                      var ImageHeight: Int? = null,
                      var ImageWidth: Int? = null,
                      var TargetHeight: Int? = null,
                      var TargetWidth: Int? = null,
                      var LayoutObject: PageLayoutObject? = null,
                      var Dpi: Float? = null,
                      var ImageIDClient: String? = null,
                      var Url: String? = null,
                      var BaseURL: String? = null,
                      var ProjectKey: String? = null,
                      var PageIndex: Int? = null)
