/*
 * Holds a lazily computed value that destroy can clear, so the next read runs the initializer
 * again. Reads and resets go through one lock.
 */
package ch.beekeeper.sdk.core.utils.destroyer

import java.io.Serializable

internal class DestroyableLazyImpl<out T>(private val initializer: () -> T, lock: Any? = null) : DestroyableLazy<T>, Serializable {
    // null means the value has not been computed yet or has been destroyed
    @Volatile
    private var internalValue: T? = null
    /**
     * Without a given lock, the instance itself is the monitor.
     */
    private val lock = lock ?: this
    override val value: T
        get() {
            // Fast path without locking; the second check inside the lock stops two threads from
            // both running the initializer.
            val _v1 = internalValue
            if (_v1 != null) {
                return _v1
            }

            return synchronized(lock) {
                val _v2 = internalValue
                if (_v2 != null) {
                    _v2
                } else {
                    // A null result is never cached, so the initializer runs again on every read.
                    initializer().also { internalValue = it }
                }
            }
        }

    override fun destroy() {
        // Already empty: skip taking the lock.
        if (internalValue == null) {
            return
        }
        synchronized(lock) {
            internalValue = null
        }
    }

    override fun isInitialized(): Boolean = internalValue != null
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
