/*
 * Passes on only the true values it receives to the wrapped collector and drops every false one
 * without any effect.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private class AppLifecycleFilterCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
