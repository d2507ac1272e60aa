/*
 * A navigation screen for editing how an image sits in a design's image box, covering mirroring,
 * rotation, position and scale. Construction copies a Model into the editor's fields, derives an
 * ImageSettings object from the server's view data, and pushes a route that holds a Model
 * snapshot. When the view data is refreshed, the settings are derived again and the route snapshot
 * is replaced. applyChanges and the delete paths call the design API on an IO coroutine and then
 * navigate back. The mount and render helpers receive this instance, so they see the same
 * settings, image and item.
 */
package com.caltabex.designerapp.ui.sections.designer.imageEditor

import android.content.Context

import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.DesignerDeleteItemRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageEditorViewRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImageEditorViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ImageEditor as ImageEditorViewData
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.Rectangle
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.SetImageSettingsRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.LoadingIndicator
import com.caltabex.designerapp.ui.blocks.alert.Alert
import com.caltabex.designerapp.ui.blocks.alert.AlertButton
import com.caltabex.designerapp.ui.blocks.alert.AlertItem
import com.caltabex.designerapp.ui.blocks.popup.Popup
import com.caltabex.designerapp.ui.sections.designer.designer.LayoutItemLocator
import com.caltabex.designerapp.ui.support.ViewQuery
import com.caltabex.designerapp.utils.Constants
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.navigation.NavigationTarget
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlin.jvm.internal.Ref

import timber.log.Timber

