/*
 * Holds a request to move a page from SourcePageIndex to TargetPageIndex, along with shared
 * request fields such as date, time zone, token and project key. Every property is nullable,
 * mutable and null by default, so an instance can start empty and be filled one field at a time.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * As a data class, equals, hashCode, copy and toString cover all fifteen properties.
 */
data class MovePageRequest (
                            var ISODate: String? = null,
                            var TimeZone: Float? = null,
                            var RequestVersion: Int? = null,
                            var InstanceId: String? = null,
                            var FilterSpecificProperties: Boolean? = null,
                            var Identifier: String? = null,
                            var Language: String? = null,
                            var PageOutputType: PageOutputType? = null,
                            var PlatformType: PlatformType? = null,
                            var ProjectKey: String? = null,
                            var Properties: String? = null,
                            var StringOutputType: StringOutputType? = null,
                            var Token: String? = null,
                            var SourcePageIndex: Int? = null,
                            var TargetPageIndex: Int? = null
)
