/*
 * Gates access to the app behind a salted SHA-512 pin code and optional device biometrics. When
 * the storage's feature flag is off, the gating is switched off. getFlowState decides which screen
 * the user must see by combining four things: whether a hash is stored, the in-memory
 * authenticated flag, a 30-second grace window after backgrounding, and the stored count of
 * invalid tries. onAppBackgrounded records the background time only for an authenticated user and
 * then clears the flag; onAppReturnedFromBackground restores the flag while the window lasts. A
 * successful pin or biometric unlock sets the flag and zeroes the try count.
 */
package ch.beekeeper.sdk.ui.pincode

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.PinCodeAnalytics
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pincode.FlowState.AUTH_STILL_VALID
import ch.beekeeper.sdk.ui.pincode.FlowState.DISABLED
import ch.beekeeper.sdk.ui.pincode.FlowState.MANDATORY_CREATE_PIN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_FORGOTTEN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_REQUIRED
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@UIScope
public class AppLockController @Inject internal constructor(
    private val deviceBiometrics: DeviceBiometrics,
    private val appLockStorage: AppLockStorage,
    private val pinCodeAnalytics: PinCodeAnalytics,
    private val analytics: Analytics,
) {

    /**
     * Held only in memory, so it starts false for each new instance; every unlock path goes
     * through setAuthenticated.
     */
    private var isAuthenticated: Boolean = false

    /**
     * Starts one timeout in the past, so the grace check in getFlowState fails for any current
     * time of 0 or more until a real background time is recorded: -30000 + 30000 = 0 is not
     * greater than 0.
     */
    private var lastAppBackgroundTime = -APP_UNLOCKED_TIMEOUT.inWholeMilliseconds

    private fun setAuthenticated(isAuthenticated: Boolean) {
        this.isAuthenticated = isAuthenticated
        // Any successful unlock clears earlier failed tries; passing false leaves the count
        // unchanged.
        if (isAuthenticated) appLockStorage.numberOfInvalidPinCodeTries = 0
    }

    /**
     * Describes what is the current flow state the user should go through in order to access the app.
     * The states could be:
     * - AUTH_STILL_VALID - the app is unlocked or doesn't need to be unlocked;
     * - MANDATORY_CREATE_PIN - the app needs a pin code to be created in order to access the app;
     * - PIN_CODE_REQUIRED - the app needs the user to type the app's pin code in order to unlock it;
     * - PIN_CODE_FORGOTTEN - if the user can't remember the pin code and has tried the maximum number
     * of times, so the only solution is to log out of the app.
     */
    public fun getFlowState(): FlowState {
        if (!isFeatureFlagEnabled()) return DISABLED

        val currentTime = appLockStorage.getMonotonicTime()

        // Order matters. A missing hash forces pin creation even when authenticated, and the grace
        // window is checked before the try limit. Example: backgrounded at 100000 ms and checked
        // at 120000 gives 130000 > 120000, so AUTH_STILL_VALID; at 131000 the check falls through
        // to the try count.
        return when {
            !isPinCodeSet() -> MANDATORY_CREATE_PIN
            isAuthenticated -> AUTH_STILL_VALID
            lastAppBackgroundTime + APP_UNLOCKED_TIMEOUT.inWholeMilliseconds > currentTime -> AUTH_STILL_VALID
            appLockStorage.numberOfInvalidPinCodeTries >= MAX_PIN_RETRIES_ALLOWED -> PIN_CODE_FORGOTTEN
            else -> PIN_CODE_REQUIRED
        }
    }

    public fun onAppReturnedFromBackground() {
        if (!isFeatureFlagEnabled()) return

        // onAppBackgrounded always clears the flag, so this only restores it while the grace
        // window still holds.
        if (getFlowState() == AUTH_STILL_VALID) {
            setAuthenticated(true)
        }
    }

    public fun onAppBackgrounded() {
        if (!isFeatureFlagEnabled()) return

        // A user who was locked when backgrounded gets no new grace window; the older time is
        // kept.
        if (isAuthenticated) appLockStorage.getMonotonicTime().also { lastAppBackgroundTime = it }
        setAuthenticated(false)
    }

    // Stores a SHA-512 hash of the pin code combined with a random `salt`
    public fun savePinCode(pinCode: String): Boolean {
        return try {
            // Returns false before any write. Only the length is checked, so any 4-character
            // string is accepted.
            if (!isFeatureFlagEnabled() || pinCode.length != PIN_CODE_LENGTH) return false
            // A fresh salt on every save gives the same pin a different stored hash each time.
            val salt: String = generateSalt()
            val pinCodeHash: String = generateHash(pinCode, salt)
            appLockStorage.savePinCodeHash(pinCodeHash, salt)
            // Zeroing the count here moves a PIN_CODE_FORGOTTEN user out of that state once a new
            // pin is saved.
            appLockStorage.numberOfInvalidPinCodeTries = 0
            updateAnalyticsProperties()
            true
        } catch (e: NoSuchAlgorithmException) {
            logError("Couldn't save pin code: ${e.message}")
            false
        }
    }

    public fun reset(): Boolean {
        if (!isPinCodeSet()) return false
        setAuthenticated(false)
        // Ends any running grace window, so the next getFlowState cannot return AUTH_STILL_VALID
        // through the timeout.
        lastAppBackgroundTime = -APP_UNLOCKED_TIMEOUT.inWholeMilliseconds
        updateAnalyticsProperties()
        return true
    }

    public fun getInvalidPinCodeTries(): Int = appLockStorage.numberOfInvalidPinCodeTries

    public fun hasBiometricsHardware(): Boolean = deviceBiometrics.hasBiometricsHardware()

    public fun isBiometricsConfiguredOnDevice(): Boolean = deviceBiometrics.canAuthenticate()

    public fun isBiometricsAuthEnabled(): Boolean = appLockStorage.isBiometricsAuthEnabled

    /**
     * All four must hold: the feature flag, a stored hash, the user's biometric setting and a
     * device able to authenticate.
     */
    public fun canUseBiometricAuth(): Boolean {
        return isFeatureFlagEnabled()
                && isPinCodeSet()
                && isBiometricsAuthEnabled()
                && isBiometricsConfiguredOnDevice()
    }

    public fun setBiometricAuthState(isEnabled: Boolean) {
        if (!isFeatureFlagEnabled()) return
        appLockStorage.setBiometricAuthState(isEnabled)
        updateAnalyticsProperties()
    }

    public fun biometricAuthenticate(fragmentActivity: FragmentActivity): Completable {
        return if (canUseBiometricAuth()) {
            // The side effects below run on the main thread. doOnError only observes, so the error
            // still reaches the subscriber.
            deviceBiometrics.authenticate(fragmentActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    setAuthenticated(true)
                    pinCodeAnalytics.trackAppUnlockedWithBiometric()
                }.doOnError { error ->
                    when (error) {
                        is AppLockAuthException.Cancellation ->
                            pinCodeAnalytics.trackBiometricUnlockCancelled()

                        else -> pinCodeAnalytics.trackAppUnlockWithBiometricFailed()
                    }
                }
        } else {
            // Fails through the Completable with ERROR_CODE_UNSPECIFIED instead of throwing.
            Completable.error(AppLockAuthException.Failure())
        }
    }

    public fun pinCodeAuthenticate(pinCode: String): Completable {
        return Completable.create { emitter ->
            if (
                !isFeatureFlagEnabled()
            )
                return@create emitter.onError(AppLockAuthException.Failure())
            // Checked before hashing, so a locked-out user cannot keep guessing, and the count
            // does not grow further.
            if (appLockStorage.numberOfInvalidPinCodeTries >= MAX_PIN_RETRIES_ALLOWED) {
                return@create emitter.onError(AppLockAuthException.PermanentFailure)
            }
            try {
                // A missing salt or hash gives a generic Failure without counting a try.
                val salt = appLockStorage.getSalt()
                    ?: return@create emitter.onError(AppLockAuthException.Failure())
                val storedPinCodeHash = appLockStorage.getPinCodeHash()
                    ?: return@create emitter.onError(AppLockAuthException.Failure())

                // A wrong pin raises the stored count. Going from 2 to 3 reaches the limit of 3,
                // so the caller gets PermanentFailure instead of ERROR_CODE_INVALID_CREDENTIALS.
                if (generateHash(pinCode, salt) == storedPinCodeHash) emitter.onComplete() else {
                    emitter.onError(
                        if (onInvalidPinCodeEntered() >= MAX_PIN_RETRIES_ALLOWED) AppLockAuthException.PermanentFailure else AppLockAuthException.Failure(
                            AppLockAuthException.Failure.ERROR_CODE_INVALID_CREDENTIALS
                        )
                    )
                }
            } catch (e: NoSuchAlgorithmException) {
                logError("Couldn't auth via pin code: ${e.message}")
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                setAuthenticated(true)
                pinCodeAnalytics.trackAppUnlockedWithPinCode()
            }.doOnError {
                // Reports the count after any increment, because onInvalidPinCodeEntered has
                // already stored it.
                pinCodeAnalytics.trackAppUnlockWithPinCodeFailed(appLockStorage.numberOfInvalidPinCodeTries)
            }
    }

    /**
     * Updates app lock properties
     */
    public fun updateAnalyticsProperties() {
        analytics.setPinCodeInfo(
            biometricsEnabled = isBiometricsAuthEnabled(),
            pinCodeEnabled = isPinCodeSet()
        )
    }

    private fun isFeatureFlagEnabled(): Boolean = appLockStorage.isFeatureFlagEnabled()

    /**
     * A pin counts as set purely because a hash is present; the salt is not checked.
     */
    private fun isPinCodeSet(): Boolean = appLockStorage.getPinCodeHash() != null

    private fun onInvalidPinCodeEntered(): Int {
        // Reads the count, stores it plus one and returns the new value, which pinCodeAuthenticate
        // compares against the limit.
        return (appLockStorage.numberOfInvalidPinCodeTries + 1).also { newInvalidTriesCount ->
            appLockStorage.numberOfInvalidPinCodeTries = newInvalidTriesCount
        }
    }

    public companion object {
        public const val MAX_PIN_RETRIES_ALLOWED: Int = 3
        private const val PIN_CODE_LENGTH = 4
        private const val SALT_LENGTH = 64
        private val APP_UNLOCKED_TIMEOUT = 30.toDuration(DurationUnit.SECONDS)

        @Throws(NoSuchAlgorithmException::class)
        private fun generateHash(pinCode: String, salt: String): String {
            // Pin and salt are joined as text and then hashed. Saving and checking both call this,
            // so the Base64 output, which includes line breaks under DEFAULT, matches exactly.
            val digest = MessageDigest.getInstance("SHA-512")
            val hash = digest.digest((pinCode + salt).toByteArray(Charsets.UTF_8))
            return String(Base64.encode(hash, Base64.DEFAULT), Charsets.UTF_8)
        }

        private fun generateSalt(): String {
            // 64 random bytes are turned into Base64 text. That text, not the raw bytes, is what
            // generateHash appends to the pin.
            val salt = ByteArray(SALT_LENGTH)
            SecureRandom().nextBytes(salt)
            return String(Base64.encode(salt, Base64.DEFAULT), Charsets.UTF_8)
        }
    }

}
