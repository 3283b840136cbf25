/*
 * Reacts to each session state emitted for an activity. A fully authenticated session leads to a
 * delayed login confirmation check, a missing or reloading session starts authentication, an
 * expired session shows a dialog, and all other states are ignored. The canObserveEvents flag is
 * shared by reference with whoever created the collector, and this collector only ever sets it to
 * false.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.ui.domains.account.extensions.tenantOrDomainName
import ch.beekeeper.sdk.ui.domains.account.extensions.userDisplayNameOrPlaceholder

import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * canObserveEvents is a mutable box, so the false written during a reload is visible to the caller
 * that passed it in.
 */
internal class ForegroundSessionStateCollector(
    private val activity: BaseActivity,
    private val canObserveEvents: Ref.BooleanRef,
) : FlowCollector<SessionState> {
    override suspend fun emit(value: SessionState) {
        when (value) {
            /**
             * Session is fully valid.
             * - Checks if login confirmation is needed.
             */
            is SessionState.FullyAuthenticated -> {
                // Short delay before showing the login confirmation
                delay(duration = 750.milliseconds)
                // Because delay suspends, cancelling the collection during those 750 ms skips the
                // confirmation. The display name is localized with the activity's context and then
                // turned into plain text.
                activity.showLoginConfirmationIfNeeded(
                    userDisplayName = value.userCredentials.userDisplayNameOrPlaceholder.localize(context = activity.context).toString(),
                    tenantName = value.userCredentials.tenantOrDomainName,
                )
            }

            /**
             * Session requires reloading.
             * - Starts authentication.
             * - Temporarily disables session observation.
             */
            SessionState.NotAuthenticated,
            SessionState.AwaitingSessionReload,
            -> {
                logInfo(tag = AuthTag, message = "Detected pending session reload. Starting authentication process.")
                // The flag is cleared before startAuthentication is called, so it already reads
                // false even if that call throws.
                canObserveEvents.element = false
                activity.activityAuthManager.startAuthentication()
            }

            /**
             * Session is expired.
             * - Shows the session expired dialog.
             */
            is SessionState.SessionExpired -> {
                logInfo(tag = AuthTag, message = "Session expired. Showing dialog.")
                // tenantName is used unless takeUnlessEmpty returns null, in which case domainName
                // is shown instead.
                activity.showSessionExpiredDialog(
                    userName = value.userName,
                    tenantName = value.tenantName.takeUnlessEmpty() ?: value.domainName,
                )
            }

            // Nothing to do for the remaining states.
            is SessionState.AuthenticatedForApi,
            is SessionState.Error,
            is SessionState.Loading,
            SessionState.NotInitialized,
            SessionState.PreparingForAccountSwitch,
            -> {}
        }
    }
}
