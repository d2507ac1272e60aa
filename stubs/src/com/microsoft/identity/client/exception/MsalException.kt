// Stand-in for MSAL's MsalException (com.microsoft.identity.client.exception), which is not served.
package com.microsoft.identity.client.exception

open class MsalException(message: String?) : Exception(message)

class MsalUiRequiredException(message: String?) : MsalException(message)
