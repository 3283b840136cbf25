/*
 * Gathers the user ids tied to a set of inbox items, from the items themselves and from recent
 * messages loaded for each chat, and asks the profile repository to fetch and store the profiles
 * it needs. Every chat's message load is zipped into one list, which is merged with the items' own
 * ids and passed to the profile fetch. The whole chain runs under the sync back-off and logs its
 * duration.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.userIdsFromMessages
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.models.userIds
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.withBackOff
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.measureDuration
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FetchChatProfilesUseCase
@Inject
constructor(
    private val messageRepository: MessageRepository,
    private val profileRepository: ProfileRepository,
    private val syncBackOffConfiguration: SyncBackOffConfiguration,
) : CompletableParamsUseCase<FetchChatProfilesUseCase.Params>() {
    override fun buildUseCase(params: Params): Completable {
        // Single.zip given no sources does not emit a list, so an empty set returns early.
        if (params.items.isEmpty()) return Completable.complete()

        val userIds = params.items.userIds
        // Each load is deferred, so no query runs until zip subscribes.
        val queries = params.items.map { item -> Single.defer { messageRepository.getMessages(item.chatId, 30) } }

        // onErrorComplete swallows profile fetch errors, so only failures from loading messages
        // reach the error logging and the back-off below.
        return Single.defer {
            // zip hands back the results as an untyped array, so filterIsInstance recovers the
            // message lists before flattening them.
            Single.zip(queries) { rawData ->
                rawData.filterIsInstance<List<ChatMessageRealmModel>>().flatten()
            }
                .map { messages -> messages.userIdsFromMessages + userIds }
                .flatMap { profiles ->
                    profileRepository
                        .fetchAndStoreSimpleProfilesIfNeeded(profiles)
                        .onErrorComplete()
                        .toSingleDefault(profiles)
                }
        }
            .doOnError { error ->
                logDebug(
                    SyncTag,
                    "Failed to fetch profiles: ${userIds.size}. Error: $error",
                )
            }
            .withBackOff(syncBackOffConfiguration)
            .measureDuration { profiles, duration ->
                logDebug(SyncTag, "[$duration] Fetched ${profiles.size} profiles.")
            }
            .ignoreElement()
    }

    data class Params(val items: Set<InboxItem>)
}
