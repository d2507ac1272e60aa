/*
 * Pairs a confirmation's label and title with yes and no LinkItem buttons.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSAuthModels

data class LinkItemConfirm (var Label: String? = null, var Title: String? = null, var NoButton: LinkItem? = null,
                            var YesButton: LinkItem? = null)
