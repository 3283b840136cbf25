/*
 * Serves as the child view model for the archived chats list. All item handling comes from
 * BaseInboxItemsChildViewModel. This class only supplies the archive paginator, reports isArchive
 * as true and names its own Provider type. Apart from the paginator and the flag, it matches
 * InboxItemsChildViewModel.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.ui.inbox.paginator.ArchiveItemsCachePaginator
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase

import javax.inject.Inject

/**
 * Every dependency is forwarded unchanged and by position, so the argument order must match the
 * base constructor exactly.
 */
class ArchiveItemsChildViewModel @Inject constructor(
        application: Application,
        schedulerProvider: SchedulerProvider,
        simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
        groupChatLookupUseCaseProvider: GroupChatLookupUseCase.Provider,
        archiveItemsCachePaginator: ArchiveItemsCachePaginator,
        getChatsWithFailedMessagesUseCase: GetChatsWithFailedMessagesUseCase,
        observeUnreadMarkersUseCase: ObserveUnreadMarkersUseCase,
        preferences: UserPreferences,
        featureFlags: FeatureFlags,
        chatAnalytics: ChatAnalytics,
        appLifecycleObserver: AppLifecycleObserver,
        observeChatsConnectionBarUseCase: ObserveChatsConnectionBarUseCase
) : BaseInboxItemsChildViewModel(application, schedulerProvider, simpleProfileLookupUseCaseProvider, groupChatLookupUseCaseProvider, archiveItemsCachePaginator, getChatsWithFailedMessagesUseCase, observeUnreadMarkersUseCase, preferences, featureFlags, chatAnalytics, appLifecycleObserver, observeChatsConnectionBarUseCase) {

    /**
     * Always true here. This is the only value that separates this class from the inbox variant
     * besides the paginator.
     */
    override val isArchive: Boolean
        get() = true

    /**
     * Wraps the injection provider in a DestroyableProvider. This is the type ArchiveViewModel
     * receives for creating its child view model.
     */
    class Provider @Inject constructor(provider: javax.inject.Provider<ArchiveItemsChildViewModel>) :
            DestroyableProvider<ArchiveItemsChildViewModel>(provider)

    /**
     * Points at the nested Provider, so the base class sees the archive-specific provider type.
     */
    override val providerClass: Class<Provider> get() = Provider::class.java
}
