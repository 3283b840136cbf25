/*
 * A stateless singleton error callback that takes any throwable and drops it, with no logging or
 * rethrow.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

private object OnStopErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Ignore the error
    }
}
