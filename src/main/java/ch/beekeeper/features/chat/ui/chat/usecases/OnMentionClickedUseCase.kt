/*
 * Turns a click on a chat mention into a profile-link event, but only for users the clickability
 * check accepts. Accepted clicks are tracked first. The link is emitted only after tracking
 * finishes, so a tracking error ends the Maybe with no link.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import io.reactivex.Maybe
import javax.inject.Inject

class OnMentionClickedUseCase @Inject constructor(
    val trackChatMentionClickedUseCase: TrackChatMentionClickedUseCase,
    val isMentionClickableUseCase: IsMentionClickableUseCase,
) : ParamsUseCase<OnMentionClickedUseCase.Params, Maybe<BaseActivityEvent.HandleLink>>() {

    override fun buildUseCase(params: Params): Maybe<BaseActivityEvent.HandleLink> {
        // The clickability check runs synchronously while the Maybe is being built, before
        // anything subscribes.
        return if (isMentionClickableUseCase(IsMentionClickableUseCase.Params(params.userId))) {
            trackChatMentionClickedUseCase(
                TrackChatMentionClickedUseCase.Params(
                    params.userId,
                    params.chatId
                )
            )
                .andThen(Maybe.just(BaseActivityEvent.HandleLink(UrlRepository.profileUrl(params.userId))))
        } else {
            // For a mention that is not clickable, the Maybe completes empty, so nothing is
            // tracked and no link is handled.
            Maybe.empty()
        }
    }

    data class Params(
        val userId: String,
        val chatId: ChatId,
    )
}
