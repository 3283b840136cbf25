/*
 * Function object that calls showDownloadingDialog on the wrapped ImagesActivity.
 */
package ch.beekeeper.sdk.ui.activities

private class ImagesActivityShowDownloadingDialog(
    private val activity: ImagesActivity
) : () -> Unit {
    override fun invoke() {
        activity.showDownloadingDialog()
    }
}
