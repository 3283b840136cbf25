/*
 * Fetches group chat metadata and then chat profiles for the given inbox items. Only after both
 * succeed does it clear the dirty flag for those items' chat ids.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchMetadataUseCase @Inject constructor(
    private val fetchGroupChatMetadataUseCase: FetchGroupChatMetadataUseCase,
    private val fetchChatProfilesUseCase: FetchChatProfilesUseCase,
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<FetchMetadataUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // concatArray runs the two fetches one after another. If either fails, the chain stops
        // with that error and the dirty flags are never reset.
        return Completable.concatArray(
            fetchGroupChatMetadataUseCase(FetchGroupChatMetadataUseCase.Params(items = params.items)),
            fetchChatProfilesUseCase(FetchChatProfilesUseCase.Params(items = params.items)),
        ).andThen(
            Completable.defer {
                // defer delays the resetDirtyFlag call until both fetches have completed. Mapping
                // items to chat ids into a set collapses duplicates, so two items with the same
                // chat id reset it once.
                inboxRepository.resetDirtyFlag(chatIds = params.items.map { it.chatId }.toSet())
            },
        )
    }

    data class Params(val items: Set<InboxItem>)
}
