package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Coded types of fields that the app neither sends nor reads. No codes are known, so Gson reads
 * any code as null.
 */
enum class BusinessPortalPageType(var value: Int)
enum class CockpitFilterOrderType(var value: Int)
enum class OnlineCouponType(var value: Int)
enum class OrderRequestStatusTypeOrderCockpit(var value: Int)
enum class PriceListType(var value: Int)
enum class ProductionStatusType(var value: Int)

/**
 * Order objects of the order-management calls, which the app does not make; no fields are known.
 */
class FilteredOrder
class OnlineOrder
