/*
 * Registers Rx disposables, coroutine jobs and Destroyable values with a Destroyer and returns
 * each one for chaining.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Job

/**
 * The wrapper skips dispose once already disposed, so repeated destroy calls do nothing.
 */
fun Disposable.toDestroyable(): Destroyable = object : Destroyable {

    override fun destroy() {
        if (!isDisposed) {
            dispose()
        }
    }
}

fun Disposable.ownedBy(destroyer: Destroyer): Destroyable = toDestroyable().ownedBy(destroyer)

fun Job.ownedBy(destroyer: Destroyer): Job {
    destroyer.own(this)
    return this
}

fun <T : Destroyable> T.ownedBy(destroyer: Destroyer): T {
    destroyer.own(this)
    return this
}
