/*
 * Holds one account address record as plain data. It covers contact names, company, street
 * address, country and state as both names and separate fields, coordinates, a default flag and
 * audit fields. It has no behaviour, so callers read and set its properties directly.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every property is a nullable var that defaults to null, so the no-argument constructor works and
 * any field may be absent. Equals, hashCode and copy cover all properties, including the audit
 * timestamps kept as strings.
 */
data class AccountAddress(
        var Countryname: String ?= null,
        var Countrycode: String ?= null,
        var StateName: String ?= null,

        /*
         * The Lattitude of the Location
         */
        var Lat: Float? = null,

        /*
         * The Longitude of the Location
         */
        var Lon: Float? = null,

        var Id: String? = null,
        var AddressType: Int? = null,
        var CustomerType: Int? = null,

        var Company: String? = null,
        var Title: String ?= null,
        var Firstname: String ?= null,
        var Lastname: String ?= null,

        var Country: String? = null,
        var State: String? = null,

        var Zipcode: String ?= null,
        var City: String ?= null,
        var Street: String ?= null,
        var StreetNumber: String ?= null,
        var AddressLine2: String ?= null,
        var Email: String ?= null,
        var Telephone1: String ?= null,
        var Description: String ?= null,
        var IsDefault: Boolean? = null,

        var CreatedBy: String ?= null,
        var CreatedOn: String ?= null,
        var ModifiedBy: String ?= null,
        var ModifiedOn: String ?= null,

        var AccountId: String ?= null,
        var MiddleName: String ?= null,
        var Status: Int? = null,
        var TaxNumber: String ?= null,
        var Salutation: Int? = null,
        var SalutationName: String ?= null,
        var LastUsed: String ?= null
)
