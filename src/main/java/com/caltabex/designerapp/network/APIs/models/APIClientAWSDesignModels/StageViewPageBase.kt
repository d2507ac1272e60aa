/*
 * Carries only the four sizing fields that StageViewPage also holds, each nullable and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class StageViewPageBase (
var AspectRatio: Float? = null,
var PageHeight10mm: Float? = null,
var PageTargetDpi: Float? = null,
var PageWidth10mm: Float? = null
)
