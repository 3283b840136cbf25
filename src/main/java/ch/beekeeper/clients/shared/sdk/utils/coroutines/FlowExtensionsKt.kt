@file:JvmName("FlowExtensionsKt")

package ch.beekeeper.clients.shared.sdk.utils.coroutines

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// No replay; a single extra slot keeps the newest value when subscribers are slow.
fun <T> publisherFlow(): MutableSharedFlow<T> = MutableSharedFlow<T>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
