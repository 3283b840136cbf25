/*
 * Holds PIN code hash state, by default no hash or salt, zero invalid tries and biometrics off.
 */
package ch.beekeeper.sdk.core.authentication.model

data class PinCodeProperties(
    val pinCodeHash: String? = null,
    val pinCodeHashSalt: String? = null,
    val pinCodeInvalidTries: Int = 0,
    val isPinCodeBiometricAuthEnabled: Boolean = false,
)
