/*
 * Defines the rows of a chat message list as a sealed hierarchy: an unread marker, a typing
 * indicator, event messages, received and sent regular messages, and time separators. Every row
 * carries a stableId string. The mix-in interfaces WithMessageId, WithTime and WithTip let callers
 * handle rows that share those traits without naming the concrete type. Received and sent messages
 * repeat the RegularMessage fields and add sender and avatar data or a receipt state.
 */
package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import java.util.Date

/**
 * Because the interface is sealed, the set of row kinds is fixed at compile time, so a when over
 * MessageListItem can be exhaustive without an else branch.
 */
sealed interface MessageListItem {

    /**
     * UnreadMarker and TypingMessage use constant ids, so any two instances of either kind share
     * one id whatever their fields hold. TimeSeparator derives its id from its time, and
     * EventMessage and regular messages take theirs from the caller.
     */
    val stableId: String

    sealed interface WithMessageId {
        val messageId: MessageId
    }

    /**
     * Implemented both by regular messages, where showTime varies per message, and by
     * TimeSeparator, which fixes showTime to true.
     */
    sealed interface WithTime {
        val time: Date
        val showTime: Boolean
        val formattedTime: Localizable
    }

    sealed interface WithTip {
        val showTip: Boolean
        val tip: Localizable
    }

    data class UnreadMarker(val isHidden: Boolean) : MessageListItem {

        override val stableId = "unreadMarker"
    }

    data class TypingMessage(
        val avatars: List<Uri>,
        val label: Localizable?,
        val isGroupAvatar: Boolean,
    ) : MessageListItem {

        override val stableId = "typingMessage"
    }

    data class EventMessage(
        override val stableId: String,
        override val messageId: MessageId,
        val body: Localizable,
    ) : MessageListItem,
        WithMessageId

    /**
     * The properties are declared again in ReceivedMessage and SentMessage as constructor
     * parameters, so each one takes part in data-class equality and copy.
     */
    sealed interface RegularMessage :
        MessageListItem,
        WithMessageId,
        WithTime,
        WithTip {

        val body: Localizable
        val medium: MediumRealmModel?
        val fileAttachment: FileAttachment?
        val repliedMessage: RepliedMessage?
        val useLinkColorBackground: Boolean
        val italic: Boolean
        val highlighted: Boolean
        val isReplyable: Boolean

        val topSpacing: MessageSpacing
        val bottomSpacing: MessageSpacing

        val translationLabel: Localizable?

        data class ReceivedMessage(
            override val stableId: String,
            override val messageId: MessageId,
            override val body: Localizable,
            override val medium: MediumRealmModel?,
            override val fileAttachment: FileAttachment?,
            override val repliedMessage: RepliedMessage?,
            override val useLinkColorBackground: Boolean,
            override val italic: Boolean,
            override val highlighted: Boolean,
            override val time: Date,
            override val showTime: Boolean,
            override val formattedTime: Localizable,
            override val showTip: Boolean,
            override val tip: Localizable,
            override val topSpacing: MessageSpacing,
            override val bottomSpacing: MessageSpacing,
            override val translationLabel: Localizable?,
            override val isReplyable: Boolean,
            val sender: Localizable?,
            val avatar: Avatar?,
            val showAvatar: Boolean,
        ) : RegularMessage {

            data class Avatar(
                val avatarUrl: Uri?,
                val isSuspended: Boolean,
                val isDeleted: Boolean,
            )

            // True when the two messages differ only in time or tip visibility.
            fun checkIfTimeOrTipVisibilityChanged(second: ReceivedMessage): Boolean =
                this != second && copy(
                    showTime = false,
                    showTip = false,
                ) == second.copy(
                    showTime = false,
                    showTip = false,
                )
        }

        /**
         * Its check mirrors ReceivedMessage's. Both sides are copied with showTime and showTip set
         * to false before data-class equality is used. For example, two otherwise equal messages
         * with showTime true and false give a result of true. Identical messages give false. A
         * change in body or messageReceiptState also gives false.
         */
        data class SentMessage(
            override val stableId: String,
            override val messageId: MessageId,
            override val body: Localizable,
            override val medium: MediumRealmModel?,
            override val fileAttachment: FileAttachment?,
            override val repliedMessage: RepliedMessage?,
            override val useLinkColorBackground: Boolean,
            override val italic: Boolean,
            override val highlighted: Boolean,
            override val time: Date,
            override val showTime: Boolean,
            override val formattedTime: Localizable,
            override val showTip: Boolean,
            override val tip: Localizable,
            override val topSpacing: MessageSpacing,
            override val bottomSpacing: MessageSpacing,
            override val translationLabel: Localizable?,
            override val isReplyable: Boolean,
            val messageReceiptState: MessageReceiptState?,
        ) : RegularMessage {

            // True when the two messages differ only in time or tip visibility.
            fun checkIfTimeOrTipVisibilityChanged(second: SentMessage): Boolean =
                this != second && copy(
                    showTime = false,
                    showTip = false,
                ) == second.copy(
                    showTime = false,
                    showTip = false,
                )
        }
    }

    /**
     * showTime is a body property, not a constructor parameter, so it is left out of equals and
     * copy.
     */
    data class TimeSeparator(
        override val time: Date,
        override val formattedTime: Localizable,
    ) : MessageListItem, WithTime {

        /**
         * The id is built from Date.toString, so two separators whose times format to the same
         * text share one id.
         */
        override val stableId = "time/$time"
        override val showTime = true
    }
}
