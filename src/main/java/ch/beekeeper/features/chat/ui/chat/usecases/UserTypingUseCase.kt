/*
 * Sends typing notifications for one chat from a stream of message-change events. Each
 * buildUseCase call pushes an event into a shared subject. Three subscriptions react to it: the
 * first event sends COMPOSING at once, a quiet spell of PAUSED_TIMEOUT sends PAUSED, and a quiet
 * spell after the last successful send re-sends COMPOSING. The isComposing flag is shared between
 * these paths and decides which sends happen. initializeAndStart must run before any event, so
 * that chatId is set and the subscriptions exist, and stop disposes them through the destroyer.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.data.repositories.TypingNotificationRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class UserTypingUseCase @Inject constructor(
    private val typingNotificationRepository: TypingNotificationRepository,
    private val preferences: UserPreferences,
    private val schedulerProvider: SchedulerProvider,
) : UseCase<Unit>(), Destroyable {

    private lateinit var chatId: ChatId

    /**
     * Set before a COMPOSING send starts and cleared before a PAUSED send starts; a failed send
     * restores the previous value, so the next event tries again.
     */
    internal var isComposing: Boolean = false

    private val destroyer = Destroyer()

    /**
     * Publish subject: events pushed before subscribeObservers runs are lost.
     */
    private val messageChangeSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits after every successful send of either state, which restarts the resend countdown.
     */
    private val sentTypingNotificationSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun buildUseCase() {
        messageChangeSubject.onNext(Unit)
    }

    private val currentUserId get() = preferences.userId

    fun initializeAndStart(chatId: ChatId) {
        this.chatId = chatId
        start()
    }

    fun start() {
        subscribeObservers()
    }

    fun stop() {
        destroy()
    }

    /**
     * Deferred so that isComposing is read when the Completable is subscribed, not when it is
     * built.
     */
    fun sendPausedStateIfNeeded(): Completable {
        return Completable.defer {
            if (isComposing) {
                // Cleared before sending, so a second call arriving in the meantime completes
                // without sending PAUSED twice.
                isComposing = false
                send(chatId, TypingNotification.State.PAUSED)
                    .doOnError { isComposing = true }
                    .onErrorComplete()
            } else {
                Completable.complete()
            }
        }.subscribeOn(schedulerProvider.mainThread())
            .observeOn(schedulerProvider.mainThread())
    }

    private fun subscribeObservers() {
        sendComposingStateImmediatelyIfNeeded().emptySubscribe().ownedBy(destroyer)
        sendPausedStateAfterTimeout().emptySubscribe().ownedBy(destroyer)
        resendComposingStateAfterTimeout().emptySubscribe().ownedBy(destroyer)
    }

    private fun sendComposingStateImmediatelyIfNeeded(): Completable {
        return messageChangeSubject.flatMapCompletable {
            if (isComposing) {
                Completable.complete()
            } else {
                isComposing = true
                send(chatId, TypingNotification.State.COMPOSING)
                    .doOnError { isComposing = false }
                    .onErrorComplete()
            }
        }
    }

    /**
     * Each message change restarts the debounce, so PAUSED goes out only after PAUSED_TIMEOUT with
     * no further typing.
     */
    private fun sendPausedStateAfterTimeout(): Completable {
        return messageChangeSubject
            .debounce(TypingNotification.PAUSED_TIMEOUT, schedulerProvider.computation())
            .flatMapCompletable {
                sendPausedStateIfNeeded()
            }
    }

    // Re-announces the composing state when no notification has been sent for a while.
    private fun resendComposingStateAfterTimeout(): Completable {
        // A resent COMPOSING also emits on this subject, so while isComposing stays true COMPOSING
        // repeats once per RESEND_COMPOSING_TIMEOUT. A PAUSED send also emits, but the flag is
        // false by then, so nothing is sent.
        return sentTypingNotificationSubject
            .debounce(TypingNotification.RESEND_COMPOSING_TIMEOUT, schedulerProvider.computation())
            .observeOn(schedulerProvider.mainThread())
            .flatMapCompletable {
                if (isComposing) {
                    // Errors are swallowed and isComposing is left unchanged, so the next
                    // successful send restarts the timer.
                    send(chatId, TypingNotification.State.COMPOSING).onErrorComplete()
                } else {
                    Completable.complete()
                }
            }
    }

    private fun send(chatId: ChatId, state: TypingNotification.State): Completable {
        return typingNotificationRepository.sendTypingNotificationState(currentUserId, chatId, state)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnComplete {
                sentTypingNotificationSubject.onNext(Unit)
            }
    }

    override fun destroy() {
        // Cleared before disposing, so a later sendPausedStateIfNeeded does nothing and the next
        // typing event sends COMPOSING again.
        isComposing = false
        destroyer.destroy()
    }
}
