/*
 * Fetches the translation of a single chat message and records consent to inline translations,
 * both through MessageTranslationService and the inherited call helper. A precondition-required
 * failure on the fetch is replaced by ConsentRequiredException, so callers can tell missing
 * consent apart from other errors.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.dtos.ConsentDTO
import ch.beekeeper.features.chat.data.dtos.MessageTranslationDTO
import ch.beekeeper.features.chat.data.services.exceptions.ConsentRequiredException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@ChatScope
internal class MessageTranslationServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
) : BaseServiceProvider<MessageTranslationService>(
    apiManager = apiManager,
    client = client,
    retrofitClass = MessageTranslationService::class.java
) {

    fun fetchMessageTranslation(
        chatId: ChatId,
        stanzaId: String,
    ): Single<MessageTranslationDTO> {
        // Because this when is used as an expression, it must be exhaustive over ChatId, so a new
        // ChatId subtype needs its own branch here. The stanza id is sent as the message id for
        // both chat types.
        val call = when (chatId) {
            is ChatId.GroupChatId -> service.getTranslationForGroupMessage(
                groupId = chatId.groupChatId,
                messageId = stanzaId
            )
            is ChatId.UserChatId -> service.getTranslationForOneOnOneChatMessage(
                userId = chatId.userId,
                messageId = stanzaId
            )
        }
        return call(call)
            .onErrorResumeNext { error ->
                val beekeeperError: BeekeeperServiceException? = error as? BeekeeperServiceException
                // The safe cast yields null for other exception types, and the comparison with
                // true sends that case to the rethrow branch. The original error is not passed to
                // ConsentRequiredException.
                if (beekeeperError?.isPreconditionRequiredError == true) {
                    // If preconditions aren't met (e.g. consent wasn't given), return this known exception.
                    Single.error(ConsentRequiredException())
                } else {
                    Single.error(error)
                }
            }
    }

    /**
     * Sends ConsentDTO.inlineTranslations() and keeps only completion or error.
     */
    fun consentToInlineTranslations(): Completable {
        return call(
            service.consent(ConsentDTO.inlineTranslations()))
            .ignoreElement()
    }
}
