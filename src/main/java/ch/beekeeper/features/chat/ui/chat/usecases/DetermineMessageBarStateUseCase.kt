/*
 * Maps the live chat state addons of one chat to the message bar mode the UI should show. Every
 * emission of addons is evaluated again, so the bar follows addon changes while the stream is
 * observed. Addons are checked in a fixed priority order, and the first match wins.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.extensions.hasAddon
import ch.beekeeper.features.chat.ui.chat.models.InputOptions
import ch.beekeeper.features.chat.ui.chat.models.MessageBarState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import javax.inject.Inject

class DetermineMessageBarStateUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository
) : ParamsUseCase<DetermineMessageBarStateUseCase.Params, Observable<MessageBarState>>() {

    data class Params(
        val chatId: ChatId
    )

    override fun buildUseCase(params: Params): Observable<MessageBarState> {
        return chatStateAddonRepository.getObservableChatStateAddons(params.chatId).map { it.addons }.map { addons ->

            when {
                // For example, if both await_incoming_message and disable_input are present, the
                // spinner wins. With no recognised addon, the full bar is used.
                addons.hasAddon("await_incoming_message") -> MessageBarState.LoadingSpinner
                addons.hasAddon("disable_input") -> MessageBarState.Hidden
                addons.hasAddon("input_options") -> {
                    // The addon's data is cast to a nullable JsonElement. Data of another type
                    // throws a ClassCastException, which the map turns into an error on the
                    // stream.
                    val data = addons.getAddon("input_options")!!.data as JsonElement?

                    val inputOptions = GsonUtil.gson.fromJson<InputOptions>(data, object : TypeToken<InputOptions>() {}.type)
                    MessageBarState.CustomKeyboard(inputOptions)
                }

                addons.hasAddon("text_only_input") -> MessageBarState.TextOnly
                else -> MessageBarState.Full()
            }
        }
    }
}
