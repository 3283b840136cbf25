/*
 * Single shared () -> Unit callback whose invoke does nothing when called.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

object CallControlActionsUnit : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
