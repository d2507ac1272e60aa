/*
 * Turns server content into models for the projects screens and moves the user between those
 * screens. The entry points check `MainActivity.navigation.current`, then do their fetching on a
 * background coroutine through `useCases`. The shared `filterEntity` feeds both the list and the
 * filters flows, and `getProjectFilterEntity` can rebuild it from the filter form's radio groups.
 * `generateUIForProjectOptions` reports one project's options to caller-supplied callbacks in a
 * fixed order. `getProjectList` reads a TABLE content: it reads the header cells first as
 * defaults, then builds one `ProjectEntity` per ROW.
 */
package com.caltabex.designerapp.clean.interactors.projects

import android.content.Context

import com.caltabex.designerapp.R
import com.caltabex.designerapp.clean.interactors.Interactor
import com.caltabex.designerapp.clean.models.projects.Confirm
import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.clean.models.projects.ProjectEntity
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.repos.projects.ProjectsRepoImpl
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.clean.usecases.projects.ProjectsUC
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.projects.ProjectFilters
import com.caltabex.designerapp.ui.sections.projects.ProjectRename
import com.caltabex.designerapp.ui.sections.projects.ProjectRenamePopup
import com.caltabex.designerapp.ui.sections.projects.ProjectShare
import com.caltabex.designerapp.ui.sections.projects.Projects
import com.caltabex.uiblocks.utils.CoroutinesHelper

/**
 * As a singleton, its `filterEntity` is one value shared by every caller in the process.
 */
object ProjectsInteractor : Interactor {

    /**
     * Built once; every model fetch and project action below goes through this instance.
     */
    internal val useCases = ProjectsUC(ProjectsRepoImpl)

    /**
     * Null means no filter has been chosen; the model getters then pass a fresh
     * `ProjectFiltersEntity()` in its place.
     */
    internal var filterEntity: ProjectFiltersEntity? = null

    fun getFilterEntity() = filterEntity

    fun setFilterEntity(filterEntity: ProjectFiltersEntity?) {
        this.filterEntity = filterEntity
    }

    fun navigateInto(context: Context) {
        // The screen check runs on the calling thread before any background work, so a second tap
        // while the list is showing pushes nothing.
        if (MainActivity.navigation.current !is Projects) {
            CoroutinesHelper.background { navigateIntoFlow(context) }
        }
    }

    /**
     * This has no current-screen check and uses replace rather than navigate, so it also runs
     * while the list is already showing. The replace is posted to the UI thread, so it comes after
     * the back that the caller posted before, which would otherwise pop the new list.
     */
    internal fun refreshList(context: Context) {
        CoroutinesHelper.background {
            val model = getProjectsModel(filterEntity)
            CoroutinesHelper.ui { MainActivity.navigation.replace(Projects(context, model)) }
        }
    }

    fun navigateToRename(context: Context, projectKey: String?) {
        // `projectKey` may be null and is passed on unchanged.
        if (MainActivity.navigation.current !is ProjectRenamePopup) {
            CoroutinesHelper.background { navigateToRenameFlow(projectKey, context) }
        }
    }

    fun navigateToFilters(context: Context) {
        if (MainActivity.navigation.current !is ProjectFilters) {
            CoroutinesHelper.background {
                // The form's model is requested with the current shared filter, or with a default
                // one when none is set.
                val model = getProjectFiltersModel(filterEntity)
                MainActivity.navigation.navigate(ProjectFilters(context, model))
            }
        }
    }

    fun editProject(entity: ProjectEntity) {
        // A project without a key makes this a no-op.
        entity.key?.let {
            useCases.editAsync(it)
        }
    }

