/*
 * Builds the project screens' data by wrapping each work block, such as getProjectsModelBlock or
 * deleteBlock, in CoroutinesHelper.ioAsync and handing callers the resulting Deferred to await.
 * Its internal getters read a table-shaped CheckoutGroupContent, with a Header row of columns and
 * ROW-typed rows: header columns supply names and fallback values, row columns override them, and
 * hidden columns drop out of the visible name list. getProjectShare and setProjectShare form a
 * round trip: one reads share settings into a ProjectShareEntity, the other writes edited values
 * back into the columns of lastProjectShareModel, which must already hold that table or nothing is
 * written.
 */
package com.caltabex.designerapp.clean.repos.projects

import com.caltabex.designerapp.clean.models.projects.KeyCurrencyValue
import com.caltabex.designerapp.clean.models.projects.KeyValue
import com.caltabex.designerapp.clean.models.projects.ProjectEmptyEntity
import com.caltabex.designerapp.clean.models.projects.ProjectFiltersEntity
import com.caltabex.designerapp.clean.models.projects.ProjectNoResultsEntity
import com.caltabex.designerapp.clean.models.projects.ProjectSearchEntity
import com.caltabex.designerapp.clean.models.projects.ProjectShareEntity
import com.caltabex.designerapp.clean.models.projects.Switch
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepo
import com.caltabex.designerapp.clean.usecases.projects.ProjectsRepoResult
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContent
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.CheckoutGroupContentType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetProjectRenameViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectGetFilterViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectGetListViewResponse
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ProjectShareGetViewResponse
import com.caltabex.designerapp.ui.sections.projects.ProjectFilters
import com.caltabex.designerapp.ui.sections.projects.ProjectRename
import com.caltabex.designerapp.ui.sections.projects.ProjectRenamePopup
import com.caltabex.designerapp.ui.sections.projects.ProjectShare
import com.caltabex.designerapp.ui.sections.projects.Projects
import com.caltabex.uiblocks.utils.CoroutinesHelper
import kotlinx.coroutines.Deferred

/**
 * As an object, this is a single shared instance, so lastProjectShareModel is one value shared by
 * every caller of getProjectShare and setProjectShare.
 */
object ProjectsRepoImpl : ProjectsRepo {

    private const val DELAY_TIME = 500L

    // Model
    override fun getProjectsModel(filterEntity: ProjectFiltersEntity): Deferred<Pair<ProjectsRepoResult, Projects.Model>> =
        CoroutinesHelper.ioAsync { getProjectsModelBlock(filterEntity) }

    /**
     * Maps the header and then only the first ROW row into search settings; it returns from inside
     * the loop, so any later rows are never read. If content is not a TABLE, the result is a
     * default ProjectSearchEntity; if it is a TABLE with no ROW row, the result holds only the
     * header values.
     */
    internal fun getSearchEntity(content: CheckoutGroupContent?): ProjectSearchEntity {
        // Collects header values first; it is then passed as defaults when the row is mapped.
        var entity = ProjectSearchEntity()
        // Visible header names, used as the starting list for the row's own column names.
        val contentRowFirstColumnNames = ArrayList<String>()

        // get column names from first row
        // this gets columns from the header row
        if (content?.Type == CheckoutGroupContentType.TABLE) {
            // Hidden header columns are still passed to mapColumn, so a hidden searchBar still
            // sets prompt and maxChars.
            content?.Header?.forEach { column ->
                // ignore hidden columns
                if (column.Hidden != true) {
                    // add the column name
                    column.ColumnName?.let { contentRowFirstColumnNames.add(it) }
                }
                // The entity is passed as both target and defaults, so a header searchBar with no
                // MaxChars keeps whatever maxChars the entity already had.
                entity = mapColumn(entity, column, entity)
            }

            // get first row content
            content?.Content?.forEach { row ->
                if (row.Type == CheckoutGroupContentType.ROW) {
                    // The row entity starts empty rather than as a copy of the header entity, so
                    // header values survive only where mapColumn falls back to defaults. Example:
                    // header searchBar MaxChars 40, row searchBar MaxChars null, row maxChars
                    // becomes 40, while a row lacking filterButton leaves hasFilterButton at its
                    // default even if the header set it.
                    var rowEntity = ProjectSearchEntity()
                    // Header names plus the row's visible names, minus the names of hidden row
                    // columns.
                    val columnNames = ArrayList<String>()
                    // copy the column names from the header row
                    columnNames.addAll(contentRowFirstColumnNames)
                    // map row content to entity
                    row.Content?.forEach { column ->
                        // ignore hidden columns
                        if (column.Hidden != true) {
                            // add the column name
                            column.ColumnName?.let {
                                // Names are appended with no check for names already in the list.
                                columnNames.add(it)
                            }
                        }
                        // hidden
                        else {
                            // remove the hidden column name from the list of columns that we got from the first row
                            column.ColumnName?.let { columnNames.remove(it) }
                        }
                        // map column to ProjectSearchEntity
                        rowEntity = mapColumn(rowEntity, column, entity)
                    }
                    // Leaves at the first ROW row; rows of other types before it are skipped.
                    return rowEntity
                }
            }
        }
        // Reached only when no ROW row exists or the content is not a TABLE.
        return entity
    }

