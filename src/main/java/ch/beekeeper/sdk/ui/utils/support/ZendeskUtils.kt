package ch.beekeeper.sdk.ui.utils.support

import android.content.Context

/**
 * Holds the help desk session: whether it was set up and who the requests come from.
 */
object ZendeskUtils {

    var isInitialized = false
        private set

    var identity: Pair<String, String>? = null
        private set

    fun initZendesk(context: Context) {
        isInitialized = true
    }

    fun setIdentity(name: String, email: String) {
        identity = name to email
    }
}
