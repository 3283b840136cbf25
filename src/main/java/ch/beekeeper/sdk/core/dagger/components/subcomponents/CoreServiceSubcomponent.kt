/*
 * Dagger subcomponent in CoreServiceScope doing field injection for the offline sync, file upload
 * assistive and real-time update services; each one's injected members are set only after the
 * matching inject overload runs.
 */
package ch.beekeeper.sdk.core.dagger.components.subcomponents

import ch.beekeeper.sdk.core.dagger.scopes.CoreServiceScope
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadAssistiveService
import ch.beekeeper.sdk.core.domains.offline.OfflineModeSyncService
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService

import dagger.Subcomponent

@CoreServiceScope
@Subcomponent
interface CoreServiceSubcomponent {
    fun inject(offlineModeSyncService: OfflineModeSyncService)
    fun inject(fileUploadAssistiveService: FileUploadAssistiveService)
    fun inject(realTimeUpdateService: RealTimeUpdateService)
}
