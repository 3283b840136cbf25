/*
 * Dagger assisted factory that builds a FileDownloader from its four UI callbacks, matched by
 * @Assisted key, while Dagger supplies the rest.
 */
package ch.beekeeper.sdk.ui.domains.files.utils

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface FileDownloaderFactory {
    fun create(
        @Assisted("onProgressUpdate") onProgressUpdate: (Int) -> Unit,
        @Assisted("onStart") onStart: () -> Unit,
        @Assisted("onEnd") onEnd: () -> Unit,
        @Assisted("showSnackbar") showSnackbar: (Int) -> Unit,
    ): FileDownloader
}
