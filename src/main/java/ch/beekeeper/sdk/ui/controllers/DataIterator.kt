/*
 * Contract for stepping through paged data in both directions: reset, next and prev return
 * Completables, the has-checks and isLoading report state, and the on- methods take callbacks for
 * next, prev, reset and errors, with clearCallbacks to drop them.
 */
package ch.beekeeper.sdk.ui.controllers

import io.reactivex.Completable

interface DataIterator {

    fun reset(force: Boolean = false): Completable

    fun next(): Completable

    fun prev(): Completable

    fun hasNext(): Boolean

    fun hasPrev(): Boolean

    fun isLoading(): Boolean

    fun onNext(callback: () -> Unit)

    fun onPrev(callback: () -> Unit)

    fun onReset(callback: () -> Unit)

    fun onError(callback: (Throwable) -> Unit)

    fun clearCallbacks()
}
