/*
 * Declares a metadata class with no properties or methods, so instances carry no data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

class ImageSelectionProjectMetadata {

}
