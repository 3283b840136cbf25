/*
 * Shows a list of profiles on top of a generic list fragment, with an optional search bar. The
 * list's ListDataWrapper stays fixed while loadProfiles swaps its inner data for a new profile
 * query and resets the iterator to reload it. Typed text is debounced through the shared handler
 * and the single loadQuery runnable, while a submit loads at once. Profile ids from
 * blockedProfileIdsProvider are hidden in the adapter. The search bar shows only while the network
 * is connected, and its listeners are attached and detached through the restarter.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.ListDataWrapper
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated(message = "Use BaseFragment with MVI pattern instead")
abstract class BaseProfilesFragment : BaseListFragment<ProfileRealmModel>() {

    companion object {
        /**
         * Debounce window: a reload runs only after this long with no further text changes.
         */
        private val SEARCH_DELAY = 700.milliseconds
        const val ARG_INITIAL_SEARCH = "search"
    }

    /**
     * When true and a current user is found, that user's id is passed to the profile query.
     */
    protected open val isCurrentUserExcluded: Boolean = false
    protected open val isSearchable: Boolean = false

    private var searchView: SearchView? = null
    private var queryString: String? = null
    /**
     * Last query actually sent to getProfiles; it starts as null, matching the initial
     * getProfiles(null) data.
     */
    private var previousQueryString: String? = null

    @Inject
    lateinit var blockedProfileIdsProvider: BlockedProfileIdsProvider

    /**
     * Lazy with context!!, so the first access must happen while the fragment has a context.
     */
    protected val adapter: ProfileAdapter by lazy { ProfileAdapter(context!!, glide) }
    private val userController: UserController by lazy {
        destroyer.own(UserController(context!!))
    }
    private val profileController: ProfileController by lazy { ProfileController(context!!) }

    /**
     * The wrapper gives createItems one stable object while loadProfiles replaces its data on each
     * new query.
     */
    private val profiles: ListDataWrapper<ProfileRealmModel> by lazy {
        ListDataWrapper(getProfiles(null))
    }
    private val initialQuery: String? by bindOptionalArgument(ARG_INITIAL_SEARCH)

    /**
     * Kept as one instance so removeCallbacks can cancel a pending post of it.
     */
    private val loadQuery = Runnable {
        loadProfiles()
    }

    override val layoutResource: Int = R.layout.base_profiles_fragment

    override fun createController(): BaseController {
        return profileController
    }

    override fun createItems(): ListData<ProfileRealmModel> {
        return profiles
    }

    override val emptyMarker: View by lazy {
        super.emptyMarker.apply {
            if (isSearchable) {
                (this as? TextView)?.setText(R.string.status_no_results)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeBlockedProfileIds()

        if (isSearchable) {
            // An initial search argument goes through the same takeUnlessEmpty step as typed
            // queries, and the load is posted rather than run inline.
            queryString = initialQuery.takeUnlessEmpty()
            handler.post(loadQuery)

            // Connectivity is collected only while the fragment is at least STARTED, and each
            // change re-evaluates search bar visibility.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    withContext(Dispatchers.Main) {
                        network.connectivityChanges.collect {
                            updateSearchbarVisibility()
                        }
                    }
                }
            }
        }
    }

    private fun observeBlockedProfileIds() {
        blockedProfileIdsProvider
            .observeBlockedProfileIds()
            .subscribe { adapter.setHiddenUserIds(it) }
            .ownedBy(destroyer)
    }

    private fun getProfiles(query: String?): ListData<ProfileRealmModel> {
        if (isCurrentUserExcluded) {
            val currentUser = userController.getCurrentUser()
            // If no current user is available, the unfiltered query is used.
            if (currentUser.hasItem()) {
                return profileController.getProfiles(query, currentUser.item!!.id)
            }
        }
        return profileController.getProfiles(query)
    }

    override fun createAdapter(): ProfileAdapter {
        return adapter
    }

    override fun setupClickListeners() {
        adapter.onItemClickListener = {
            onUserClicked(it)
        }
    }

    protected open fun onUserClicked(user: ProfileRealmModel) {
        LinkHandler.handle(context!!, user.getProfileUrl())
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        if (isSearchable) {
            inflateMenu(menu, R.menu.user_search)
            initSearchView(menu)
        }
    }

    protected fun initSearchView(menu: Menu) {
        // Until the menu is created, searchView is null and the null-safe calls on it do nothing.
        searchView = menu.findItem(R.id.action_search).actionView as SearchView?

        queryString?.let {
            searchView?.setQuery(it, false)
            searchView?.isIconified = false
        }

        val searchQueryListener = object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                hideSoftKeyboard()

                // Cancels any debounced load still waiting, so a submit triggers one immediate
                // load.
                handler.removeCallbacks(loadQuery)
                setSearchQuery(query)
                loadProfiles()

                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                handler.removeCallbacks(loadQuery)
                setSearchQuery(query)
                // Each change restarts the timer, so typing "a" then "b" within 700 ms causes only
                // one load, for "ab".
                handler.postDelayed(loadQuery, SEARCH_DELAY)

                return true
            }
        }

        // Listeners are set on start and removed on stop, so text changes while stopped schedule
        // no loads.
        restarter.own(object : Restartable {

            override fun start() {
                searchView?.setOnQueryTextListener(searchQueryListener)
                searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
                    onSearchFocusChanged(hasFocus)
                }
            }

            override fun stop() {
                searchView?.setOnQueryTextListener(null)
                searchView?.setOnQueryTextFocusChangeListener(null)
            }
        })

        updateSearchbarVisibility()
    }

    private fun setSearchQuery(query: String?) {
        queryString = query?.takeUnlessEmpty()
    }

    override fun handleBackPressed(): Boolean {
        // Back first clears an expanded search that has text and consumes the press; otherwise the
        // default handling runs.
        if (searchView != null && !searchView!!.isIconified) {
            if (!queryString.isNullOrEmpty()) {
                clearSearchQuery()
                return true
            }
        }
        return super.handleBackPressed()
    }

    protected fun clearSearchQuery() {
        // Setting an empty query goes through onQueryTextChange while the listener is attached,
        // which schedules a reload with a null query.
        if (!searchView?.query.isNullOrEmpty()) {
            searchView?.setQuery("", false)
            searchView?.isIconified = true
        }
    }

    private fun loadProfiles() {
        var wasInProgress = false

        // Example: with the previous query "an" and the current "ann", the data is replaced; if
        // both are null, only the iterator resets.
        if (previousQueryString != queryString) {
            previousQueryString = queryString
            profiles.data = getProfiles(queryString)
            // Records whether a load was already running when the data was swapped.
            wasInProgress = loadingIndicator.isInProgress
        }

        // On completion, a load that was in flight during the swap causes exactly one more queued
        // run of loadQuery.
        iterator.reset().subscribe({
            // A load was still running when the query changed, so run the query once more
            if (wasInProgress) {
                handler.removeCallbacks(loadQuery)
                handler.post(loadQuery)
            }
        }, errorHandler::handle).ownedBy(destroyer)
    }

    protected open fun onSearchFocusChanged(hasFocus: Boolean) {
        // Losing focus with an empty query collapses the search view back to its icon.
        if (!hasFocus && searchView!!.query.isEmpty()) {
            searchView?.isIconified = true
        }
    }

    private fun updateSearchbarVisibility() {
        // The search bar is hidden while offline.
        searchView?.setVisible(network.isConnected())
    }
}
