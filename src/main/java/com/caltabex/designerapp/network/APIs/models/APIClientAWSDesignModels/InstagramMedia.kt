package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * InstagramMedia
 */
data class InstagramMedia(
    /**
     * Media Id
     */
    var MediaId: String? = null,

    /**
     * Caption of the Media
     */
    var Caption: String? = null,

    /**
     * Total Number of Comments on the media
     *
     * format int32
     */
    var CommentsCount: Int? = null,

    /**
     * LikeCount
     *
     * format int32
     */
    var LikeCount: Int? = null,

    /**
     * MediaType
     */
    var MediaType: String? = null,

    /**
     * MediaUrls
     */
    var MediaUrls: Array<String>? = null,

    /**
     * Thumbnail Url
     */
    var ThumbnailUrl: String? = null,

    /**
     * Media posted on Instagram date time string
     */
    var Date: String? = null,

    /**
     * Comments
     */
    var Comments: Array<InstagramComment>? = null
)
