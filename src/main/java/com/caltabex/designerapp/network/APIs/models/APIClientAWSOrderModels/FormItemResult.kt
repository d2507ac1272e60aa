package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Every field is nullable with a default, so keys the server omits stay null. Status is also null
 * when the code matches no FormItemValidationResult constant. Value's format depends on the field,
 * so check its prefix before use.
 */
data class FormItemResult(
    /*
	 * Validation info
	 * Date that will be used to generate the HASH on the frontend
	 * ISO date UTC time
     */
    var ISODate: String? = null,
    /* Difference with UTC in hours */
    var TimeZone: Float? = null,
    /* Form version to know how to parse the data on the request, the same has to be send back on the related request */
    var RequestVersion: Int? = null,
    /*
	 * Explained on ValidateFormItemRequest, it's the main object identifier in the database to store the form data
	 */
    var InstanceId: String? = null,
    /*
	 * Section ID structure: Category-ItemId
	 */
    var Name: String? = null,
    var StatusLabel: String? = null,
    var Status: FormItemValidationResult? = null,
    var ResponseUploadUrl: Array<String>? = null,
    var ResultInfo: String? = null,
    /*
	 * It depends if the field is hashable or not
	 * Hashed: Sign-HashAlgorithm-HASH or Sign-KeyIdentifier-HASH
	 *   Field is hashable, but it depends if the UI is nor ready to hash the information depending on the security level is allowed
	 * Encrypted: Encrypt-Algorithm-HASH
	 * Simple: Value
	 *   If we allow validation without hashing we have to send the data raw
     */
    var Value: String? = null
)
