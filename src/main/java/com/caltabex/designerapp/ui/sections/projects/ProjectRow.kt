/*
 * Lays out recycler rows of project cards. ProjectRow is the RowController that creates a
 * ProjectRowUI per row and hands it the row's entities and a callback. ProjectRowUI splits the row
 * into equal-flex cells, each holding a ProjectBriefUI card that shows the entity's visible
 * fields, a thumbnail and a tool menu. Taps and the selection highlight only act while the current
 * navigation section is Projects. The callback is passed on to generateUIForProjectOptions for
 * each card's menu actions.
 */
package com.caltabex.designerapp.ui.sections.projects

import com.caltabex.uiblocks.UIBlock
import android.content.Context
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.caltabex.designerapp.clean.interactors.projects.ProjectsInteractor
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.categories.ProjectTapHandler
import com.caltabex.designerapp.utils.isTablet
import com.caltabex.designerapp.ui.blocks.atomic.SelectedCheckMark
import com.caltabex.designerapp.ui.blocks.toolmenu.ToolMenu
import com.caltabex.uiblocks.UIBlockProperty
import com.caltabex.uiblocks.UIConstants
import com.caltabex.uiblocks.components.ImageBlock
import com.caltabex.uiblocks.components.TextBlock
import com.caltabex.uiblocks.recycler.RowController
import com.caltabex.uiblocks.utils.CustomFonts

/**
 * The card is added to this block with addIndexed before config runs, so configuration happens on
 * the attached instance, which is then returned.
 */
fun UIBlock.ProjectBriefUI(config: ProjectRow.ProjectBriefUI.() -> Unit): ProjectRow.ProjectBriefUI {

    val view = addIndexed(ProjectRow.ProjectBriefUI(context))
    view.config()
    return view
}

/**
 * entities holds the projects for one row, one cell each; callback is forwarded to every card's
 * option menu.
 */
