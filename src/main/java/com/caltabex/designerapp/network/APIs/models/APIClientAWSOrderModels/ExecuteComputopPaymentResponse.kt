/*
 * Declares an empty class with no fields or members, so its instances carry no data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

class ExecuteComputopPaymentResponse
{
}
