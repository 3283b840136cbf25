/*
 * Collects cleanup actions from destroyables, closeables, coroutine jobs and lambdas, and runs
 * them all on destroy. Each own overload registers its argument in one set and returns it
 * unchanged.
 */
package ch.beekeeper.sdk.core.utils.destroyer

import java.io.Closeable

import kotlinx.coroutines.Job

/**
 * A small dispose/cancel/close bag: add items that may destroy/cancel/close, later call [destroy]
 */
class Destroyer : Destroyable {
    private val items: MutableSet<Destroyable> = mutableSetOf()

    fun <T : Destroyable> own(destroyable: T): T {
        synchronized(this) { items.add(destroyable) }
        return destroyable
    }

    fun <T : Closeable> own(closable: T): T {
        own { closable.close() }
        return closable
    }

    fun own(job: Job): Job {
        own { job.cancel() }
        return job
    }

    fun own(destroyable: () -> Unit): () -> Unit {
        synchronized(this) { items.add(object : Destroyable {
            override fun destroy() = destroyable()
        }) }
        return destroyable
    }

    override fun destroy() {
        synchronized(this) {
            items.forEach { it.destroy() }
            // Only repeatedly destroyable items stay registered and run again on the next destroy.
            // All others are dropped after one run.
            items.removeAll { it !is RepeatedlyDestroyable }
        }
    }
}
