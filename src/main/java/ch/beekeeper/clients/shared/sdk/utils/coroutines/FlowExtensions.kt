/*
 * Builds, merges, maps and wraps flows, turning them into FlowWrapper objects that are started
 * through a callback-style collect.
 */
package ch.beekeeper.clients.shared.sdk.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map

object FlowExtensions {

    fun emptyFlowWrapper(): FlowWrapper<Any> =
        FlowWrapper(
            scope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
            flow = emptyFlow()
        )

    fun <T> merge(flows: List<Flow<T>>): Flow<T> {
        // The list is spread into varargs, so an empty list gives a flow that completes at once.
        return kotlinx.coroutines.flow.merge(*flows.toTypedArray())
    }

    fun <T> wrap(flow: Flow<T>, scope: CoroutineScope): FlowWrapper<T> =
        FlowWrapper(
            scope = scope,
            flow = flow
        )

    fun <T> wrap(flow: Flow<T>): FlowWrapper<T> =
        FlowWrapper(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            flow = flow
        )

    fun <T> emptyFlow(): Flow<T> {
        return kotlinx.coroutines.flow.emptyFlow()
    }

    fun <T> flowOf(elements: List<T>): Flow<T> =
        elements.asFlow()

    fun <T, Z> map(flow: Flow<T>, transform: (T) -> Z): Flow<Z> =
        flow.map { transform(it) }
}
