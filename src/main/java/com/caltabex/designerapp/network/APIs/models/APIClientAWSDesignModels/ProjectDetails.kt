/*
 * Carries one project's summary: identifiers, title, article, status with per-status details,
 * timestamps and prices kept as strings, an image URL and the next action with its info.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * The generated equals compares StatusDetails by array reference, not by content.
 */
data class ProjectDetails(
        var Id: String? = null,
        var ProjectKey: String? = null,
        var Title: String? = null,
        var Article: String? = null,
        var ArticleDescription: String? = null,
        var Status: OnlineOrderProjectStatus? = null,
        var StatusDetails: Array<ProjectDetailsStatus>? = null,
        var CreatedOn: String? = null,
        var ModifiedOn: String? = null,
        var SinglePrice: String? = null,
        var SinglePriceOriginal: String? = null,
        var ImageUrl: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null
)
