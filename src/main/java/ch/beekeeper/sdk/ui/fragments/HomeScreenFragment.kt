/*
 * Hosts the home tab: a web view showing the tenant's home page under an avatar toolbar, plus a
 * Compose placeholder that replaces it when the view model reports an offline state. onCreate
 * starts the user refresh loader, the notification-dot check and the view model's initial load.
 * onViewCreated wires the toolbar, loading indicator and avatar, loads the home URL, then starts
 * collecting view model state and events. Each state is stored in a Compose-observed field, and
 * only a change of isVisible swaps placeholder and web view. Open and close analytics follow both
 * start/stop and hidden changes.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.beekeeper.clients.shared.sdk.components.home.OfflineHomeViewEvent
import ch.beekeeper.clients.shared.sdk.components.home.OfflineHomeViewState
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType
import ch.beekeeper.sdk.core.analytics.domains.HomeScreenAnalytics
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.domains.home.HomeMoreItemUIModel
import ch.beekeeper.sdk.ui.domains.home.OfflineHomePlaceholder
import ch.beekeeper.sdk.ui.domains.home.OfflineHomeViewModel
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.toLocalizable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import com.github.kittinunf.result.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotterknife.bindView

@Suppress("TooManyFunctions")
class HomeScreenFragment : WebViewFragment(), TabReselectedListener, TabKeepAlive {

    @Inject lateinit var homeScreenAnalytics: HomeScreenAnalytics

    @Inject lateinit var shouldShowNotificationDotUseCaseType: ShouldShowNotificationDotUseCaseType

    internal val viewModel: OfflineHomeViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory)[OfflineHomeViewModel::class.java]
    }

    /**
     * Compose-observed copy of the latest view model state: assigning it recomposes the
     * placeholder, and it is the baseline for spotting visibility changes. It belongs to the
     * fragment, so it outlives a recreated view.
     */
    private var viewState by mutableStateOf(OfflineHomeViewState())

    override val screenName = SCREEN_NAME

    override val hasFixedSizeToolbar = true

    override val toolbarType = ToolbarColors.ToolbarType.HOME_SCREEN

    /**
     * Built once from the feature-flagged home URL, made absolute with the credentials' domain and
     * https setting. Reused both for the first load and whenever the web view is shown again.
     */
    override val initialUri: Uri by lazy {
        UrlRepository
            .homeUrl(featureFlags)
            .toAbsolute(apiCredentials.domainName, apiCredentials.https)
    }

    /**
     * Owned by destroyer, so its lifetime is tied to that destroyer; being lazy, it needs an
     * attached context on first access.
     */
    internal val userController by lazy {
        requireContext().let(::UserController).let(destroyer::own)
    }

    /**
     * Shared item: the DataLoader refreshes it, and the observer set up in onViewCreated redraws
     * the avatar when it changes.
     */
    internal val userData: SingleItemData<UserRealmModel> by lazy {
        userController.getCurrentUser()
    }

    private val logoUrl: String by lazy {
        preferences.tenantConfig.styling.logo
    }

    override val layoutResource = R.layout.home_screen_fragment

    internal val avatarToolbar by bindView<AvatarToolbar>(R.id.toolbar)

    private val loadingView by bindView<View>(R.id.beekeeper_loading)

    private val offlinePlaceholder by bindView<ComposeView>(R.id.offline_placeholder)

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataLoading()

        // Launched in the fragment's scope, not the view's, so the initial load runs once per
        // fragment creation and not again when the view is recreated.
        lifecycleScope.launch {
            viewModel.initialLoad()
        }
    }

    private fun setupDataLoading() {
        // Refreshes the current user only when the cached data is outdated
        restarter.own(
            DataLoader(requireContext()) {
                userController.shouldUpdate(userData).onTrue {
                    userController.update(userData)
                }
            }
        )

        loadNotificationDot()
    }

    private fun loadNotificationDot() {
        lifecycleScope.launch {
            // Runs the check each time the fragment reaches STARTED and cancels it on stop, so the
            // dot is refreshed on every return to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main) {
                    // With no signed-in user the block ends without touching the dot.
                    val userId = userSession.user?.id ?: return@withContext

                    when (val result = shouldShowNotificationDotUseCaseType(userId)) {
                        is Result.Success -> avatarToolbar.setNotificationsDot(result.value)
                        is Result.Failure -> result.error
                    }
                }
            }
        }
    }

    /**
     * Only the shadow event is handled here; every other bridge event goes to the base web view
     * fragment.
     */
    override fun handleBridgeEvent(event: BridgeEvent) {
        if (event is BridgeEvent.ShowToolbarShadowEvent) {
            showToolbarShadow(event.show)
        } else {
            super.handleBridgeEvent(event)
        }
    }

    private fun showToolbarShadow(show: Boolean) {
        // When appBar is null nothing changes; otherwise the elevation is either the collapsed app
        // bar dimension or flat.
        appBar?.elevation = when {
            show -> dimen(R.dimen.app_bar_elevation_collapsed).toFloat()
            else -> 0F
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(preferences.tenantConfig.general.name)
        // Owned by viewRestarter, so this binding and the avatar binding below are tied to the
        // view's lifetime.
        viewRestarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { loadingView.setVisible(it) })
        viewRestarter.own(RestarterUtil.attach(userData) { updateAvatarView() })
        updateLogoView()
        avatarToolbar.setTitleClickListener { onTitleClicked() }
        // Starts flat; the web page can raise the shadow later through a bridge event.
        showToolbarShadow(false)

        if (toolbarRoundedCornersView != null) {
            toolbarRoundedCornersView!!.setToolbarType(toolbarType)
        }

        // The home page is loaded before the offline placeholder is set up, so the web view starts
        // loading even if the placeholder then hides it.
        loadUrl(initialUri)

        initOfflinePlaceholder()
    }

    /**
     * Uses the view lifecycle scope, so collection stops with the view and a new view starts a
     * fresh collector.
     */
    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { handleOfflineStateChange(it) }
        }
    }

    /**
     * Only a change of isVisible touches the views. Example: stored false, new true shows the
     * placeholder and hides the web view; a later state with new items but isVisible still true
     * only updates viewState, which recomposes the placeholder content.
     */
    internal fun handleOfflineStateChange(offlineHomeViewState: OfflineHomeViewState) {
        val isVisibilityChange = viewState.isVisible != offlineHomeViewState.isVisible
        viewState = offlineHomeViewState
        if (isVisibilityChange) {
            updateOfflinePlaceholderVisibility(viewState.isVisible)
        }
    }

    private fun updateOfflinePlaceholderVisibility(isVisible: Boolean) {
        // The rounded corners view is shown and hidden together with the placeholder.
        offlinePlaceholder.visibility = if (isVisible) View.VISIBLE else View.GONE

        toolbarRoundedCornersView?.visibility = if (isVisible) View.VISIBLE else View.GONE

        // The web view's visibility is derived from the placeholder's, so the two always end up
        // opposite.
        updateWebViewVisibility(offlinePlaceholder.visibility != View.VISIBLE)
    }

    private fun updateWebViewVisibility(isVisible: Boolean) {
        val isCurrentlyVisible = webView.visibility == View.VISIBLE
        // Compared first so an already visible web view is not reloaded.
        if (isCurrentlyVisible != isVisible) {
            webView.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                // Each time the web view comes back, for example when the offline state ends, the
                // home page is reloaded from the start.
                loadUrl(initialUri)
            }
        }
    }

    private fun subscribeToEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event is turned into an internal URL and opened through LinkHandler; the forms
            // URL also gets the localized forms title.
            viewModel.event.collect { viewEvent ->
                when (viewEvent) {
                    is OfflineHomeViewEvent.OpenChats -> {
                        LinkHandler.handle(requireContext(), UrlRepository.chatsUrl())
                    }

                    is OfflineHomeViewEvent.OpenOfflineForms -> {
                        LinkHandler.handle(
                            requireContext(),
                            UrlRepository.formsUrl(
                                getString(
                                    R.string.title_forms
                                )
                            )
                        )
                    }

                    is OfflineHomeViewEvent.OpenStreams -> {
                        LinkHandler.handle(requireContext(), UrlRepository.streamsUrl())
                    }
                }
            }
        }
    }

    private fun initOfflinePlaceholder() {
        // The collector acts only on changes, so when a recreated view starts while viewState is
        // already visible, the matching re-emitted state would not show the placeholder; this
        // applies it directly.
        if (viewState.isVisible) {
            updateOfflinePlaceholderVisibility(true)
        }
        collectState()
        subscribeToEvents()

        offlinePlaceholder.setContent {
            // Keyed on the raw value, so the localizable is rebuilt only when the title or
            // subtitle changes.
            val title = remember(viewState.title) { viewState.title.toLocalizable() }
            val subTitle = remember(viewState.subtitle) { viewState.subtitle.toLocalizable() }
            // Remembered without a key, so the same click lambda is kept across recompositions and
            // forwards the item's event to the view model.
            val onItemClick = remember { { item: HomeMoreItemUIModel -> viewModel.onClick(item.viewEvent) } }
            // Rebuilt only when the items list changes; each item becomes a UI model with a
            // localized title and a drawable id, wrapped in ImmutableList.
            val items = remember(viewState.items) {
                viewState.items
                    .map {
                        HomeMoreItemUIModel(
                            it.title.toLocalizable(),
                            it.image.toDrawableId(),
                            it.viewEvent
                        )
                    }
                    .let(::ImmutableList)
            }
            ModernBeekeeperComposeTheme(colors.composeModernTenantColors) {
                OfflineHomePlaceholder(
                    title = title,
                    subtitle = subTitle,
                    items = items,
                    onItemClick = onItemClick
                )
            }
        }
    }

    private fun updateAvatarView() {
        // Without a loaded user or an avatar, the toolbar keeps whatever avatar it already shows.
        userData.item?.avatar?.let { avatarToolbar.setAvatarUrl(it, glide) }
    }

    private fun updateLogoView() {
        if (featureFlags.shouldShowHomeScreenBrandLogo()) {
            avatarToolbar.setLogoUrl(logoUrl, glide)
        }
    }

    internal fun onTitleClicked() {
        // With multi-login the title opens the account page; otherwise it opens the current user's
        // profile. If user data is not loaded yet, nothing opens and nothing is tracked.
        if (featureFlags.isMultiLoginEnabled()) {
            homeScreenAnalytics.trackHomeScreenAccountButtonClicked()
            LinkHandler.handle(requireContext(), UrlRepository.accountUrl())
        } else {
            userData.item?.let {
                homeScreenAnalytics.trackHomeScreenProfileClicked()
                LinkHandler.handle(requireContext(), UrlRepository.profileUrl(it.id))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.home_screen_fragment)
        // The search entry is always inflated but shown only when external search is enabled.
        menu.findItem(R.id.menubtn_search).isVisible = featureFlags.isExternalSearchEnabled()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the search item is consumed here; other items go to the superclass.
        return when (item.itemId) {
            R.id.menubtn_search -> {
                openSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openSearch() {
        homeScreenAnalytics.trackHomeScreenSearchClicked()
        LinkHandler.handle(requireContext(), UrlRepository.searchUrl())
    }

    override fun onTabReselected() {
        // Scrolls the web view back to the top on a second tap of the tab, but only when it is
        // available.
        if (!isWebViewAvailable()) return
        webView.scrollTo(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Skipped while hidden, because hidden transitions are tracked in onHiddenChanged; this
        // keeps a hidden tab from being counted as opened or closed again.
        if (!isHidden) {
            homeScreenAnalytics.trackHomeScreenOpened()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isHidden) {
            homeScreenAnalytics.trackHomeScreenClosed()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Without a web view this returns before the analytics calls, so that hidden change is not
        // tracked.
        if (!isWebViewAvailable()) return

        if (hidden) {
            // The web view is paused while the tab is hidden and resumed when it is shown again.
            webView.onPause()
            homeScreenAnalytics.trackHomeScreenClosed()
        } else {
            webView.onResume()
            homeScreenAnalytics.trackHomeScreenOpened()
        }
    }

    class Builder : FragmentBuilder<HomeScreenFragment> {

        override fun build() = HomeScreenFragment()
    }

    companion object {
        /**
         * Used as this fragment's screenName.
         */
        const val SCREEN_NAME = "Home Screen"
    }
}
