/*
 * Wraps AndroidX BiometricPrompt in an RxJava Completable and reports whether the device can use
 * biometrics through BiometricManager. Each subscription to authenticate builds and shows a new
 * prompt. Its callback completes on success, errors with Cancellation on timeout, on user cancel
 * or when the pin-code fallback button is pressed, and errors with Failure carrying the code and
 * message on any other error.
 */
package ch.beekeeper.sdk.ui.pincode

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import io.reactivex.Completable
import java.util.concurrent.Executor
import javax.inject.Inject

@UIScope
internal class DeviceBiometricsImpl @Inject constructor(
    val context: Context,
) : DeviceBiometrics {
    companion object {
        /**
         * Error codes treated as a user-driven dismissal rather than a failure, so choosing "use
         * pin code" ends as Cancellation.
         */
        val BIOMETRICS_CANCELLATION_ERROR_CODES = listOf(
            BiometricPrompt.ERROR_TIMEOUT,
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
        )
    }

    /**
     * True whenever hardware exists, even with no biometric enrolled, because only the no-hardware
     * result is excluded.
     */
    override fun hasBiometricsHardware(): Boolean =
        BiometricManager.from(context).canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    /**
     * Only BIOMETRIC_SUCCESS counts, so missing enrollment or unavailable hardware both give
     * false.
     */
    override fun canAuthenticate(): Boolean =
        BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    override fun authenticate(fragmentActivity: FragmentActivity): Completable =
        Completable.create { emitter ->
            val executor: Executor = ContextCompat.getMainExecutor(context.applicationContext)
            val promptInfo = androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.title_biometric_prompt))
                .setNegativeButtonText(context.getString(R.string.btn_use_pin_code))
                .build()
            androidx.biometric.BiometricPrompt(
                fragmentActivity,
                executor,
                object : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        emitter.onError(
                            if (BIOMETRICS_CANCELLATION_ERROR_CODES.contains(errorCode)) {
                                AppLockAuthException.Cancellation
                            } else {
                                AppLockAuthException.Failure(
                                    errorCode = errorCode,
                                    errorMessage = errString.toString()
                                )
                            }
                        )
                    }

                    // A rejected biometric attempt is not handled here, so it neither completes
                    // nor errors; only success or a terminal error ends the Completable.
                    override fun onAuthenticationSucceeded(result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
                        emitter.onComplete()
                    }
                }).authenticate(promptInfo)
        }
}
