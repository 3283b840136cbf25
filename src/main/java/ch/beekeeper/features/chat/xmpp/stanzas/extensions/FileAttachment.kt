/*
 * Carries a file attachment's JSON payload as an XMPP extension, serialized as the text of a file
 * child element, and derives a snippet description from a few payload fields. Each field accessor
 * reads the payload on demand. It returns null when the payload is not an object or the field is
 * missing or of the wrong type.
 */
package ch.beekeeper.features.chat.xmpp.stanzas.extensions

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.clients.shared.sdk.components.files.models.MediaVersion
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.features.chat.data.models.InboxItemAttachmentInfo
import ch.beekeeper.sdk.core.logging.Logging

import com.google.gson.JsonElement

import kotlinx.serialization.decodeFromString

import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class FileAttachment(
    val payload: JsonElement,
) : BaseExtensionElement(ELEMENT, NAMESPACE) {

    /**
     * Computed once at construction. A JsonNull payload, which the provider produces for absent or
     * unparseable data, gives no snippet.
     */
    val snippetAttachment: InboxItemAttachmentInfo? = if (payload.isJsonNull.not()) {
        InboxItemAttachmentInfo(usageType, mediaType, duration, thumbnails?.size)
    } else {
        null
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        return XmlStringBuilder(this).apply {
            rightAngleBracket()
            element(TAG_FILE, payload.toString())
            closeElement(ELEMENT)
        }
    }

    private val usageType: FileUsageType?
        get() = try {
            // A missing key makes get return null, so asString throws and the error is logged;
            // this is the only accessor that logs.
            val usageType = payload.asJsonObject[PROPERTY_USAGE_TYPE].asString
            FileUsageType.parse(usageType)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
            null
        }

    private val mediaType: String?
        get() = try {
            payload.asJsonObject[PROPERTY_MEDIA_TYPE].asString
        } catch (e: Throwable) {
            null
        }

    private val duration: Long?
        get() = try {
            payload.asJsonObject[PROPERTY_DURATION].asLong
        } catch (e: Throwable) {
            null
        }

    private val thumbnails: List<MediaVersion>?
        get() = try {
            // The thumbnails value is re-encoded to a string so kotlinx serialization can decode
            // it into MediaVersion entries. A decode failure gives null rather than an exception.
            val thumbnail = payload.asJsonObject[PROPERTY_THUMBNAILS].toString()
            runCatching { JsonConverter.JSON.decodeFromString<List<MediaVersion>>(thumbnail) }.getOrNull()
        } catch (e: Throwable) {
            null
        }

    companion object {
        const val ELEMENT = "file-attachment"
        const val TAG_FILE = "file"
        const val NAMESPACE = "urn:bkpr:xmpp:files:0"
        private const val PROPERTY_USAGE_TYPE = "usage_type"
        private const val PROPERTY_MEDIA_TYPE = "media_type"
        private const val PROPERTY_DURATION = "duration"
        private const val PROPERTY_THUMBNAILS = "thumbnails"

        fun from(stanza: Stanza): FileAttachment? {
            return stanza.getExtensionElement(ELEMENT, NAMESPACE) as? FileAttachment
        }
    }
}
