/*
 * Converts a ChatType into the ConversationType enum nested in each of twelve event classes from
 * ly.iterative.itly, with one extension function per event class. Every function is the same when
 * expression, mapping GROUP, ONE_ON_ONE, CAMPAIGN and SURVEY to the constant of the same name.
 * None of them shares state, so they can be called in any order. The when has no else branch and
 * is used as an expression, so adding a ChatType value stops all twelve functions compiling until
 * each gains a branch. Each target enum must also keep all four names.
 */
package ch.beekeeper.features.chat.data.mappers

import ch.beekeeper.features.chat.data.models.ChatType
import ly.iterative.itly.ChatMentionClicked
import ly.iterative.itly.ChatMentionSent
import ly.iterative.itly.ChatMessageContextMenuOpened
import ly.iterative.itly.ChatMessageDeleted
import ly.iterative.itly.ChatMessageMessageReceiptsOpened
import ly.iterative.itly.ChatMessageRead
import ly.iterative.itly.ChatMessageSent
import ly.iterative.itly.ChatMessageToTaskClicked
import ly.iterative.itly.ChatMessageTranslated
import ly.iterative.itly.ChatMessageTranslationHidden
import ly.iterative.itly.ChatOpened
import ly.iterative.itly.InChatVideoPlayed

/**
 * ChatOpened variant: each event's ConversationType is a separate type even where constant names
 * match, so this result only fits ChatOpened.
 */
fun ChatType.toChatOpenedConversationType(): ChatOpened.ConversationType {
    // The when returns directly, so the four branches must cover every ChatType for this to
    // compile.
    return when (this) {

        ChatType.GROUP -> {
            ChatOpened.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatOpened.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatOpened.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatOpened.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageTranslated variant: for example, ChatType.SURVEY becomes
 * ChatMessageTranslated.ConversationType.SURVEY, matched by name only.
 */
fun ChatType.toChatMessageTranslatedConversationType(): ChatMessageTranslated.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageTranslated.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageTranslated.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageTranslated.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageTranslated.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageToTaskClicked variant: the mapping is one to one and total, so no ChatType value
 * yields null or throws here.
 */
fun ChatType.toChatMessageToTaskClickedConversationType(): ChatMessageToTaskClicked.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageToTaskClicked.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageToTaskClicked.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageToTaskClicked.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageToTaskClicked.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageTranslationHidden variant: its branches match toChatMessageTranslatedConversationType
 * case for case, so both translation events report the same conversation type for a chat.
 */
fun ChatType.toChatMessageTranslationHiddenConversationType(): ChatMessageTranslationHidden.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageTranslationHidden.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageTranslationHidden.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageTranslationHidden.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageTranslationHidden.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageSent variant: the receiver is a non-null ChatType, so a nullable type must be
 * resolved before this is called.
 */
fun ChatType.toChatMessageSentConversationType(): ChatMessageSent.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageSent.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageSent.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageSent.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageSent.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageDeleted variant: for example, ChatType.GROUP yields
 * ChatMessageDeleted.ConversationType.GROUP.
 */
fun ChatType.toChatMessageDeletedConversationType(): ChatMessageDeleted.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageDeleted.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageDeleted.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageDeleted.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageDeleted.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageContextMenuOpened variant, with the same four-way mapping by name as the functions
 * above.
 */
fun ChatType.toChatMessageContextMenuOpenedConversationType(): ChatMessageContextMenuOpened.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageContextMenuOpened.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageContextMenuOpened.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageContextMenuOpened.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageContextMenuOpened.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageMessageReceiptsOpened variant: ONE_ON_ONE maps to ONE_ON_ONE, and so on for each
 * value.
 */
fun ChatType.toChatMessageMessageReceiptsOpenedConversationType(): ChatMessageMessageReceiptsOpened.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageMessageReceiptsOpened.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageMessageReceiptsOpened.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageMessageReceiptsOpened.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageMessageReceiptsOpened.ConversationType.SURVEY
        }
    }
}

/**
 * InChatVideoPlayed variant: a CAMPAIGN chat reports InChatVideoPlayed.ConversationType.CAMPAIGN.
 */
fun ChatType.toInChatVideoPlayedConversationType(): InChatVideoPlayed.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            InChatVideoPlayed.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            InChatVideoPlayed.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            InChatVideoPlayed.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            InChatVideoPlayed.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMentionSent variant, paired with the ChatMentionClicked mapping below and using identical
 * branches.
 */
fun ChatType.toChatMentionSentConversationType(): ChatMentionSent.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMentionSent.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMentionSent.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMentionSent.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMentionSent.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMentionClicked variant: the same four branches as ChatMentionSent, so both mention events
 * agree on the type.
 */
fun ChatType.toChatMentionClickedConversationType(): ChatMentionClicked.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMentionClicked.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMentionClicked.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMentionClicked.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMentionClicked.ConversationType.SURVEY
        }
    }
}

/**
 * ChatMessageRead variant: the last of the twelve, and like the others it must gain a branch
 * whenever ChatType does.
 */
fun ChatType.toChatMessageReadConversationType(): ChatMessageRead.ConversationType {
    return when (this) {

        ChatType.GROUP -> {
            ChatMessageRead.ConversationType.GROUP
        }

        ChatType.ONE_ON_ONE -> {
            ChatMessageRead.ConversationType.ONE_ON_ONE
        }

        ChatType.CAMPAIGN -> {
            ChatMessageRead.ConversationType.CAMPAIGN
        }

        ChatType.SURVEY -> {
            ChatMessageRead.ConversationType.SURVEY
        }
    }
}
