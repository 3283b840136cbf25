/*
 * Every emitted Boolean, true or false, triggers the view model's onAppInForeground; the value
 * itself is ignored.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import kotlinx.coroutines.flow.FlowCollector

private class AppLifecycleForegroundCollector(viewModel: ChatViewModel) :
    FlowCollector<Boolean> by FlowCollector({ viewModel.onAppInForeground() })
