/*
 * Maps a chat's stored message translations to a map keyed by stanza id, and produces a new map
 * each time the repository observable emits. A translation still in progress becomes InProgress
 * without its body, and any other translation becomes Translated carrying its body.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.ui.chat.models.MessageTranslation
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class ObserveMessageTranslationsUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository
) : ParamsUseCase<ObserveMessageTranslationsUseCase.Params, Observable<Map<String, MessageTranslation>>>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): Observable<Map<String, MessageTranslation>> {
        return messageTranslationRepository.getObservableMessageTranslations(params.chatId)
            .map { results ->
                results.associate { translation ->
                    val messageTranslationState = when {
                        translation.isInProgress -> MessageTranslation.InProgress
                        else -> MessageTranslation.Translated(translation.body)
                    }

                    // If two translations share a stanza id, associate keeps the later one in the
                    // results.
                    translation.stanzaId to messageTranslationState
                }
            }
    }
}
