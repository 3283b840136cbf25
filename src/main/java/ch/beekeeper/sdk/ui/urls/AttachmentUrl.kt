package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri
import android.util.Base64
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.copyQueryParametersFrom
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import java.nio.charset.Charset

/**
 * URL representing hidden attachment url.
 *
 * This route expects a URL that starts with `/attachment`.
 *
 * Example:
 * ```
 * <scheme>://<host>/attachment/<url>
 * ```
 *
 * @param result The match result of the route
 */
internal class AttachmentUrl(result: MatchResult) : MatchedInternalUrl(result) {

    // Decoded as standard Base64, then as URL-safe Base64, else the raw segment is used.
    val attachmentUrl: Uri? = url.pathSegments.getOrNull(1)
        ?.let {
            // A segment that is valid standard Base64 wins even if it was meant as a plain URL.
            try {
                Base64.decode(it, Base64.DEFAULT)
                    ?.let { bytes -> String(bytes, charset = Charset.defaultCharset()) }
            }
            catch (_: IllegalArgumentException) {
                // URL-safe alphabet uses '-' and '_', which the standard decoder rejects with
                // IllegalArgumentException.
                try {
                    Base64.decode(it, Base64.URL_SAFE)
                        ?.let { bytes -> String(bytes, charset = Charset.defaultCharset()) }
                }
                catch (_: IllegalArgumentException) {
                    // Neither decoding worked, so the segment itself is treated as the attachment
                    // URL.
                    it
                }
            }
        }
        ?.toUri()

    /**
     * Null only when the URL has no second path segment.
     */
    override fun isValid(featureFlags: FeatureFlags) = attachmentUrl != null

    /**
     * Launch the media data screen.
     */
    override fun execute(context: Context) {
        // Safe to force-unwrap only after isValid returned true; query parameters such as
        // mime-type and file-name are carried over.
        AttachmentActivity.IntentBuilder(attachmentUrl!!.copyQueryParametersFrom(url))
            .startActivity(context)
    }

    companion object {

        const val QUERY_PARAM_MIME_TYPE = "mime-type"

        const val QUERY_PARAM_FILE_NAME = "file-name"

        /**
         * Both singular and plural forms route here.
         */
        val PATH_EXPRESSIONS: Set<String> = setOf("/attachment/*", "/attachments/*")
    }
}
