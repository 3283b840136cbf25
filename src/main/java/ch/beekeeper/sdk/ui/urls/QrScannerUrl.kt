package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.ui.activities.QrReaderActivity

class QrScannerUrl(override val url: Uri) : MatchedUrl() {

    /**
     * The scanner is started with request code 117, so the caller's result handling must match
     * that code.
     */
    override fun execute(context: Context) {
        // 117 is the request code for the scanner result
        QrReaderActivity.IntentBuilder()
            .withTracking()
            .startActivity(context, 117)
    }
}