    /**
     * Builds the empty-state column list from the header and the first ROW row, choosing for each
     * visible name the row's column when the row has one and the header's column otherwise.
     */
    internal fun getEmptyEntity(content: CheckoutGroupContent?): ProjectEmptyEntity {
        // Replaced by an entity built from the whole header once the content is known to be a
        // TABLE; a non-TABLE input returns this default.
        var entity = ProjectEmptyEntity()
        // Visible header names in header order; they fix the leading order of the result.
        val contentRowFirstColumnNames = ArrayList<String>()

        // get column names from first row
        // this gets columns from the header row
        if (content?.Type == CheckoutGroupContentType.TABLE) {
            // Unlike the search and no-result mappers, this loop only gathers names; the header
            // columns themselves enter through the entity built next.
            content?.Header?.forEach { column ->
                // ignore hidden columns
                if (column.Hidden != true) {
                    // add the column name
                    column.ColumnName?.let { contentRowFirstColumnNames.add(it) }
                }
            }

            // place all column names and column items in the entity
            entity = ProjectEmptyEntity(content?.Header)

            // get each row content
            content?.Content?.forEach { row ->
                if (row.Type == CheckoutGroupContentType.ROW) {
                    // create a new header for this entity
                    val entityHeader = ArrayList<CheckoutGroupContent>()
                    // Ordered list of names to output: header names first, then row-only visible
                    // names in row order.
                    val columnNames = ArrayList<String>()
                    // copy the column names from the header row
                    columnNames.addAll(contentRowFirstColumnNames)
                    // map row content to entity
                    row.Content?.forEach { column ->
                        // ignore hidden columns
                        if (column.Hidden != true) {
                            // add the column name
                            column.ColumnName?.let {
                                // The contains check keeps a name present in both header and row
                                // from being listed twice.
                                if (!columnNames.contains(it)) {
                                    // Example: header visible [title], row has visible title and
                                    // subtitle, so the list becomes [title, subtitle].
                                    columnNames.add(it)
                                }
                            }
                        }
                        // hidden
                        else {
                            // remove the hidden column name from the list of columns that we got from the first row
                            column.ColumnName?.let { columnNames.remove(it) }
                        }
                    }
                    // add the content to the header, loop through column names
                    for (columnName in columnNames) {
                        // check current row for column item
                        val item = row.Content?.firstOrNull { it.ColumnName == columnName }
                        // check header for column item
                        if (item != null) {
                            // Row columns take priority, so a row can replace a header column's
                            // text for the same name.
                            entityHeader.add(item)
                        } else {
                            // Falls back to the matching column in entity.content, the entity just
                            // built from the header; a name found in neither is silently left out.
                            entity.content?.firstOrNull { it.ColumnName == columnName }?.let {
                                // Example: header has title, row has only subtitle, so the output
                                // holds the header's title and then the row's subtitle.
                                entityHeader.add(it)
                            }
                        }
                    }
                    // add header to entity
                    return ProjectEmptyEntity(entityHeader.toTypedArray())
                }
            }
        }
        // Returned only when no ROW row exists, giving the header-built entity, or for non-TABLE
        // input, giving the default.
        return entity
    }

