/*
 * Turns the chat-state addon stream of one chat into progress-bar view states. The value is the
 * "percentage" entry read from the data of the addon named "progress". Parsing runs on the
 * computation scheduler and results are delivered on the main thread. Repeated equal states are
 * suppressed, so the UI only sees changes.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState.ChatProgressBar
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable
import javax.inject.Inject

class ProgressBarUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
    private val schedulerProvider: SchedulerProvider,
) : ParamsUseCase<ProgressBarUseCase.Params, Observable<ChatProgressBar>>() {

    data class Params(
        val chatId: ChatId,
    )

    override fun buildUseCase(params: Params): Observable<ChatProgressBar> {
        return chatStateAddonRepository
            .getObservableChatStateAddons(params.chatId)
            .observeOn(schedulerProvider.computation())
            .map {
                // Null when the addon, its data or the percentage entry is absent; e.g. data
                // {"percentage": 42} yields 42.0f.
                val percentage = try {
                    it.addons.getAddon("progress")
                        ?.data
                        ?.getAsJsonPrimitive(DATA_PARAM_PERCENTAGE)
                        ?.asNumber
                        ?.toFloat()
                } catch (error: Throwable) {
                    // A read that fails, such as an entry that is not a JSON primitive or not
                    // numeric, is logged and treated as no percentage, so the stream keeps
                    // emitting instead of terminating with an error.
                    Logging.exception(javaClass.name, error)

                    null
                }
                ChatProgressBar(percentage)
            }
            .distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
    }

    companion object {
        private const val DATA_PARAM_PERCENTAGE = "percentage"
    }
}
