package ch.beekeeper.sdk.ui.urls

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.ui.activities.QrReaderActivity

class QrScannerUrl(override val url: Uri) : MatchedUrl() {

    /**
     * The scanner is started with REQUEST_QR_READER, so the caller's result handling must match
     * that code.
     */
    override fun execute(context: Context) {
        QrReaderActivity.IntentBuilder()
            .withTracking()
            .startActivity(context, QrReaderActivity.REQUEST_QR_READER)
    }
}
