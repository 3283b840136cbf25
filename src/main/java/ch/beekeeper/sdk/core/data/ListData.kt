/*
 * Deprecated list holder: a change notifier with count, indexed get and optional initial, previous
 * and next updaters.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.ProcessedResult
import io.reactivex.Single

@Deprecated("Use MVI pattern instead")
abstract class ListData<T> : ChangeNotifier(), Iterable<T> {

    abstract val count: Int

    open val isLoaded: Boolean
        get() = true

    open var initialUpdater: (() -> Single<ProcessedResult>)? = null

    open var prevUpdater: (() -> Single<ProcessedResult>)? = null

    open var nextUpdater: (() -> Single<ProcessedResult>)? = null

    abstract operator fun get(position: Int): T

    fun isEmpty(): Boolean = count == 0

    /**
     * Calls get for each index from 0 to count minus 1, with count read once when the iterator is
     * made.
     */
    override fun iterator(): Iterator<T> = (0 until count).asSequence().map { get(it) }.iterator()
}
