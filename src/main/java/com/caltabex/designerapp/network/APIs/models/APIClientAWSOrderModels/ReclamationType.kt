/*
 * Describes a reclamation type: its name, an optional parent type ID, article group IDs, flags for
 * evidence and remedies, and hint and question texts.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Each property defaults to null, so every Boolean flag has three states: true, false or unset;
 * Articlegroupids keeps all its IDs in one String.
 */
data class ReclamationType(
    var Id: String? = null,
    var Name: String? = null,
    var Parentid: String? = null,
    var Articlegroupids: String? = null,
    var Neededphoto: Boolean? = null,
    var Neededscreenshot: Boolean? = null,
    var Neededoriginal: Boolean? = null,
    var Neededbackdelivery: Boolean? = null,
    var Canbereproduced: Boolean? = null,
    var Canbecoupon: Boolean? = null,
    var Canbecreditnote: Boolean? = null,
    var Canbereordered: Boolean? = null,
    var Isactive: Boolean? = null,
    var Isactiveonline: Boolean? = null,
    var CreatedBy: String? = null,
    var CreatedOn: String? = null,
    var ModifiedBy: String? = null,
    var ModifiedOn: String? = null,
    var HintText: String? = null,
    var QuestionText: String? = null
)
