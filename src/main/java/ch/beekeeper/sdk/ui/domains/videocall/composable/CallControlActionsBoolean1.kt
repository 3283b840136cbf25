/*
 * Single shared (Boolean) -> Unit callback that ignores the value it is passed.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

object CallControlActionsBoolean1 : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // No-op
    }
}
