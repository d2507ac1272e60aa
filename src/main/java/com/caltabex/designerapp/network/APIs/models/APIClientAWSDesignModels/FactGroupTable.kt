/*
 * Describes one fact group table: its string cell body, headers, type, heading texts and paging
 * info.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

  /**
   * Body and Header are arrays, so the generated equals and hashCode compare them by reference,
   * not content.
   */
  data class FactGroupTable(
    var Body: Array<Array<String>>? = null,
    var Description: String? = null,
    var Header: Array<FactGroupTableHeader>? = null,
    var Heading: String? = null,
    var MergePrompt: String? = null,
    var Split: Boolean? = null,
    var Type: FactGroupTableType? = null,
    var GroupTablePageInfo: GroupTablePageInfo? = null
) {

}
