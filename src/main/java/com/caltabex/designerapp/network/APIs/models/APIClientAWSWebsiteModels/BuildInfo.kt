/*
 * Holds five optional build-description strings; each defaults to null, so no constructor
 * arguments are required.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class BuildInfo(
    var Computer: String? = null,
    var BuildDateTime: String? = null,
    var BuildName: String? = null,
    var BuildConfiguration: String? = null,
    var GitBranchHash: String? = null
)
