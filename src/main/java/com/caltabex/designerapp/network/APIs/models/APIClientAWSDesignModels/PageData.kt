/*
 * Holds a page's info, layout, design category, topic, colour and modification time, all nullable
 * and null by default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class PageData(
    var Info: PageDataInfo? = null,
    var Layout: PageLayout? = null,
    var DesignCategoryId: String? = null,
    var DesignTopicId: String? = null,
    var DesignColor: Int? = null,
    var ModifiedOn: String? = null
)
