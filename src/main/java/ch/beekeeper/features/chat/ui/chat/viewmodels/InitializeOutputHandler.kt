/*
 * Callback that hands the bootstrapping use case's output parameters to the view model's
 * onInitialized.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.ui.chat.usecases.ChatBootstrappingUseCase

private class InitializeOutputHandler(viewModel: ChatViewModel) :
    (ChatBootstrappingUseCase.OutputParams) -> Unit by { viewModel.onInitialized(it) }
