/*
 * Holds the signed-in session as one SessionState that moves between loading, API-only, fully
 * authenticated, expired, error, reload and account-switch states. Each on… method builds the next
 * state from its arguments, and often from the current credentials, then hands it to emitNewState.
 * Under the object's lock, emitNewState sets currentState, runs the registered preliminary
 * operations, and only then pushes the value into the state flow. Callers can read currentState
 * and the derived properties directly, or collect state, which logs each change of state type.
 * Methods that modify the current state rather than replace it read and emit under that same lock.
 */
package ch.beekeeper.sdk.core.authentication

import android.accounts.AuthenticatorException
import android.util.Log
import ch.beekeeper.sdk.core.authentication.mappers.toUserCredentials
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.PinCodeProperties
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.authentication.model.SessionState.AuthenticatedForApi
import ch.beekeeper.sdk.core.authentication.model.SessionState.AwaitingSessionReload
import ch.beekeeper.sdk.core.authentication.model.SessionState.FullyAuthenticated
import ch.beekeeper.sdk.core.authentication.model.SessionState.Loading
import ch.beekeeper.sdk.core.authentication.model.SessionState.NotAuthenticated
import ch.beekeeper.sdk.core.authentication.model.SessionState.NotInitialized
import ch.beekeeper.sdk.core.authentication.model.SessionState.PreparingForAccountSwitch
import ch.beekeeper.sdk.core.authentication.model.SessionState.SessionExpired
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.client.v2.dto.CredentialsBundle
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.config.models.ClientConfig
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

