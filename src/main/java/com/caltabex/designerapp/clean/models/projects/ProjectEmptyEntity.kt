/*
 * Holds an optional array of checkout group content, null when none is given.
 */
package com.caltabex.designerapp.clean.models.projects

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent

data class ProjectEmptyEntity(val content : Array<CheckoutGroupContent>? = null)
