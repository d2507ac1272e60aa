/*
 * An empty class with no members, state or behaviour.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

class IActionResult {
}
