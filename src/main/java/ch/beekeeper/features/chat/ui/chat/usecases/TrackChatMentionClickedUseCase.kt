/*
 * Sends an analytics event when a mention in a chat is clicked. It loads the chat metadata and the
 * member ids (the current user included) in parallel and zips them. It then classifies the clicked
 * user id and tracks it with the chat type. Neither lookup has error handling, so a failure in
 * either one fails the returned Completable.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ly.iterative.itly.ChatMentionClicked

class TrackChatMentionClickedUseCase @Inject constructor(
    val getChatMembersIdsUseCase: GetChatMembersIdsUseCase,
    val chatAnalytics: ChatAnalytics,
    private val trackingHelper: TrackingHelper,
) : CompletableParamsUseCase<TrackChatMentionClickedUseCase.Params>() {

    data class Params(
        val userId: String,
        val chatId: ChatId,
    )

    override fun buildUseCase(params: Params): Completable {
        return Single.zip(
            trackingHelper.getChatMeta(params.chatId),
            getChatMembersIdsUseCase(GetChatMembersIdsUseCase.Params(params.chatId, includeCurrentUser = true))
        ) { chatMeta, chatMembers ->
            chatMeta to chatMembers
        }.flatMapCompletable { (chatMeta, chatMembers) ->
            val mentionType = getMentionType(params.userId, chatMembers)
            // The tracking call runs only after both lookups succeed, when the inner Completable
            // is subscribed.
            Completable.fromAction {
                chatAnalytics.trackMentionClicked(
                    chatType = chatMeta.chatType,
                    mentionType = mentionType
                )
            }
        }
    }

    /**
     * Membership is checked before the literal "all", so a member whose id is "all" counts as
     * MEMBER. For example, with members ["u1"], "u1" gives MEMBER, "all" gives ALL and "u2" gives
     * NON_MEMBER.
     */
    private fun getMentionType(userId: String, chatMembers: List<String>): ChatMentionClicked.MentionType = when {
        chatMembers.contains(userId) -> ChatMentionClicked.MentionType.MEMBER
        userId == "all" -> ChatMentionClicked.MentionType.ALL
        else -> ChatMentionClicked.MentionType.NON_MEMBER
    }
}
