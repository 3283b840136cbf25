package ly.iterative.itly

/**
 * QR Code Scanned
 */
class QrCodeScanned :
    Event(
        "QR Code Scanned",
        emptyMap(),
        "996a6ea5-8b77-5107-8166-1c94f01a449d",
        "1.0.0",
    )
