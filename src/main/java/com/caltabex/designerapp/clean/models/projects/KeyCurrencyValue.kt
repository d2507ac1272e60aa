/*
 * Pairs a key with a value and its culture, currency and fractionalDigits, all nullable.
 */
package com.caltabex.designerapp.clean.models.projects

data class KeyCurrencyValue (
        val key: String?,
        val value: String?,
        val culture: String?,
        val currency: String?,
        val fractionalDigits: Int?
)