    fun generateUIForProjectOptions(
        entity: ProjectEntity,
        addActionButton: (resource: Int, label: String?, listener: () -> Unit) -> Unit,
        addLabel: (label: String?) -> Unit,
        onUpdate:() -> Unit
    ) {
        // Output order is: share labels, share actions, `labelFunctions`, project actions, a null
        // label, then delete. For example, with visibleFields ["labelShared", "edit"] and key
        // "p1", the calls are addLabel(labelShared), addLabel(labelFunctions), the edit button,
        // and addLabel(null).
        if (entity.visibleFields.contains("labelShared")) {
            addLabel(entity.labelShared)
        }
        if (entity.visibleFields.contains("labelNotShared")) {
            addLabel(entity.labelNotShared)
        }
        if (entity.visibleFields.contains("sellProject")) {
            // The share actions need a key, so with a null key their buttons are left out even
            // when the field is visible.
            entity.key?.let { key ->
                addActionButton(
                    R.drawable.price,
                    entity.sellProject,
                    { useCases.sellProjectAsync(key) }
                )
            }
        }
        if (entity.visibleFields.contains("editShare")) {
            entity.key?.let { key ->
                addActionButton(
                    R.drawable.share_light,
                    entity.editShare,
                    { useCases.editShareAsync(key) }
                )
            }
        }
        if (entity.visibleFields.contains("disableShare")) {
            entity.key?.let { key ->
                addActionButton(
                    R.drawable.close,
                    entity.disableShare,
                    DisableShareAction(key, onUpdate)
                )
            }
        }
        if (entity.visibleFields.contains("reorderShare")) {
            entity.key?.let { key ->
                addActionButton(
                    R.drawable.share_light,
                    entity.reorderShare,
                    { useCases.reorderShareAsync(key) }
                )
            }
        }
        if (entity.visibleFields.contains("copyShare")) {
            entity.key?.let { key ->
                addActionButton(
                    R.drawable.copy,
                    entity.copyShare,
                    { useCases.copyShareAsync(key) }
                )
            }
        }
        if (entity.visibleFields.contains("openShare")) {
            // The button appears only when the share has a value; the button's label comes from
            // `openShare.key`, and the value is what gets opened.
            entity.openShare?.value?.let { value ->
                addActionButton(
                    R.drawable.open_share,
                    entity.openShare?.key,
                    { useCases.openShareAsync(value) }
                )
            }
        }
        // Added with no `visibleFields` check, so this call happens even when the label is null.
        addLabel(entity.labelFunctions)
        // Unlike order, the edit button checks the key before it is added, not on click.
        if (entity.visibleFields.contains("edit") && entity.key != null) {
            addActionButton(
                R.drawable.edit,
                entity.edit,
                { editProject(entity) }
            )
        }
        if (entity.visibleFields.contains("order")) {
            // This button is added even when key is null; in that case clicking it does nothing.
            addActionButton(
                R.drawable.shopping_cart,
                entity.order,
                { entity.key?.let { useCases.orderAsync(it) } }
            )
        }
        if (entity.visibleFields.contains("duplicateProject")) {
            // Duplicate and rename are added whatever the key is.
            addActionButton(
                R.drawable.duplicate,
                entity.duplicateProject,
                // onUpdate runs once the duplicate has finished.
                DuplicateProjectOnClick(entity, onUpdate)
            )
        }
        if (entity.visibleFields.contains("rename")) {
            addActionButton(
                R.drawable.rename,
                entity.rename,
                RenameProjectAction(entity)
            )
        }
        // This null label is always emitted between the function buttons and delete.
        addLabel(null)
        if (entity.visibleFields.contains("delete")) {
            // Delete needs the field to be visible and a non-null `Confirm`, and its button text
            // comes from that `Confirm`.
            entity.delete?.let { deleteEntity ->
                addActionButton(
                    R.drawable.delete,
                    deleteEntity.text,
                    ConfirmDeleteAction(deleteEntity, entity, onUpdate)
                )
            }
        }
    }

    suspend fun getProjectsModel(filterEntity: ProjectFiltersEntity?): Projects.Model {
        // The use case returns a pair of a result and a model. Any result other than Ok gives an
        // empty default Model, so a failure produces an empty screen rather than an exception. The
        // three getters below follow the same rule.
        val pair = useCases.getProjectsModel(filterEntity ?: ProjectFiltersEntity()).await()
        return (pair.first as? ProjectsRepoResult.Ok)?.let { pair.second } ?: Projects.Model()
    }

    suspend fun getProjectRenameModel(projectKey: String?, content: Array<CheckoutGroupContent>?): ProjectRename.Model {
        // A null key or content is handed to the use case as is.
        val pair = useCases.getProjectRenameModel(projectKey, content).await()
        return (pair.first as? ProjectsRepoResult.Ok)?.let { pair.second } ?: ProjectRename.Model()
    }

