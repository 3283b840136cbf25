package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.utils.encryption.DeprecatedEncryption
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several connections can share one channel; a counter tracks them so PubNub is unsubscribed only
 * when none remain.
 */
class Channel(
    val channelName: String,
    key: ByteArray
) {

    val items: Subject<Any> = PublishSubject.create<Any>()
    val status: Subject<STATUS> = PublishSubject.create<STATUS>()
    val encryption: DeprecatedEncryption = DeprecatedEncryption(key)

    /**
     * This counter is atomic because connections can come and go from different threads.
     */
    private val connectionCount: AtomicInteger =
        AtomicInteger()

    // True when this is the first connection to the channel
    fun checkForZeroAndIncreaseCount(): Boolean = connectionCount.getAndIncrement() == 0

    // True when the last connection to the channel was released
    fun decreaseCountAndCheckForZero(): Boolean = connectionCount.decrementAndGet() == 0

    enum class STATUS {
        CONNECTED, RECONNECTED, DISCONNECTED
    }
}
