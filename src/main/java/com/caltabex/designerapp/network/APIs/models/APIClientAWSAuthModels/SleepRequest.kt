/*
 * Request body holding one nullable Int, sleep, which stays null unless set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class SleepRequest(
		var sleep: Int? = null
)
