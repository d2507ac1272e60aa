package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

/**
 * Coded types of fields that the app neither sends nor reads. No codes are known, so Gson reads
 * any code as null.
 */
enum class AuthSessionType(var value: Int)
