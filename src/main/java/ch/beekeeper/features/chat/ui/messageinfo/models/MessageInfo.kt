/*
 * Holds what the message info screen shows about one message, with defaults that describe an
 * empty, hidden message.
 */
package ch.beekeeper.features.chat.ui.messageinfo.models

import ch.beekeeper.features.chat.ui.chat.models.MessageReceiptState
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

data class MessageInfo(
    val body: Localizable = Localizable.EMPTY,
    val medium: MediumRealmModel? = null,
    val fileAttachment: FileAttachment? = null,
    val sentAt: Date? = null,
    val receiptState: MessageReceiptState = MessageReceiptState.INVISIBLE,
    val repliedMessage: RepliedMessage? = null,
    val showTimeSeparator: Boolean = false,
    val hideReceipts: Boolean = false,
) {
    /**
     * A message counts as visible only once it has a sent time, so the default null sentAt keeps
     * it hidden.
     */
    val visible: Boolean get() = sentAt != null
}
