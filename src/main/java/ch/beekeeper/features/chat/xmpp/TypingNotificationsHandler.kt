/*
 * Tracks who is typing and pushes a fresh snapshot of the list to the emitter on every change.
 * Each notification replaces any entry with the same id and arms a timer that drops it after
 * TypingNotification.TTL. Work from handle and from the timers runs on one single-thread worker,
 * so list updates don't interleave. destroy emits a final empty list if needed, then disposes
 * everything the destroyer owns.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Scheduler

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class TypingNotificationsHandler(
    private val schedulerProvider: SchedulerProvider,
    private val emitter: Observer<TypingNotifications>
) : Destroyable {

    private val destroyer = Destroyer()
    /**
     * Pending expiry subscription per notification id; there is at most one per id, because the
     * old one is destroyed before a new one is stored.
     */
    private val activeTypingNotifications = ConcurrentHashMap<String, Destroyable>()
    private val typingNotificationsList: MutableList<TypingNotification> = Collections.synchronizedList(mutableListOf())

    /**
     * Created on first use and tied to destroyer, so the worker goes away with the handler.
     */
    private val singleThreadScheduler: Scheduler by lazy {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    fun handle(typingNotification: TypingNotification) {
        Completable.fromCallable {
            // Removing first cancels the old timer, so a repeat for the same id half a TTL later
            // restarts its expiry from the second arrival.
            removeTypingNotification(typingNotification)
            addTypingNotification(typingNotification)
            scheduleTypingNotificationRemoval(typingNotification)
            emitTypingNotificationsList()
        }.subscribeOn(singleThreadScheduler)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    private fun addTypingNotification(typingNotification: TypingNotification) {
        typingNotificationsList.add(typingNotification)
    }

    private fun scheduleTypingNotificationRemoval(typingNotification: TypingNotification) {
        val id = typingNotification.id
        activeTypingNotifications[id] =
            Completable.complete()
                .delay(TypingNotification.TTL, schedulerProvider.computation())
                .observeOn(singleThreadScheduler)
                .subscribe(
                    {
                        // Emits only when the entry was still there, so a superseded timer stays
                        // silent.
                        if (removeTypingNotification(typingNotification)) {
                            emitTypingNotificationsList()
                        }
                    },
                    ::logException
                ).ownedBy(destroyer)
    }

    private fun removeTypingNotification(typingNotification: TypingNotification): Boolean {
        activeTypingNotifications[typingNotification.id]?.destroy()
        activeTypingNotifications.remove(typingNotification.id)

        return typingNotificationsList.removeAll { it.id == typingNotification.id }
    }

    private fun emitTypingNotificationsList() {
        // toList copies the list, so receivers never see later changes.
        emitter.onNext(TypingNotifications(typingNotificationsList.toList()))
    }

    override fun destroy() {
        // Emits one empty list so observers see that no one is typing; skipped when nothing is
        // shown.
        if (typingNotificationsList.isNotEmpty()) {
            typingNotificationsList.clear()
            activeTypingNotifications.clear()

            emitTypingNotificationsList()
        }

        destroyer.destroy()
    }

}
