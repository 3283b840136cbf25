/*
 * Stores an outgoing chat message locally and then starts a background worker to deliver it.
 * Chat-state addons kept for the chat are loaded on the io scheduler and merged with any addons
 * the caller passes. The message is created, the merged addons are written back, and analytics
 * tracking runs after that. The worker starts only once every earlier step has completed, and the
 * result is observed on the main thread.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable

import javax.inject.Inject

class SendMessageUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
    private val messageRepository: MessageRepository,
    private val messageSendingWorkerStarter: MessageSendingWorker.Starter,
    private val schedulerProvider: SchedulerProvider,
    private val getNextMessageParametersUseCase: GetNextMessageParametersUseCase,
    private val trackChatMessageSentUseCase: TrackChatMessageSentUseCase,
    private val trackChatMentionSentUseCase: TrackChatMentionSentUseCase,
    private val clock: Clock,
) : CompletableParamsUseCase<SendMessageUseCase.Params>() {

    /**
     * The steps run as one chain, so an error at any point skips every later step, including
     * starting the worker.
     */
    override fun buildUseCase(params: Params): Completable =
        getNextMessageParametersUseCase(
            GetNextMessageParametersUseCase.Params(
                chatId = params.chatId,
            ),
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.computation())
            .flatMapCompletable { chatStateAddonsOptional ->
                // Stored addons come first, followed by the ones passed in the params.
                val combinedChatStateAddons = chatStateAddonsOptional.value
                    ?.let { storedAddons -> params.chatStateAddons?.let { storedAddons + it } ?: storedAddons }
                    ?: params.chatStateAddons

                // The file and thumbnail upload ids are read from the same pair, and both are null
                // for a text-only message. The creation time comes from the injected clock, not
                // from the system clock.
                messageRepository.createOutgoingMessage(
                    chatId = params.chatId,
                    body = params.body.takeUnlessEmpty(),
                    fileUploadId = params.fileUploadIdPair?.fileUploadId,
                    thumbnailFileUploadId = params.fileUploadIdPair?.thumbnailUploadId,
                    chatStateAddons = combinedChatStateAddons,
                    messageAddons = params.messageAddons,
                    reply = params.reply,
                    mentions = params.mentions,
                    created = clock.date(),
                )
                    .let { messageCreationCompletable ->
                        combinedChatStateAddons?.let {
                            // The addon update runs only when the merged list is non-null, and
                            // only after the message has been created. For example, stored [a]
                            // plus passed [b] writes [a, b]. Stored null plus passed [b] writes
                            // [b]. Stored null plus passed null skips this write and only creates
                            // the message.
                            messageCreationCompletable
                                .andThen(
                                    chatStateAddonRepository.updateChatStateAddons(
                                        chatId = params.chatId,
                                        chatStateAddons = it,
                                    ),
                                )
                        } ?: messageCreationCompletable
                    }
            }
            .andThen(
                trackChatMessageSentUseCase(params.let {
                    // Tracking receives the raw params body, not the value passed through
                    // takeUnlessEmpty when the message was created.
                    TrackChatMessageSentUseCase.Params(
                        chatId = it.chatId,
                        body = it.body,
                        fileUploadIdPair = it.fileUploadIdPair,
                        reply = it.reply,
                        mentions = it.mentions,
                    )
                })
            )
            .let { completable ->
                params.mentions?.let {
                    // Mention tracking is added only when mentions are present, and it runs after
                    // the general message-sent tracking.
                    completable.andThen(
                        trackChatMentionSentUseCase(
                            TrackChatMentionSentUseCase.Params(
                                chatId = params.chatId,
                                mentions = it
                            )
                        )
                    )
                } ?: completable
            }
            .doOnComplete { messageSendingWorkerStarter.start() }
            .observeOn(schedulerProvider.mainThread())

    /**
     * Only chatId is required. The defaults describe a message with an empty body and no addons,
     * file, reply or mentions.
     */
    data class Params(
        val chatId: ChatId,
        val body: String = "",
        val chatStateAddons: List<ChatStateAddon>? = null,
        val messageAddons: List<MessageAddon>? = null,
        val fileUploadIdPair: FileUploadIdPair? = null,
        val reply: Reply? = null,
        val mentions: Mentions? = null,
    )
}
