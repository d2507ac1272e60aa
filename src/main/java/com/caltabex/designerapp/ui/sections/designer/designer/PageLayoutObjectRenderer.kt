/*
 * Adds the blocks for one page layout object to a parent block, with the block kind and styling
 * helper chosen by the object's type. An optional hitbox block comes first, then the type's
 * content blocks, then an optional border block. Image boxes, cliparts and text share a touchBlock
 * reference with the hitbox builder, so a block it stores is reused as their touch target. Every
 * object resets the shared emptyPage flag, and only empty-page info objects set it again.
 */
package com.caltabex.designerapp.ui.sections.designer.designer

import android.content.Context
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetPageResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayout
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObject
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.PageLayoutObjectType
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.components.ImageBlock
import kotlin.jvm.internal.Ref

/**
 * emptyPage and borderColorLines are out-values written here for the caller. addPageLayoutObject
 * is reached through a Ref, so its current function is read each time a helper uses it.
 */
internal class PageLayoutObjectRenderer(
    private val emptyPage: Ref.BooleanRef,
    private val view: SaalLayoutView,
    private val scaleFactor: Float,
    private val addPageLayoutObject: Ref.ObjectRef<(UIBlock, PageLayoutObject) -> Unit>,
    private val page: GetPageResponse,
    private val context: Context,
    private val pageLayout: PageLayout,
    private val borderColorLines: Ref.ObjectRef<Int?>
) : Function2<UIBlock, PageLayoutObject, Unit> {
    override operator fun invoke(parent: UIBlock, obj: PageLayoutObject) {
        // sometimes an object represents a complex representation of multiple UI elements,
        // we use these then to keep track of them.
        val touchBlock = Ref.ObjectRef<UIBlock?>()

        // HitboxBuilder gets touchBlock before any content exists. Whatever it stores there wins
        // over the blocks the ?: assignments below would create.
        obj.Hitbox?.let { hitbox ->
            parent.UIBlock {
                HitboxBuilder(touchBlock, hitbox, scaleFactor)(this)
            }
        }

        // Because objects are rendered one after another, the flag ends up true only when the last
        // object rendered was of type EMPTY_PAGE_INFO.
        emptyPage.element = false

        when (obj.Type) {
            PageLayoutObjectType.RECTANGLE -> {
                parent.UIBlock(PageObjectLambda(obj, scaleFactor, addPageLayoutObject))
            }

            // Plain images and calendars share one image builder and get no touch handling of
            // their own here.
            PageLayoutObjectType.PLAIN_IMAGE, PageLayoutObjectType.CALENDAR -> {
                parent.ImageBlock {
                    ImageObjectBuilder(obj, scaleFactor, addPageLayoutObject)(this)
                }
            }

            PageLayoutObjectType.IMAGE_BOX -> {
                // If the hitbox builder has set a block, it is kept. Otherwise the object block is
                // created and stored, so HitboxLambda below receives a filled touchBlock.
                touchBlock.element = touchBlock.element ?: parent.UIBlock {
                    ObjectBlockBuilder(obj, scaleFactor, addPageLayoutObject)(this)
                }

                parent.UIBlock {
                    HitboxLambda(
                        obj,
                        touchBlock,
                        addPageLayoutObject,
                        view,
                        page,
                        context,
                        pageLayout,
                        scaleFactor
                    )(this)
                }
            }

            PageLayoutObjectType.IMAGE -> {
                parent.ImageBlock {
                    ImageBlockLambda(obj, view, page, scaleFactor, addPageLayoutObject)(this)
                }
            }

            // Clipart is drawn as its stretched preview image. A null preview URL is replaced with
            // an empty string.
            PageLayoutObjectType.CLIPART -> {
                parent.ImageBlock {
                    styleObject(this, scaleFactor, addPageLayoutObject, obj)
                    url = obj.UrlPreview ?: ""
                    resizeMode = ImageBlock.Resize.STRETCH
                }

                // The touch block takes the object's styling, but then its scale is reset to 1 and
                // its translation to 0, cancelling any transform that styleObject applied.
                touchBlock.element = touchBlock.element ?: parent.UIBlock {
                    styleObject(this, scaleFactor, addPageLayoutObject, obj)
                    style {
                        scaleX = 1f
                        scaleY = 1f
                        translationX = 0f
                        translationY = 0f
                    }
                }

                touchBlock.element?.showTapPoint = true
                // A tap calls onSelectClipart with the object's Uid, or an empty string if Uid is
                // null. This happens only when a callback is set and ClipartID is non-null, and
                // other touch types are ignored.
                touchBlock.element?.doOnTap {
                    when (it) {
                        UIBlock.TouchType.TAP -> {
                            view.onSelectClipart?.let { onSelectClipart ->
                                if (obj.ClipartID != null) {
                                    onSelectClipart(obj.Uid.orEmpty())
                                }
                            }
                        }
                        else -> {}
                    }
                }
                touchBlock.element?.clearTouchHandling()
            }

            PageLayoutObjectType.TEXT -> {
                parent.ImageBlock {
                    PageImageLambda(obj, scaleFactor, addPageLayoutObject)(this)
                }
                touchBlock.element = touchBlock.element ?: parent.UIBlock {
                    PageObjectStyleLambda(obj, scaleFactor, addPageLayoutObject)(this)
                }
                touchBlock.element?.showTapPoint = true
                var lastClick = System.currentTimeMillis();
                // The tap handler gets a new LongRef seeded with the time this object was
                // rendered.
                touchBlock.element?.doOnTap(TapToSelectText(Ref.LongRef().apply { element = lastClick }, view, obj))
                touchBlock.element?.clearTouchHandling()
            }

            PageLayoutObjectType.FILL -> {
                // Fill objects are the only type built in an ObjectBlock.
                parent.ObjectBlock {
                    PageObjectTextureLambda(obj, scaleFactor, addPageLayoutObject)(this)
                }
            }

            PageLayoutObjectType.CONTENT_AREA -> {
                parent.UIBlock {
                    PageObjectLambda(obj, scaleFactor, addPageLayoutObject)(this)
                }
            }

            PageLayoutObjectType.EMPTY_PAGE_INFO -> {
                // This sets the flag again after the reset above. The created block is stored in
                // view.emptyPageWidget, and touchBlock is passed along, filled only if the hitbox
                // builder set it.
                emptyPage.element = true
                view.emptyPageWidget = parent.UIBlock {
                    EmptyPageLambda(obj, touchBlock, view, scaleFactor, addPageLayoutObject)(this)
                }
            }

            else -> {
                // Unknown types still add one child with the default content to parent instead of
                // being dropped.
                parent.UIBlock(EmptyChildrenLambda)
                println("other obj type: ${obj.Type}")
            }
        }

        // The border block is added only when both a color and a thickness are present, but
        // borderColorLines is updated whenever a color is. For example, a color of 0x336699 plus
        // 0xFF000000 gives 0xFF336699, which is stored as the Int -13408615.
        obj.TargetBorderColor?.let { borderColor ->
            obj.TargetBorderThickness?.let { borderWidthInDp ->
                parent.UIBlock {
                    PageObjectBorderLambda(
                        borderWidthInDp,
                        borderColor,
                        obj,
                        scaleFactor
                    )(this)
                }
            }

            // make the border color fully opaque
            borderColorLines.element = (borderColor + (0xff.toLong() shl 24)).toInt()
        }
    }
}
