package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Every property is nullable with a null default, so an instance can be built with no arguments
 * and unset fields stay null. CollectionId and ShareId come after the nine common request fields.
 */
data class CollectionShareDeactivateRequest (
    var ISODate : String? = null,            //Current date/time
    var TimeZone : Float? = null,            //TimeZone of the client
    var RequestVersion : Int? = null,        //Specifies the version of request (structure) that is send
    var InstanceId : String? = null,         //Identifier for installation instance of the application software
    var Identifier : String? = null,         //Identifier for the device on which the instance is running
    var PlatformType : PlatformType? = null, //Type of the platform on which the client is realised
    var StringOutputType : StringOutputType? = null, //Specifies the format of the data fields of type String in the response
    var Token : String? = null, //Identification of the logged-in user
    var Language : String? = null, //Language and region that the application / user interface shall use

    var CollectionId : String? = null,
    var ShareId : String? = null
)
