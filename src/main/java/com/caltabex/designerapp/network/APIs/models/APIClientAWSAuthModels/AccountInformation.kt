/*
 * Holds account display fields; each is nullable and defaults to null, so any subset can be
 * constructed.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class AccountInformation (
    var ImageUrl :String? = null,
    var  ProfileUrl :  String? = null,
    var Color : String? = null,
    var  Acronym : String? = null,
    var  Circle : Boolean? = null

)
