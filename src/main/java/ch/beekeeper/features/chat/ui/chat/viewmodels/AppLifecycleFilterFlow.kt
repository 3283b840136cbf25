/*
 * Wraps a Boolean flow so that collectors see only its true values; nothing is read from upstream
 * until collect is called.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class AppLifecycleFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // A false value returns at once, so the downstream collector never receives it.
                if (value) collector.emit(value)
            }
        })
    }
}
