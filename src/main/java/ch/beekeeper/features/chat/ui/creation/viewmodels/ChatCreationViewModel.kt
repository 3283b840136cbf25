/*
 * Drives a screen for picking a colleague to start a one-on-one chat with, or for moving on to
 * group chat creation. Two profile streams from the repository, one with all profiles and one with
 * filtered profiles, feed the view state through the reducer. Which stream is shown depends on
 * isFiltering. Setting filterQuery switches that mode, resets the filtered paginator and starts
 * page fetches, and paginator picks the matching paginator on each read. Each fetch drives the
 * loading state. A user pick finishes with a ChatId result and may also open that chat's link.
 */
package ch.beekeeper.features.chat.ui.creation.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.creation.events.ChatCreationEvent
import ch.beekeeper.features.chat.ui.creation.viewstate.ChatCreationViewState
import ch.beekeeper.features.chat.ui.creation.viewstate.ChatCreationViewStateReducer
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState
import ch.beekeeper.features.chat.usecases.featureFlags.CanCreateGroupChatUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import javax.inject.Inject

/**
 *  This view is used for creating a new 1 on 1 chat - See [BaseActivityEvent.FinishWithResult]
 */
class ChatCreationViewModel @Inject constructor(
    application: Application,
    private val preferences: UserPreferences,
    private val profileRepository: ProfileRepository,
    private val profilePaginatorFactory: ProfilePaginatorFactory,
    private val canCreateGroupChatUseCase: CanCreateGroupChatUseCase,
    private val profileListItemsMapper: ProfileListItemsMapper,
) : BaseActivityViewModel<ChatCreationViewState, PartialChatCreationViewState>(application),
    WithPagination,
    WithFiltering {

    private val loadingIndicator = LoadingIndicator()
    /**
     * Keeps the latest fetch subscription so that a new query can stop a fetch still running for
     * the old one.
     */
    private var fetchingDestroyable: Destroyable? = null

    private var initialized = false
    /**
     * When true, picking a user only returns the result and does not open the chat link.
     */
    private var preventOpeningChat = false

    /**
     * Both lazy streams are first read in initDataObserver, which runs from init, so they exist
     * from construction on.
     */
    private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }
    private val filteredProfiles by lazy {
        profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue()
    }
    private val unfilteredPaginator by lazy { profilePaginatorFactory() }
    private var filteredPaginator: ProfilePaginator? = null
    /**
     * The filtered paginator is built on first read with the current query and then reused until
     * filterQuery changes and nulls it. For example, typing "an" builds one paginator, and typing
     * "ann" then discards it, so the next fetch builds a new one for "ann".
     */
    private val paginator get() = when {
        isFiltering -> filteredPaginator ?: profilePaginatorFactory(
            filterQuery = filterQuery,
            isFiltering = isFiltering
        ).also {
            filteredPaginator = it
        }
        else -> unfilteredPaginator
    }

    private var isFiltering = false
        set(value) {
            if (field != value) {
                field = value

                // On a mode switch, the new mode's last cached list is pushed at once so the other
                // mode's list does not stay on screen. If that stream has not emitted yet, an
                // empty list is shown.
                updateProfilesInViewState((if (value) filteredProfiles else profiles).value ?: emptyList())

                updatePartialViewState(PartialChatCreationViewState.Filtering(value))
            }
        }

    private var filterQuery = ""
        set(value) {
            if (field != value) {
                // isFiltering is updated before the field, but the fetch below runs after the
                // field is set, so the paginator is built with the new query.
                isFiltering = value.isNotEmpty()
                field = value
                if (value.isNotEmpty()) {
                    // Stops the old query's fetch before the paginator for the new query replaces
                    // the old one.
                    fetchingDestroyable?.destroy()
                    filteredPaginator = null
                    fetchMoreProfiles()
                } else {
                    // An empty query clears the stored filtered results. The old filtered
                    // paginator stays until the next non-empty query resets it.
                    profileRepository.clearFilteredProfiles().subscribe().ownedBy(destroyer)
                }
            }
        }

    /**
     * Runs after the property initializers above it, so loadingIndicator and the streams exist
     * when they are subscribed to.
     */
    init {
        initDataObserver()
    }

    override val viewStateReducer get() = ChatCreationViewStateReducer

    override fun initNewViewState(): ChatCreationViewState = ChatCreationViewState(
        users = PartialChatCreationViewState.Users(emptyList()),
        loading = PartialChatCreationViewState.Loading(false),
        filtering = PartialChatCreationViewState.Filtering(false),
        canCreateGroupChat = canCreateGroupChatUseCase(),
    )

    /**
     * Only the first call takes effect, and later calls keep the first value.
     */
    fun initialize(preventOpeningChat: Boolean) {
        if (initialized) return
        initialized = true

        this.preventOpeningChat = preventOpeningChat
    }

    private fun initDataObserver() {
        profiles.subscribe(this::onProfilesChanged).ownedBy(destroyer)

        filteredProfiles.subscribe(this::onFilteredProfilesChanged).ownedBy(destroyer)

        loadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(PartialChatCreationViewState.Loading(isLoading))
        }.ownedBy(destroyer)
    }

    private fun onProfilesChanged(profiles: List<ProfileRealmModel>) {
        // The unfiltered stream is still observed while filtering. Its size check below can start
        // fetches on whichever paginator is active.
        if(!isFiltering) {
            updateProfilesInViewState(profiles)
        }

        // Fewer than PAGE_SIZE cached profiles, or a cache that reports it should update, starts another
        // page fetch.
        if (profiles.size < ProfilePaginatorFactory.PAGE_SIZE || profiles.shouldUpdate()) {
            fetchMoreProfiles()
        }
    }

    private fun onFilteredProfilesChanged(profiles: List<ProfileRealmModel>) {
        if (isFiltering) {
            updateProfilesInViewState(profiles)
        }
    }

    private fun updateProfilesInViewState(profiles: List<ProfileRealmModel>) {
        updatePartialViewState(PartialChatCreationViewState.Users(profileListItemsMapper(profiles)))
    }

    private fun fetchMoreProfiles() {
        // A null completable from the paginator means no fetch is started and the loading state is
        // left as it is.
        val completable = paginator.fetchMore() ?: return
        fetchingDestroyable = completable
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { },
                { lethalError -> handleError(lethalError, R.string.error_no_connection) }
            )
            .ownedBy(destroyer)
    }

    // UI INTERACTIONS --------------------------------------------------------

    fun onUserClicked(userId: String) {
        // The result is emitted first, then the chat link is opened unless preventOpeningChat is
        // set.
        finishWithResult(ChatId.UserChatId(userId))
        if (!preventOpeningChat) {
            openLink(UrlRepository.oneOnOneChatUrl(userId))
        }
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    fun onBackPressed() {
        // Back while filtering clears the query, which returns to the full list, and resets the
        // search field. Otherwise the window is hidden.
        if (isFiltering) {
            filterQuery = ""
            emitEvent(ChatCreationEvent.ResetSearch)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onCreateGroupChatButtonClicked() {
        emitEvent(ChatCreationEvent.OpenGroupChatCreation)
    }

    fun onMenuCreated() {
        // Puts the active query back into a search field recreated with the menu.
        if (isFiltering) {
            emitEvent(ChatCreationEvent.SetSearchQuery(filterQuery))
        }
    }

    fun onGroupChatCreated(chatId: ChatId) {
        finishWithResult(chatId)
    }

    // FilteringUseCases

    override fun onSearchQueryTyped(query: String) {
        // Typed text is trimmed, so "  " ends filtering and " an" filters by "an".
        filterQuery = query.trim()
    }

    override fun onSearchQuerySubmitted(query: String) {
        // Submitted text is used as given, without trimming.
        filterQuery = query
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    // HELPERS ----------------------------------------------------------------

    private val currentUserId get() = preferences.userId

    private fun finishWithResult(chatId: ChatId) {
        // The chat id goes back to the caller in the result intent built by the activity's
        // builder.
        emitEvent(
            BaseActivityEvent.FinishWithResult(
                intent = ChatCreationActivity.ResultIntentBuilder(chatId).build()
            )
        )
    }
}
