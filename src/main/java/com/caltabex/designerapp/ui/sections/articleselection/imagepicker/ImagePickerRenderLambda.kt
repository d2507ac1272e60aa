/*
 * Builds the image picker's content when its block renders. Each render rebuilds the picker's
 * provider list from the view data's image sources, choosing a provider class per source type. It
 * then renders an ImagePickerView with those providers and the picker's stored selection, used
 * images, bucket route, scroll position and mode flags. The resulting view is kept on the picker,
 * and scroll changes are written back into its properties.
 */
package com.caltabex.designerapp.ui.sections.articleselection.imagepicker

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerImageSourceType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.imagepicker.ImagePickerView
import com.caltabex.imagepicker.providers.dropbox.Dropbox
import com.caltabex.imagepicker.providers.googledrive.GoogleDrive
import com.caltabex.imagepicker.providers.googlephotos.GooglePhotos
import com.caltabex.imagepicker.providers.localstorage.LocalStorage
import com.caltabex.imagepicker.providers.onedrive.OneDrive
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants

internal class ImagePickerRenderLambda(
    private val picker: ImagePicker)
    : (UIBlock) -> Unit
{
    override fun invoke(block: UIBlock)
    {
        // Captures the receiver block as b, so the nested lambdas can use it as the context source
        // and the render target.
        block.renderChildren { val b: UIBlock = this
            // Nothing is rendered without view data; with it, the list is cleared first so
            // repeated renders don't stack duplicate providers.
            picker.viewData?.let { viewData ->
                picker.itemList.clear()
                // A shared provider, when set, always comes first, ahead of every
                // server-configured source.
                ImagePicker.shareProvider?.let { v -> picker.itemList.add(v) }

                // Sources are added in the server's order, and most types are dropped silently
                // when a required field is null.
                viewData.ImageSources?.forEach { d ->
                    when(d.Type)
                    {
                        // Device storage needs a name and the icon for the current theme; in dark
                        // mode a missing dark icon drops the source even if a light icon exists.
                        DesignerImageSourceType.DEVICE ->
                        {
                            d.Name?.let { n ->
                                if (UIConstants.darkMode)
                                {
                                    d.IconDarkMode?.let { i ->
                                        picker.itemList.add (LocalStorage(b.context, n, i, 0))
                                    }
                                }
                                else
                                {
                                    d.Icon?.let { i ->
                                        picker.itemList.add (LocalStorage(b.context, n, i, 0))
                                    }
                                }

                            }
                        }

                        DesignerImageSourceType.DROPBOX ->
                        {
                            // Dropbox requires both a client id and a name, and a missing icon
                            // becomes an empty string.
                            d.ClientID?.let { c ->
                                d.Name?.let { n ->
                                    picker.itemList.add(
                                        Dropbox(b.context, c, n, d.Icon ?: "", 0))
                                }
                            }
                        }

                        DesignerImageSourceType.GOOGLE_PHOTOS ->
                        {
                            // For example, a package ending in .designerapp.test gets the test
                            // client id even when the server sent a non-empty one.
                            d.ClientID?.let { c ->
                                d.Name?.let { n ->

                                    // Test builds use their own client ID; an empty one falls back to the default
                                    val clientID =
                                        if (b.context.packageName.endsWith(".designerapp.test")) "YOUR_TEST_CLIENT_ID.apps.googleusercontent.com"
                                        else if (c == "") "YOUR_CLIENT_ID.apps.googleusercontent.com"
                                        else c

                                    picker.itemList.add(
                                        GooglePhotos(b.context, clientID, n, d.Icon ?: "", 0))
                                }
                            }
                        }

                        // OneDrive is always added, with fallbacks for a missing client id, name
                        // or icon.
                        DesignerImageSourceType.ONE_DRIVE -> picker.itemList.add(
                            OneDrive(b.context, "YOUR_SIGNATURE_HASH", d.ClientID ?: "YOUR_ONEDRIVE_CLIENT_ID", d.Name ?: "OneDrive", d.Icon ?: "", 0))

                        DesignerImageSourceType.GOOGLE_DRIVE ->
                        {
                            // The source name is passed for two separate constructor arguments.
                            d.ClientID?.let { c ->
                                d.Name?.let { n ->
                                    d.Name?.let { nString ->
                                        picker.itemList.add(
                                            GoogleDrive(b.context, c, nString, n, d.Icon ?: "", 0))
                                    }
                                }
                            }
                        }

                        // Facebook, Instagram and SAAL sources, like unknown types, add no
                        // provider.
                        DesignerImageSourceType.FACEBOOK -> { }

                        DesignerImageSourceType.INSTAGRAM -> { }

                        DesignerImageSourceType.SAAL -> { }

                        // This entry adds no provider and only sets the picker's more-options
                        // flag.
                        DesignerImageSourceType.MORE_BUTTON -> picker.moreOptionsValue = true

                        else -> { }

                    }
                }

                // Allowed extensions lose their dots (".jpg" becomes "jpg"), and used image ids
                // with no link entry are dropped. The scroll callback writes back only while the
                // picker still holds this same view data, so a late callback from an older render
                // can't overwrite newer properties.
                picker.imagePickerView =
                    ImagePickerView.RenderInto(b, picker.itemList, MainActivity.navigation,
                                               viewData.ImageSourceWindow?.AllowedExtensions?.map { it.replace(".", "") },
                                               picker.properties.selection,
                                               picker.properties.usedImages.mapNotNull { Domain.Image.link[it]?.uri },
                                               picker.properties.bucketRoute, picker.properties.scrollPercent,
                                               picker.properties.singleImageMode, picker.isModal(),
                                               { percent -> if (picker.viewData == viewData) picker.properties = picker.properties.copy(scrollPercent = percent) },
                                               ImagePickerRetry,
                                               ImagePickerRenderer(picker, viewData))
            }
        }
    }
}
