/*
 * Records opening the QR scanner and each successful scan.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.Itly
import javax.inject.Inject

class QrScannerAnalytics @Inject constructor() {

    fun trackQrScannerOpened() = Itly.qrCodeScannerOpened()

    fun trackQrCodeScanned() = Itly.qrCodeScanned()
}
