/*
 * Gathers the user ids of the accounts that load as logged in and passes that set to the cleaner,
 * which removes notifications, then channels, then shortcuts for other accounts.
 */
package ch.beekeeper.sdk.ui.authentication.usecases

import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCleaner
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CleanAccountNotificationsAndChannelsUseCase @Inject constructor(
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val pushNotificationCleaner: PushNotificationCleaner,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(): Result<Unit> = suspendRunCatching {
        // getOrThrow rethrows a failed load before any removal, so nothing is cleaned when the
        // accounts cannot be read. toSet drops duplicate ids.
        val loggedInUserIds = loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params(false))
            .getOrThrow()
            .map { it.account.accountName.userId }
            .toSet()
        pushNotificationCleaner.removeNotificationsForLoggedOutAccounts(loggedInUserIds)
        pushNotificationCleaner.removeChannelsForLoggedOutAccounts(loggedInUserIds)
        pushNotificationCleaner.removeShortcutsForLoggedOutAccounts(loggedInUserIds)
    }
}
