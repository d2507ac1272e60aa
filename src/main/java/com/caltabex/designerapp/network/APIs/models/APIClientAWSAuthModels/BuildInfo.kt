/*
 * Nullable string fields describing a build: machine, timestamp, name, configuration and git
 * branch hash.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class BuildInfo(
    var Computer: String? = null,
    var BuildDateTime: String? = null,
    var BuildName: String? = null,
    var BuildConfiguration: String? = null,
    var GitBranchHash: String? = null
)
