/*
 * Opens links under the files API path in the attachment viewer.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.AttachmentActivity

class FileUrl(result: MatchResult) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        // The viewer gets the whole matched link, not an extracted id.
        AttachmentActivity.IntentBuilder(url).startActivity(context)
    }

    companion object {
        const val PATH_EXPRESSION = "/api/2/files/*"
    }
}
