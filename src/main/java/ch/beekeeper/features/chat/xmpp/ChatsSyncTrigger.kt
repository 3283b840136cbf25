package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.workers.sync.ChatSyncStarterV2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Starts a chats sync each time the XMPP connection is established and cancels a running one when
 * it is lost.
 */
@ChatScope
class ChatsSyncTrigger @Inject constructor(
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val chatSyncStarterV2: ChatSyncStarterV2,
    private val mainScope: CoroutineScope,
) {

    fun initialize() {
        mainScope.launch {
            xmppConnectionMonitor.xmppState.distinctUntilChanged().collect { state ->
                if (state.isConnected()) chatSyncStarterV2.start() else chatSyncStarterV2.cancelActiveSync()
            }
        }
    }
}
