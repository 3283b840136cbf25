/*
 * Builds the chat dialog view state that asks the user to confirm opening a URL. All texts are
 * string resources, and the message embeds the URL as a format argument. The dialog carries
 * DIALOG_ID and the URL itself as its data, so whoever handles the answer can tell this dialog
 * apart and read the link back from it.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

// Use case building the dialog that asks to confirm opening a link
class OpenLinkUseCase @Inject constructor() : ParamsUseCase<OpenLinkUseCase.Params, PartialChatViewState.Dialog>() {

    data class Params(val url: Uri)

    override fun buildUseCase(params: Params): PartialChatViewState.Dialog {
        val title = StringResLocalizable(R.string.title_open_link)
        val message = StringResLocalizable(R.string.message_open_link, params.url.toString())
        /**
         * The confirm button reuses the file-opening label rather than a link-specific string.
         */
        val openButton = StringResLocalizable(R.string.btn_open_file)
        val cancelButton = StringResLocalizable(R.string.btn_cancel)

        val dialog = AlertDialogConfig(
            dialogId = DIALOG_ID,
            message = message,
            positiveButtonLabel = openButton,
            negativeButtonLabel = cancelButton,
            title = title,
            data = params.url,
        )

        return PartialChatViewState.Dialog(dialog)
    }

    companion object {
        /**
         * Identifier set on every dialog this use case builds.
         */
        const val DIALOG_ID = "open_link"
    }
}
