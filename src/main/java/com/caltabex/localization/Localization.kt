/*
 * Looks up UI strings by key in the active map, then in a fallback map, and picks the grammatical
 * form of a counted phrase, putting the count in place of "{0}".
 */
package com.caltabex.localization

object Localization {
  private const val FORM_SINGULAR = "_singular"
  private const val FORM_PLURAL = "_plural"
  private const val FORM_PLURAL_2_TO_4 = "_plural2to4"

  var availableLanguages: List<String>? = null
  var DEFAULT_LANGUAGE = "en"
  var language = DEFAULT_LANGUAGE
  var localization = mapOf<String, String>()

  var fallback = mapOf<String, String>()

  /**
   * Returns null only when neither map has the key.
   */
  fun getLocalization(key: String) = localization[key] ?: fallback[key]

  fun getCorrectForm(number: Int, baseResourceName: String): String? {

    if (number == 1) {
      val singularName = "$baseResourceName$FORM_SINGULAR"
      return localization[singularName]
    }

    val plural2to4Name = "$baseResourceName$FORM_PLURAL_2_TO_4"

    // Zero and negative counts also land here, not in the plural branch.
    if (number < 5) {
      return localization[plural2to4Name]?.replace("{0}", number.toString())
    }

    // In Polish, numbers above 20 ending in 2..4 use the same form as 2..4
    val hundredRemainder = number % 100
    // Example: 123 leaves 23, and 23 % 10 = 3 is in 2..4, so the 2to4 form is used; 112 leaves 12,
    // so it falls through to the plural.
    val shouldCheckSpecialCaseFor20 = language == "pl" && hundredRemainder > 20

    if (shouldCheckSpecialCaseFor20) {
      val remainder = number % 10
      if (remainder in 2..4) {
        return localization[plural2to4Name]?.replace("{0}", number.toString())
      }
    }

    val pluralName = "$baseResourceName$FORM_PLURAL"
    return (localization[pluralName] ?: localization[baseResourceName])?.replace("{0}", number.toString())
  }
}
