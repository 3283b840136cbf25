package ly.iterative.itly

/**
 * QR Code Scanner Opened
 */
class QrCodeScannerOpened :
    Event(
        "QR Code Scanner Opened",
        emptyMap(),
        "af88aba8-b1d6-5eec-aece-366059fa69b3",
        "1.0.0",
    )
