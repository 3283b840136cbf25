/*
 * Shows a notification settings menu of fixed mute durations and returns the choice as a Maybe.
 * Picking an entry emits MuteConversation with whole hours, while dismissing the dialog, or a
 * dialog that cannot be shown, completes the Maybe empty.
 */
package ch.beekeeper.features.chat.ui.inbox.dialogs

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DateUtils
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

@Deprecated(message = "The viewmodel should drive the content of the dialog, the options should not be hardcoded inside")
internal object ConversationDialogs {

    /**
     * Menu entries appear in this order; for example, 365.days becomes 8760 hours.
     */
    private val MUTE_OPTIONS = listOf(
        1.hours,
        12.hours,
        24.hours,
        7.days,
        14.days,
        365.days
    )

    fun showNotificationSettingsDialog(context: Context): Maybe<MuteConversation> = Maybe
        .create { emitter ->
            val builder = MenuDialogBuilder(context)

            // fold passes the builder returned by each addEntry to the next, so every duration
            // gets its own entry.
            val secondaryBuilder = MUTE_OPTIONS.fold(builder) { acc, muteDuration ->
                acc.addEntry(DateUtils.getFormattedInterval(context, muteDuration)) {
                    // For example, picking 7.days emits MuteConversation(168).
                    emitter.onSuccess(MuteConversation(muteDuration.inWholeHours))
                }
            }

            secondaryBuilder
                .setTitle(R.string.title_notification_settings)
                .setOnDismissListener { emitter.onComplete() }
                .showIfPossible()
                ?: emitter.onComplete()
        }
        .observeOn(AndroidSchedulers.mainThread())
}
