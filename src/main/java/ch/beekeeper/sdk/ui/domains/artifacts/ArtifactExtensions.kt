/*
 * Chooses how an artifact is opened. Folders, integrations and artifacts without a download URL go
 * to the internal browser with the original URI. The rest go to the attachment viewer, with a URL
 * that carries the file name and MIME type.
 */
package ch.beekeeper.sdk.ui.domains.artifacts

import android.net.Uri

import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity

internal fun Artifact.getFileName(): String {
    val mimeTypeExtension = FileUtils.getFileExtensionFromMimeType(metaData.mimeType)
    // If the name is report and the lookup yields pdf, the result is report.pdf. If the lookup
    // returns null, the name is used as it is.
    return if (mimeTypeExtension != null) "$name.$mimeTypeExtension" else name
}

internal fun Artifact.getAttachmentUri(): Uri? {
    return when {
        // An empty URL returns null, which buildIntent treats as the browser fallback.
        metaData.url.isNotEmpty() -> Uri.parse(metaData.url).buildUpon()
            .appendQueryParameter("file-name", getFileName())
            .appendQueryParameter("mime-type", metaData.mimeType)
            .build()

        else -> null
    }
}

internal fun Artifact.buildIntent(artifactUri: Uri): ActivityIntentBuilder {
    return when {
        isFolder() || isIntegration() -> InternalBrowserActivity.IntentBuilder(artifactUri)
        else -> when (val attachmentUri = getAttachmentUri()) {
            null -> InternalBrowserActivity.IntentBuilder(artifactUri)
            else -> AttachmentActivity.IntentBuilder(attachmentUri)
        }
    }
}