    /**
     * Same pattern as getSearchEntity: header columns are mapped into defaults, then only the
     * first ROW row is mapped and returned.
     */
    internal fun getNoResultEntity(content: CheckoutGroupContent?): ProjectNoResultsEntity {
        // Holds header values that serve as fallbacks for the row's noResult text.
        var entity = ProjectNoResultsEntity()
        // Visible header names, copied into each row's name list.
        val contentRowFirstColumnNames = ArrayList<String>()

        // get column names from first row
        // this gets columns from the header row
        if (content?.Type == CheckoutGroupContentType.TABLE) {
            // Hidden header columns are still mapped, so a hidden header noResult can still supply
            // the fallback text.
            content?.Header?.forEach { column ->
                // ignore hidden columns
                if (column.Hidden != true) {
                    // add the column name
                    column.ColumnName?.let { contentRowFirstColumnNames.add(it) }
                }
                // Target and defaults are the same entity, so a header noResult with null Text
                // keeps the previous value.
                entity = mapColumn(entity, column, entity)
            }

            // get first row content
            content?.Content?.forEach { row ->
                if (row.Type == CheckoutGroupContentType.ROW) {
                    // Starts empty; its noResult comes from the row's Text or, when that is null,
                    // from the header entity.
                    var rowEntity = ProjectNoResultsEntity()
                    // Built from header names plus visible row names, minus hidden row names.
                    val columnNames = ArrayList<String>()
                    // copy the column names from the header row
                    columnNames.addAll(contentRowFirstColumnNames)
                    // map row content to entity
                    row.Content?.forEach { column ->
                        // ignore hidden columns
                        if (column.Hidden != true) {
                            // add the column name
                            column.ColumnName?.let {
                                // Appended without checking for an existing entry of the same
                                // name.
                                columnNames.add(it)
                            }
                        }
                        // hidden
                        else {
                            // remove the hidden column name from the list of columns that we got from the first row
                            column.ColumnName?.let { columnNames.remove(it) }
                        }
                        // map column to ProjectNoResultsEntity
                        rowEntity = mapColumn(rowEntity, column, entity)
                    }
                    // Only the first ROW row is used; the loop exits here.
                    return rowEntity
                }
            }
        }
        // Header-only result when no ROW row exists, or the default when the content is not a
        // TABLE.
        return entity
    }

    // Rename
    override fun getProjectRenameModel(
        projectKey: String?,
        content: Array<CheckoutGroupContent>?
    ): Deferred<Pair<ProjectsRepoResult, ProjectRename.Model>> =
        CoroutinesHelper.ioAsync { getProjectRenameModelBlock(projectKey, content) }

    /**
     * Runs getProjectRenamePopupModelBlock through CoroutinesHelper.ioAsync and returns its
     * Deferred pair of result and popup model.
     */
    override fun getProjectRenamePopupModel(
        projectKey: String?,
        content: Array<CheckoutGroupContent>?
    ): Deferred<Pair<ProjectsRepoResult, ProjectRenamePopup.Model>> =
        CoroutinesHelper.ioAsync { getProjectRenamePopupModelBlock(projectKey, content) }

    // Filters
    override fun getProjectFiltersModel(filterEntity: ProjectFiltersEntity): Deferred<Pair<ProjectsRepoResult, ProjectFilters.Model>> =
        CoroutinesHelper.ioAsync { getProjectFiltersModelBlock(filterEntity) }

    // Query view async
    internal fun queryProjectGetViewAsync(filterEntity: ProjectFiltersEntity): Deferred<ProjectGetListViewResponse> =
        CoroutinesHelper.ioAsync { queryProjectGetViewBlock(filterEntity) }

    /**
     * Returns a Deferred for the rename view query made by queryProjectGetRenameViewBlock with the
     * same key and content.
     */
    internal fun queryProjectGetRenameViewAsync(
        projectKey: String?,
        content: Array<CheckoutGroupContent>?
    ): Deferred<GetProjectRenameViewResponse> =
        CoroutinesHelper.ioAsync { queryProjectGetRenameViewBlock(projectKey, content) }

    /**
     * Returns a Deferred for the filter view query made by queryProjectGetFilterViewBlock with the
     * given filters.
     */
    internal fun queryProjectGetFilterViewAsync(filterEntity: ProjectFiltersEntity): Deferred<ProjectGetFilterViewResponse> =
        CoroutinesHelper.ioAsync { queryProjectGetFilterViewBlock(filterEntity) }
 
