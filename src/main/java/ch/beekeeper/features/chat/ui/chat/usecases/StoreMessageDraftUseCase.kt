/*
 * Saves a chat's message draft while the user types. Each edit goes into a shared subject through
 * onMessageChanged. The stream from buildUseCase drops repeated drafts, applies the 300 ms
 * debounce, then deletes or stores the draft for the chat in Params, and delivers results on the
 * main thread. Subscribe to that stream before calling onMessageChanged, because a PublishSubject
 * does not keep items sent while nobody is subscribed.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.text.Spanned
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.html.utils.HtmlBuilder
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StoreMessageDraftUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<StoreMessageDraftUseCase.Params, Observable<Unit>>() {

    data class Params(
        val chatId: ChatId
    )

    private data class MessageDraft(
        val messageBody: Spanned,
        val reply: Reply?
    ) {
        /**
         * A draft counts as empty only when the text is blank and there is no reply, so a reply
         * with blank text is still stored.
         */
        fun isEmpty() = messageBody.isBlank() && reply == null
    }

    companion object {
        private val DEBOUNCE_TIMEOUT = 300.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Shared by every stream this instance builds; edits pushed before subscription are lost
     * rather than replayed.
     */
    private val messageSubject = PublishSubject.create<MessageDraft>()

    override fun buildUseCase(params: Params): Observable<Unit> {
        // distinctUntilChanged uses data-class equality, so an unchanged body and reply pushed
        // twice in a row reach the debounce step only once.
        return messageSubject
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.computation())
            .distinctUntilChanged()
            .debounce(DEBOUNCE_TIMEOUT, schedulerProvider.computation())
            .flatMapSingle { messageData ->
                if (messageData.isEmpty()) {
                    // An empty draft removes any stored draft instead of saving a blank one.
                    messageRepository.deleteMessageDraft(chatId = params.chatId)
                } else {
                    // The body is HTML-escaped before storing; both branches end in Unit, so each
                    // write emits once.
                    messageRepository.storeMessageDraft(
                        chatId = params.chatId,
                        messageBody = HtmlBuilder(messageData.messageBody).escapeHtml(),
                        reply = messageData.reply
                    )
                }.toSingleDefault(Unit)
            }
            .observeOn(schedulerProvider.mainThread())
    }

    fun onMessageChanged(messageBody: Spanned, reply: Reply?) = messageSubject.onNext(
        MessageDraft(messageBody, reply)
    )
}
