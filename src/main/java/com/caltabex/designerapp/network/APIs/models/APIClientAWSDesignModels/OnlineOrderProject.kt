/*
 * Holds one online order project record, with every property nullable and defaulting to null, so
 * an instance can be built from any subset of fields.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Status, OnlineStatus, ProjectType and ClientType stay raw Int values rather than enums, and
 * nested order metadata lives in its own OrderProjectMetaData type.
 */
data class OnlineOrderProject (
    var Id: String? = null,
    var Status: Int? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var ProjectName: String? = null,
    var Key: String? = null,
    var IsPublic: Boolean? = null,
    var JsonMetadata: String? = null,
    var Identifier: String? = null,
    var IsDeleted: Boolean? = null,
    var OnlineStatus: Int? = null,
    var FromShare: Boolean? = null,
    var ClientId: String? = null,
    var ProjectType: Int? = null,
    var ClientType: Int? = null,
    var CopiedFromProjectId: String? = null,
    var FromCollectionShare: Boolean? = null,
    var FromShareId: String? = null,
    var UnreleasedForProduction: Boolean? = null,
    var OrderProjectMetaData: OrderProjectMetadata? = null
)
