/*
 * Builds a rename-project popup whose content comes from the model, shown under a collapsed
 * navigation header and registered as a route when created. Each render clears the body and
 * rebuilds it: it adds form fields from the model's content, then a back button and an apply
 * button. The render closure and the tap handlers share two label variables and the function
 * returned by FormContentHandler.addContent. Apply calls that function, then awaits query, which
 * asks ProjectsInteractor for a new model from the current project key and content. A returned
 * model with exit set sends navigation back.
 */
package com.caltabex.designerapp.ui.sections.projects

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnLayout
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaFlexDirection
import com.facebook.yoga.YogaJustify
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.blocks.NavigationHeader
import com.caltabex.designerapp.ui.blocks.forms.FormContentHandler
import com.caltabex.designerapp.ui.support.SectionQueryModel
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIConstants.Colors
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.utils.CoroutinesHelper
import com.caltabex.uiblocks.utils.CustomFonts

class ProjectRenamePopup(context: Context, initialModel: ProjectRenamePopup.Model) : SectionQueryModel<ProjectRenamePopup.Model>(context, initialModel) {
  /**
   * Every field has a default, so Model() is valid; content is an Array, so the generated equals
   * compares it by reference, not by element.
   */
  data class Model(val projectKey: String? = null,
                   val pageTitle:String? = null,
                   val applyButtonLabel: String? = null,
                   val backButtonLabel: String? = null,
                   val exit:Boolean = false,
                   val content: Array<CheckoutGroupContent>? = null)

  init {

    /**
     * The route is pushed with the initial model before the mount and render blocks are
     * registered.
     */
    routeId = Domain.Routes.push(Domain.Routes.Targets.PROJECT_RENAME, initialModel)

    /**
     * These locals are captured by render and the tap lambdas; a null label in a later model
     * leaves the previous text in place, and both start empty.
     */
    var applyButtonLabel = ""
    var backButtonLabel = ""
    /**
     * Holds the function returned by the latest addContent call, and stays null while no model has
     * content.
     */
    var untransmutate: (() -> Unit)? = null

    mount {
      navHeader.let {
        val header = it as NavigationHeader
        // With back and menu disabled and the header at zero height, the popup's own back button
        // or an exit model are the ways out.
        header.allowBack = false
        header.allowMenu = false
        header.style {
          setHeight(0f)
          setPaddingTop(0f)
          setPaddingHorizontal(0f)
        }
      }
    }

    render {
      // Building waits until the layout has been measured; if it already has been, doOnLayout runs
      // the block at once.
      layout.doOnLayout {

        // Nothing returns here, so the children below are still rebuilt after back().
        if(model.exit) {
          MainActivity.navigation.back()
        }

        model.applyButtonLabel?.let {
          applyButtonLabel = it
        }

        model.backButtonLabel?.let {
          backButtonLabel = it
        }

        renderChildren {

          UIBlock {

            style {
              setFlex(1.0f)
              setFlexDirection(YogaFlexDirection.COLUMN)
              setAlignContent(YogaAlign.CENTER)
              setJustifyContent(YogaJustify.CENTER)
              setPaddingAll(8f)
              setBackgroundColor(Colors.background.WHITE)
            }

            // Clears the children from the previous render so repeated renders do not stack a
            // second form and button row.
            removeAll()

            // The validate callback starts queryAsync without awaiting it.
            model.content?.let { content ->
              untransmutate = FormContentHandler.addContent(
                content, this, bgColor = Colors.background.FIELDS_DARK, validate = {
                  queryAsync()
                })
            }


            UIBlock {

              style {

                setMarginTop(32f)
                setHeight(48f)
                setFlexDirectionRow()
                setAlignItems(YogaAlign.CENTER)
                setJustifyContent(YogaJustify.CENTER)
                setMarginBottom(8f)

              }

              renderChildren {

                UIBlock {

                  style {
                    setHeight(48f)
                    setAlignSelf(YogaAlign.CENTER)
                    setPaddingHorizontal(32f)
                    setMarginRight(4f)
                  }

                  // mutate() gives this button its own drawable state, so tinting it does not
                  // change other users of rounded_shape; !! throws if the resource is missing.
                  AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate().let { shapeDrawable ->
                    DrawableCompat.wrap(shapeDrawable).let { drawable ->
                      DrawableCompat.setTint(drawable, Colors.background.FIELDS_DARK)
                      layout.background = drawable
                    }
                  }

                  TextBlock {
                    text = backButtonLabel
                    size = 14f
                    color = Colors.foreground.BLACK
                    family = CustomFonts.sourceSansProRegular
                    style {
                      setHeightPercent(100f)
                      // The width is the text's single-line width plus 8, so a 100-unit label gets
                      // 108.
                      setWidth(singleLineWidth + 8f)
                    }
                  }

                  doOnTap {
                    // Only a plain TAP navigates back; other touch types are ignored.
                    if(it == UIBlock.TouchType.TAP) {
                      MainActivity.navigation.back()
                    }
                  }

                }

                UIBlock {

                  style {
                    setHeight(48f)
                    setAlignSelf(YogaAlign.CENTER)
                    setPaddingHorizontal(32f)
                    setMarginVertical(4f)
                    setMarginLeft(4f)
                  }

                  AppCompatResources.getDrawable(context, R.drawable.rounded_shape)!!.mutate().let { shapeDrawable ->
                    DrawableCompat.wrap(shapeDrawable).let { drawable ->
                      DrawableCompat.setTint(drawable, Colors.background.GREEN)
                      layout.background = drawable
                    }
                  }

                  TextBlock {
                    text = applyButtonLabel
                    size = 14f
                    color = Colors.foreground.FORCE_WHITE
                    family = CustomFonts.sourceSansProRegular
                    style {
                      setHeightPercent(100f)
                      setWidth(singleLineWidth + 8f)
                    }
                  }

                  doOnTap {
                    if(it == UIBlock.TouchType.TAP) {
                      // Runs off the render path: the stored addContent function is invoked first,
                      // then the new model is awaited.
                      CoroutinesHelper.background {
                        untransmutate?.invoke()
                        queryAsync().await()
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
   * The model returned here replaces model and drives the next render, including the exit check.
   */
  override suspend fun query(): Model {
    return ProjectsInteractor.getProjectRenamePopupModel(model.projectKey, model.content)
  }
}
