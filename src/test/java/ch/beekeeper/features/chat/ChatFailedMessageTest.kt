package ch.beekeeper.features.chat

import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider
import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.workers.sending.MessageSendingWorker
import ch.beekeeper.features.chat.xmpp.XMPPSessionTest
import ch.beekeeper.sdk.core.utils.workers.WorkUtil
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * What waited in the outgoing queue for over half an hour is marked failed; from its menu Anna resends one such message
 * and cancels another (see [ChatWithBen]).
 */
class ChatFailedMessageTest : ChatWithBen() {

    private val session by lazy { ChatComponentProvider[app].xmppConnectionMonitor() }

    @Test
    fun `of two messages that failed while the server was away, one is resent from its menu and the other cancelled`() {
        val hello = benSays("Hi Anna")
        val chat = openChatWithBen()
        await("Ben's greeting") { hello in chat.messageTexts() }
        val failed = chat.getString(R.string.error_message_failed_to_send)
        XMPPSessionTest.chatServerAway {
            await("Anna's session down") { !session.currentXmppState.isConnected() }
            chat.type("Running late")
            chat.tap(chat.findViewById(R.id.send_button))
            await("the bar emptied") { chat.input().text.isEmpty() }
            chat.type("Skip the first item")
            chat.tap(chat.findViewById(R.id.send_button))
            await("both waiting in her bubbles") { chat.sentTexts().containsAll(listOf("Running late", "Skip the first item")) }
            // Half an hour later the queue gives up on them. The queue reads the age from the wall clock
            // (System.currentTimeMillis), which Robolectric's clock doesn't move: the queued messages are written earlier instead.
            writtenEarlier(Duration.ofMinutes(31))
            // While offline the queue tries again after 5 minutes (MessageSendingSchedulerUseCase): WorkManager counts that
            // delay on the wall clock, which doesn't pass for the test; what its job then does is done here.
            MessageSendingWorker.Starter(WorkUtil(app)).start()
            await("both marked failed", 60_000) { chat.messageTexts().count { it == failed } == 2 }
            shot(chat, "chat-5-failed")
        }
        await("Anna's session back", 60_000) { session.currentXmppState.isConnected() }

        chat.pickInMenu("Skip the first item", R.string.btn_cancel_message_sending)
        await("the cancelled one gone") { "Skip the first item" !in chat.sentTexts() }
        chat.pickInMenu("Running late", R.string.btn_message_resend)

        await("the resent one in Ben's archive", 60_000) { "Running late" in benArchive() }
        pass(2_000)
        await("no failure shown") { failed !in chat.messageTexts() && "Running late" in chat.sentTexts() }
        assertEquals(listOf("Running late"), benArchive())
    }

    /** Anna's queued messages as if she had written them [ago]. */
    private fun writtenEarlier(ago: Duration) =
        core.accountRealmFactory().createInstance(ChatsRealmType.MAIN.realmType).use { realm ->
            realm.executeTransaction {
                it.where(OutgoingChatMessageRealmModel::class.java).findAll().forEach { message -> message.created = Date(message.created.time - ago.toMillis()) }
            }
        }
}
