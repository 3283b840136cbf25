/*
 * Pairs a horizontal bar's look (icon, label and content colour) with the chat connection state it
 * stands for, so the inbox renders the bar and knows its meaning from one value. Each companion
 * factory builds one fixed pairing, so a bar's look always matches its state.
 */
package ch.beekeeper.features.chat.ui.inbox.models

import ch.beekeeper.clients.shared.sdk.components.chats.usecase.ChatsConnectionState
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBarState
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class ChatsConnectionBar(
    val horizontalBarState: HorizontalBarState,
    val connectionState: ChatsConnectionState
) {

    companion object {

        fun hidden() = ChatsConnectionBar(
            horizontalBarState = HorizontalBarState.HIDDEN,
            connectionState = ChatsConnectionState.Hidden
        )

        /**
         * The colour is a lambda reading LocalModernSemanticColors.current, so it is resolved only
         * when invoked inside composition, not when this model is built.
         */
        fun noNetwork(): ChatsConnectionBar =
            ChatsConnectionBar(
                horizontalBarState = HorizontalBarState(
                    iconRes = ch.beekeeper.sdk.ui.R.drawable.ic_no_network,
                    label = StringResLocalizable(R.string.label_sync_state_no_network),
                    contentColorProvider = { LocalModernSemanticColors.current.illustrationMediumGrey }
                ),
                connectionState = ChatsConnectionState.NoNetwork
            )

        /**
         * The label depends on whether a retry delay is given: connectionError(5) uses the retry
         * string with 5 as its format argument and stores ConnectionError(5), while
         * connectionError() uses the plain failure text and ConnectionError(null).
         */
        fun connectionError(secondsToRetry: Int? = null): ChatsConnectionBar =
            ChatsConnectionBar(
                horizontalBarState = HorizontalBarState(
                    iconRes = ch.beekeeper.sdk.ui.R.drawable.ic_message_slash,
                    label = if (secondsToRetry == null) {
                        StringResLocalizable(R.string.label_sync_state_connection_failure)
                    } else {
                        StringResLocalizable(R.string.label_sync_state_connection_failure_with_retry, secondsToRetry)
                    },
                    contentColorProvider = { LocalModernSemanticColors.current.illustrationMediumGrey }
                ),
                connectionState = ChatsConnectionState.ConnectionError(secondsToRetry)
            )

        /**
         * Uses the backgroundAction colour, unlike the medium grey of the no-network and error
         * bars.
         */
        fun synced(): ChatsConnectionBar =
            ChatsConnectionBar(
                horizontalBarState = HorizontalBarState(
                    iconRes = ch.beekeeper.sdk.ui.R.drawable.ic_check,
                    label = StringResLocalizable(R.string.label_sync_state_synced),
                    contentColorProvider = { LocalModernSemanticColors.current.backgroundAction }
                ),
                connectionState = ChatsConnectionState.Synced
            )

    }

}
