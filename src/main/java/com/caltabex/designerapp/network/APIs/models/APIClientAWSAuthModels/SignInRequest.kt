/*
 * Holds the fields of a sign-in request, each nullable and defaulting to null, so a caller can
 * build one with only the fields it has.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Content, VerifyCode and PreviousActionType use the same types as SignInGetViewResponse's
 * Content, VerifyCode and NextActionType.
 */
data class SignInRequest(
  var ISODate: String? = null,
  var TimeZone: Float? = null,
  var RequestVersion: Int? = null,
  var InstanceId: String? = null,
  var Culture: String? = null,
  var Identifier: String? = null,
  var Language: String? = null,
  var PlatformType: PlatformType? = null,
  var StringOutputType : StringOutputType? = null,
  var Content: Array<CheckoutGroupContent>? = null,
  var VerifyCode: String? = null,
  var Token: String? = null,
  var PreviousActionType: ActionType? = null,
  var DeviceName: String? = null,
  var DeviceId: String? = null,
  var AddAccountInformation: Boolean? = null,
  var ReleaseType: ReleaseType? = null


)
