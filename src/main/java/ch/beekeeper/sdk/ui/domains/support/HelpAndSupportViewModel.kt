/*
 * Adapts the shared SupportViewModel to injection: the constructor builds its scope on the
 * injected main dispatcher with a SupervisorJob, so one failing child coroutine does not cancel
 * the others, and wraps the provider in SubmitSupportRequestUseCase.
 */
package ch.beekeeper.sdk.ui.domains.support

import ch.beekeeper.clients.shared.sdk.components.support.SupportViewModel
import ch.beekeeper.clients.shared.sdk.components.support.usecase.SubmitSupportRequestUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class HelpAndSupportViewModel @Inject constructor(
    private val mainDispatcher: CoroutineDispatcher,
    beekeeperSupportProvider: BeekeeperSupportProvider
) : SupportViewModel(
    CoroutineScope(SupervisorJob() + mainDispatcher),
    beekeeperSupportProvider,
    SubmitSupportRequestUseCase(beekeeperSupportProvider),
)
