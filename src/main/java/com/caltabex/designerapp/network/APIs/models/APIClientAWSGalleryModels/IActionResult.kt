/*
 * Declares an empty class with no properties or behaviour, so its instances carry no data.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSGalleryModels

class IActionResult {
}
