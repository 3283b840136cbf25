/*
 * Abstracts biometrics: hardware presence, readiness to authenticate, and an Rx Completable that
 * authenticates within a FragmentActivity.
 */
package ch.beekeeper.sdk.ui.pincode

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable

interface DeviceBiometrics {

    fun hasBiometricsHardware(): Boolean

    fun canAuthenticate(): Boolean

    fun authenticate(fragmentActivity: FragmentActivity): Completable
}
