/*
 * Models a reply holding one nullable Success flag, null until set.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

data class TrackResponse (

	var Success : Boolean? = null

)
