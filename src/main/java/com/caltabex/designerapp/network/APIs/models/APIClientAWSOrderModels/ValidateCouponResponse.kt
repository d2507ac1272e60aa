/*
 * Carries the result of a coupon check: a status, a customer message, the next action, page and
 * menu data, and the coupon's validation status, type and value.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field defaults to null; because MainMenu is an Array, the generated equals compares it by
 * reference, not by its contents.
 */
data class ValidateCouponResponse (
        var Message: String? = null,
        var S: ResponseStatus? = null,
        var MessageToCustomer: String? = null,
        var NextActionType: ActionType? = null,
        var NextActionTypeInfo: String? = null,
        var NextActionTypeInfoObject: ResponseActionTypeInfo? = null,
        var FallbackTargetUrl: String? = null,
        var PageTitle: String? = null,
        var MainMenu: Array<MenuItem>? = null,
        var LockView: LinkItemConfirm? = null,
        var StatusCoupon: CouponValidationType? = null,
        var Type: OnlineCouponType? = null,
        var Value: Float? = null
)
