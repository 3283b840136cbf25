/*
 * Function object that calls hideDownloadingDialog on the wrapped ImagesActivity.
 */
package ch.beekeeper.sdk.ui.activities

private class ImagesActivityHideDownloadingDialog(
    private val activity: ImagesActivity
) : () -> Unit {
    override fun invoke() {
        activity.hideDownloadingDialog()
    }
}
