/*
 * Carries the inputs of a coupon check: the coupon code, two Boolean check flags, and client,
 * session and locale details.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is nullable and defaults to null, so a caller sets only the fields it has.
 */
data class ValidateCouponRequest (
        var ISODate: String? = null,
        var TimeZone: Float? = null,
        var RequestVersion: Int? = null,
        var InstanceId: String? = null,
        var ClientInfo: ShoppingCartClientInfo? = null,
        var Identifier: String? = null,
        var Language: String? = null,
        var PlatformType: PlatformType? = null,
        var Token: String? = null,
        var CheckAgainstZeroCouponAmount: Boolean? = null,
        var CouponCode: String? = null,
        var OnlyCouponCheck: Boolean? = null

)
