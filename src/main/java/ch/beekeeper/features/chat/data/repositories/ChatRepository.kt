package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import io.reactivex.Observable
import javax.inject.Inject

class ChatRepository @Inject constructor(
    private val chatActions: ChatActions,
) {
    /**
     * Throws while no XMPP session is connected.
     */
    val jidTranslator: JIDTranslator
        get() = chatActions.jidTranslator ?: throw XMPPException("ChatActions not connected, cannot access JID Translator")

    val chatEvents: Observable<ChatEvent>
        get() = chatActions.events
}
