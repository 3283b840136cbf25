/*
 * Holds the chats tab view state, which tracks only whether the floating action button is visible.
 * Visibility combines the chat creation feature flag with a hidden flag that is set from outside
 * through setFABHidden. Changes reach the reducer as FABVisible partial states. Clicking the
 * button opens the one-on-one chat creation link, and leaving the tab emits an event that
 * dismisses the bulk action toolbar.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.events.ChatsTabEvent
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialChatsTabViewState
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

class ChatsTabViewModel @Inject constructor(
        application: Application,
        private val featureFlags: FeatureFlags
) : BaseActivityViewModel<ChatsTabViewState, PartialChatsTabViewState>(application) {

    /**
     * The setter pushes a new state only when the value actually changes. For example, calling
     * setFABHidden(true) twice produces a single update.
     */
    private var fabHidden: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateViewStateForFAB();
            }
        }

    private val isChatCreationEnabled: Boolean
        get() = featureFlags.isChatCreationEnabled()

    override val viewStateReducer: ChatsTabViewStateReducer
        get() = ChatsTabViewStateReducer

    /**
     * The initial state uses only the feature flag, because fabHidden starts as false.
     */
    override fun initNewViewState(): ChatsTabViewState =
            ChatsTabViewState(
                    PartialChatsTabViewState.FABVisible(data = isChatCreationEnabled)
            )

    /**
     * The button is visible only if creation is enabled and it is not hidden. A flag of true with
     * hidden false gives true; every other combination gives false.
     */
    private fun updateViewStateForFAB() = updatePartialViewState(
            PartialChatsTabViewState.FABVisible(data = isChatCreationEnabled && !fabHidden)
    )

    fun onFloatingActionButtonClicked() = openLink(UrlRepository.oneOnOneChatCreationUrl())

    fun setFABHidden(hidden: Boolean) {
        fabHidden = hidden
    }

    fun onNavigatedAwayFromTab() {
        emitEvent(ChatsTabEvent.DismissBulkActionToolbar)
    }
}
