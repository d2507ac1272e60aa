package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * InstagramComment
 */
data class InstagramComment(
    /**
     * Comment Id
     */
    var CommentId: String? = null,

    /**
     * Text
     */
    var Text: String? = null,

    /**
     * UserName
     */
    var UserName: String? = null,

    /**
     * Like count
     */
    var LikeCount: Int? = null,

    /**
     * Replies
     */
    var Replies: Array<InstagramComment>? = null,

    /**
     * Comment Date, when the comment was Added
     */
    var Date: String? = null
)
