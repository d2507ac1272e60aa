/*
 * Carries confirm texts: message, question, and accept and decline labels, all nullable.
 */
package com.caltabex.designerapp.clean.models.projects

data class Confirm (
        val text: String?,
        val question: String?,
        val labelAccept: String?,
        val labelDecline: String?)
