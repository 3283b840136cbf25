/*
 * Drives a screen for picking one user to add to a chat. It observes two cached profile streams
 * from the repository, unfiltered and filtered, maps them to list items with the disabled ids
 * marked, and pushes them into the view state. The isFiltering flag decides which stream reaches
 * the screen. Search input sets filterQuery, which turns filtering on or off, replaces the
 * filtered paginator and starts a fetch; scrolling near the bottom fetches the next page from
 * whichever paginator is active. initialize must run first, because observing starts there and
 * item mapping reads disabledUserIds.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.toAddMemberProfileItem
import ch.beekeeper.features.chat.ui.chatdetails.events.AddChatMemberEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.AddChatMemberViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.AddChatMemberViewStateReducer
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialAddChatMemberViewState
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

class AddChatMemberViewModel @Inject constructor(
    application: Application,
    private val preferences: UserPreferences,
    private val profilePaginatorFactory: ProfilePaginatorFactory,
    private val profileRepository: ProfileRepository
) : BaseActivityViewModel<AddChatMemberViewState, PartialAddChatMemberViewState>(application), WithPagination, WithFiltering {

    /**
     * lateinit, so any mapping of profiles before initialize throws; initialize is what starts the
     * observers that read it.
     */
    private lateinit var disabledUserIds: Set<String>
    private val currentUserId get() = preferences.userId

    private var fetchingDestroyable: Destroyable? = null

    private var filteredPaginator: ProfilePaginator? = null

    private val loadingIndicator = LoadingIndicator()

    private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }
    private val filteredProfiles by lazy { profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue() }

    private val unfilteredPaginator by lazy { profilePaginatorFactory() }
    /**
     * While filtering, builds a paginator for the current filterQuery on first use and reuses it
     * until the filterQuery setter nulls it; otherwise returns the single unfiltered paginator.
     */
    private val paginator
        get() = when {
            isFiltering -> {
                filteredPaginator ?: run {
                    filteredPaginator = profilePaginatorFactory(filterQuery, isFiltering)
                    filteredPaginator!!
                }
            }
            else -> unfilteredPaginator
        }

    /**
     * Order matters: isFiltering is set before the field, and the field before fetchMoreProfiles,
     * so the fresh paginator is built with the new query. Example: "ab" to "abc" leaves
     * isFiltering true, destroys the running fetch, drops the "ab" paginator and fetches with a
     * new "abc" one.
     */
    private var filterQuery = ""
        set(value) {
            if (field != value) {
                isFiltering = value.isNotEmpty()
                field = value
                if (value.isNotEmpty()) {
                    fetchingDestroyable?.destroy()
                    filteredPaginator = null
                    fetchMoreProfiles()
                } else {
                    // An empty query only clears the filtered cache; no fetch starts, and the
                    // unfiltered list is shown again by the isFiltering setter.
                    profileRepository.clearFilteredProfiles()
                        .subscribe()
                        .ownedBy(destroyer)
                }
            }
        }

    /**
     * On a switch, the list is redrawn at once from the last cached value of the chosen stream, or
     * empty if that stream has emitted nothing yet.
     */
    private var isFiltering = false
        set(value) {
            if (field != value) {
                field = value

                val profilesSingle = if (value) filteredProfiles else profiles
                updateProfilesInViewState(profilesSingle.getValue() ?: emptyList())

                updatePartialViewState(PartialAddChatMemberViewState.Filtering(value))
            }
        }

    /**
     * Calling again with an equal set is a no-op; a different set fails the check with
     * IllegalStateException.
     */
    fun initialize(disabledUserIds: Set<String>) {
        if (::disabledUserIds.isInitialized) {
            check(this.disabledUserIds == disabledUserIds) { "Already initialized" }
        } else {
            this.disabledUserIds = disabledUserIds
            initDataObserver()
        }
    }

    override val viewStateReducer get() = AddChatMemberViewStateReducer

    override fun initNewViewState() = AddChatMemberViewState(
        users = PartialAddChatMemberViewState.Users(emptyList()),
        loading = PartialAddChatMemberViewState.Loading(false),
        filtering = PartialAddChatMemberViewState.Filtering(false),
    )

    /**
     * All subscriptions are owned by destroyer and end with it.
     */
    private fun initDataObserver() {
        profiles.subscribe(::onProfilesChanged)
            .ownedBy(destroyer)
        filteredProfiles.subscribe(::onFilteredProfilesChanged)
            .ownedBy(destroyer)

        loadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialAddChatMemberViewState.Loading(it)) }
            .ownedBy(destroyer)
    }

    /**
     * The unfiltered list is always received, but it only reaches the screen while not filtering.
     */
    private fun onProfilesChanged(profiles: List<ProfileRealmModel>) {
        if (!isFiltering) {
            updateProfilesInViewState(profiles)
        }

        // Load more when fewer than PAGE_SIZE profiles are cached or the cached ones are stale
        if ((profiles.size < ProfilePaginatorFactory.PAGE_SIZE) || profiles.shouldUpdate()) {
            fetchMoreProfiles()
        }
    }

    private fun onFilteredProfilesChanged(profiles: List<ProfileRealmModel>) {
        if (isFiltering) {
            updateProfilesInViewState(profiles)
        }
    }

    private fun updateProfilesInViewState(profiles: List<ProfileRealmModel>) {
        updatePartialViewState(
            PartialAddChatMemberViewState.Users(
                data = profiles.toAddMemberProfileItem(disabledUserIds)
            )
        )
    }

    private fun fetchMoreProfiles() {
        // A null completable from the paginator means no fetch starts, and fetchingDestroyable
        // keeps its earlier value.
        val completable = paginator.fetchMore() ?: return
        // The bound loading indicator feeds the Loading partial state through the subscription
        // made in initDataObserver.
        fetchingDestroyable = completable.bindLoadingIndicator(loadingIndicator).subscribe()
            .ownedBy(destroyer)
    }

    fun onUserClicked(userId: String) {
        emitEvent(
            BaseActivityEvent.FinishWithResult(
                intent = AddChatMemberActivity.ResultIntentBuilder(userId).build()
            )
        )
    }

    override fun onScrolledCloseToBottom() = fetchMoreProfiles()

    /**
     * Typed queries are trimmed, so typing only spaces counts as empty and ends filtering.
     */
    override fun onSearchQueryTyped(query: String) {
        filterQuery = query.trim()
    }

    override fun onSearchQuerySubmitted(query: String) {
        // The submitted query is used untrimmed, so it can differ from the typed one and start a
        // new fetch.
        filterQuery = query
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    /**
     * While filtering, back clears the search and resets the search field instead of closing the
     * window.
     */
    fun onBackPressed() {
        if (isFiltering) {
            filterQuery = ""
            emitEvent(AddChatMemberEvent.ResetSearch)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }
}
