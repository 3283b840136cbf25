/*
 * Decides whether the inbox or the archive needs refreshing by asking the inbox repository. The
 * connection monitor is only passed through to the base class.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.sdk.core.usecases.UpdateIfNeededUseCase

import io.reactivex.Single

import javax.inject.Inject

class UpdateInboxIfNeededUseCase @Inject constructor(
        private val inboxRepository: InboxRepository,
        network: XMPPConnectionMonitorType
) : UpdateIfNeededUseCase<UpdateInboxIfNeededUseCase.Params>(network) {

    data class Params(val archive: Boolean)

    /**
     * The archive flag selects which list the repository checks.
     */
    override fun shouldUpdate(params: Params): Single<Boolean> =
            inboxRepository.shouldUpdateInbox(params.archive)

}
