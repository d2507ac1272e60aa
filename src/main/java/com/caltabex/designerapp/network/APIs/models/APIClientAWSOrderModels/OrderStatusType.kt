package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

import com.google.gson.annotations.SerializedName

/**
 * An enumeration of the order status types.
 */
enum class OrderStatusType(var value:Int) {
	/** order created */
	@SerializedName("10")
	CREATED(10),
	/** order valid */
	@SerializedName("11")
	VALID(11),
	/** waiting for payment */
	@SerializedName("12")
	WAITING_FOR_PAYMENT(12),
	/** waiting for images */
	@SerializedName("14")
	WAITING_FOR_IMAGES(14),
	/** user canceled  */
	@SerializedName("102")
	USER_CANCELED(102),
	/** ordered */
	@SerializedName("200")
	ORDERED(200),
	/** invalid - coupon not valid */
	@SerializedName("300")
	INVALID_COUPON(300),
	/** invalid payment method */
	@SerializedName("301")
	INVALID_PAYMENT_METHOD(301),
	/** invalid - minimum amount not reached */
	@SerializedName("305")
	INVALID_MINIMUM_AMOUNT_NOT_REACHED(305),
	/** batch invalid payment method */
	@SerializedName("310")
	BATCH_INVALID_PAYMENT_METHOD(310),
	/** manually release */
	@SerializedName("400")
	MANUALLY_RELEASE(400),
	/** upload thumbnail and tool images */
	@SerializedName("410")
	UPLOAD_THUMBNAIL_TOOL_IMAGES(410),
	/** manually release and upload thumbnail and tool images */
	@SerializedName("420")
	MANUALLY_RELEASE_AND_UPLOAD_THUMBNAIL_TOOL_IMAGES(420),
	/** business account canceled */
	@SerializedName("430")
	BUSINESS_ACCOUNT_CANCELED(430)
}
