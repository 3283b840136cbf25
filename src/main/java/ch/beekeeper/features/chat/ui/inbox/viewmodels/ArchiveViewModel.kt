/*
 * Backs the archive screen by plugging the archive child view model provider and the chat action
 * use cases into BaseInboxViewModel. It fixes the archive-specific answers: isArchive and
 * canUnarchive are true, and the refresh check asks for the archive list.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Maybe

import javax.inject.Inject

import kotlin.Unit

class ArchiveViewModel @Inject constructor(
        application: Application,
        archiveItemsChildViewModelProvider: ArchiveItemsChildViewModel.Provider,
        updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
        fetchArchiveUseCase: FetchArchiveUseCase,
        archiveUseCase: ArchiveUseCase,
        markChatAsReadUseCase: MarkChatAsReadUseCase,
        muteUseCase: MuteUseCase,
        schedulerProvider: SchedulerProvider,
        featureFlags: FeatureFlags
) : BaseInboxViewModel<ArchiveItemsChildViewModel>(application, archiveItemsChildViewModelProvider, updateInboxIfNeededUseCase, fetchArchiveUseCase, archiveUseCase, markChatAsReadUseCase, muteUseCase, schedulerProvider, featureFlags) {


    override fun isArchive(): Boolean = true

    /**
     * Passes archive = true so UpdateInboxIfNeededUseCase checks whether the archive needs
     * updating rather than the inbox.
     */
    override fun shouldUpdate(): Maybe<Unit> =
            updateInboxIfNeededUseCase(UpdateInboxIfNeededUseCase.Params(archive = true))

    /**
     * The archive screen allows unarchiving chats.
     */
    override fun canUnarchive(): Boolean = true
}
