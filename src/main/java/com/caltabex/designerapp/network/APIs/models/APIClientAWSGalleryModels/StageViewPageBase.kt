/*
 * Mutable page geometry and target DPI; every field is nullable and defaults to null when not
 * passed to the constructor.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class StageViewPageBase(
    var AspectRatio: Float? = null,
    var PageHeight10mm: Float? = null,
    var PageTargetDpi: Float? = null,
    var PageWidth10mm: Float? = null
)
