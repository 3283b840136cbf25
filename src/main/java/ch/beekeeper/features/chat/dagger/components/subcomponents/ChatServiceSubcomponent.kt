/*
 * Dagger subcomponent for member injection into the chat's background classes: the message-sending
 * and sync workers, the sync service, the file upload receiver and the XMPP session service, with
 * one inject overload for each.
 */
package ch.beekeeper.features.chat.dagger.components.subcomponents

import ch.beekeeper.features.chat.workers.sending.FileUploadBroadcastReceiver
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.workers.sync.ChatSyncServiceV2
import ch.beekeeper.features.chat.workers.sync.ChatsSyncWorkerV2
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import dagger.Subcomponent

@Subcomponent
interface ChatServiceSubcomponent {
    fun inject(worker: MessageSendingWorker)
    fun inject(v: ChatSyncServiceV2)
    fun inject(v: ChatsSyncWorkerV2)
    fun inject(receiver: FileUploadBroadcastReceiver)
    fun inject(service: XMPPSessionService)
}
