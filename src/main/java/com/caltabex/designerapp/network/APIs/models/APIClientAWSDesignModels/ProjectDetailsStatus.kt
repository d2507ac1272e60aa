/*
 * Holds a project status label and color, both nullable, defaulting to null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class ProjectDetailsStatus(

	var Label: String? = null,

	var Color: String? = null

)
