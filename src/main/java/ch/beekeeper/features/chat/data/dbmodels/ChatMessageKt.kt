/*
 * Extension properties that give a message's body as plain text and decide whether a message is
 * supported. A message is supported when any one of these holds: a non-blank body, an attachment
 * with file, image or voice-recording usage, or an event of a recognized type.
 */
@file:JvmName("ChatMessageKt")

package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.data.models.EventMessageType
import ch.beekeeper.sdk.core.utils.html.utils.stripHtml

val ChatMessage.innerText: String?
    get() = body?.stripHtml()

internal val ChatMessage.isSupported: Boolean
    get() = !body.isNullOrBlank() || hasSupportedAttachment || hasSupportedEventMessage

private val ChatMessage.hasSupportedAttachment: Boolean
    get() {
        // A null attachment yields a null type, which matches none of the three usage types.
        val attachmentType = attachment?.usageType
        return attachmentType == FileUsageType.ATTACHMENT_FILE ||
                attachmentType == FileUsageType.ATTACHMENT_IMAGE ||
                attachmentType == FileUsageType.VOICE_RECORDING
    }

private val ChatMessage.hasSupportedEventMessage: Boolean
    get() {
        val eventMessageType = eventMessage?.type
        // Both a missing event and an UNSUPPORTED type yield false.
        return eventMessageType != null && eventMessageType != EventMessageType.UNSUPPORTED
    }
