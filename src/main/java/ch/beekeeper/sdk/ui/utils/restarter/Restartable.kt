/*
 * A two-method contract for objects that can be started and stopped.
 */
package ch.beekeeper.sdk.ui.utils.restarter

interface Restartable {
    fun start()

    fun stop()
}
