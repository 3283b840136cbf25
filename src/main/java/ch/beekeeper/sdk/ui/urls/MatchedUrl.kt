package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * Base for each routed link: it holds the link, reports whether it may run under the current
 * feature flags, and launches it.
 */
abstract class MatchedUrl {

    abstract val url: Uri

    /**
     * Every link is valid unless a subclass overrides this.
     */
    open fun isValid(featureFlags: FeatureFlags): Boolean = true

    /**
     * By default the performer and entry flag are ignored and the plain execute runs.
     */
    open fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        execute(context)
    }

    abstract fun execute(context: Context)
}
