/*
 * Defines the fixed preference key strings as sealed subclasses, so PersistenceContext accepts
 * only these names; the tutorial keys share an abstract parent that code can match on.
 */
package com.caltabex.persistence

sealed class PersistenceKey(val value: String) {
  /**
   * Each key is a class, so callers pass a new instance such as Token().
   */
  class Token : PersistenceKey("token")
  class FormInputUserName : PersistenceKey("forminput-userName")
  class NotificationsRead : PersistenceKey("notificationsRead")
  class MyColorsSet : PersistenceKey("myColorsSet")
  class ReadArray : PersistenceKey("readArray")
  class ClientAccountId : PersistenceKey("clientaccountid")
  class ShowConsole : PersistenceKey("showConsole")
  class RateOurAppTry : PersistenceKey("rateOurAppTry")

  abstract class PersistenceKeyForTutorials(value: String) : PersistenceKey(value)
  class ShowTutorialsCategories : PersistenceKeyForTutorials("showTutorialsCategories")
  class ShowTutorialsDesigner : PersistenceKeyForTutorials("showTutorialsDesigner")
}
