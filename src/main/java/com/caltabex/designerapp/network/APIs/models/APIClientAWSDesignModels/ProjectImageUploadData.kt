package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every field defaults to null, so any value not supplied stays null.
 */
data class ProjectImageUploadData(
        /// The filename that was received
        var FileName: String? = null,

        /// Status for the file
        var Status: ProjectImageUploadStatus? = null,

        /// A URL to the item
        var Url: String? = null
)
