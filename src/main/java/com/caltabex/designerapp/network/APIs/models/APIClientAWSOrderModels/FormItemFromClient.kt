package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * Generated equals compares the Values array by reference, so forms with equal entries differ.
 */
data class FormItemFromClient(
    /* Field name */
    var Name: String? = null,
    /*
	 * Input: Field value (multiuserform)
	 * Output: hashed value Sign-HashAlgorithm-HASH or Sign-KeyIdentifier-HASH
     */
    var Value: String? = null,
    /*
	 * Multi values (used on multiform)
	 * Input: values without hashing
	 * Output: hashed values
     * Value: value
	 * Sign: signature value
     */
    var Values: Array<Map<String, String>>? = null
)
