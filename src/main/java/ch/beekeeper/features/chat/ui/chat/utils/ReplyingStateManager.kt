/*
 * Tracks the message a user is replying to in one chat and emits it as an optional replied-message
 * model. Callers subscribe to observe, then call applyReply. A changed stanza id or sender id
 * triggers a lookup request. Each message or profile update from the lookups rebuilds the model
 * and pushes it through onUpdate to the subscriber.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase

import io.reactivex.Observable

import javax.inject.Inject

class ReplyingStateManager @Inject constructor(
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    private val repliedMessageMapper: RepliedMessageMapper,
    private val messageLookupUtil: MessageLookupUtil
) {

    /**
     * Assigned by observe and read by requestMessage, so observe must run before applyReply is
     * given a non-null stanza id.
     */
    private lateinit var chatId: ChatId

    internal lateinit var destroyer: Destroyer

    private lateinit var onUpdate: (Optional<RepliedMessage>) -> Unit

    private var replyStanzaId: String? = null

    private var senderUserId: String? = null

    /**
     * Built on first access with whatever destroyer is set then, so that access must come after a
     * subscription has assigned destroyer; later subscriptions keep this first instance.
     */
    private val simpleProfileLookupUseCase by lazy {
        simpleProfileLookupUseCaseProvider.get(destroyer)
    }

    private fun setReplyStanzaId(value: String?) {
        // Re-applying the same stanza id returns here, so no duplicate message request is made.
        if (replyStanzaId == value) {
            return
        }

        replyStanzaId = value
        requestMessage(value)
    }

    private fun setSenderUserId(value: String?) {
        if (senderUserId == value) {
            return
        }

        senderUserId = value
        requestSenderUserProfile(value)
    }

    private fun requestMessage(stanzaId: String?) {
        // A null id clears the reply without any request.
        val stanzaIds = stanzaId
            ?.let { setOf(it) }
            ?: return

        messageLookupUtil
            .requestMessages(chatId, stanzaIds)
            .subscribe()
            .ownedBy(destroyer)
    }

    private fun requestSenderUserProfile(userId: String?) {
        val senderUserIds = userId
            ?.let { setOf(it) }
            ?: return

        simpleProfileLookupUseCase
            .requestProfiles(senderUserIds)
            .subscribe()
            .ownedBy(destroyer)
    }

    fun observe(chatId: ChatId): Observable<Optional<RepliedMessage>> {
        this.chatId = chatId

        // The lateinit fields onUpdate and destroyer are set only when this observable is
        // subscribed, not when observe returns.
        return observableWithDestroyer<Optional<RepliedMessage>> { emitter, destroyer ->
            onUpdate = { emitter.onNext(it) }
            this.destroyer = destroyer

            messageLookupUtil
                .observe(chatId)
                .subscribe {
                    // The sender id is taken first, so a newly loaded message starts its sender's
                    // profile request before the model is rebuilt.
                    updateSenderUserIdIfPossible()
                    updateRepliedState()
                }
                .ownedBy(destroyer)

            simpleProfileLookupUseCase()
                .subscribe { updateRepliedState() }
                .ownedBy(destroyer)
        }
            .distinctUntilChanged()
    }

    internal fun updateSenderUserIdIfPossible() {
        val stanzaId = replyStanzaId
            ?: return

        val message = messageLookupUtil.getMessageByStanzaId(stanzaId)

        message?.let {
            setSenderUserId(it.senderUserId)
        }
    }

    internal fun updateRepliedState() {
        // With no stanza id this stays null and an empty Optional is emitted, which clears the
        // reply.
        val repliedMessage = replyStanzaId?.let { replyStanzaId ->
            repliedMessageMapper.toRepliedMessage(
                replyStanzaId = replyStanzaId,
                messageLookup = messageLookupUtil::getMessageByStanzaId,
                profileLookup = simpleProfileLookupUseCase::getProfile,
                type = RepliedMessageMapper.Type.REPLYING
            )
        }

        onUpdate(Optional(repliedMessage))
    }

    /**
     * With senderUserId left null, applyReply("s1") requests message s1; when it loads, the
     * message observer copies its sender id and requests that profile.
     */
    fun applyReply(stanzaId: String?, senderUserId: String? = null) {
        setReplyStanzaId(stanzaId)
        setSenderUserId(senderUserId)

        updateRepliedState()
    }
}
