/*
 * When the multi-login feature flag is on, loads the details of all linked accounts and reports
 * their domain names, the installation id and the account count to session analytics. Everything
 * runs inside suspendRunCatching, so a thrown error becomes a failed Result. A failed account load
 * is not an error here: nothing is tracked and the result is still success.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Use TrackAppResumedUseCase instead")
class TrackMultiLoginAppLoadedUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val appPreferences: AppPreferences,
    private val featureFlags: FeatureFlags,
    private val userSessionAnalytics: UserSessionAnalytics,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(): Result<Unit> =
        suspendRunCatching {
            // With the flag off, no accounts are loaded and the call returns success without
            // tracking anything.
            if (!featureFlags.isMultiLoginEnabled()) {
                return@suspendRunCatching
            }
            val accountsDetailsResult = loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params())
            accountsDetailsResult.getOrNull()?.let { accountsDetails ->
                val linkedDomainNames = accountsDetails.map { it.account.accountName.domainName }
                userSessionAnalytics.trackMultiLoginAppLoaded(
                    linkedDomains = linkedDomainNames.toSet(),
                    installationId = appPreferences.installationId,
                    linkedAccountsCount = linkedDomainNames.size,
                )
            }
        }
}
