/*
 * Function object forwarding each Int progress value to the ImagesActivity's updateDialogProgress.
 */
package ch.beekeeper.sdk.ui.activities

private class ImagesActivityDownloadProgress(
    private val activity: ImagesActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.updateDialogProgress(progress)
    }
}
