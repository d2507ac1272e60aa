/*
 * Holds the data sent to finish a password reset: the email and the verification code, along with
 * client context such as the date, time zone, culture, language, platform, output type and content
 * groups.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Each field is nullable and defaults to null, so callers set only the fields they need. The two
 * Array properties take part in equals by reference.
 */
data class ForgotPasswordSubmitRequest(var ISODate: String? = null,
                                var TimeZone: Float? = null,
                                var RequestVersion: Int? = null,
                                var InstanceId: String? = null,
                                var Culture: String? = null,
                                var Identifier: String? = null,
                                var Language: String? = null,
                                var PlatformType: PlatformType? = null,
                                var StringOutputType: StringOutputType? = null,
                                var EMail: String? = null,
                                var VerifyCode: String? = null,
                                var Content: Array<CheckoutGroupContent>? = null
)
