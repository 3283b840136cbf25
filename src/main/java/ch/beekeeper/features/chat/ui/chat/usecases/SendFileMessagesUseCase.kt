/*
 * Sends one chat message per uploaded file by handing each file to SendMessageUseCase.
 * Observable.concat subscribes to the sends one at a time, so messages are created in list order.
 * A failed send ends the stream, and later files are not sent. An empty file list completes at
 * once without emitting anything.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.usecases.ParamsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class SendFileMessagesUseCase @Inject constructor(
    private val sendMessageUseCase: SendMessageUseCase,
) : ParamsUseCase<SendFileMessagesUseCase.Params, Observable<Unit>>() {

    // Caption, reply and mentions are only attached to the first file message.
    override fun buildUseCase(params: Params): Observable<Unit> =
        Observable.concat(
            params.fileUploadIds.mapIndexed { index, pair ->
                with(params) {
                    // Turning the Completable into an Observable that emits Unit once gives
                    // callers one emission per finished file, so they can count progress.
                    sendMessageUseCase(
                        SendMessageUseCase.Params(
                            chatId = chatId,
                            body = if (isFirstItem(index)) caption else "",
                            fileUploadIdPair = pair,
                            reply = if (isFirstItem(index)) reply else null,
                            mentions = if (isFirstItem(index)) mentions else null,
                        )
                    ).toSingleDefault(Unit).toObservable()
                }
            }
        )

    private fun isFirstItem(index: Int) = index == 0

    /**
     * fileUploadIds decides how many messages are sent, and caption, reply and mentions apply to
     * its first element only.
     */
    data class Params(
        val chatId: ChatId,
        val fileUploadIds: List<FileUploadIdPair>,
        val caption: String = "",
        val reply: Reply? = null,
        val mentions: Mentions? = null,
    )
}
