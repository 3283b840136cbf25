/*
 * Sends an inbox delta query for one box since a date, optionally continuing from a previous page,
 * and gathers the streamed items into one page. The collector is created with the send, so no
 * reply is missed. It accepts item stanzas tagged with the query's id and the closing reply that
 * has the request's stanza id. Items are read until a non-item stanza or a null result ends the
 * loop.
 */
package ch.beekeeper.features.chat.xmpp.commands

import ch.beekeeper.features.chat.data.mappers.toDTO
import ch.beekeeper.features.chat.extensions.getCurrentUserJID
import ch.beekeeper.features.chat.xmpp.dto.InboxItemDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxPageDTO
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxItemResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.BoxType
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxDeltaIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxFinIQResult
import ch.beekeeper.sdk.core.logging.Logging
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import java.util.Date

/**
 * A page with at least this many received items reports more to fetch: 50 items gives hasMore
 * true, 49 gives false.
 */
private const val DEFAULT_PAGE_SIZE = 50

internal class FetchInboxSinceXmppCommand(
    private val box: BoxType,
    private val since: Date,
    private val previousPageId: String?,
) : XmppCommand<InboxPageDTO>() {

    override val debugActionName = "fetchInboxSince"

    @Suppress("detekt:TooGenericExceptionCaught", "detekt:NestedBlockDepth", "detekt:ReturnCount")
    override fun executeCommand(connection: XMPPTCPConnection): InboxPageDTO {
        val iq = InboxDeltaIQ(box, since, previousPageId)
        val collector = connection.createStanzaCollectorAndSend(
            StanzaFilter { stanza ->
                val query = stanza?.let { InboxItemResult.from(it) }
                // Item stanzas carry the request id as their query id, while the closing reply
                // reuses it as its own stanza id.
                query?.queryId == iq.stanzaId || stanza.stanzaId == iq.stanzaId
            },
            iq,
        )
        val inboxItems = mutableListOf<InboxItemDTO>()
        var firstReceivedId: String? = null
        var receivedCount = 0
        try {
            while (true) {
                val result = collector.nextResult<Stanza>()
                val resultItem = result?.let { InboxItemResult.from(it) }
                // Atempt to read firstReceivedId from the original result
                firstReceivedId = (result as? InboxFinIQResult)?.rsmSet?.last
                if (resultItem != null) {
                    // Counted before conversion, so items that convert to null or fail still count
                    // toward a full page.
                    receivedCount++
                    try {
                        resultItem.toDTO(getCurrentUserJID(connection))?.let { inboxItems.add(it) }
                    } catch (error: Throwable) {
                        Logging.exception(javaClass.name, error)
                    }
                } else {
                    break
                }
            }
        } finally {
            // Removes the collector even when reading throws.
            collector.cancel()
        }
        return InboxPageDTO(
            inboxItems = inboxItems,
            hasMore = receivedCount >= DEFAULT_PAGE_SIZE,
            pageId = firstReceivedId ?: "",
        )
    }
}
