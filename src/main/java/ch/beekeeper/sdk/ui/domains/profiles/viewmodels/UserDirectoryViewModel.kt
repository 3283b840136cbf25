/*
 * Drives a user directory screen with search. It watches two local profile lists, one full and one
 * filtered, removes profiles the current user has blocked, and shows whichever list matches the
 * current search mode. Remote fetching goes through a paginator: the unfiltered one is created
 * once, and the filtered one is rebuilt for each new query. Subscriptions exist only after
 * initialize, which applies the initial query first and then starts the observers. Typing,
 * submitting, back presses and scrolling all pass through setFilterQuery and fetchMoreProfiles.
 */
package ch.beekeeper.sdk.ui.domains.profiles.viewmodels

import android.app.Application
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.events.UserDirectoryEvent
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ClearFilteredProfilesUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ObserveProfilesUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowInviteButtonUseCase
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.PartialUserDirectoryViewState
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.UserDirectoryViewState
import ch.beekeeper.sdk.ui.domains.profiles.viewstate.UserDirectoryViewStateReducer
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

class UserDirectoryViewModel @Inject constructor(
    application: Application,
    private val observeProfilesUseCase: ObserveProfilesUseCase,
    private val profileListItemsMapper: ProfileListItemsMapper,
    private val profilePaginatorFactory: ProfilePaginatorFactory,
    private val clearFilteredProfilesUseCase: ClearFilteredProfilesUseCase,
    private val showInviteButtonUseCase: ShowInviteButtonUseCase,
) : BaseActivityViewModel<UserDirectoryViewState, PartialUserDirectoryViewState>(application),
    WithPagination, WithFiltering {

    /**
     * Bound to every fetch, and its changes are copied into the DataLoading part of the view
     * state.
     */
    private val dataLoadingIndicator = LoadingIndicator()

    /**
     * Both lists keep the latest emission, so switching modes can show the other list at once
     * without waiting for a new emission.
     */
    private var profiles: List<ProfileRealmModel> = emptyList()
    private var filteredProfiles: List<ProfileRealmModel> = emptyList()

    private val unfilteredPaginator: ProfilePaginator by lazy { profilePaginatorFactory.invoke() }
    /**
     * Null until first read while filtering, and reset to null on each new non-empty query, so the
     * next read builds a paginator for that query.
     */
    private var filteredPaginator: ProfilePaginator? = null
    /**
     * Holds the most recent fetch, so a query change can cancel a fetch still running for the
     * previous query.
     */
    private var fetchingDestroyable: Destroyable? = null

    private var isFiltering: Boolean = false
    private var filterQuery: String = ""

    private val paginator: ProfilePaginator
        get() = if (isFiltering) {
            // Here isFiltering is always true, so the factory gets the current query and true.
            filteredPaginator ?: profilePaginatorFactory.invoke(filterQuery, isFiltering).also { filteredPaginator = it }
        } else {
            unfilteredPaginator
        }

    override val viewStateReducer get() = UserDirectoryViewStateReducer

    override fun initNewViewState() = UserDirectoryViewState(
        profiles = PartialUserDirectoryViewState.Profiles(emptyList()),
        dataLoading = PartialUserDirectoryViewState.DataLoading(false),
        inviteButtonVisible = PartialUserDirectoryViewState.InviteButtonVisible(false),
        filtering = PartialUserDirectoryViewState.Filtering(false),
    )

    fun initialize(initialQuery: String?) {
        // Disposes subscriptions from an earlier call, so repeated initialization does not stack
        // observers.
        destroyer.destroy()

        // Runs before the observers start, so isFiltering is already correct when the first
        // emissions arrive.
        setFilterQuery(initialQuery.orEmpty())
        initDataObserver()
    }

    private fun initDataObserver() {
        observeProfilesUseCase
            .invoke(ObserveProfilesUseCase.Params(isFiltered = false))
            .map { it.filterNot(ProfileRealmModel::isBlockedByCurrentUser) }
            .subscribe(::onProfilesChanged)
            .ownedBy(destroyer)

        observeProfilesUseCase
            .invoke(ObserveProfilesUseCase.Params(isFiltered = true))
            .map { it.filterNot(ProfileRealmModel::isBlockedByCurrentUser) }
            .subscribe(::onFilteredProfilesChanged)
            .ownedBy(destroyer)

        // View state
        dataLoadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialUserDirectoryViewState.DataLoading(it)) }
            .ownedBy(destroyer)

        showInviteButtonUseCase.invoke()
            .subscribe(
                { updatePartialViewState(PartialUserDirectoryViewState.InviteButtonVisible(it)) },
                { logException(it) }
            )
            .ownedBy(destroyer)
    }

    private fun onProfilesChanged(value: List<ProfileRealmModel>) {
        profiles = value
        if (!isFiltering) updateProfilesInViewState(profiles)
        // Load more when the local page isn't full yet or the cached data is stale
        if (value.size < DB_PAGE_SIZE || value.shouldUpdate()) fetchMoreProfiles()
    }

    private fun onFilteredProfilesChanged(value: List<ProfileRealmModel>) {
        filteredProfiles = value
        // While not filtering, the list is only stored for a later switch to search mode.
        if (isFiltering) updateProfilesInViewState(profiles = value)
    }

    private fun updateProfilesInViewState(profiles: List<ProfileRealmModel>) {
        val profileItems = profileListItemsMapper.invoke(profiles = profiles)
        updatePartialViewState(PartialUserDirectoryViewState.Profiles(profileItems))
    }

    private fun fetchMoreProfiles() {
        // fetchMore may return null. In that case nothing is subscribed and fetchingDestroyable
        // keeps its earlier value. Failures show the no-connection error.
        paginator.fetchMore()
            ?.bindLoadingIndicator(dataLoadingIndicator)
            ?.subscribe(
                { },
                { handleError(it, R.string.error_no_connection) }
            )
            ?.also { fetchingDestroyable = it.ownedBy(destroyer) }
    }

    private fun setFilterQuery(value: String) {
        // An unchanged query is ignored, so retyping the same trimmed text does not refetch.
        if (filterQuery != value) {
            val isFiltering = value.isNotEmpty()
            // Runs while filterQuery still holds the old value. That is harmless because
            // setFiltering only swaps the displayed list and never reads the paginator.
            setFiltering(isFiltering)

            filterQuery = value

            if (isFiltering) {
                // For example, going from "al" to "ali" cancels the "al" fetch and drops its
                // paginator, so the fetch below pages results for "ali".
                fetchingDestroyable?.destroy()
                filteredPaginator = null
                fetchMoreProfiles()
            } else {
                // An empty query clears the stored filtered profiles.
                clearFilteredProfilesUseCase()
                    .subscribe()
                    .ownedBy(destroyer)
            }
        }
    }

    private fun setFiltering(value: Boolean) {
        if (isFiltering != value) {
            isFiltering = value

            // This local shadows the field and picks the list for the new mode.
            val profiles = if (value) filteredProfiles else profiles
            updateProfilesInViewState(profiles)
            updatePartialViewState(PartialUserDirectoryViewState.Filtering(value))
        }
    }

    fun onProfileClicked(userId: String) {
        openLink(UrlRepository.profileUrl(userId))
    }

    fun onInviteButtonClicked() {
        openLink(UrlRepository.inviteUserUrl())
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    override fun onSearchQueryTyped(query: String) {
        // Typed text is trimmed but submitted text is not. Typing "bob " stores "bob", and
        // submitting "bob " then counts as a new query and fetches again.
        setFilterQuery(query.trim())
    }

    override fun onSearchQuerySubmitted(query: String) {
        setFilterQuery(query)
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    fun onBackPressed() {
        if (isFiltering) {
            // Clears the query, which leaves search mode, then tells the view to reset its search
            // field.
            setFilterQuery("")
            emitEvent(UserDirectoryEvent.ResetSearch)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onMenuCreated() {
        if (isFiltering) {
            // Restores the search field text when the menu is rebuilt during a search.
            emitEvent(UserDirectoryEvent.SetSearchQuery(filterQuery))
        }
    }

    companion object {
        /**
         * Local list size below which unfiltered emissions trigger a remote fetch.
         */
        private const val DB_PAGE_SIZE = 40
    }
}
