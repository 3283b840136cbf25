/*
 * Builds the tag string attached to chat file downloads from a chat ID.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase

import javax.inject.Inject

class FileDownloadTagUseCase @Inject constructor(): ParamsUseCase<FileDownloadTagUseCase.Params, String>() {

    /**
     * Every download from one chat gets the same tag: "chat:" plus the ID's string form.
     */
    override fun buildUseCase(params: Params): String {
        return "chat:${params.chatId}"
    }

    data class Params(val chatId: ChatId)
}
