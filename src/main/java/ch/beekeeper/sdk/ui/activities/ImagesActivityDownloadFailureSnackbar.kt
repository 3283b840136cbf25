/*
 * Function object passing each Int message to the wrapped ImagesActivity's showSnackbar.
 */
package ch.beekeeper.sdk.ui.activities

private class ImagesActivityDownloadFailureSnackbar(
    private val activity: ImagesActivity
) : (Int) -> Unit {
    override fun invoke(message: Int) {
        activity.showSnackbar(message)
    }
}
