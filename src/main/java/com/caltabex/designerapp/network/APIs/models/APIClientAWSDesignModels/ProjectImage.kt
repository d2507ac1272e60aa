package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/// \brief Object oriented representation of an image
data class ProjectImage(

        /// Base64 encoded data of the image; null if no image present
        var Base64Data: String? = null,

        /// [Optional] The name of the file; provide a useful name. Only the name of the file is used (e.g. myImage.png)
        var FileName: String? = null,

        /// [Optional] A name to copy to. If the image is already uploaded, you can use this to copy that image to another filename
        var CopyToFileName: String? = null,

        /// [Optional] Only used if CopyToFileName is present. If true, instead of copying, move the file to the new filename
        var MoveToProjectFolder: Boolean? = null
)
