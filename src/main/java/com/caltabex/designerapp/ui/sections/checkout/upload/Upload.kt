/*
 * Shows the progress of an order's image upload as a circular percentage and moves on once the
 * upload is finished. Progress counters come from shared preferences that this class only reads.
 * Each render recomputes the percentage, saves it to the route model and starts a background pass.
 * That pass checks the WorkManager jobs tagged "upload" and re-enqueues every image if any of them
 * failed or were cancelled. Once the stored done flag is set, one validation coroutine polls the
 * design API until no image has status 1, 2 or 3. It then validates the checkout and navigates to
 * Categories on failure, or to Thanks when a thank-you URL comes back.
 */
package com.caltabex.designerapp.ui.sections.checkout.upload

import android.content.Context
import android.content.SharedPreferences
import androidx.core.view.doOnLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.network.Network
import com.caltabex.designerapp.network.APIs.Design
import com.caltabex.designerapp.network.APIs.Order
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetImagesViewByQueryRequest
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ActionType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.OrderImage
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ResponseStatus
import com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels.ValidateCheckoutRequest
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.SectionWithHeader
import com.caltabex.designerapp.ui.blocks.atomic.CircleProgressBar
import com.caltabex.designerapp.ui.sections.articleselection.categories.Categories
import com.caltabex.designerapp.ui.sections.checkout.thanks.Thanks
import com.caltabex.designerapp.utils.Tracker
import com.caltabex.designerapp.utils.isLandscape
import com.caltabex.designerapp.workmanager.ImageResizeAndUploadManager
import com.caltabex.localization.Localization
import com.caltabex.uiblocks.Global
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.components.Vector
import com.caltabex.uiblocks.dp
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class Upload: SectionWithHeader {

  /**
   * Snapshot pushed onto the route stack so the first constructor can rebuild this screen with the
   * same progress and image list.
   */
  class Model(
    val done: Float,
    val showingPopup: Boolean,
    val list: Array<OrderImage>
  )

  /**
   * The preferences file is named after the package; render reads the keys uploadProgress,
   * uploadTotal and uploadDone from it, and nothing in this class writes them.
   */
  private val sharedPref: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
  private var list: Array<OrderImage> = emptyArray()
  private var done: Float = 0f
  /**
   * Whole-number truncation of done, for example 37.5 becomes 37.
   */
  private var percentage: Int = 0
  private var showingPopup: Boolean = false
  /**
   * Handle of the latest background pass; every render replaces it, so unmount cancels only the
   * most recent one.
   */
  private var loop: Job? = null

  init {
    // These two locals are captured by the render closure, so they last across renders of this
    // instance. A non-null validateJob means validation is running and blocks a second one from
    // starting.
    var validateJob: Job? = null
    // Set to false once validation navigates away; after that, background passes return before
    // touching WorkManager.
    var continuePoll = true

    mount {
      // Be sure we disable back button
      val header = navHeader as NavigationHeader
      header.allowBack = false
      header.style {
        elevation = 0f
      }

      // The empty callback swallows system back until validation replaces or clears it.
      MainActivity.navigation.overrideBackCallback = {  }
    }

    render {
      val completed = sharedPref.getInt("uploadProgress", 0)
      val total = sharedPref.getInt("uploadTotal", 1)
      val isDone = sharedPref.getBoolean("uploadDone", false)
      // max(total, 1) avoids dividing by zero and the cap keeps the value at 100 or below, for
      // example completed 3 of total 8 gives 37.5, while completed 0 with total 0 gives 0.
      done = if (!isDone) min((100f * completed) / max(total, 1), 100f) else 100f

      percentage = done.toInt()

      if (Network.hasTransportMethod()) {
        Timber.d("Upload process >> total: $total")
        Timber.d("Upload process >> completed:  $completed")
        Timber.d("Upload process >> done (overall in %): $done")
        Timber.d("Upload process >> is done : $isDone")
        Timber.d("------------------------------------------")
      }

      // update model
      routeId?.let {
        // Keeps the stored route model in step with what is drawn, so a rebuilt screen resumes at
        // the same percentage.
        Domain.Routes.update(it, Model(
            done = done,
            showingPopup = showingPopup,
            list = list
          ))
      }

      // Runs only once uploads report done and no validation is in flight.
      if (isDone && validateJob == null) {
        (navHeader as NavigationHeader).allowBack = false

        Timber.d("upload >> completed")
        MainActivity.navigation.overrideBackCallback = { Timber.d("upload >> back intercepted, be patient") }

        // Images with a null Id are skipped; if none remain, polling is skipped and the checkout
        // is validated at once.
        val ids = ArrayList<String>()
        for (image in list) {
          image.Id?.let { ids.add(it) }
        }

        validateJob = CoroutinesHelper.io {
          if (ids.size > 0) {
            // wait for all images to be validated
            var response = Design.apiDesignerGetImagesViewByQueryPOST(GetImagesViewByQueryRequest(
              GalleryImageIds = ids.toTypedArray()
            ))

            // Each round drops the ids whose status left 1, 2 and 3, waits, then queries again
            // only for the ids still pending; the loop ends when the list is empty.
            while (true) {
              response.Data?.let {
                // images with status 1, 2 or 3 keep being polled
                for (image in it.filter { it.Status !in setOf(1, 2, 3) }) {
                  ids.remove(image.Id)

                  image.Id
                }
              }

              // delay
              delay(response.PollTimeMs?.toLong() ?: 2000)

              if (ids.size <= 0) {
                break
              } else {
                response = Design.apiDesignerGetImagesViewByQueryPOST(GetImagesViewByQueryRequest(
                  GalleryImageIds = ids.toTypedArray()
                ))
              }
            }
          }

          // Validate checkout.
          val result = Order.apiShoppingCartValidateCheckoutPOST(ValidateCheckoutRequest(
          ))

          // On a failed validation, back handling is restored and the user goes to a fresh
          // Categories screen.
          if (result.S != ResponseStatus.OK) {
            MainActivity.navigation.overrideBackCallback = null

            // disable polling to WorkManager
            continuePoll = false

            // Emptying the stack first means Upload can no longer be reached with back.
            Domain.Routes.emptyStack()
            MainActivity.navigation.forward(
              Categories(
                  this@render.context,
                  Categories.Model()
              )
            )
          } else if (result.NextActionType == ActionType.SHOW_THANK_YOU_PAGE) {
            // Tracking is sent before the URL check, so it also fires when Url is null and no
            // navigation follows.
            Tracker.sendTracking(Tracker.Type.ORDER, result.OrderId)

            result.Url?.let { url ->
              Timber.d("upload >> show thank you")

              MainActivity.navigation.overrideBackCallback = null

              // disable polling to WorkManager
              continuePoll = false

              // skip upload -> go to thanks page.
              Domain.Routes.emptyStack()
              Categories(
                  this@render.context,
                  Categories.Model()
              )

              MainActivity.navigation.forward(
                withContext(Dispatchers.Main) {
                  // Thanks is built on the main dispatcher, while the rest of this coroutine runs
                  // on the io one.
                  Thanks(
                      this@render.context,
                      url
                  )
                }
              )
            }
          }

          // After a short pause the guard is cleared. A later render with uploadDone still true
          // can then start validation again, for example when the result was OK but asked for no
          // thank-you page.
          delay(250)
          validateJob = null
        }
      }

      // do tasks in background
      loop = CoroutinesHelper.background {
        // delay
        delay(250)

        // Stops once validation has navigated away.
        if (!continuePoll) {
          return@background
        }

        Timber.d("upload >> polling")

        // try restore tasks
        val instance = WorkManager.getInstance(this@render.context)
        // get() blocks this coroutine until WorkManager answers; only FAILED or CANCELLED jobs
        // count as errors, so enqueued, running and succeeded jobs do not.
        val hasErrors: Boolean = instance.getWorkInfosByTag("upload").get()
            .any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }

        // Nothing to repair, so only an update is requested. Each render starts exactly one pass
        // and the pass never loops on its own, so polling goes on only if that update leads to
        // another render.
        if (!hasErrors) {
          // update
          this@render.dispatchUpdate()

          return@background
        }

        // prune finished tasks
        instance.pruneWork().await()
        Timber.d("upload >> canceled tasks")

        delay(500)

        // Re-enqueues the whole image list, not just the images whose jobs failed.
        ImageResizeAndUploadManager.enqueue(
            this@render.context,
            list
        )

        // update
        this@render.dispatchUpdate()
      }

      content.renderChildren {
        style {
          backgroundColor = UIConstants.Colors.background.WHITE
        }

        UIBlock {
          style {
            flex = 1f
            // In landscape the picture and the progress column sit side by side; in portrait they
            // stack.
            flexDirection = if (isLandscape()) YogaFlexDirection.ROW else YogaFlexDirection.COLUMN
            paddingHorizontal = Global.SafeArea.horizontal.dp
            paddingBottom = Global.SafeArea.bottom.dp
          }

          renderChildren {
            // image

            UIBlock {
              style {
                justifyContent = YogaJustify.CENTER
                // The picture fills the upper half in portrait and the full height of its column
                // in landscape.
                heightPercent = if (isLandscape()) 100f else 50f
              }

              renderChildren {
                Vector {
                  shape = R.drawable.update
                  center = true
                  // Halved in landscape to match the half-width column.
                  size =
                    if (isLandscape()) Global.width.dp / 2 else Global.width.dp
                }
              }
            }

            // progress bar

            UIBlock {
              style {
                // Takes the half of the row the picture leaves free in landscape, or the full
                // width in portrait.
                widthPercent = if (isLandscape()) 50f else 100f
                if (isLandscape()) {
                  justifyContent = YogaJustify.CENTER
                }
                flex = 1f
                alignItems = YogaAlign.CENTER
                flexDirection = YogaFlexDirection.COLUMN
              }

              renderChildren {

                // Progress bar
                UIBlock {
                  style {
                    alignContent = YogaAlign.CENTER
                    justifyContent = YogaJustify.CENTER
                    widthPercent = 100f
                  }

                  renderChildren {
                    CircleProgressBar {
                      progress = done
                      showPercentStatus = true
                      // Red shows that no network transport is available while the stored progress
                      // is still displayed.
                      color = if (Network.hasTransportMethod()) {
                        UIConstants.Colors.foreground.BLUE
                      } else {
                        UIConstants.Colors.foreground.RED
                      }
                    }
                  }
                }

                // Title
                UIBlock {
                  style {
                    justifyContent = YogaJustify.FLEX_START
                    alignContent = YogaAlign.CENTER

                    marginTop = 24f
                    marginBottom = 48f
                    paddingHorizontal = 6f
                    widthPercent = 100f
                    marginHorizontal = 48f
                  }

                  renderChildren {
                    TextBlock {
                      style {
                        justifyContent = YogaJustify.CENTER
                        alignContent = YogaAlign.CENTER
                        alignItems = YogaAlign.CENTER
                        widthPercent = 100f
                      }

                      creole = Localization.getLocalization("upload_title")
                      color = UIConstants.Colors.foreground.BLACK
                      maxLines = 2
                      family = CustomFonts.sourceSansProBold
                      size = 24f
                    }
                  }
                }

                // Message
                UIBlock {
                  style {
                    justifyContent = YogaJustify.CENTER
                    alignContent = YogaAlign.CENTER
                    paddingHorizontal = 48f
                    widthPercent = 100f
                    flex = 1f
                  }

                  renderChildren {

                    UIBlock {
                      style {
                        flex = 1f
                      }

                      // render the message once the container has been laid out
                      layout.doOnLayout {
                        renderChildren {
                          TextBlock {
                            style {
                              justifyContent = YogaJustify.FLEX_START
                              alignContent = YogaAlign.CENTER
                              alignItems = YogaAlign.CENTER
                              flex = 1f
                            }

                            creole = Localization.getLocalization("upload_message")
                            color = UIConstants.Colors.foreground.BLACK
                            maxLines = 15
                            family = CustomFonts.sourceSansPro
                            size = 16f
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Rebuilds the screen from a saved Model and pushes a new route entry holding the same values.
   */
  constructor(context: Context, model: Model) : super(context) {
    done = model.done
    showingPopup = model.showingPopup
    list = model.list
    routeId = Domain.Routes.push(Domain.Routes.Targets.UPLOAD,
        Model(
          done = done,
          showingPopup = showingPopup,
          list = list
        ))
  }

  /**
   * Starts a fresh upload screen for the given images, with done at 0 and no popup.
   */
  constructor(context: Context, list: Array<OrderImage>): super(context) {
    this.list = list

    routeId = Domain.Routes.push(Domain.Routes.Targets.UPLOAD,
        Model(
          done = done,
          showingPopup = showingPopup,
          list = list
        ))
  }

  /**
   * Only the background pass is cancelled here; a validation coroutine already started keeps
   * running.
   */
  override fun unmount() {
    loop?.cancel()
  }
}
