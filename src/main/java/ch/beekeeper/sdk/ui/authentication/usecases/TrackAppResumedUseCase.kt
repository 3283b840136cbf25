package ch.beekeeper.sdk.ui.authentication.usecases

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels
import ch.beekeeper.sdk.ui.pushnotifications.areNotificationsEnabled
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends one app-resumed analytics event that describes the signed-in accounts, the installation ID
 * and the notification settings; the injected dispatcher is passed to the SuspendUseCase base
 * class.
 */
class TrackAppResumedUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val appPreferences: AppPreferences,
    private val userSessionAnalytics: UserSessionAnalytics,
    private val pushNotificationChannels: PushNotificationChannels,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    /**
     * The body runs inside suspendRunCatching to build the Result, and an empty account list still
     * sends an event with no domain names and an amount of 0.
     */
    override suspend fun buildUseCase(): Result<Unit> = suspendRunCatching {
        // Tracking is skipped when the account details could not be loaded
        loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params(false))
            .getOrNull()
            ?.let { accountsDetails ->
                val accountsDetailsDomainNames = accountsDetails.map { it.account.accountName.domainName }

                // Domain names are deduplicated into a set, but accountsAmount counts the list
                // before deduplication, so two accounts on the same domain send one name and an
                // amount of 2.
                userSessionAnalytics
                    .trackAppResumed(
                        accountDomainNames = accountsDetailsDomainNames.toSet(),
                        installationId = appPreferences.installationId,
                        areNotificationsEnabled = context.areNotificationsEnabled,
                        accountsAmount = accountsDetailsDomainNames.size,
                        areAllNotificationsChannelsEnabled = pushNotificationChannels.areAllChannelsEnabled(),
                    )
            }
    }
}
