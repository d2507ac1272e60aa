/*
 * Holds the metadata of an order project as one flat value object: article and category
 * identifiers, configurator settings, pages, nested sub-projects, status, pricing and back-side
 * print settings, with no logic of its own.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is a nullable var that defaults to null, so an instance can be built with any
 * subset of values, including none, and changed afterwards. As a data class, it gets equals,
 * hashCode, copy and toString from all these properties. The Array fields compare by reference, so
 * two instances holding different arrays with equal contents are not equal, and copy shares the
 * same arrays.
 */
data class OrderProjectMetadata(
        var ArticleId: String? = null,
        var ArticleType: ArticleType? = null,
        var CategoryId: String? = null,
        var ClientProjectId: String? = null,
        var ConfiguratorArticleId: String? = null,
        var ConfiguratorSettings: Array<ConfiguratorSetting>? = null,
        var CouponCode: String? = null,
        var DesignCategoryId: String? = null,
        var DesignTopicId: String? = null,
        var DesignColor: Int? = null,
        var GalleryCollectionId: String? = null,
        var IgnoreEmptyPages: Boolean? = null,
        var ImageEnhancement: Boolean? = null,
        var IsNewProject: Boolean? = null,
        var Pages: Array<OrderProjectMetadataPage>? = null,
        var ProjectStatus: OnlineOrderProjectSettingsStatus? = null,
        var DesignerType: Int? = null,
        var Quantity: Int? = null,
        var Referrer: String? = null,
        var SettingsSet: Boolean? = null,
        var SubProjects: Array<OrderProjectMetadataProject>? = null,
        var Title: String? = null,
        var Version: String? = null,
        var GroupId: String? = null,
        var UseAddTextLogic: Boolean? = null,
        var CopiedFromProjectId: String? = null,
        var CreatedByOriginalProjectId: String? = null,
        var AdditionalPriceCalculation: AdditionalPriceCalculationMetadata? = null,
        var ProjectThumbnailId: String? = null,
        var SaveDialogShown : Boolean? = null,
        var FromShareId: String? = null,
        var IndividualBackSidePrintSettings: IndividualBackSidePrintSettings? = null,
        var Sample : Boolean? = null)
{}
