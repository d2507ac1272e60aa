/*
 * Groups optional label strings, two Boolean flags, a StageViewInfo array, a StageViewPageObject
 * and a DataUrl string, with no behaviour beyond the generated data-class members.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * All properties default to null, so StageView() is valid; generated equals compares SiteInfo by
 * array reference, not contents.
 */
data class StageView(

        var LabelAddImage: String? = null,
        var LabelDragPhotoHere: String? = null,
        var LabelEditImageSettings: String? = null,
        var LabelQualityAverage: String? = null,
        var LabelQualityBad: String? = null,
        var LabelQualityGood: String? = null,
        var LabelRemoveImage: String? = null,
        var LabelRemoveText: String? = null,
        var LabelReplaceImage: String? = null,
        var LabelTextEditor: String? = null,
        var ShowNextButton: Boolean? = null,
        var ShowPrevButton: Boolean? = null,
        var SiteInfo: Array<StageViewInfo>? = null,
        var StageViewPageObject: StageViewPageObject? = null,
        var DataUrl: String? = null,
        var LabelEnhanceActivated: String? = null,
        var LabelEnhanceDeactivated: String? = null,
        var LabelChangeClipart: String? = null

)
