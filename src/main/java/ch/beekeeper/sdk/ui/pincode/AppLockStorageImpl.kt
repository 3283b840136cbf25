/*
 * Keeps the app-lock pin data inside the PinCodeProperties held by UserSession, and every write
 * rebuilds that whole record. The setters for the hash and salt, for the invalid tries and for the
 * biometric flag all go through updatePinCodeProperties. It fills any field not passed from the
 * current session values, gives the new record to the session, and then starts credential storage
 * on the IO scope. The getters read straight from the session and fall back to null, 0 or false
 * when no properties exist yet.
 */
package ch.beekeeper.sdk.ui.pincode

import android.content.Context
import android.os.SystemClock
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.PinCodeProperties
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.authentication.usecases.UpdateAccountCredentialsUseCase
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@UIScope
class AppLockStorageImpl @Inject constructor(
    context: Context,
    private val featureFlags: FeatureFlags,
    private val updateAccountCredentialsUseCase: UpdateAccountCredentialsUseCase,
    private val ioScope: CoroutineScope,
    private val userSession: UserSession,
) : AppLockStorage {

    init {
        context.provideUIComponent().inject(this)
    }

    override fun isFeatureFlagEnabled(): Boolean = featureFlags.isPinCodeAuthEnabled()

    /**
     * Passing nulls clears both the hash and the salt, while the invalid tries and the biometric
     * flag keep their current values.
     */
    override fun savePinCodeHash(pinCodeHash: String?, salt: String?) {
        updatePinCodeProperties(pinCodeHash, salt)
    }

    override fun getPinCodeHash(): String? {
        return userSession.pinCodeProperties?.pinCodeHash
    }

    override fun getSalt(): String? {
        return userSession.pinCodeProperties?.pinCodeHashSalt
    }

    override fun setNumberOfInvalidPinCodeTries(value: Int) {
        updatePinCodeProperties(invalidTries = value)
    }

    override fun getNumberOfInvalidPinCodeTries(): Int {
        return userSession.pinCodeProperties?.pinCodeInvalidTries ?: 0
    }

    /**
     * Time since boot, counted through sleep and unaffected by wall-clock changes, so lockout
     * intervals measured with it can't be skewed by changing the device time.
     */
    override fun getMonotonicTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun setBiometricAuthState(enabled: Boolean) {
        updatePinCodeProperties(isPinCodeBiometricAuthEnabled = enabled)
    }

    override fun isBiometricsAuthEnabled(): Boolean {
        return userSession.pinCodeProperties?.isPinCodeBiometricAuthEnabled ?: false
    }

    // Values not passed keep what is currently stored in the session.
    private fun updatePinCodeProperties(
        hash: String? = userSession.pinCodeProperties?.pinCodeHash,
        salt: String? = userSession.pinCodeProperties?.pinCodeHashSalt,
        invalidTries: Int = userSession.pinCodeProperties?.pinCodeInvalidTries ?: 0,
        isPinCodeBiometricAuthEnabled: Boolean = userSession.pinCodeProperties?.isPinCodeBiometricAuthEnabled ?: false,
    ) {
        // For example, setNumberOfInvalidPinCodeTries(3) with a stored hash keeps the hash, salt
        // and biometric flag and writes only the count 3.
        userSession.onPinCodeUpdated(
            PinCodeProperties(
                pinCodeHash = hash,
                pinCodeHashSalt = salt,
                pinCodeInvalidTries = invalidTries,
                isPinCodeBiometricAuthEnabled = isPinCodeBiometricAuthEnabled,
            )
        )
        // Credentials are persisted asynchronously on the IO scope from the session, so the session
        // is updated first; this returns before that work finishes.
        storeAccountCredentials()
    }

    private fun storeAccountCredentials() {
        // The launched job is not kept, so its completion or failure is never reported back to the
        // setter that caused it.
        ioScope.launch { updateAccountCredentialsUseCase.invoke() }
    }
}
