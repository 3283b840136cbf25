/*
 * Types that destroy on close, so they work in use blocks.
 */
package ch.beekeeper.sdk.core.utils.destroyer

interface Destroyable : AutoCloseable {
    fun destroy()

    override fun close(): Unit = destroy()
}
