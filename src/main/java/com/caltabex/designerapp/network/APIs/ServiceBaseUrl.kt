/*
 * Picks, for a region code, a map from mode name to service base URL, and lets one system property
 * override every entry.
 */
package com.caltabex.designerapp.network.APIs

/**
 * Index is matched exactly and case-sensitively against the region codes below. The returned keys
 * are the APP_MODE mode strings, so a caller can look up a URL by mode. For example, "eu" gives
 * PRODUCTION the c-services URL, while "at" gives it the b-services URL.
 */
fun SERVICE_BASE_URLS (index: String) : Map<String,String>{
    // Only PRODUCTION differs between branches. The at, ch, es, fr and usa codes point it at the
    // B_SERVICES URL, eu points it at the C_SERVICES URL, and any other code points it at the
    // SERVICES URL. The other five modes map to the same URLs in every branch.
    val baseUrls = when (index) {
        "at" -> mapOf(
            "PRODUCTION" to "https://b-services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
        "ch" -> mapOf(
            "PRODUCTION" to "https://b-services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
        "eu" -> mapOf(
            "PRODUCTION" to "https://c-services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
        "es" -> mapOf(
            "PRODUCTION" to "https://b-services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
        "fr" -> mapOf(
            "PRODUCTION" to "https://b-services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
        "usa" -> mapOf(
            "PRODUCTION" to "https://b-services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
        // Default case
        else -> mapOf(
            "PRODUCTION" to "https://services.vendor.example",
            "SERVICES" to "https://services.vendor.example",
            "B_SERVICES" to "https://b-services.vendor.example",
            "C_SERVICES" to "https://c-services.vendor.example",
            "PRERELEASE" to "https://prerelease-services.vendor.example",
            "DEV" to "https://dev-services.vendor.example"
        )
    }
    // When the JVM system property serviceBaseUrl is set, every mode in the chosen map is replaced
    // by that one URL, while the region's keys are kept. Region and mode then stop mattering: with
    // the property set, PRODUCTION and DEV both resolve to the same value.
    System.getProperty("serviceBaseUrl")?.let { url -> return baseUrls.mapValues { url } }
    // Without the property, the region's map is returned as built.
    return baseUrls;
}
