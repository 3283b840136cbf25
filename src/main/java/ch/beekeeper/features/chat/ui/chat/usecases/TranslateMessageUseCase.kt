/*
 * Builds one Rx chain per message: it stores an empty translation, fetches the real translation
 * and stores its translated body, then reports the translation through the tracking use case. On
 * success the Maybe completes without a value, because a Completable turned into a Maybe emits
 * nothing. Any failure first removes the stored translation and re-emits the error. After that,
 * only a ConsentRequiredException is turned into the consent dialog config.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageTranslationRepository
import ch.beekeeper.features.chat.data.services.exceptions.ConsentRequiredException
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Use case that fetches and stores the translation of a message and returns a Maybe<DialogConfig?>.
 *
 * If there is an error when fetching the message translations, the message's translation is removed,
 * which should change it back to the original text, and the error is passed on.
 *
 * If there is a consent required error, a consent dialog is returned.
 */
class TranslateMessageUseCase @Inject constructor(
    private val messageTranslationRepository: MessageTranslationRepository,
    private val trackChatMessageTranslatedUseCase: TrackChatMessageTranslatedUseCase
) : ParamsUseCase<TranslateMessageUseCase.Params, Maybe<DialogConfig?>>() {

    companion object {
        /**
         * Dialog id given to the consent dialog; it is public, so code outside this class can
         * compare against it.
         */
        const val DIALOG_ID = "translations_consent"
    }

    data class Params(val messageId: MessageId)

    /**
     * The error handlers are applied in this order, so the translation is removed even when
     * consent is required; only after the removal does the consent error become a dialog. Every
     * other error reaches the subscriber unchanged.
     */
    override fun buildUseCase(params: Params): Maybe<DialogConfig?> =
        storeNoTranslations(params.messageId)
            .andThen(fetchMessageTranslations(params.messageId))
            .andThen(trackChatMessageTranslatedUseCase(params = TrackChatMessageTranslatedUseCase.Params(params.messageId)))
            .toMaybe<DialogConfig?>()
            .onErrorResumeNext { error: Throwable ->
                removeTranslations(params.messageId)
                    .andThen(Maybe.error<DialogConfig?>(error))
            }
            .onSpecificErrorResumeNext(
                ConsentRequiredException::class.java
            ) { Maybe.just<DialogConfig?>(createConsentDialog(params)) }

    /**
     * The message id is carried in the dialog's data field, so whoever handles the dialog can tell
     * which message asked for consent.
     */
    private fun createConsentDialog(params: Params): DialogConfig = AlertDialogConfig(
        dialogId = DIALOG_ID,
        title = StringResLocalizable(stringRes = R.string.dialog_title_translation_consent),
        message = StringResLocalizable(stringRes = R.string.dialog_body_translation_consent),
        positiveButtonLabel = StringResLocalizable(stringRes = R.string.btn_ok),
        negativeButtonLabel = StringResLocalizable(stringRes = R.string.btn_cancel),
        data = params.messageId
    )

    /**
     * If the fetch fails, nothing is stored and the error goes on to buildUseCase's handlers.
     */
    private fun fetchMessageTranslations(messageId: MessageId): Completable =
        messageTranslationRepository.fetchMessageTranslation(messageId)
            .flatMapCompletable { messageTranslationRepository.storeMessageTranslation(messageId, it.translatedBody) }

    /**
     * Writes an empty body before the fetch starts; removeTranslations undoes this when any later
     * step fails.
     */
    private fun storeNoTranslations(messageId: MessageId): Completable =
        messageTranslationRepository.storeMessageTranslation(messageId, translatedBody = "")

    private fun removeTranslations(messageId: MessageId): Completable =
        messageTranslationRepository.removeMessageTranslation(messageId)
}
