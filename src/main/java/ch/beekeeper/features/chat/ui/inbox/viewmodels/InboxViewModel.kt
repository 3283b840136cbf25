/*
 * Configures the shared inbox view model for the regular, non-archived inbox. Every dependency is
 * forwarded unchanged to BaseInboxViewModel, and the three overrides supply this screen's
 * archive-related answers.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Maybe

import javax.inject.Inject

/**
 * The dependencies are plain constructor parameters, not properties, so they are only forwarded to
 * the base class. Member code here, such as shouldUpdate, reaches them through inherited members.
 */
class InboxViewModel @Inject constructor(
    application: Application,
    inboxItemsChildViewModelProvider: InboxItemsChildViewModel.Provider,
    updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
    fetchInboxUseCase: FetchInboxUseCase,
    archiveUseCase: ArchiveUseCase,
    markChatAsReadUseCase: MarkChatAsReadUseCase,
    muteUseCase: MuteUseCase,
    schedulerProvider: SchedulerProvider,
    featureFlags: FeatureFlags,
) : BaseInboxViewModel<InboxItemsChildViewModel>(
    application = application,
    baseInboxItemsChildViewModelProvider = inboxItemsChildViewModelProvider,
    updateInboxIfNeededUseCase = updateInboxIfNeededUseCase,
    baseFetchInboxUseCase = fetchInboxUseCase,
    archiveUseCase = archiveUseCase,
    markChatAsReadUseCase = markChatAsReadUseCase,
    muteUseCase = muteUseCase,
    schedulerProvider = schedulerProvider,
    featureFlags = featureFlags,
) {

    /**
     * False marks this as the main inbox rather than the archive view.
     */
    override fun isArchive() = false

    /**
     * Uses archive = false, so the use case may skip the refresh when it decides none is needed.
     */
    override fun shouldUpdate(): Maybe<Unit> = updateInboxIfNeededUseCase(UpdateInboxIfNeededUseCase.Params(archive = false))

    /**
     * Returns true unconditionally, so archiving is offered from this screen.
     */
    override fun canArchive() = true
}
