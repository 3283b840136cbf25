/*
 * Base class for matched URLs that takes its url from the match result it keeps, which subclasses
 * can also read.
 */
package ch.beekeeper.sdk.ui.urls

import android.net.Uri

abstract class MatchedInternalUrl(protected val result: MatchResult) : MatchedUrl() {

    override val url: Uri
        get() = result.url
}
