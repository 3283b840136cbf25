/*
 * Tracks that the chat info window was opened, passing along the value emitted by
 * TrackingHelper.isAdmin for the chat. onErrorComplete swallows failures from either step, so
 * callers always get completion.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.ui.chat.usecases.TrackingHelper
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class TrackChatInfoWindowOpenedUseCase @Inject constructor(
    private val trackingHelper: TrackingHelper,
    private val chatAnalytics: ChatAnalytics
) : CompletableParamsUseCase<TrackChatInfoWindowOpenedUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        trackingHelper
            .isAdmin(params.chatId)
            .flatMapCompletable {
                // fromAction defers the analytics call until the admin lookup emits.
                Completable.fromAction { chatAnalytics.trackChatInfoWindowOpened(it) }
            }
            .onErrorComplete()

    data class Params(val chatId: ChatId)
}