    // Share
    override fun getProjectShareModel(
        projectKey: String?,
        initialSellProject: Boolean?,
        fromModel: ProjectShare.Model?
    ): Deferred<Pair<ProjectsRepoResult, ProjectShare.Model>> =
        CoroutinesHelper.ioAsync { getProjectShareModelBlock(fromModel, projectKey, initialSellProject) }

    // ProjectShare entity
    internal var lastProjectShareModel: CheckoutGroupContent? = null

    /**
     * Reads share settings from a TABLE: the header gives base values, and each ROW row is merged
     * over them, with the last ROW row deciding the result. Unlike the search mapper, the
     * header-only entity is never returned: with no ROW row, or for non-TABLE input, the result is
     * an empty ProjectShareEntity.
     */
    internal fun getProjectShare(content: CheckoutGroupContent?): ProjectShareEntity {
        // Header values, used as per-field fallbacks in the merge below.
        var entity = ProjectShareEntity()
        // Visible header names, the base for visibleFields.
        val contentRowFirstColumnNames = ArrayList<String>()
        // The result; reassigned for each ROW row and otherwise left as the default.
        var model = ProjectShareEntity()

        // get column names from first row
        // this gets columns from the header row
        if (content?.Type == CheckoutGroupContentType.TABLE) {
            // Hidden header columns are also mapped, so their values can still fill in fields the
            // row leaves null.
            content?.Header?.forEach { column ->
                // ignore hidden columns
                if (column.Hidden != true) {
                    // add the column name
                    column.ColumnName?.let { contentRowFirstColumnNames.add(it) }
                }
                // This mapColumn overload takes no defaults; each field is overwritten directly
                // from the column.
                entity = mapColumn(entity, column)
            }

            // get row content, the last row wins
            content?.Content?.forEach { row ->
                if (row.Type == CheckoutGroupContentType.ROW) {
                    // Fresh for each row, so nothing carries over from an earlier row.
                    var rowEntity = ProjectShareEntity()
                    // Becomes visibleFields: header names plus visible row names, minus the names
                    // of hidden row columns.
                    val columnNames = ArrayList<String>()
                    // copy the column names from the header row
                    columnNames.addAll(contentRowFirstColumnNames)
                    // map row content to entity
                    row.Content?.forEach { column ->
                        // ignore hidden columns
                        if (column.Hidden != true) {
                            // add the column name
                            column.ColumnName?.let {
                                // Example: header visible [title], row column shareNow visible and
                                // password hidden, giving [title, shareNow]; removing password
                                // does nothing because it was never listed.
                                columnNames.add(it)
                            }
                        }
                        // hidden
                        else {
                            // remove the hidden column name from the list of columns that we got from the first row
                            column.ColumnName?.let { columnNames.remove(it) }
                        }
                        // map column to ProjectShareEntity
                        rowEntity = mapColumn(rowEntity, column)
                    }
                    // Merges field by field with the row winning. Switch fields are non-null
                    // whenever the row has that column, so the header is used only when the row
                    // lacks the column; text fields also fall back when the row column's Text is
                    // null.
                    model = ProjectShareEntity(
                        id = rowEntity.id ?: entity.id,
                        key = rowEntity.key ?: entity.key,
                        title = rowEntity.title ?: entity.title,
                        name = rowEntity.name ?: entity.name,
                        image = rowEntity.image ?: entity.image,
                        shareBasicLabel = rowEntity.shareBasicLabel ?: entity.shareBasicLabel,
                        shareAdditionalLabel = rowEntity.shareAdditionalLabel ?: entity.shareAdditionalLabel,
                        shareExtendedLabel = rowEntity.shareExtendedLabel ?: entity.shareExtendedLabel,
                        shareCommercialLabel = rowEntity.shareCommercialLabel ?: entity.shareCommercialLabel,
                        shareSave = rowEntity.shareSave ?: entity.shareSave,
                        shareNow = rowEntity.shareNow ?: entity.shareNow,
                        allowComments = rowEntity.allowComments ?: entity.allowComments,
                        enablePassword = rowEntity.enablePassword ?: entity.enablePassword,
                        password = rowEntity.password ?: entity.password,
                        activateWatermark = rowEntity.activateWatermark ?: entity.activateWatermark,
                        allowOrdering = rowEntity.allowOrdering ?: entity.allowOrdering,
                        sharePriceOriginal = rowEntity.sharePriceOriginal ?: entity.sharePriceOriginal,
                        sharePrice = rowEntity.sharePrice ?: entity.sharePrice,
                        sellProject = rowEntity.sellProject ?: entity.sellProject,
                        sellingPriceInput = rowEntity.sellingPriceInput ?: entity.sellingPriceInput,
                        sellingPrice = rowEntity.sellingPrice ?: entity.sellingPrice,
                        shareCommission = rowEntity.shareCommission ?: entity.shareCommission,
                        shareProfit = rowEntity.shareProfit ?: entity.shareProfit,
                        shareTitle = rowEntity.shareTitle ?: entity.shareTitle,
                        shareDescription = rowEntity.shareDescription ?: entity.shareDescription,
                        validUntil = rowEntity.validUntil ?: entity.validUntil,
                        specialPrice_header = rowEntity.specialPrice_header ?: entity.specialPrice_header,
                        specialPrice_info = rowEntity.specialPrice_info ?: entity.specialPrice_info,
                        requestSpecialConditions = rowEntity.requestSpecialConditions ?: entity.requestSpecialConditions,
                        specialPrice_waiting = rowEntity.specialPrice_waiting ?: entity.specialPrice_waiting,
                        specialPrice_approved = rowEntity.specialPrice_approved ?: entity.specialPrice_approved,
                        visibleFields = columnNames
                    )
                }
            }
        }
        // Holds the merge of the last ROW row, or the default if no ROW row was found.
        return model
    }

