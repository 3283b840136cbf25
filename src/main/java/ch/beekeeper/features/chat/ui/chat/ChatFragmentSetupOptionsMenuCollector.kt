/*
 * Invalidates the fragment's options menu for every emitted connectivity value, without reading
 * the Boolean itself.
 */
package ch.beekeeper.features.chat.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class ChatFragmentSetupOptionsMenuCollector(private val fragment: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(networkAvailable: Boolean) {
        fragment.invalidateOptionsMenu()
    }
}
