package ch.beekeeper.features.chat.ui.chat.views.helpers

import android.view.View
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.extensions.adjustViewPositionY
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import io.reactivex.subjects.PublishSubject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Controller responsible for managing the layout of the chat message list view.
 *
 * This controller adjusts the vertical position of the message bar wrapper
 * and manages the padding of the list view.
 */
internal class ChatMessageListLayoutController(
    destroyer: Destroyer,
    schedulerProvider: SchedulerProvider
) {

    /**
     * Each event carries the list view and the negative of the padding still to apply; both
     * subscribers below read the same stream.
     */
    private val offsetChangeEvents = PublishSubject.create<Pair<View, Int>>()
    private var previousY = 0F
    private var pendingBottomPadding = 0
    private var appliedBottomPadding = 0

    init {
        offsetChangeEvents
            .subscribe { (view, offset) ->
                view.adjustViewPositionY(offset.toFloat())
            }
            .ownedBy(destroyer)

        // The padding update runs only once events stop for 100 ms, so it lands after the
        // transitions and not on every frame.
        offsetChangeEvents
            .debounce(ANIMATION_EVENTS_DEBOUNCE_TIME, schedulerProvider.mainThread())
            .subscribe { (view, _) ->
                updatePadding(view)
            }
            .ownedBy(destroyer)
    }

    fun adjustPositionY(
        parent: View,
        list: View,
        messageBarWrapper: View,
        transitionsRunning: Boolean
    ) {
        // Nothing runs unless the bar moved; the first call with the bar at y 0 is also skipped
        // because previousY starts at 0.
        if (messageBarWrapper.y == previousY) return

        // If message bar position changed since last time
        // Calculate changes and adjust layout as needed
        previousY = messageBarWrapper.y

        // Subtract the new bar y coordinate from the parent height,
        // then add the standard spacing
        pendingBottomPadding =
            (parent.height - messageBarWrapper.y).toInt() + list.dimen(R.dimen.material_std_dim_12dp)
        // The difference between wanted and applied padding, e.g. pending 312 and applied 300
        // gives 12.
        val offset = pendingBottomPadding - appliedBottomPadding

        // During transitions the list is shifted by -offset at once, and the real padding follows
        // after the debounce.
        if (transitionsRunning) {
            // Publish the event to update the padding later, after the transitions finish
            offsetChangeEvents.onNext(list to -offset)
        } else {
            updatePadding(list)
        }
    }

    private fun updatePadding(
        view: View
    ) {
        // Setting the padding replaces the temporary shift, so the translation is reset first to
        // avoid moving the list twice.
        if (pendingBottomPadding != appliedBottomPadding) {
            if (view.translationY != 0F) {
                view.adjustViewPositionY(0F)
            }
            view.setPadding(0, 0, 0, pendingBottomPadding)
        }
        // Update applied padding
        appliedBottomPadding = pendingBottomPadding
    }

    companion object {
        private val ANIMATION_EVENTS_DEBOUNCE_TIME = 100.toDuration(DurationUnit.MILLISECONDS)
    }
}
