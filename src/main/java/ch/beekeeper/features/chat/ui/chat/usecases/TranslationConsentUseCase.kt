/*
 * Exposes the repository's inline-translation consent call as a Completable use case that takes no
 * parameters and returns the repository's Completable directly.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class TranslationConsentUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository
) : CompletableUseCase() {
    override fun buildUseCase(): Completable = messageTranslationRepository.consentToInlineTranslations()
}
