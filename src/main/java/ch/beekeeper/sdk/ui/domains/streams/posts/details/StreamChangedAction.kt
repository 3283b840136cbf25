/*
 * Callback form of the activity's onStreamChanged handler, taking no arguments.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

private class StreamChangedAction(private val activity: StreamPostActivity) : () -> Unit {
    override fun invoke() {
        activity.onStreamChanged()
    }
}
