package ch.beekeeper.clients.shared.sdk.components.network.client.config

/**
 * @param userAgent Example: "android-samples/1 CFNetwork/1.1.1 Darwin%2F21.2.0".
 * @param deviceName Example: "android-samples/1-f12c3e25632b7887".
 * @param languageProvider A callback used to get current language from system settings or custom settings. Returns the current language code as a string in the format "language-country", e.g.: "de-CH".
 * @param sdkBundleId example: "ch.beekeeper.mobile.shared.sdk".
 * @param sdkPlatform ANDROID / iOS.
 * @param sdkVersion example: "1.0.0".
 */
public data class NetworkDeviceConfig internal constructor(
    val userAgent: String,
    val deviceName: String,
    val languageProvider: () -> String,
    val sdkBundleId: String,
    val sdkPlatform: String,
    val sdkVersion: String,
)
