/*
 * Turns touches on a view into click, hold and hold-release events, delivered on the main thread.
 * A press posts a delayed runnable on the view's handler, which emits a hold if the finger is
 * still down after the long-press timeout. A release is classed as a click or a hold release by
 * how long the gesture lasted. The pressed flag guards the runnable, so a late run after release
 * emits nothing.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class ClickOrHoldTouchListener(
    private val schedulerProvider: SchedulerProvider
) : View.OnTouchListener {

    private val holdThreshold = ViewConfiguration.getLongPressTimeout()
    /**
     * Set on touch down and cleared on each release or cancel. The hold runnable checks it before
     * emitting.
     */
    private var isButtonPressed = false

    private val eventsSubject: PublishSubject<Event> = PublishSubject.create()
    val events: Observable<Event>
        get() = eventsSubject.observeOn(schedulerProvider.mainThread())

    /**
     * Returns true for every event, so the view's own click handling never runs. onClickRelease
     * calls performClick itself.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true
                onInitialTouch(v)
            }
            MotionEvent.ACTION_UP -> {
                v.isPressed = false
                if (isClick(event)) onClickRelease(v) else onHoldRelease(v)
            }
            MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                // A short cancel quietly drops the pending hold and emits nothing. A long cancel
                // ends the hold as a release would.
                if (isClick(event)) {
                    v.handler.removeCallbacks(longPressRunnable)
                    isButtonPressed = false
                } else {
                    onHoldRelease(v)
                }
            }
        }
        return true
    }

    private val longPressRunnable = Runnable {
        if (isButtonPressed) {
            eventsSubject.onNext(Event.HoldEvent)
        }
    }

    private fun onInitialTouch(view: View) {
        isButtonPressed = true
        view.handler.removeCallbacks(longPressRunnable)
        view.handler.postDelayed(longPressRunnable, holdThreshold.toLong())
    }

    private fun onHoldRelease(view: View) {
        view.handler.removeCallbacks(longPressRunnable)
        isButtonPressed = false

        eventsSubject.onNext(Event.HoldReleasedEvent)
    }

    private fun onClickRelease(view: View) {
        view.handler.removeCallbacks(longPressRunnable)
        isButtonPressed = false

        eventsSubject.onNext(Event.ClickedEvent)

        view.performClick()
    }

    /**
     * With a 500 ms timeout, a down at 1000 and an up at 1400 last 400 ms, which is a click. An up
     * at 1600 would be a hold release.
     */
    private fun isClick(event: MotionEvent): Boolean {
        val eventDuration = event.eventTime - event.downTime
        return eventDuration < holdThreshold
    }

    sealed interface Event {
        data object ClickedEvent : Event
        data object HoldEvent : Event
        data object HoldReleasedEvent : Event
    }
}
