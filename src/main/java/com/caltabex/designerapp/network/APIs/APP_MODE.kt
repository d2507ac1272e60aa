/*
 * Lists the app's server modes; each mode string equals a key in the SERVICE_BASE_URLS maps.
 */
package com.caltabex.designerapp.network.APIs

enum class APP_MODE(val mode: String) {
    PRODUCTION("PRODUCTION"),
    SERVICES("SERVICES"),
    B_SERVICES("B_SERVICES"),
    C_SERVICES("C_SERVICES"),
    PRERELEASE("PRERELEASE"),
    DEV("DEV"),
}