    suspend fun getProjectRenamePopupModel(projectKey: String?, content: Array<CheckoutGroupContent>?): ProjectRenamePopup.Model {
        val pair = useCases.getProjectRenamePopupModel(projectKey, content).await()
        return (pair.first as? ProjectsRepoResult.Ok)?.let { pair.second } ?: ProjectRenamePopup.Model()
    }

    suspend fun getProjectFiltersModel(filterEntity: ProjectFiltersEntity?): ProjectFilters.Model {
        val pair = useCases.getProjectFiltersModel(filterEntity ?: ProjectFiltersEntity()).await()
        return (pair.first as? ProjectsRepoResult.Ok)?.let { pair.second } ?: ProjectFilters.Model()
    }

    /**
     * Only the radio groups named "timeFilter", "project" and "orderBy" are read; every other
     * content is ignored. Fields that are not set keep the defaults of `ProjectFiltersEntity()`.
     */
    fun getProjectFilterEntity(content: Array<CheckoutGroupContent>): ProjectFiltersEntity {
        var filterEntity = ProjectFiltersEntity()
        content.forEach {
            when (it.Type) {
                CheckoutGroupContentType.RADIO_GROUP -> {
                    when (it.Name) {
                        "timeFilter" -> it.Content?.forEach {
                            // Inside this block, `it` is an option, not the group. Each selected
                            // option overwrites the field, so the last selected one wins. A
                            // selected Value of "30" sets time to 30, while a non-numeric Value
                            // sets it to null.
                            if (it.Selected == true) {
                                filterEntity = filterEntity.copy(time = it.Value?.toIntOrNull())
                            }
                        }
                        "project" -> it.Content?.forEach {
                            if (it.Selected == true) {
                                filterEntity = filterEntity.copy(status = it.Value?.toIntOrNull())
                            }
                        }
                        "orderBy" -> it.Content?.forEach {
                            if (it.Selected == true) {
                                filterEntity = filterEntity.copy(orderBy = it.Value?.toIntOrNull())
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        return filterEntity
    }

    fun saveProjectShareModel(model: ProjectShare.Model) {
        // Returns at once; the save finishes later on a background coroutine.
        CoroutinesHelper.background {
            saveProjectShareFlow(model)
        }
    }

    // Applies one table cell to the entity; missing keys and values fall back to the header defaults.
    private fun ProjectEntity.mapColumn(source: CheckoutGroupContent, defaults: ProjectEntity): ProjectEntity {
        // Unknown column names return the entity unchanged. The key-value columns merge each part
        // with the defaults: a cell with Key null and Value "5", over a default key "Price", gives
        // KeyValue("Price", "5"). `sellingPrice` and `delete` take only the cell's own parts, and
        // `openShare` maps Text to key and Url to value.
        return when(source.ColumnName) {
            "id" -> copy(id = source.Text)
            "key" -> copy(key = source.Text)
            "title" -> copy(title = source.Text)
            "name" -> copy(name = source.Text)
            "image" -> copy(image = source.Url)
            "delete" -> copy(delete = Confirm(source.Text, source.Confirm?.Label, source.Confirm?.YesButton?.Label, source.Confirm?.NoButton?.Label))
            "modifiedOn" -> copy(modifiedOn = KeyValue(source.Key ?: defaults.modifiedOn?.key, source.Value ?: defaults.modifiedOn?.value))
            "createdOn" -> copy(createdOn = KeyValue(source.Key ?: defaults.createdOn?.key, source.Value ?: defaults.createdOn?.value))
            "price" -> copy(price = KeyValue(source.Key ?: defaults.price?.key, source.Value ?: defaults.price?.value))
            "priceOriginal" -> copy(priceOriginal = KeyValue(source.Key ?: defaults.priceOriginal?.key, source.Value ?: defaults.priceOriginal?.value))
            "sellingPrice" -> copy(sellingPrice = KeyValue(source.Key, source.Value))
            "description" -> copy(description = source.Text)
            "edit" -> copy(edit = source.Text)
            "view" -> copy(view = source.Text)
            "order" -> copy(order = source.Text)
            "editShare" -> copy(editShare = source.Text)
            "sellProject" -> copy(sellProject = source.Text)
            "duplicateProject" -> copy(duplicateProject = source.Text)
            "disableShare" -> copy(disableShare = source.Text)
            "copyShare" -> copy(copyShare = source.Text)
            "openShare" -> copy(openShare = KeyValue(source.Text ?: defaults.openShare?.key, source.Url ?: defaults.openShare?.value))
            "reorderShare" -> copy(reorderShare = source.Text)
            "shareWithContacts" -> copy(shareWithContacts = source.Text)
            "labelShared" -> copy(labelShared = source.Text)
            "labelExpired" -> copy(labelExpired = source.Text)
            "labelNotShared" -> copy(labelNotShared = source.Text)
            "rename" -> copy(rename = source.Text)
            "comment" -> copy(comment = source.Text)
            "labelFunctions" -> copy(labelFunctions = source.Text)
            else -> this
        }
    }

    fun getProjectList(content: CheckoutGroupContent?): MutableList<ProjectEntity> {
        var defaults = ProjectEntity()
        val result = mutableListOf<ProjectEntity>()
        val visibleFields = mutableListOf<String>()
        // A null or non-TABLE content returns an empty list.
        if (content?.Type == CheckoutGroupContentType.TABLE) {
            // The header cells provide the defaults and visible columns for every row
            content.Header?.forEach {
                // Hidden header cells are left out of `visibleFields`, but they are still mapped
                // into the defaults.
                if (it.Hidden != true) {
                    it.ColumnName?.let { visibleFields.add(it) }
                }
                // `defaults` is passed in as its own fallback, so a later header cell for the same
                // key-value column keeps any part it leaves null.
                defaults = defaults.mapColumn(it, defaults)
            }
            content.Content?.forEach {
                if (it.Type == CheckoutGroupContentType.ROW) {
                    // Each row starts empty; defaults are only used as fallbacks, first inside
                    // `mapColumn` and then in the constructor below.
                    var item = ProjectEntity()
                    val columns = mutableListOf<String>()
                    // A row's columns start as the header's visible set, and each row cell can
                    // change it. With header [edit, delete] and a row holding hidden delete and
                    // visible order, the result is [edit, order]. Visible cells are added even if
                    // already present, and `remove` drops only one copy.
                    columns.addAll(visibleFields)
                    it.Content?.forEach {
                        if(it.Hidden != true) {
                            it.ColumnName?.let { columns.add(it) }
                        } else {
                            it.ColumnName?.let { columns.remove(it) }
                        }
                        item = item.mapColumn(it, defaults)
                    }
                    // Any field still null takes the header default as a whole. A row cell for
                    // `sellingPrice` with null parts is non-null, so it does not fall back. The
                    // arguments are positional, so their order must match the `ProjectEntity`
                    // constructor.
                    result.add(ProjectEntity(
                        item.id              ?: defaults.id,
                        item.key             ?: defaults.key,
                        item.title           ?: defaults.title,
                        item.name            ?: defaults.name,
                        item.image           ?: defaults.image,
                        item.delete          ?: defaults.delete,
                        item.createdOn       ?: defaults.createdOn,
                        item.modifiedOn      ?: defaults.modifiedOn,
                        item.price           ?: defaults.price,
                        item.priceOriginal   ?: defaults.priceOriginal,
                        item.sellingPrice    ?: defaults.sellingPrice,
                        item.description     ?: defaults.description,
                        item.edit            ?: defaults.edit,
                        item.view            ?: defaults.view,
                        item.order           ?: defaults.order,
                        item.editShare       ?: defaults.editShare,
                        item.sellProject     ?: defaults.sellProject,
                        item.duplicateProject?: defaults.duplicateProject,
                        item.disableShare    ?: defaults.disableShare,
                        item.copyShare       ?: defaults.copyShare,
                        item.openShare       ?: defaults.openShare,
                        item.reorderShare    ?: defaults.reorderShare,
                        item.shareWithContacts?: defaults.shareWithContacts,
                        item.labelShared     ?: defaults.labelShared,
                        item.labelExpired    ?: defaults.labelExpired,
                        item.labelNotShared  ?: defaults.labelNotShared,
                        item.rename          ?: defaults.rename,
                        item.comment         ?: defaults.comment,
                        item.labelFunctions  ?: defaults.labelFunctions,
                        columns
                    ))
                }
            }
        }
        // Content entries whose type is not ROW add nothing to the result.
        return result
    }

}
