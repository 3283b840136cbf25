/*
 * Records app unlock, biometric and PIN code events, each method firing exactly one Itly event.
 * Every biometric event passes the UNKNOWN type. Only the failed PIN unlock carries data, the
 * attempt number.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ly.iterative.itly.AppUnlockWithBiometricFailed
import ly.iterative.itly.AppUnlockedWithBiometric
import ly.iterative.itly.BiometricDisabled
import ly.iterative.itly.BiometricEnabled
import ly.iterative.itly.BiometricUnlockCancelled
import ly.iterative.itly.Itly
import javax.inject.Inject

/**
 * Android does not say which biometric was used, so the biometric events carry the Unknown type.
 */
class PinCodeAnalytics @Inject constructor() {

    fun trackAppUnlockWithBiometricFailed() = Itly.appUnlockWithBiometricFailed(AppUnlockWithBiometricFailed.Type.UNKNOWN)

    /**
     * Itly takes the attempt as a double, so attempt 3 is sent as 3.0; the value is not checked or
     * clamped.
     */
    fun trackAppUnlockWithPinCodeFailed(attempt: Int) = Itly.appUnlockWithPinCodeFailed(attempt.toDouble())

    fun trackAppUnlockedWithBiometric() = Itly.appUnlockedWithBiometric(AppUnlockedWithBiometric.Type.UNKNOWN)

    fun trackAppUnlockedWithPinCode() = Itly.appUnlockedWithPinCode()

    fun trackBiometricDisabled() = Itly.biometricDisabled(BiometricDisabled.Type.UNKNOWN)

    fun trackBiometricEnabled() = Itly.biometricEnabled(BiometricEnabled.Type.UNKNOWN)

    /**
     * Cancelling the biometric prompt is reported separately from a failed biometric unlock.
     */
    fun trackBiometricUnlockCancelled() = Itly.biometricUnlockCancelled(BiometricUnlockCancelled.Type.UNKNOWN)

    fun trackPinCodeChanged() = Itly.pinCodeChanged()

    fun trackPinCodeCreated() = Itly.pinCodeCreated()

    fun trackPinCodeRepeatFailed() = Itly.pinCodeRepeatFailed()

    fun trackPinCodeResetInitiated() = Itly.pinCodeResetInitiated()
}
