package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Coded types of fields that the app neither sends nor reads. No codes are known, so Gson reads
 * any code as null.
 */
enum class AccountdataSalutationType(var value: Int)
enum class ConvertedItemStatus(var value: Int)
enum class CustomerFeedbackFormStatus(var value: Int)
enum class CustomerFeedbackType(var value: Int)
enum class FormActionType(var value: Int)
enum class FormItemGroupType(var value: Int)
enum class GetFeedbackDataExportType(var value: Int)
enum class GetLanguagePortalLabelStatus(var value: Int)
enum class InputFormat(var value: Int)
enum class IntervalType(var value: Int)
enum class OutputFormat(var value: Int)
enum class TranslateItemStatus(var value: Int)
enum class TranslationPlatform(var value: Int)