open class ImageEditor(
  context: Context,
  model: Model
) : NavigationTarget(context), ViewQuery<ImageEditorViewData> {
  companion object {
    /**
     * Builds the request from the locator, so a null item sends null for every key. The status
     * list is passed through unchanged so the caller decides which statuses it handles itself.
     */
    suspend fun staticQuery(
        item: LayoutItemLocator?,
        customResponseStatusHandling: List<ResponseStatus> = listOf()
    ): GetImageEditorViewResponse
        = Design.apiDesignerGetImageEditorViewPOST(
          GetImageEditorViewRequest(
            ProjectKey = item?.projectKey,
            PageIndex = item?.pageIndex,
            ImageBoxId = item?.id
          ), customResponseStatusHandling
      )

    /**
     * Converts image lengths from the view data to inches, so dpi can be computed as pixel width
     * divided by width in inches.
     */
    const val DMM_TO_INCH = 0.003937008f
  }

  /**
   * These are mutable editing values. The size, scale and dpi fields default to 1, so they hold
   * usable values until view data replaces them.
   */
  class ImageSettings {
    var horizontalMirror = false
    var rotation = 0f
    var verticalMirror = false

    var x = 0f
    var y = 0f

    /**
     * applyChanges multiplies imageW and imageH by this value, and the quality indicator divides
     * dpi by it.
     */
    var scale = 1f

    var imageW = 1f
    var imageH = 1f
    var clipW = 1f
    var clipH = 1f

    var dpi = 1f
    var scaleLimit = 1f
  }

  /**
   * This is the snapshot stored with the route. Its settings field is the same object the editor
   * mutates, not a copy.
   */
  open class Model(
    val viewData: ImageEditorViewData?,
    val image: Domain.Image?,
    val item: LayoutItemLocator?,
    val settings: ImageSettings,
    val usedImages: List<String> = emptyList()
  )

  override var viewData: ImageEditorViewData? = null

  override val retainPrevious = true

  var image by UIBlockProperty<Domain.Image?>(null)
  open val allowSwapImage: Boolean = true
  var doOnUpdate: () -> Unit = {}

  var settings = ImageSettings()

  var usedImages = listOf<String>()

  /**
   * This is the default delete action and it can be replaced. The delete response is not inspected
   * before navigating back.
   */
  var onDelete: () -> Unit = {
    loadingIndicator.show()
    CoroutinesHelper.io {
      Design.apiDesignerDeleteItemPOST(
        DesignerDeleteItemRequest(
          ProjectKey = item?.projectKey,
          PageIndex = item?.pageIndex,
          Id = item?.id
        )
      )
      MainActivity.navigation.back()
    }
  }

  val loadingIndicator = LoadingIndicator(context)

  var imageQuality: ImageQuality? = null

  var item: LayoutItemLocator? = null

  /**
   * setupRoute runs last, so the pushed Model already contains the settings derived from the
   * initial view data.
   */
  init {
    val canvas = ImageEditorCanvas()
    // Shared between the mount and render callbacks
    val mounted = Ref.ObjectRef<ImageEditorHeader?>()

    mount(ImageEditorMount(mounted, this@ImageEditor))

    layout.clipChildren = false

    render(ImageEditorRender(canvas, this@ImageEditor, mounted))

    animateNavigateInto(AnimateNavigateInto)
    animateNavigateOut(AnimateNavigateOut)

    viewData = model.viewData
    image = model.image
    item = model.item
    settings = model.settings
    usedImages = model.usedImages
    updateSettingsFromViewdata()
    setupRoute()
  }

  open fun setupRoute() {
    routeId = Domain.Routes.push(
      Domain.Routes.Targets.IMAGE_EDITOR,
      Model(
        viewData,
        image,
        item,
        settings,
        usedImages,
      )
    )
  }

  /**
   * Swaps the stored Model for a fresh snapshot. It does nothing when no route id is set.
   */
  open fun updateRoute() {
    routeId?.let {
      Domain.Routes.update(
        it,
        Model(
          viewData,
          image,
          item,
          settings,
          usedImages,
        )
      )
    }
  }

  /**
   * The OK button only navigates back. "Remove image" deletes the item on an IO coroutine and then
   * navigates back. Each fallback text is used only when the lookup returns null.
   */
  fun showImageLoadFailure() {
    Popup(
      context, Alert(
        context, AlertItem(
          context,
          Localization.getLocalization("image_not_found") ?: "Image not found",
          Localization.getLocalization("image_removed_editor") ?: "Therefore the image editor cannot be opened. Probably the image removed from the device. Please check your design before proceeding your order to avoid blank spaces or remove the blank image.",
          Constants.AlertTypes.WARNING
        ),
        null,
        listOf(
          AlertButton(
            context,
            Localization.getLocalization("ok"),
            { MainActivity.navigation.back() }
          ),
          AlertButton(
            context,
            Localization.getLocalization("remove_image") ?: "Remove image",
            {
              CoroutinesHelper.io {
                Design.apiDesignerDeleteItemPOST(
                  DesignerDeleteItemRequest(
                    ProjectKey = item?.projectKey,
                    PageIndex = item?.pageIndex,
                    Id = item?.id
                  )
                )
                MainActivity.navigation.back()
              }
            }
          ),
        )
      )
    ).open()
  }

  /**
   * Position is sent as is, and size is scaled. For example, imageW 200 and scale 1.5 give a width
   * of 300. doOnUpdate runs on the same coroutine after navigating back.
   */
  open fun applyChanges() {
    loadingIndicator.show()
    CoroutinesHelper.io {
      val x = settings.x;
      val y = settings.y;

      val width = settings.imageW * settings.scale
      val height = settings.imageH * settings.scale

      val rect = Rectangle(Height = height, Width = width, X = x, Y = y);

      val setImageSettingsRequest = SetImageSettingsRequest(
        ProjectKey = item?.projectKey,
        PageIndex = item?.pageIndex,
        ImageBoxId = item?.id,
        Image = rect,
        MirrorHorizontal = settings.horizontalMirror,
        MirrorVertical = settings.verticalMirror,
        Rotation = settings.rotation
      );

      Design.apiDesignerSetImageSettingsPOST(setImageSettingsRequest)

      MainActivity.navigation.back()
      doOnUpdate()
    }
  }

  /**
   * ERROR is handled here by navigating back. An empty view data object is still returned when the
   * response has no ImageEditor.
   */
  override suspend fun query(): ImageEditorViewData {
    val imageEditorViewResponse = staticQuery(
      item, listOf(ResponseStatus.ERROR)
    )
    if (imageEditorViewResponse.S == ResponseStatus.ERROR) MainActivity.navigation.back()
    return imageEditorViewResponse.ImageEditor ?: ImageEditorViewData()
  }

  fun updateSettingsFromViewdata() {
    Timber.d("imageEditor >> updateSettingsFromViewdata")
    viewData?.let {
      settings.x = it.Image?.X ?: 0f
      settings.y = it.Image?.Y ?: 0f

      settings.horizontalMirror = it.MirrorHorizontalButton?.Selected == true
      settings.verticalMirror = it.MirrorVerticalButton?.Selected == true
      settings.rotation = it.Rotation ?: 0f

      settings.imageW = it.Image?.Width ?: 1f
      settings.imageH = it.Image?.Height ?: 1f

      settings.clipW = it.ClipPath?.Width ?: 1f
      settings.clipH = it.ClipPath?.Height ?: 1f

      // With clipW 100 and a minimum width of 25, scaleLimit is 4. If the minimum is missing,
      // scaleLimit is 1.
      settings.scaleLimit = settings.clipW / (it.MinimumClipPathWidth ?: settings.clipW)
      // With ImageWidth 1181 and imageW 1000, the width is 3.937 inches, giving a dpi of about
      // 300.
      settings.dpi = (it.ImageWidth ?: 1) / (settings.imageW * DMM_TO_INCH)

      // Shows the effective dpi after scaling, so 300 at scale 1.5 is displayed as 200.
      imageQuality?.let { img -> img.dpi = settings.dpi / settings.scale }

      // Keeps the route snapshot in step with the settings just derived.
      updateRoute()
    }
  }

  /**
   * The extra updateRoute call also runs when viewData is null. dispatchUpdate comes last so that
   * listeners see the new settings.
   */
  override fun onViewDataUpdate() {
    updateSettingsFromViewdata()
    updateRoute()
    dispatchUpdate()
  }
}