@CoreScope
class UserSession @Inject constructor(
    private val beekeeperConfig: BeekeeperConfig
) {

    /**
     * Last state seen by any collector of state, used only to decide whether onSessionStateChanged
     * logs. Every collector shares it, because each one gets its own onEach.
     */
    private var previousState: SessionState? = null
    /**
     * Callbacks that receive each new state inside emitNewState's lock, before collectors of state
     * see it. Adding to the list takes the same lock.
     */
    private val preliminarySessionStateUpdateOperations = mutableListOf<(SessionState) -> Unit>()


    private val _state = MutableStateFlow<SessionState>(NotInitialized)

    /**
     * [MutableStateFlow] is not exposed directly, so that the state can only be emitted
     * through [emitNewState].
     */
    val state: Flow<SessionState>
        get() = _state.distinctUntilChanged { old, new -> old == new }.onEach { onSessionStateChanged(it) }

    /**
     * Written only by emitNewState, one step before _state, so a preliminary operation that reads
     * it already sees the new state.
     */
    var currentState: SessionState = NotInitialized
        private set

    val apiCredentials get() = userCredentials.apiCredentials

    /**
     * Built once, on first use. With no custom tenant URL this gives ApiCredentials(true, ""). An
     * http custom URL gives false and that URL's host.
     */
    val defaultApiCredentials: ApiCredentials by lazy {
        ApiCredentials(
            beekeeperConfig.customAppTenantUrl?.isHttps() ?: true, // default to true when no custom tenant URL is set
            beekeeperConfig.customAppTenantUrl?.host ?: ""
        )
    }

    /**
     * Credentials of the current state. If none are available yet, a warning is logged and
     * credentials built from [defaultApiCredentials] are returned.
     */
    val userCredentials: UserCredentials
        get() = currentState.userCredentials ?: run {
            // The IllegalAccessError is created only for its stack trace, so the log shows the
            // caller; nothing is thrown.
            logWarn(
                tag = AuthTag,
                message = Log.getStackTraceString(IllegalAccessError(
                    "Tried to access credentials before they were initialized."
                )
                )
            )
            // Each such read creates a new object holding only the default API credentials.
            UserCredentials(defaultApiCredentials)
        }

    val currentUserId: String? get() = currentState.userCredentials?.userId
    /**
     * True in AuthenticatedForApi and FullyAuthenticated alike, so a full login also counts for
     * API use.
     */
    val isAuthenticatedForApi: Boolean get() = currentState is SessionState.AuthenticatedForApi || isFullyAuthenticated
    val isFullyAuthenticated: Boolean get() = currentState is SessionState.FullyAuthenticated
    val user: User? get() = (currentState as? SessionState.FullyAuthenticated)?.user

    /**
     * Reads _state rather than currentState, so inside a preliminary operation it still reflects
     * the state before the one being emitted.
     */
    val pinCodeProperties: PinCodeProperties?
        get() = _state.value.userCredentials?.pinCodeProperties

    /**
     * Set only by onSessionReloadRequired, and cleared by onLoginConfirmationPromptShown or
     * onUserNotAuthenticated.
     */
    var awaitingLoginConfirmationPrompt: Boolean = false
        private set

    /**
     * Nothing here removes an operation, and adding the same one twice runs it twice. The Boolean
     * is the list's add result.
     */
    fun addPreliminaryStateUpdateOperation(operation: (SessionState) -> Unit) : Boolean {
        return synchronized(this) {
            preliminarySessionStateUpdateOperations.add(operation)
        }
    }

    fun onStartLoading() {
        emitNewState(Loading)
    }

    fun onSessionExpired() {
        // These fields are carried into SessionExpired. Each is null when the current state holds
        // no credentials.
        val userCachedData = currentState.userCredentials
        emitNewState(SessionExpired(
            userName = userCachedData?.userDisplayName,
            tenantName = userCachedData?.tenantName,
            domainName = userCachedData?.domainName
        ))
    }

    fun onLoginConfirmationPromptShown() {
        awaitingLoginConfirmationPrompt = false
    }

    fun onPrepareForAccountSwitch() {
        emitNewState(PreparingForAccountSwitch)
    }

    fun onSessionReloadRequired() {
        awaitingLoginConfirmationPrompt = true
        emitNewState(AwaitingSessionReload)
    }

    fun onUserNotAuthenticated() {
        awaitingLoginConfirmationPrompt = false
        emitNewState(NotAuthenticated)
    }

    fun onCredentialsLoadingFailed(error: Throwable) {
        emitNewState(SessionState.Error(error))
    }

    /**
     * The pin code fields are copied from the bundle, so pinCodeProperties and onPinCodeUpdated
     * work in the API-only state.
     */
    fun onApiCredentialsUpdated(credentialsBundle: CredentialsBundle, accountName: AccountName) {
        // No tenant FQDN is known yet at this stage, so it is left null.
        val userCredentials = UserCredentials(
            credentialsBundle = credentialsBundle,
            domain = accountName.domainName,
            userId = accountName.userId,
            tenantFQDN = null,
            tenantName = credentialsBundle.tenantName,
            pinCodeProperties = PinCodeProperties(
                pinCodeHash = credentialsBundle.pinCodeHash,
                pinCodeHashSalt = credentialsBundle.pinCodeHashSalt,
                pinCodeInvalidTries = credentialsBundle.pinCodeInvalidTries,
                isPinCodeBiometricAuthEnabled = credentialsBundle.isPinCodeBiometricAuthEnabled
            )
        )
        setAuthenticatedForApiState(userCredentials)
    }

    /**
     * Only the API credentials are checked. When they are not initialized, the result is an Error
     * state holding an AuthenticatorException that is never thrown.
     */
    private fun setAuthenticatedForApiState(userCredentials: UserCredentials) {
        emitNewState(
            if (userCredentials.apiCredentials.isInitialized())
                SessionState.AuthenticatedForApi(userCredentials)
            else
                SessionState.Error(
                    error = AuthenticatorException(
                        "Cannot use API credentials, because they were not initialized properly."
                    )
                )
        )
    }

    /**
     * The state is read and replaced under emitNewState's lock: a state emitted in between (a
     * reload, a switch) would otherwise be replaced by a copy of the one before, with the default
     * credentials that userCredentials gives outside a signed-in state.
     */
    fun onTenantUpdated(config: ClientConfig): Unit = synchronized(this) {
        // Only a fully authenticated session is changed; in any other state the call does nothing.
        val sessionState = _state.value

        if (sessionState !is SessionState.FullyAuthenticated) {
            return@synchronized
        }

        // The remaining credentials are kept, and domain, tenant name and FQDN are replaced. A
        // config without general tenant settings sets the domain to an empty string and the FQDN
        // to null.
        val userCredentials = this.userCredentials.copy(
            apiCredentials = apiCredentials.copy(domainName = config.tenantConfig?.general?.getDomainName() ?: ""),
            tenantName = config.tenantName,
            tenantFQDN = config.tenantConfig?.general?.fqdn
        )

        emitNewState(
            sessionState.copy(
                userCredentials = userCredentials
            )
        )
    }

    fun onUserAuthenticated(
        credentialsBundle: CredentialsBundle,
        accountName: AccountName,
        user: User,
        tenantFQDN: String?
    ) {
        val userCredentials = credentialsBundle.toUserCredentials(accountName, tenantFQDN)

        // Unlike setAuthenticatedForApiState, this checks the whole credentials object, not only
        // its API part.
        emitNewState(
            if (userCredentials.isInitialized())
                FullyAuthenticated(userCredentials, user)
            else
                SessionState.Error(
                    error = AuthenticatorException(
                        "Cannot use credentials, because they were not initialized properly."
                    )
                )
        )
    }

    /** Read and replaced under emitNewState's lock, as in [onTenantUpdated]. */
    fun onUserUpdated(user: User): Unit = synchronized(this) {
        // This is null outside FullyAuthenticated, and then nothing is emitted. The user id and
        // display name in the credentials follow the new user.
        val updatedFullyAuthenticatedState = (_state.value as? FullyAuthenticated)?.copy(
            userCredentials = userCredentials.copy(
                userId = user.id,
                userDisplayName = user.displayName
            ),
            user = user
        )

        updatedFullyAuthenticatedState?.let {
            emitNewState(updatedFullyAuthenticatedState)
        }
    }

    /**
     * Passing null clears the pin properties. Only FullyAuthenticated and AuthenticatedForApi
     * states are changed; any other state ignores the call.
     */
    fun onPinCodeUpdated(pinCodeProperties: PinCodeProperties?) =
        updateUserCredentialsProperty { oldProperties -> oldProperties.copy(pinCodeProperties = pinCodeProperties) }

    private fun onSessionStateChanged(newState: SessionState) {
        // Logs only when the class changes. A FullyAuthenticated following another
        // FullyAuthenticated, as onUserUpdated emits, logs nothing, while the first state after
        // null always logs.
        if (!previousState.isTheSameTypeAs(newState)) {
            logInfo(AuthTag, "User session state updated: ${newState::class.java.simpleName}")
        }
        previousState = newState
    }

    /**
     * There are two branches because the two states are different types, each with its own copy.
     */
    private fun updateUserCredentialsProperty(updateProvider: (UserCredentials) -> UserCredentials): Unit = synchronized(this) {
        when (val sessionState = _state.value) {
            is FullyAuthenticated -> {
                emitNewState(
                    sessionState.copy(
                        userCredentials = updateProvider(sessionState.userCredentials)
                    )
                )
            }

            is AuthenticatedForApi -> {
                emitNewState(
                    sessionState.copy(
                        userCredentials = updateProvider(sessionState.userCredentials)
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * This is a thread-safe method that synchronizes session access.
     */
    private fun emitNewState(newState: SessionState) =
        synchronized(this) {
            currentState = newState

            // The operations run on the emitting thread while the lock is held, so a slow
            // operation delays every other state change.
            preliminarySessionStateUpdateOperations.forEach {
                it.invoke(newState)
            }

            // tryEmit on a MutableStateFlow always succeeds. Collectors get the latest value, and
            // a value equal to the current one is not delivered again.
            _state.tryEmit(newState)
        }

}
