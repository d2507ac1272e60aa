/*
 * Holds the shared JSON Accept and Content-Type headers and maps each service key to its API path
 * prefix.
 */
package com.caltabex.designerapp.network.APIs

val DEFAULT_HEADERS = mapOf(
    "Accept" to "application/json",
    "Content-Type" to "application/json"
)

val API_ROUTES = mapOf(
    "DESIGN" to "/designservice/api",
    "GALLERY" to "/galleryservice/api",
    "AUTH" to "/authservice/api",
    "ORDER" to "/orderservice/api",
    "ACCOUNT" to "/websiteservice/api"
)