class ProjectRow(private val context: Context,
                 private val entities: List<ProjectEntity>,
                 private val callback: () -> Unit,
) : RowController() {
    /**
     * One card is 128 high and rows are 8 apart, giving 136; the same 8 is left below the
     * selection border.
     */
    override val itemHeight = 128f + 8f
    /**
     * This is a getter, so every access builds a new ProjectRowUI.
     */
    override val rowComponent: UIBlock
        get() = ProjectRowUI(context)

    override fun setup(uiblock: UIBlock) {
        // The cast assumes uiblock was produced by rowComponent; any other block type throws
        // ClassCastException.
        val ui = uiblock as ProjectRowUI
        ui.entities = entities
        ui.callback = callback
    }

    class ProjectRowUI(context: Context) : UIBlock(context) {
        /**
         * Both are UIBlockProperty delegates, defaulting to an empty list and a no-op callback.
         */
        var entities: List<ProjectEntity> by UIBlockProperty(listOf<ProjectEntity>())
        var callback: () -> Unit by UIBlockProperty<() -> Unit>({})

        init {
            mount {
                style {
                    flex = 1f
                    setFlexDirectionRow()
                    justifyContent = YogaJustify.FLEX_START
                    marginHorizontal = 16f
                }
            }

            render {
                renderChildren {
                    // only the first styled cell goes without a left margin
                    var first = true
                    // With three entities, the cells get left margins 0, 8 and 8, and flex 1 gives
                    // each the same share of the remaining width. An empty list renders no cells.
                    entities.forEach { entity ->
                        UIBlock {
                            style {
                                flex = 1f
                                if (!first) marginLeft = 8f
                                else first = false
                            }
                            renderChildren {
                                if (entity != null) {
                                    addIndexed(ProjectBriefUI(context)).apply {
                                        // Each field is shown only when its name is in
                                        // visibleFields; otherwise null is assigned, and
                                        // ProjectBriefUI skips the matching view.
                                        title = if (entity.visibleFields.contains("title")) entity.title else null
                                        name = if (entity.visibleFields.contains("name")) entity.name else null
                                        description = if (entity.visibleFields.contains("description")) entity.description else null
                                        image = if (entity.visibleFields.contains("image")) entity.image else null
                                        // modifiedOn wins over createdOn. If visibleFields holds
                                        // only createdOn, or modifiedOn is visible but its value
                                        // is null, the date is createdOn's value. If neither
                                        // yields a value, date stays null.
                                        date = (if (entity.visibleFields.contains("modifiedOn")) entity.modifiedOn else null)?.value ?:
                                                (if (entity.visibleFields.contains("createdOn")) entity.createdOn else null)?.value
                                        doOnTap {
                                            // Only TouchType.TAP reacts, and only while Projects
                                            // is the current section.
                                            if (it == TouchType.TAP) {
                                                val current = MainActivity.navigation.getCurrent()
                                                if (current is Projects) {
                                                    // On tablets the tap opens the detail pane beside the list (its options hold Edit).
                                                    if (isTablet()) ProjectTapHandler(entity, this)(it) else ProjectsInteractor.editProject(entity)
                                                }
                                            }
                                        }

                                        // Entries mirror the callbacks of
                                        // generateUIForProjectOptions: an option becomes (suffix
                                        // or empty string, label resource id, action), and each
                                        // call of the second callback adds a null entry.
                                        val menu = mutableListOf<Triple<String, Int, () -> Unit>?>()

                                        ProjectsInteractor.generateUIForProjectOptions(entity, { labelResId,
                                                                                              labelSuffix,
                                                                                                 action ->
                                                menu.add(Triple(labelSuffix ?: "", labelResId, action))
                                            },
                                            { menu.add(null) },
                                            callback)

                                        this.menu = menu
                                    }

                                    // The highlight is decided at render time from the Projects
                                    // detail model, comparing entities with equals. A cell shows
                                    // it only for the entity currently held in detailModel.
                                    val current = MainActivity.navigation.getCurrent()
                                    if (current is Projects) {
                                        val detail = current.model.detailModel
                                        if (detail?.entity == entity) {
                                            UIBlock {
                                                style {
                                                    // Absolute positioning with all four offsets makes
                                                    // the border overlay the card without affecting
                                                    // layout; bottom 8 keeps it off the gap below the
                                                    // 128-high card.
                                                    positionType = YogaPositionType.ABSOLUTE
                                                    top = 0f
                                                    left = 0f
                                                    right = 0f
                                                    bottom = 8f
                                                }
                                                setBorder(2f, UIConstants.Colors.foreground.BLUE)
                                            }
                                            SelectedCheckMark(24f) {
                                                style {
                                                    width = 24f
                                                    height = 24f
                                                    positionType = YogaPositionType.ABSOLUTE
                                                    // 128 - 24 = 104 on both axes puts the far edges of
                                                    // the 24-square check mark at 128 from the cell's
                                                    // top-left corner.
                                                    top = 128f - 24f
                                                    left = 128f - 24f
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
     * A fixed-height card with an optional thumbnail, a text column and a ToolMenu. Every field is
     * a UIBlockProperty, and a null text or image field renders nothing.
     */
    class ProjectBriefUI(context: Context) : UIBlock(context) {
        var title: String? by UIBlockProperty<String?>(null)
        var name: String? by UIBlockProperty<String?>(null)
        var date: String? by UIBlockProperty<String?>(null)
        var description: String? by UIBlockProperty<String?>(null)
        var image: String? by UIBlockProperty<String?>(null)
        var menu: List<Triple<String, Int, () -> Unit>?> by UIBlockProperty<List<Triple<String, Int, () -> Unit>?>>(listOf())

        init {
            mount {
                style {
                    height = 128f
                    backgroundColor = UIConstants.Colors.background.WHITE
                    setFlexDirectionRow()
                    setPaddingAll(8f)
                    setWidthPercent(100f)
                }
            }

            render {
                renderChildren {
                    var thumbnailSource = image;
                    // A null image omits the thumbnail entirely; a blank but non-null one still
                    // shows it, with the inline data URL below as its source.
                    if (thumbnailSource != null) ImageBlock {
                        style {
                            // 128 minus the 8 padding on each side gives 112, so the thumbnail
                            // fills the card's content height.
                            maxWidth = 128f-16f
                            height = 128f-16f
                            marginRight = 8f
                            backgroundColor = 0x11888888
                        }
                        url =  if (thumbnailSource.isNotBlank()) thumbnailSource
                               else "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAOEAAADhCAMAAAAJbSJIAAAAMFBMVEXh6vH////5+vrl7fPv8/f0+fzt9Pbf6vD+/f/j6/Lf6vL///3//vvr8fbf6fLy9vl2vi5YAAACcElEQVR4nO3c63ajIBRAYVEzKRLw/d92GM0kXMSmy0EPs/b3N9pm9yik6aXrAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAByTK5zZ+ncdEWiHc9jrwjsenWenkIKKaSQQgopvLzwVy1iCod7HYOUQjNU+gyDobAuCo+jsDYKj2u+8M8bMLsaLxzmvp/9mXrnkJYLh/Vsc9sJbLnwrvv1yT9Ur7viO4UtF87q5VY+rJFC7XS2oLyfulc+u5HCyaohSXRjEKjG4qlNFGof6MeU3GpzOMO57fvQWb+a+CPiKf4/hesEVTpFZ8PC8s8kGij0gWZ5liaeog4Ldcsz9IGvkChxfD9QXmjEF+rXBJeDwgv17ub1IaPmhl+1uXCC6RSd/Vqeub3vfAbZhfEEsyn6l2rDaL/5wafswimdoMo2jfCbp83LQHLhsk1khfnW/+Qv6HHKb0jJhetGn0u3/idrHsrmj8gtfG/0H03RrUfbbIpyC7NFJhjixhSXO9afYNN4uYUbi0w4xTjxNW+TvX4TWphvE8kU4wv1veYuU4wuVKGF2Ua/P8XwjjXJciOy8LsJJlOMvxzpFEUWbm30G41/p5iuufFyI7CwtNHnlinmF7SJNg2BhVNhoy9M0W58MR7BFAUW6o/m95yiK7wsMJJn2H1eaNRYWJHM66MJLPzJDMvtkmdIIYUUUkghhRRSSCGFFJ5SqL6OU6IL937D6VNacuE/RmFtFB5HYW0UHiemUGk31eC0klJohzqsmML6KKSQQgoppJDCqwrn/naWfr4iUHfTaf8natr7Gz4AAAAAAAAAAAAAAAAAAAAAAAAAAAAAwOl+A5PRQkZqfYBrAAAAAElFTkSuQmCC"
                    }
                    UIBlock {
                        style {
                            // flex 1 lets the text column take the width left after the thumbnail
                            // and its 8 right margin.
                            flex = 1f
                        }
                        renderChildren {
                            // The column lists date, then name, then title, each only when
                            // non-null.
                            date?.let {
                                TextBlock {
                                    style {
                                        height = 18f
                                        justifyContent = YogaJustify.CENTER
                                        alignItems = YogaAlign.FLEX_START
                                        marginBottom = 8f
                                    }
                                    size = 14f
                                    color = UIConstants.Colors.foreground.BLACK
                                    creole = it
                                }
                            }
                            name?.let {
                                TextBlock {
                                    style {
                                        height = 18f
                                        justifyContent = YogaJustify.CENTER
                                        alignItems = YogaAlign.FLEX_START
                                    }
                                    size = 14f
                                    color = UIConstants.Colors.foreground.BLACK
                                    creole = it
                                    maxLines = 2
                                }
                            }
                            title?.let {
                                TextBlock {
                                    style {
                                        // The title gets a larger size of 18, bold, with 2 extra
                                        // height, and like name may wrap to two lines.
                                        height = 18f + 2f
                                        justifyContent = YogaJustify.CENTER
                                        alignItems = YogaAlign.FLEX_START
                                    }
                                    size = 18f
                                    family = CustomFonts.sourceSansProBold
                                    color = UIConstants.Colors.foreground.BLACK
                                    creole = it
                                    maxLines = 2
                                }

                            }
                        }
                    }

                    ToolMenu {
                        style {
                            // Absolute positioning pins the menu 4 from the card's top-right
                            // corner, over the content. Its items may contain the null entries
                            // built in ProjectRowUI.
                            positionType = YogaPositionType.ABSOLUTE
                            top = 4f
                            right = 4f
                        }
                        items = menu
                        enabled = true

                    }

                }
            }
        }
    }
}
