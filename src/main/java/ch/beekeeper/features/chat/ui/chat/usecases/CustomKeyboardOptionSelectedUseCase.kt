/*
 * Turns a tap on a chat's custom keyboard option into the actions to run. buildUseCase looks up
 * the option at the tapped index through getInputOption, which reads the options array of the
 * chat's "input_options" state addon. It then uses the option's confirmation flag and the previous
 * selection to decide whether to only mark the option as selected or to return its actions. Each
 * action entry is converted by toAction, and entries of an unknown type are dropped.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.extensions.getAddon
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.core.utils.gson.GsonUtil

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.util.NoSuchElementException

import javax.inject.Inject

class CustomKeyboardOptionSelectedUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
) : SingleParamsUseCase<CustomKeyboardOptionSelectedUseCase.Params, CustomKeyboardOptionSelectedUseCase.Result>() {

    override fun buildUseCase(params: Params) = getInputOption(params.chatId, params.selectedIndex)
        .map { inputOption ->
            val value = inputOption.value
            when {
                // A missing addon or options array, an out-of-range index, or a
                // NoSuchElementException from the repository all arrive here as an empty Optional,
                // giving no actions and no selection.
                value == null -> {
                    Result(actions = emptyList(), selectedIndex = null)
                }
                // if selection requires confirmation then first we tap (selectedIndex != previouslySelectedIndex)
                // second time (selectedIndex == previouslySelectedIndex)
                value.requireConfirmation &&
                        (params.previouslySelectedIndex == null || params.selectedIndex != params.previouslySelectedIndex) -> {
                    // Example: for an option with requireConfirmation, a tap on index 2 with
                    // previouslySelectedIndex null or 1 returns selectedIndex 2. A second tap with
                    // previouslySelectedIndex 2 falls through to the else branch and returns the
                    // actions.
                    Result(
                        actions = emptyList(),
                        selectedIndex = params.selectedIndex,
                    )
                }
                else -> {
                    // mapNotNull drops actions whose type toAction returns null for, so an option
                    // with only unknown types yields an empty list.
                    Result(
                        actions = value.actions.mapNotNull { it.toAction() },
                        selectedIndex = null,
                    )
                }
            }
        }

    /**
     * Produces an empty Optional instead of an error when the option can't be found.
     */
    private fun getInputOption(chatId: ChatId, index: Int): Single<Optional<InputOption>> = chatStateAddonRepository
        .getChatStateAddons(chatId)
        .map { chatStateData ->
            val options = chatStateData.addons
                .getAddon("input_options")?.data
                ?.getAsJsonArray(DATA_KEY_OPTIONS)
            // Gson's JsonArray.get throws IndexOutOfBoundsException for a negative index or one
            // past the end; it is caught so the option counts as absent.
            val option: JsonElement? = try {
                options?.get(index)
            } catch (e: IndexOutOfBoundsException) {
                null
            }
            return@map option
                ?.asJsonObject
                ?.let { json ->
                    Optional(GsonUtil.gson.fromJson<InputOption>(json, object : TypeToken<InputOption>() {}.type))
                }
                ?: Optional.empty()
        }
        .onSpecificErrorResumeNext(NoSuchElementException::class.java) { Single.just(Optional.empty()) }

    /**
     * previouslySelectedIndex is compared with selectedIndex to recognise the confirming second
     * tap.
     */
    data class Params(
        val chatId: ChatId,
        val selectedIndex: Int,
        val previouslySelectedIndex: Int? = null,
    )

    data class Result(
        val actions: List<Action>,
        val selectedIndex: Int?,
    )

    data class InputOption(
        @SerializedName("require_confirmation") val requireConfirmation: Boolean = false,
        val actions: List<InputOptionAction>,
    )

    data class InputOptionAction(
        @SerializedName("action_type") val actionType: String,
        val data: JsonObject = JsonObject(),
    )

    sealed interface Action {

        data class SendMessage(
            val body: String = "",
            @SerializedName("chat_state_addons") val chatStateAddons: List<ChatStateAddon>? = null,
            @SerializedName("message_addons") val messageAddons: List<MessageAddon>? = null,
        ) : Action

        data object ArchiveChat : Action
    }

    private object ActionTypes {
        const val SEND_MESSAGE = "send_message"
        const val ARCHIVE_CHAT = "archive_chat"
    }

    /**
     * For send_message, the action's data object is parsed with Gson into SendMessage using its
     * body, chat_state_addons and message_addons keys. archive_chat needs no data, and any other
     * type gives null.
     */
    internal fun InputOptionAction.toAction(): Action? {
        return when (actionType) {
            ActionTypes.SEND_MESSAGE -> {
                GsonUtil.gson.fromJson<Action.SendMessage?>(data, object : TypeToken<Action.SendMessage>() {}.type)
            }
            ActionTypes.ARCHIVE_CHAT -> {
                Action.ArchiveChat
            }
            else -> {
                null
            }
        }
    }

    companion object {
        /**
         * Key of the JSON array inside the addon data that Params.selectedIndex indexes into.
         */
        private const val DATA_KEY_OPTIONS = "options"
    }
}
