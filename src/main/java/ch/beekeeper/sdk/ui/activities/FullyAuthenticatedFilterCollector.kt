/*
 * Passes only FullyAuthenticated session states on to the wrapped collector and drops every other
 * state, suspending while the downstream emit runs.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.core.authentication.model.SessionState

import kotlinx.coroutines.flow.FlowCollector

internal class FullyAuthenticatedFilterCollector(private val collector: FlowCollector<SessionState>) :
    FlowCollector<SessionState> {
    override suspend fun emit(value: SessionState) {
        if (value is SessionState.FullyAuthenticated) {
            collector.emit(value = value)
        }
    }
}
