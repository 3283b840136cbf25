/*
 * Produces the mute-duration menu. Each entry of the fixed MUTE_OPTIONS list becomes one action.
 * Its label is the localized interval, and its type wraps the same Duration, so the selected
 * action carries its duration back to the caller.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig.Action
import ch.beekeeper.sdk.ui.utils.localization.DateIntervalLocalizable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import javax.inject.Inject

public class GetMutingOptionsUseCase @Inject constructor()
    : UseCase<PartialChatDetailsViewState.Dialog>() {

    /**
     * Used as the action type, so the duration travels with the selection. As a data class, two
     * options with equal durations compare equal.
     */
    public data class MuteOption(public val time: Duration)

    override fun buildUseCase(): PartialChatDetailsViewState.Dialog =
        PartialChatDetailsViewState.Dialog(
            MenuDialogConfig(
                actions = getActions()
            )
        )

    /**
     * Actions have no data id, which is Unit. The menu has no title.
     */
    private fun getActions(): List<Action<MuteOption, Unit>> =
        MUTE_OPTIONS
            .map { option ->
                Action<MuteOption, Unit>(
                    label = DateIntervalLocalizable(option),
                    type = MuteOption(option)
                )
            }

    companion object {

        /**
         * Menu order follows this list, shortest first. Adding an entry here adds a menu item with
         * no other change.
         */
        private val MUTE_OPTIONS = listOf(
            1.hours,
            12.hours,
            24.hours,
            7.days,
            14.days,
            365.days
        )
    }
}
