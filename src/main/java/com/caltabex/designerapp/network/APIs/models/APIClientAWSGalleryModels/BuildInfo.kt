/*
 * Holds five nullable String properties, all defaulting to null; as a data class, its equals,
 * hashCode, copy and toString are generated from them.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

data class BuildInfo(var Computer: String? = null,
                 var BuildDateTime: String? = null,
                 var BuildName: String? = null,
                 var BuildConfiguration: String? = null,
                 var GitBranchHash: String? = null)
