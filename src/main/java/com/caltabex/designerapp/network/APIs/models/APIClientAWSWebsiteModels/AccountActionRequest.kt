package com.caltabex.designerapp.network.APIs.models.APIClientAWSWebsiteModels

/**
 * Metadata für eine Track-Anfrage für einen Account
 */
data class AccountActionRequest (
    /**
     * ISO8601 Datum/Zeit der Anfrage
     */
    var ISODate: String? = null,

    /**
     * Zeitzonen Offset wo der Client steht (falls bekannt)
     */
    var TimeZone: Float? = null,

    /**
     * Versionsnummer dieser Aufruf-Struktur
     */
    var RequestVersion: Int? = null,

    /**
     * Instanzid des Design clients
     */
    var InstanceId: String?= null,

    /**
     * Gateway-Token
     */
    var Token:String?= null,

    /**
     * User Token
     */
    var Userid:String?= null,

    /**
     * Sprachspezifikation für Antwort-Sprache. Zum Beispiel "de-DE"
     */
    var Culturespec:String?= null,

    /**
     * Kompatibilitätsflag, ob die Orginal Json Eigenschaften des Entity Objekts verwendet werden sollen
     */
    var UseOrigJson: Boolean? = null,

    /**
     * IpV4-Nummer vom Client
     */
    var IpV4:String?= null,

    // -----------------
    // Account und "One clicks"
    /**
     * Accountid von Clientaccounts (Tabelleneintrag)
     */
    var Clientaccountid:String?= null,

    /**
     * Orderid (wenn die Aktion zu einer Order gehört)
     */
    var Orderid:String?= null,

    /**
     * Campaignnumber (wenn im Deeplink mitgeliefert)
     */
    var Campaignnumber:String?= null,

    /**
     * Aktionstyp
     */
    var ActionType: AccountTrackingActionType?= null,

    /**
     * Referrer-Zusatzinformation
     */
    var Referrer:String?= null,

    // Optionale Informationen (z.B. bei Error Typ notwendig)
    /**
     * ggf. Errorcode (bei Error Typ)
     */
    var Errorcode:Int?= null,

    /**
     * optionale Information im Kontext zur ActionType (oder auch Error-Message)
     */
    var Info:String?= null,

    /**
     * frei-spezifizierbarer Text, den der User angegeben hat
     */
    var InfoUser:String?= null,

    /**
     * Clienttyp (wenn bekannt)
     */
    var Clienttype:AccountTrackingClientType?= null,

    /**
     * Clientversion (wenn bekannt)
     */
    var Clientversion:String?= null,

    /**
     * Entrypointurl
     */
    var Entrypointurl:String?= null,

    /**
     * Optional strukturierte Info
     */
    var InfoJson:AccountActionInfo?= null,

    /**
     * Optional
     */
    var Gclid:String?= null
)
