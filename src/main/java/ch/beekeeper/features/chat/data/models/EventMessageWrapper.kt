/*
 * Converts a chat event's type and its list of payload tree nodes into a typed EventMessage. It
 * returns null when the type is unsupported or a required field is missing. The secondary
 * constructor parses a raw type string, and toEventMessage then picks one EventMessage subtype by
 * type. Each subtype's fields are read from the payload using the keys in the companion object.
 * Every subtype exposes the user ids it refers to through userIds, which callers can use without
 * knowing the concrete event kind.
 */
package ch.beekeeper.features.chat.data.models

import ch.beekeeper.features.chat.utils.ChatHtmlSanitizer
import ch.beekeeper.sdk.core.utils.extensions.TreeNode
import ch.beekeeper.sdk.core.utils.extensions.getListOfStrings
import ch.beekeeper.sdk.core.utils.extensions.getOptionalString
import ch.beekeeper.sdk.core.utils.extensions.getString
import ch.beekeeper.sdk.core.utils.html.utils.htmlSpanned
import ch.beekeeper.sdk.ui.utils.LinkHandler

data class EventMessageWrapper(
    val type: EventMessageType,
    val payload: List<TreeNode>,
) {

    /**
     * The raw type string goes through EventMessageType.parse before the primary constructor runs,
     * so the rest of the class only ever sees the enum.
     */
    constructor(
        type: String,
        payload: List<TreeNode>,
    ) : this(EventMessageType.parse(type), payload)

    /**
     * Required fields are read with getString and optional ones with getOptionalString. A
     * NoSuchElementException from any read yields null through the catch below, while any other
     * exception propagates to the caller.
     */
    fun toEventMessage(): EventMessage? {
        return try {
            when (type) {
                EventMessageType.CHAT_CREATED -> {
                    EventMessage.ChatCreated(
                        actor = payload.getString(PARAM_ACTOR),
                    )
                }
                // ChatDeleted carries no fields, so the payload is not read at all for this type.
                EventMessageType.CHAT_DELETED -> EventMessage.ChatDeleted
                EventMessageType.CHAT_TITLE_CHANGED -> {
                    EventMessage.ChatTitleChanged(
                        actor = payload.getString(PARAM_ACTOR),
                        newTitle = payload.getString(PARAM_NEW_TITLE),
                    )
                }
                EventMessageType.CHAT_DESCRIPTION_CHANGED -> {
                    EventMessage.ChatDescriptionChanged(
                        actor = payload.getString(PARAM_ACTOR),
                        newDescription = payload.getOptionalString(PARAM_NEW_DESCRIPTION),
                    )
                }
                EventMessageType.CHAT_AVATAR_CHANGED -> {
                    EventMessage.ChatAvatarChanged(
                        actor = payload.getString(PARAM_ACTOR),
                        newAvatar = payload.getOptionalString(PARAM_NEW_AVATAR),
                    )
                }
                EventMessageType.MEMBERS_ADDED -> {
                    EventMessage.MembersAdded(
                        actor = payload.getString(PARAM_ACTOR),
                        members = payload.getListOfStrings(PARAM_MEMBERS),
                    )
                }
                EventMessageType.MEMBER_REMOVED -> {
                    EventMessage.MemberRemoved(
                        actor = payload.getString(PARAM_ACTOR),
                        member = payload.getString(PARAM_MEMBER),
                    )
                }
                // The body is sanitized by ChatHtmlSanitizer first, then htmlSpanned turns it into
                // styled text whose links pass clicks to LinkHandler.handleUrlAction.
                EventMessageType.GENERIC -> {
                    EventMessage.Generic(
                        body = ChatHtmlSanitizer.sanitize(payload.getString(PARAM_BODY)).htmlSpanned(
                            onUrlClicked = LinkHandler.handleUrlAction,
                        ),
                    )
                }
                // An unsupported type maps to null without touching the payload, the same result a
                // failed read gives.
                EventMessageType.UNSUPPORTED -> null
            }
        } catch (exception: NoSuchElementException) {
            // A required payload field is missing
            null
        }
    }

    sealed interface EventMessage {

        /**
         * Defaults to an empty set; ChatDeleted and Generic keep this default because they name no
         * users.
         */
        val userIds: Set<String>
            get() = emptySet()

        data class ChatCreated(
            val actor: String,
        ) : EventMessage {

            override val userIds: Set<String>
                get() = setOf(actor)
        }

        data object ChatDeleted : EventMessage

        data class ChatTitleChanged(
            val actor: String,
            val newTitle: String,
        ) : EventMessage {

            override val userIds: Set<String>
                get() = setOf(actor)
        }

        data class ChatDescriptionChanged(
            val actor: String,
            val newDescription: String?,
        ) : EventMessage {

            override val userIds: Set<String>
                get() = setOf(actor)
        }

        data class ChatAvatarChanged(
            val actor: String,
            val newAvatar: String?,
        ) : EventMessage {

            override val userIds: Set<String>
                get() = setOf(actor)
        }

        data class MembersAdded(
            val actor: String,
            val members: List<String>,
        ) : EventMessage {

            /**
             * Adding the actor and converting to a set drops duplicates; for example, members
             * ["a", "b"] with actor "a" give {"a", "b"}.
             */
            override val userIds: Set<String>
                get() = (members + actor).toSet()
        }

        data class MemberRemoved(
            val actor: String,
            val member: String,
        ) : EventMessage {

            /**
             * When actor and member are the same id, the set holds a single entry.
             */
            override val userIds: Set<String>
                get() = setOf(actor, member)
        }

        data class Generic(
            val body: CharSequence,
        ) : EventMessage
    }

    /**
     * Keys used to look up values in the payload; changing one changes which field toEventMessage
     * reads.
     */
    companion object {
        private const val PARAM_ACTOR = "actor"
        private const val PARAM_NEW_TITLE = "new-title"
        private const val PARAM_NEW_DESCRIPTION = "new-description"
        private const val PARAM_NEW_AVATAR = "new-avatar"
        private const val PARAM_MEMBERS = "members"
        private const val PARAM_MEMBER = "member"
        private const val PARAM_BODY = "body"
    }
}
