/*
 * Holds one optional integer, sleep, that can be changed after construction.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * The default of null lets callers leave sleep out.
 */
data class ApiHealthSleepRequest(var sleep: Int? = null)
