/*
 * Produces the date label that floats over the chat list while the user scrolls. Callers report
 * the oldest visible message and the scroll state, and the two property setters turn those calls
 * into emissions. Labels go into dateSubject only while scrolling. Stopping sends an EMPTY label
 * into resetSubject, which is delayed and dropped if scrolling has resumed. Both subjects are
 * PublishSubjects, so anything emitted before the Observable from buildUseCase is subscribed is
 * lost.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.localization.FormattedDateLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

class FloatingDateUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Observable<Localizable>>() {
    private val dateSubject = PublishSubject.create<Localizable>()

    private val resetSubject = PublishSubject.create<Localizable>()

    /**
     * Only real transitions act: starting to scroll shows the stored label at once, and stopping
     * queues the reset that hides it.
     */
    private var isScrolling: Boolean = false
        set(value) {
            if (field != value) {
                field = value

                if (value) {
                    emitLabel()
                } else {
                    resetSubject.onNext(Localizable.EMPTY)
                }
            }
        }

    /**
     * A label that changes while idle is only stored, and it appears on the next scroll start.
     */
    private var currentLabel: Localizable? = null
        set(value) {
            if (field != value) {
                field = value
                if (isScrolling) {
                    emitLabel()
                }
            }
        }

    private fun emitLabel() {
        currentLabel?.let { dateSubject.onNext(it) }
    }

    override fun buildUseCase(): Observable<Localizable> {
        // Resets pass through the debounce extension with DISAPPEAR_TIMEOUT on the computation
        // scheduler. The isScrolling filter is checked when a reset comes out, so a reset is
        // dropped if scrolling began again in the meantime.
        val delay = resetSubject.debounce(DISAPPEAR_TIMEOUT, schedulerProvider.computation())
        // distinctUntilChanged stops the same label from being emitted twice in a row, for example
        // when a scroll restarts on a label that is still shown.
        return dateSubject
            .mergeWith(delay.filter { !isScrolling })
            .distinctUntilChanged()
    }

    /**
     * The setter compares labels with !=, so whether a message with the same time counts as a
     * change depends on how FormattedDateLocalizable defines equals.
     */
    fun setOldestVisibleMessage(message: MessageListItem.WithTime) {
        val label = FormattedDateLocalizable(message.time)
        currentLabel = label
    }

    fun onScrollingStateChanged(isScrolling: Boolean) {
        this.isScrolling = isScrolling
    }

    companion object {
        private val DISAPPEAR_TIMEOUT = 1.seconds
    }
}
