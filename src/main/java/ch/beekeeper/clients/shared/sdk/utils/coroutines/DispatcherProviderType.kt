/*
 * Declares three dispatcher roles that callers read instead of naming Dispatchers directly.
 */
package ch.beekeeper.clients.shared.sdk.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProviderType {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