    /**
     * Writes edited share values back into every ROW row of lastProjectShareModel in place, one
     * column at a time by column name. Only editable fields are written; labels, id, key, title,
     * name, image and the special price texts are left alone. A null entity sets each matched
     * column's property to null.
     */
    internal fun setProjectShare(entity: ProjectShareEntity?) {
        // Does nothing when lastProjectShareModel is null or not a TABLE.
        if (lastProjectShareModel?.Type == CheckoutGroupContentType.TABLE) {
            // write the entity values back into every row
            lastProjectShareModel?.Content?.forEach { row ->
                if (row.Type == CheckoutGroupContentType.ROW) {
                    // Every ROW row is written, while getProjectShare reads only the last one
                    // decisively, so all rows end up with the same edited values.
                    row.Content?.forEach { column ->
                        column.ColumnName?.let { columnName ->
                            when (columnName) {
                                "allowOrdering" -> {
                                    // Switch fields go back into Selected, the property mapColumn
                                    // read them from.
                                    column.Selected = entity?.allowOrdering?.value
                                }
                                "sharePrice" -> {
                                    // Amount fields built from Key and Value are written back to
                                    // Value only; the Key label is untouched.
                                    column.Value = entity?.sharePrice?.value
                                }
                                "shareTitle" -> {
                                    // Input fields built from Prompt and Text are written back to
                                    // Text; the Prompt is untouched.
                                    column.Text = entity?.shareTitle?.value
                                }
                                "sellingPriceInput" -> {
                                    // Only the text goes back; Culture, Currency and
                                    // FractionalDigits read by mapColumn are not written.
                                    column.Text = entity?.sellingPriceInput?.value
                                }
                                "shareDescription" -> {
                                    // Written to Text, mirroring KeyValue(Prompt, Text) in
                                    // mapColumn.
                                    column.Text = entity?.shareDescription?.value
                                }
                                "sellingPrice" -> {
                                    // Written to Value, mirroring KeyValue(Key, Value) in
                                    // mapColumn.
                                    column.Value = entity?.sellingPrice?.value
                                }
                                "sellProject" -> {
                                    // A switch, so it is written to Selected.
                                    column.Selected = entity?.sellProject?.value
                                }
                                "validUntil" -> {
                                    // An input field, so it is written to Text.
                                    column.Text = entity?.validUntil?.value
                                }
                                "shareProfit" -> {
                                    // Written to Value, mirroring KeyValue(Key, Value) in
                                    // mapColumn.
                                    column.Value = entity?.shareProfit?.value
                                }
                                "sharePriceOriginal" -> {
                                    // Written to Value, mirroring KeyValue(Key, Value) in
                                    // mapColumn.
                                    column.Value = entity?.sharePriceOriginal?.value
                                }
                                "allowComments" -> {
                                    // A switch, so it is written to Selected.
                                    column.Selected = entity?.allowComments?.value
                                }
                                "activateWatermark" -> {
                                    // A switch, so it is written to Selected.
                                    column.Selected = entity?.activateWatermark?.value
                                }
                                "password" -> {
                                    // An input field, so it is written to Text.
                                    column.Text = entity?.password?.value
                                }
                                "enablePassword" -> {
                                    // A switch, so it is written to Selected.
                                    column.Selected = entity?.enablePassword?.value
                                }
                                "shareCommission" -> {
                                    // Written to Value; columns not named in this when fall to the
                                    // empty else branch and stay as they were.
                                    column.Value = entity?.shareCommission?.value
                                }
                                else -> { }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns a Deferred for queryProjectShareGetViewBlock with the project key and the initial
     * sell flag.
     */
    internal fun queryProjectShareGetViewAsync(
        projectKey: String?,
        initialSellProject: Boolean?
    ): Deferred<ProjectShareGetViewResponse> =
        CoroutinesHelper.ioAsync { queryProjectShareGetViewBlock(projectKey, initialSellProject) }

    // Column mapping
    private fun mapColumn(
        target: ProjectSearchEntity,
        source: CheckoutGroupContent,
        defaults: ProjectSearchEntity
    ): ProjectSearchEntity {
        // Returns a copy for the known column names and the target itself for any other name, so
        // unknown columns pass through untouched.
        return when (source.ColumnName) {
            "searchBar" -> {
                // Prompt is taken as is, even when null, so a row searchBar without a Prompt
                // clears the prompt.
                val prompt = source.Prompt
                // Only maxChars falls back to the defaults entity when the column has no MaxChars.
                val maxChars = source.MaxChars ?: defaults.maxChars
                // Returns a copy rather than changing target, so callers must keep the returned
                // value.
                target.copy(prompt = prompt, maxChars = maxChars)
            }
            "filterButton" -> target.copy(hasFilterButton = true)
            "emptySearchButton" -> target.copy(searchEmpty = true)
            else -> target
        }
    }

    /**
     * Maps only the noResult column; every other name returns target unchanged.
     */
    private fun mapColumn(
        target: ProjectNoResultsEntity,
        source: CheckoutGroupContent,
        defaults: ProjectNoResultsEntity
    ): ProjectNoResultsEntity {
        // Matched by exact column name, so a name differing only in case is ignored.
        return when (source.ColumnName) {
            "noResult" -> {
                // A null Text falls back to the defaults entity's noResult.
                val noResult = source.Text ?: defaults.noResult
                // Returns a new copy; the defaults entity is never changed.
                target.copy(noResult = noResult)
            }
            else -> target
        }
    }

    /**
     * Copies one share column into the matching entity field by exact name; unknown names return
     * target unchanged. Without a defaults parameter, a null Text or Value here overwrites the
     * field with null.
     */
    private fun mapColumn(target: ProjectShareEntity, source: CheckoutGroupContent): ProjectShareEntity {
        // Each branch reads only the column properties that field uses: Text for labels, Url for
        // the image, Selected for switches, Key and Value for amounts, Prompt and Text for inputs.
        return when (source.ColumnName) {
            "id" -> {
                // Plain text fields take Text directly.
                target.copy(id = source.Text)
            }
            "key" -> {
                target.copy(key = source.Text)
            }
            "title" -> {
                target.copy(title = source.Text)
            }
            "name" -> {
                target.copy(name = source.Text)
            }
            "image" -> {
                // The image comes from the column's Url, not its Text.
                target.copy(image = source.Url)
            }
            "shareBasicLabel" -> {
                target.copy(shareBasicLabel = source.Text)
            }
            "shareAdditionalLabel" -> {
                target.copy(shareAdditionalLabel = source.Text)
            }
            "shareExtendedLabel" -> {
                target.copy(shareExtendedLabel = source.Text)
            }
            "shareCommercialLabel" -> {
                target.copy(shareCommercialLabel = source.Text)
            }
            "shareSave" -> {
                target.copy(shareSave = source.Text)
            }
            "shareNow" -> {
                target.copy(shareNow = source.Text)
            }
            "allowComments" -> {
                // Switch pairs Text with Selected; Selected == true turns a null Selected into
                // false, so a mapped switch is never null.
                target.copy(allowComments = Switch(source.Text, source.Selected == true))
            }
            "enablePassword" -> {
                target.copy(enablePassword = Switch(source.Text, source.Selected == true))
            }
            "password" -> {
                // Prompt becomes the key and Text the value, the pairing setProjectShare writes
                // back through Text.
                target.copy(password = KeyValue(source.Prompt, source.Text))
            }
            "activateWatermark" -> {
                target.copy(activateWatermark = Switch(source.Text, source.Selected == true))
            }
            "allowOrdering" -> {
                target.copy(allowOrdering = Switch(source.Text, source.Selected == true))
            }
            "sharePriceOriginal" -> {
                // Amount fields pair Key with Value.
                target.copy(sharePriceOriginal = KeyValue(source.Key, source.Value))
            }
            "sharePrice" -> {
                target.copy(sharePrice = KeyValue(source.Key, source.Value))
            }
            "sellProject" -> {
                target.copy(sellProject = Switch(source.Text, source.Selected == true))
            }
            "sellingPriceInput" -> {
                // The only mapping that also reads Culture, Currency and FractionalDigits.
                target.copy(
                    sellingPriceInput = KeyCurrencyValue(
                        source.Prompt, source.Text,
                        source.Culture,
                        source.Currency,
                        source.FractionalDigits
                    )
                )
            }
            "sellingPrice" -> {
                target.copy(sellingPrice = KeyValue(source.Key, source.Value))
            }
            "shareCommission" -> {
                target.copy(shareCommission = KeyValue(source.Key, source.Value))
            }
            "shareProfit" -> {
                target.copy(shareProfit = KeyValue(source.Key, source.Value))
            }
            "shareTitle" -> {
                target.copy(shareTitle = KeyValue(source.Prompt, source.Text))
            }
            "shareDescription" -> {
                target.copy(shareDescription = KeyValue(source.Prompt, source.Text))
            }
            "validUntil" -> {
                // validUntil is read as an input field from Prompt and Text.
                target.copy(validUntil = KeyValue(source.Prompt, source.Text))
            }
            "specialPrice_header" -> {
                target.copy(specialPrice_header = source.Text)
            }
            "specialPrice_info" -> {
                target.copy(specialPrice_info = source.Text)
            }
            "requestSpecialConditions" -> {
                // Built from Key and Value, but setProjectShare does not write it back.
                target.copy(requestSpecialConditions = KeyValue(source.Key, source.Value))
            }
            "specialPrice_waiting" -> {
                target.copy(specialPrice_waiting = source.Text)
            }
            "specialPrice_approved" -> {
                // The special price texts are read-only here; setProjectShare has no branch for
                // them.
                target.copy(specialPrice_approved = source.Text)
            }
            else -> target
        }
    }

    // Delete
    override fun deleteAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { deleteBlock(projectKey) }

    // Duplicate
    override fun duplicateAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { duplicateBlock(projectKey) }

    // Edit
    override fun editAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { editBlock(projectKey) }

    // Order
    override fun orderAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { orderBlock(projectKey) }

    // Sell
    override fun sellProjectAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { sellProjectBlock(projectKey) }

    // Share
    override fun openShareAsync(url: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { openShareBlock(url) }

    /**
     * Wraps editShareBlock in CoroutinesHelper.ioAsync and returns a Deferred result.
     */
    override fun editShareAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { editShareBlock(projectKey) }

    /**
     * Wraps disableShareBlock in CoroutinesHelper.ioAsync and returns a Deferred result.
     */
    override fun disableShareAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { disableShareBlock(projectKey) }

    /**
     * Wraps copyShareBlock in CoroutinesHelper.ioAsync and returns a Deferred result.
     */
    override fun copyShareAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { copyShareBlock(projectKey) }

    /**
     * Wraps saveShareBlock in CoroutinesHelper.ioAsync; the project key is passed through
     * unchanged, even when null.
     */
    override fun saveShareAsync(projectKey: String?): Deferred<ProjectsRepoResult> =
        CoroutinesHelper.ioAsync { saveShareBlock(projectKey) }
}
