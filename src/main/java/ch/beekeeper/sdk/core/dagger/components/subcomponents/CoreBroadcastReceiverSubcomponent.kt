/*
 * Dagger subcomponent in CoreBroadcastReceiverScope that fills the injected fields of the file
 * upload and download monitors; their dependencies are set only after inject runs on them.
 */
package ch.beekeeper.sdk.core.dagger.components.subcomponents

import ch.beekeeper.sdk.core.dagger.scopes.CoreBroadcastReceiverScope
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileDownloadMonitor
import ch.beekeeper.sdk.core.domains.files.broadcastreceivers.FileUploadMonitor

import dagger.Subcomponent

@CoreBroadcastReceiverScope
@Subcomponent
interface CoreBroadcastReceiverSubcomponent {
    fun inject(fileUploadMonitor: FileUploadMonitor)
    fun inject(fileDownloadMonitor: FileDownloadMonitor)
}
