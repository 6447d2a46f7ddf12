/*
 * Answers the repositories' isConnected from the system's active network, which is read again on
 * every call.
 */
package ua.raldara.core.platform

import android.content.Context
import ua.raldara.core.extention.getNetworkInfo

class NetworkHandler(private val context: Context) {
    /** Whether the active network is connected now; false when there is no active network. */
    val isConnected get() = context.getNetworkInfo()?.isConnected ?: false
}
