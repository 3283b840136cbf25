/*
 * Wraps a session-state flow so that each collect call runs the upstream through a
 * FullyAuthenticatedFilterCollector, and collectors receive only FullyAuthenticated states.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.core.authentication.model.SessionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FullyAuthenticatedFlow(
    private val flow: Flow<SessionState>,
) : Flow<SessionState> {
    override suspend fun collect(collector: FlowCollector<SessionState>) {
        flow.collect(collector = FullyAuthenticatedFilterCollector(collector = collector))
    }
}
