package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.RedDotDAO
import ch.beekeeper.features.chat.xmpp.ChatActions
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class RedDotRepository @Inject internal constructor(
    private val chatActions: ChatActions,
    private val redDotDAO: RedDotDAO,
) {

    fun fetchRedDot(): Completable =
        chatActions.fetchRedDot().flatMapCompletable { redDotDAO.storeUnreadCount(it.unreadCount) }

    fun updateRedDot(unreadCount: Long): Completable = redDotDAO.storeUnreadCount(unreadCount)

    fun decreaseRedDotCount(): Completable = redDotDAO.decreaseUnreadCount()

    fun getObservableUnreadCount(): Observable<Long> = redDotDAO.getObservableUnreadCount()
}
