/*
 * Dagger subcomponent in CoreWorkerScope doing field injection for the file download, offline sync
 * and upload assistive workers; a worker's injected members are set only after it is passed to
 * inject.
 */
package ch.beekeeper.sdk.core.dagger.components.subcomponents

import ch.beekeeper.sdk.core.dagger.scopes.CoreWorkerScope
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveWorker
import ch.beekeeper.sdk.core.domains.offline.workers.OfflineModeSyncWorker

import dagger.Subcomponent

@CoreWorkerScope
@Subcomponent
interface CoreWorkerSubcomponent {
    fun inject(fileDownloadWorker: FileDownloadWorker)
    fun inject(offlineModeSyncWorker: OfflineModeSyncWorker)
    fun inject(fileUploadAssistiveWorker: FileUploadAssistiveWorker)
}
