/*
 * Records the incoming URI, the URI to open (by default the original) and the handling choice.
 */
package ch.beekeeper.sdk.ui.urls

import android.net.Uri

data class UrlDecision(
    val originalUrl: Uri,
    val targetUri: Uri = originalUrl,
    val choice: UrlHandlingChoice,
)
