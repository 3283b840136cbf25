package ch.beekeeper.features.chat.utils

import java.text.ParseException
import java.util.Date
import org.jxmpp.util.XmppDateTime

object DateUtils {

    /**
     * Parses an XMPP (XEP-0082) date; null for a missing or malformed value.
     */
    fun parseXMPPDateSafely(date: String?): Date? = try {
        date?.let { XmppDateTime.parseDate(it) }
    } catch (e: ParseException) {
        null
    }
}
