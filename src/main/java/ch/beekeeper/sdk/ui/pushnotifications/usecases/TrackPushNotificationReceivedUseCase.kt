/*
 * Records a received push notification with the installation id, the number of accounts, the
 * original user id, the tracking type, and the payload metrics. Before sending, the metrics are
 * stamped with the current clock time as the delivery time.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases

import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationMetrics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class TrackPushNotificationReceivedUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val appPreferences: AppPreferences,
    private val pushNotificationsAnalytics: PushNotificationsAnalytics,
    private val clock: Clock,
    dispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<TrackPushNotificationReceivedUseCase.Params, Unit>(dispatcher) {

    override suspend fun buildUseCase(params: Params) {
        // A failed account load counts as zero accounts, so the event is still sent.
        val numberOfAccounts = loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params(false))
            .getOrNull()?.size ?: 0
        // copy sets deliveryTime on a new metrics value and leaves the caller's value unchanged.
        // Null metrics stay null.
        pushNotificationsAnalytics.trackPushNotificationReceived(
            beekeeperDeviceId = appPreferences.installationId,
            numberOfAccounts = numberOfAccounts,
            originalUserId = params.originalUserId,
            trackingType = params.trackingType,
            metrics = params.metrics?.copy(deliveryTime = clock.time()),
        )
    }

    data class Params(
        val originalUserId: String,
        val trackingType: String,
        val metrics: PushNotificationMetrics?,
    )
}
