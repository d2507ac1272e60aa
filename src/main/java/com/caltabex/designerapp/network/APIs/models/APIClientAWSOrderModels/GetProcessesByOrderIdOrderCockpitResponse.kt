/*
 * Reply carrying reclamation types, which stay null when absent.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

data class GetProcessesByOrderIdOrderCockpitResponse(
        var ReclamationTypes: Array<ReclamationType>? = null
)
