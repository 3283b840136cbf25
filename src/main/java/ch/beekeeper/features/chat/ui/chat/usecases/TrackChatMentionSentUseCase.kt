/*
 * Tracks one analytics event for each mentioned user id when a message with mentions is sent. Chat
 * metadata and member ids are fetched in parallel and zipped, and then every mention is classified
 * against the member list. onErrorComplete turns any failure, in a lookup or in tracking, into
 * normal completion, so callers never see an error from this use case.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.models.ChatType
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ly.iterative.itly.ChatMentionSent

class TrackChatMentionSentUseCase @Inject constructor(
    private val chatAnalytics: ChatAnalytics,
    private val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    private val trackingHelper: TrackingHelper,
) : CompletableParamsUseCase<TrackChatMentionSentUseCase.Params>() {

    data class Params(
        val chatId: ChatId,
        val mentions: Mentions,
    )

    override fun buildUseCase(params: Params): Completable {
        return Single.zip(
            trackingHelper.getChatMeta(params.chatId),
            getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.chatId))
        ) { chatMeta, chatMembers ->
            chatMeta to chatMembers
        }.flatMapCompletable { (chatMeta, chatMembers) ->
            Completable.fromAction {
                // Tracking runs inside fromAction, so an exception thrown there becomes an error
                // that onErrorComplete then drops.
                sendChatMentionEvents(params, chatMeta.chatType, chatMembers)
            }
        }.onErrorComplete()
    }

    /**
     * Events follow the order of mentions.userIds. A duplicate id is tracked twice, and an empty
     * list tracks nothing.
     */
    private fun sendChatMentionEvents(params: Params, chatType: ChatType, groupMembers: List<String>) {
        params.mentions.userIds.forEach { userId ->
            val mentionType = when {
                // "all" is checked before membership here. With members ["u2"], mentions ["all",
                // "u2", "u3"] give ALL, MEMBER and NON_MEMBER.
                userId == "all" -> ChatMentionSent.MentionType.ALL
                groupMembers.contains(userId) -> ChatMentionSent.MentionType.MEMBER
                else -> ChatMentionSent.MentionType.NON_MEMBER
            }
            chatAnalytics.trackChatMentionSent(chatType, mentionType)
        }
    }
}
