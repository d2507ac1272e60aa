/*
 * Builds a column of ConfiguratorGroup blocks from the configurator data, one for each entry of
 * type GROUP or IMAGE_ENHANCEMENT_GROUP, and keeps a settings list with one ConfiguratorSetting
 * per group index. Each render reuses group blocks from the front of groups, fills each one's
 * setting from the data's children, and detaches the blocks that were not reused. Groups report
 * edits through doOnUpdate, which replaces the matching settings entry and hands the whole list to
 * onUpdate. They report expansion through doOnExpand, which collapses every other group.
 */
package com.caltabex.designerapp.ui.sections.articleselection.configurator

import android.content.Context
import com.facebook.yoga.YogaAlign
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorData
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorDataType
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ConfiguratorSetting
import com.caltabex.uiblocks.UIBlock
import com.caltabex.uiblocks.UIBlockProperty

class ConfiguratorSettings(context: Context) : UIBlock(context) {
    /**
     * Render does nothing while this is null.
     */
    var content by UIBlockProperty<Array<ConfiguratorData>?>(null)
    var groups = mutableListOf<ConfiguratorGroup>()
    /**
     * Id of the group to show expanded; if null, the first group data with InitiallyExpanded set
     * fills it.
     */
    var expandedGroup by UIBlockProperty<Int?>(null)

    init {
        mount {
            style {
                widthPercent = 100f
                alignItems = YogaAlign.CENTER
            }
        }
        render {
            content?.let { content ->
                val newGroups = content.filter { it.Type == ConfiguratorDataType.GROUP || it.Type == ConfiguratorDataType.IMAGE_ENHANCEMENT_GROUP }
                        .mapTo(mutableListOf()) { data ->
                            // reuse a group block that is left over, otherwise create a new one
                            val group = (groups.firstOrNull()?.also {
                                groups.remove(it)
                            } ?: run {
                                ConfiguratorGroup(context).apply g@{
                                    doOnUpdate {
                                        // Replaces the entry with the same GroupIndex rather than
                                        // appending, so there is one entry per group.
                                        settings.firstOrNull { value -> value.GroupIndex == it.GroupIndex }?.also { value -> settings.remove(value) }
                                        settings.add(it)
                                        onUpdateCallback?.invoke(settings)
                                    }
                                    doOnExpand {
                                        groups.forEach { _group ->
                                            onExpandCallback?.invoke(it.GroupIndex)
                                            if (it.GroupIndex != _group.setting.GroupIndex) {
                                                _group.toggle(false)
                                            }
                                        }
                                    }
                                    // Only new blocks are attached here; reused ones are already
                                    // children.
                                    this@ConfiguratorSettings.add(this)
                                }
                            }).apply {
                                if (expandedGroup == null && data.InitiallyExpanded == true) {
                                    expandedGroup = data.Id
                                }
                                data.Id?.also { setting.GroupIndex = it }
                                // A child whose Selected is null counts as not selected.
                                data.Children?.find { it.Selected == true }?.also { setting.Selection = it.Id }
                                data.Children?.find { it.Type == ConfiguratorDataType.INDIVIDUAL_QUANTITY }?.also { setting.Quantity = it.Quantity }
                                data.Children?.find { it.Type == ConfiguratorDataType.INDIVIDUAL_SIZE }?.also {
                                    // If several width or height children exist, the last one
                                    // wins.
                                    it.Children?.forEach { s ->
                                        if (s.Type == ConfiguratorDataType.INDIVIDUAL_SIZE_WIDTH) {
                                            setting.Width = s.Text
                                        }
                                        if (s.Type == ConfiguratorDataType.INDIVIDUAL_SIZE_HEIGHT) {
                                            setting.Height = s.Text
                                        }
                                    }
                                }
                                // Reused blocks carry their setting object over, so the old entry
                                // for this index is dropped before the add.
                                settings.firstOrNull { value -> value.GroupIndex == setting.GroupIndex }?.also { value -> settings.remove(value) }

                                settings.add(setting)
                                // If both expandedGroup and data.Id are null, the comparison is
                                // true and the group expands.
                                toggle(expandedGroup == data.Id)
                                this.content = data
                            }
                            group
                        }

                // remove the group blocks that were not reused
                groups.forEach { remove(it) }
                // The order follows the filtered content.
                groups = newGroups
                updateLayout()
            }
        }
    }

    val settings = mutableListOf<ConfiguratorSetting>()

    /**
     * Calls updateSetting on each group from the last render.
     */
    fun forceUpdate() {
        groups.forEach { it.updateSetting() }
    }

    private var onUpdateCallback: ((MutableList<ConfiguratorSetting>) -> Unit)? = null
    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    fun onUpdate(callback: (MutableList<ConfiguratorSetting>) -> Unit) { onUpdateCallback = callback }

    private var onExpandCallback: ((Int?) -> Unit)? = null
    fun onExpand(callback: (Int?) -> Unit) { onExpandCallback = callback }

    private var onFocusCallback: ((Int?) -> Unit)? = null
    fun onFocus(callback: (Int?) -> Unit) { onFocusCallback = callback }
}
