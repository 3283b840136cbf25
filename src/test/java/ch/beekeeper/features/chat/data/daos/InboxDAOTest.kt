/*
 * Tests the inbox DAO against an emptied account database under Robolectric. Each test writes
 * inbox items or message updates through the DAO, then reads them back as a one-shot query or a
 * live observable and checks order, filtering and stored counts. Item dates are whole minutes
 * after the epoch, so a larger minute means a newer chat.
 */
package ch.beekeeper.features.chat.data.daos

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.features.chat.dagger.modules.ChatModule
import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.ui.inbox.models.GroupChats
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.OneOnOne
import ch.beekeeper.features.chat.ui.inbox.models.Unread
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Date
import javax.inject.Provider

/**
 * The database packages are instrumented so that ShadowSupportOpenHelperFactory can take effect on
 * their classes.
 */
@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class InboxDAOTest {

    /**
     * A one-on-one chat with user 1001 and two group chats; the tests give each a different minute
     * to fix their order.
     */
    private val anna = ChatId.create(userId = "1001")
    private val team = ChatId.create(groupChatId = "team")
    private val old = ChatId.create(groupChatId = "old")
    private lateinit var dao: InboxDAO

    @Before
    fun setUp() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val ui = UIComponentProvider[application]
        val realmFactory = ui.accountRealmFactory()
        // The transaction handler's Provider hands back the same realm factory, so the DAO and its
        // transactions work on the same database.
        dao = ChatModule.provideInboxDAO(realmFactory, AccountRealmTransactionHandler(Provider { realmFactory }, ui.schedulerProvider()), ui.schedulerProvider())
        // Wipes the main chats realm inside a transaction so each test starts from an empty inbox;
        // use closes the instance afterwards.
        realmFactory.createInstance(ChatsRealmType.MAIN.realmType).use { it.executeTransaction { realm -> realm.deleteAll() } }
    }

    /**
     * Minute 2 becomes Date(120000), two minutes after the epoch.
     */
    private fun item(chatId: ChatId, minute: Long, unread: Int = 0, archived: Boolean = false) =
        InboxItemRealmModel(chatId, updated = Date(minute * 60_000), unreadMessageCount = unread, isArchived = archived)

    /**
     * The stanza id is "s" plus the minute, so minute 3 gives "s3"; updateContent is the flag the
     * snippet test turns off.
     */
    private fun message(chatId: ChatId, minute: Long, body: String, updateContent: Boolean = true) =
        InboxUpdateParams(chatId, "s$minute", "1001", body, null, null, Date(minute * 60_000), true, true, true, updateContent)

    @Test
    fun `the inbox lists the newest chat first and follows a new message live`() {
        // team is at minute 2 and anna at minute 1, so the first emission lists team first.
        dao.replaceInbox(listOf(item(anna, 1), item(team, 2, unread = 3)), archive = false).blockingAwait()
        val inbox = dao.getObservableInboxItems(archive = false, limit = null, chatIds = null, filters = null).test()
        inbox.awaitCount(1)
        assertEquals(listOf(team, anna), inbox.values().last().map { it.chatId })

        // A message at minute 3 makes anna the newest chat, raises her unread count from 0 to 1
        // and sets her snippet to "hi", which comes as a second emission.
        dao.createOrUpdateInboxItem(message(anna, 3, "hi")).blockingAwait()
        inbox.awaitCount(2)
        val newest = inbox.values().last().first()
        assertEquals(listOf(anna, team), inbox.values().last().map { it.chatId })
        assertEquals("hi" to 1, newest.snippetBody to newest.unreadMessageCount)
        inbox.dispose()
    }

    @Test
    fun `the filters, chat ids and limit narrow the inbox`() {
        // archive is null in these queries, so old is included although it is not archived.
        dao.appendInbox(listOf(item(anna, 1, unread = 1), item(team, 2, unread = 3), item(old, 3))).blockingAwait()
        fun ids(vararg filters: InboxFilter, limit: Int? = null, chatIds: List<ChatId>? = null) =
            dao.getObservableInboxItems(null, limit, chatIds, filters.toList()).blockingFirst().map { it.chatId }

        // Only team passes both filters: anna is unread but one-on-one, and old is a group with no
        // unread messages. So every filter must match.
        assertEquals(listOf(team), ids(Unread(), GroupChats()))
        assertEquals(listOf(anna), ids(OneOnOne()))
        // With no filter, a limit of 2 keeps the two newest chats: old (minute 3) and team (minute
        // 2).
        assertEquals(listOf(old, team), ids(limit = 2))
        // The result keeps newest-first order, not the order of the given chat ids.
        assertEquals(listOf(team, anna), ids(chatIds = listOf(anna, team)))
    }

    @Test
    fun `replacing a box drops its missing chats, keeps the other box and replaces the rest by chat id`() {
        // old is in the archive box, while anna and team are in the inbox box.
        dao.appendInbox(listOf(item(anna, 1), item(team, 2), item(old, 3, archived = true))).blockingAwait()
        dao.replaceInbox(listOf(item(team, 4, unread = 2)), archive = false).blockingAwait()

        // anna is gone because the new inbox list leaves her out. team now has 2 unread at minute
        // 4, and old survives because it sits in the other box. So the order is team, then old.
        assertEquals(listOf(team to 2, old to 0), dao.getInboxItems().blockingGet().map { it.chatId to it.unreadMessageCount })
    }

    @Test
    fun `a message without new content keeps the snippet, and marking unread counts at least one`() {
        dao.createOrUpdateInboxItem(message(anna, 1, "first")).blockingAwait()
        // With updateContent false, the snippet keeps "first" and "s1", and only
        // lastMessageStanzaId moves to "s2".
        dao.createOrUpdateInboxItem(message(anna, 2, "reaction", updateContent = false)).blockingAwait()
        dao.resetInboxItemUnreadCount(anna).blockingAwait()
        // The count is reset to 0 first, so the 1 asserted below comes from read = false raising
        // it. archive = true moves the chat to the archive box queried next.
        dao.updateInboxItem(anna, archive = true, mutedUntil = null, read = false).blockingAwait()

        val stored = dao.getInboxItems(archive = true).blockingGet().single()
        assertEquals(listOf("first", "s1", "s2"), listOf(stored.snippetBody, stored.snippetStanzaId, stored.lastMessageStanzaId))
        assertEquals(1, stored.unreadMessageCount)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun installDefaultHandler() {
            // Android's runtime always installs a default handler, which the app wraps; a plain JVM has none.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }
}
