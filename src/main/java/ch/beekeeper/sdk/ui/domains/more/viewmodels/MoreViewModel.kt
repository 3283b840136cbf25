/*
 * Drives the More screen by turning feature flags, observed menu items and user taps into
 * view-state updates, opened links and emitted events. initialize starts the item observer, then
 * brings navigation extensions up to date and fetches them. The stored filter query feeds the item
 * observer, onStart and onBackPressed. Logout goes through a dialog placed in the Dialog partial
 * state; the dialog callbacks clear it, record the outcome and may emit Logout. Subscriptions are
 * tied to destroyer.
 */
package ch.beekeeper.sdk.ui.domains.more.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.analytics.domains.MoreAnalytics
import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.authentication.dialog.LogoutDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.account.extensions.tenantOrDomainName
import ch.beekeeper.sdk.ui.domains.account.extensions.userDisplayNameOrPlaceholder
import ch.beekeeper.sdk.ui.domains.more.adapters.ObserveFilteredMoreItemsUseCase
import ch.beekeeper.sdk.ui.domains.more.events.MoreEvent
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.usecases.ClickNavigationExtensionUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.FetchNavigationExtensionsUseCase
import ch.beekeeper.sdk.ui.domains.more.usecases.UpdateNavigationExtensionsIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.more.viewstate.MoreViewState
import ch.beekeeper.sdk.ui.domains.more.viewstate.MoreViewStateReducer
import ch.beekeeper.sdk.ui.domains.more.viewstate.PartialMoreViewState
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.utils.support.SupportEmailComposer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import javax.inject.Inject

class MoreViewModel @Inject constructor(
    application: Application,
    private val featureFlags: FeatureFlags,
    private val observeFilteredMoreItemsUseCase: ObserveFilteredMoreItemsUseCase,
    private val clickNavigationExtensionUseCase: ClickNavigationExtensionUseCase,
    private val updateNavigationExtensionsIfNeededUseCase: UpdateNavigationExtensionsIfNeededUseCase,
    private val fetchNavigationExtensionsUseCase: FetchNavigationExtensionsUseCase,
    private val userPreferences: UserPreferences,
    private val moreAnalytics: MoreAnalytics,
    private val userSessionAnalytics: UserSessionAnalytics,
    private val userSession: UserSession,
    private val supportEmailComposer: SupportEmailComposer,
) : BaseActivityViewModel<MoreViewState, PartialMoreViewState>(application), WithDialog {

    /**
     * Last query passed to onFilterQueryChanged while the shortcuts filter flag is on; onStart
     * re-sends it and onBackPressed reads it.
     */
    private var filterQuery: String? = null
    /**
     * Makes initialize run once, so repeated calls don't start a second item observer or a second
     * update-and-fetch chain.
     */
    private var initialized: Boolean = false
    /**
     * Handle to the current items subscription, kept so a new filter query can replace the old
     * stream instead of adding another one.
     */
    private var itemsObserverDestroyable: Destroyable? = null

    override val viewStateReducer: MoreViewStateReducer
        get() = MoreViewStateReducer

    /**
     * Search and filter are never both visible: search needs external search on and the shortcuts
     * filter off. With both flags true, searchVisible is false and filterVisible is true.
     */
    override fun initNewViewState(): MoreViewState {
        return MoreViewState(
            items = PartialMoreViewState.Items(emptyList()),
            searchVisible = PartialMoreViewState.SearchVisible(
                featureFlags.isExternalSearchEnabled() && !featureFlags.isShortcutsFilterEnabled(),
            ),
            filterVisible = PartialMoreViewState.FilterVisible(featureFlags.isShortcutsFilterEnabled()),
            emptyState = PartialMoreViewState.EmptyState(false),
            dialog = PartialMoreViewState.Dialog(null),
        )
    }

    fun initialize() {
        if (initialized) return
        initialized = true
        refreshFilteredItemsObserver()
        // The fetch is subscribed only after the update completes. If the update fails, the error
        // is logged and no fetch happens in this call.
        updateNavigationExtensionsIfNeededUseCase.invoke()
            .subscribe(
                {
                    fetchNavigationExtensionsUseCase.invoke()
                        .subscribeWithExceptionLogging()
                        .ownedBy(destroyer)
                },
                { throwable -> logException(throwable) },
            )
            .ownedBy(destroyer)
    }

    private fun refreshFilteredItemsObserver(filterQuery: String? = null) {
        // Destroying the previous subscription first leaves only one query's results writing
        // Items. Otherwise results for an old query could overwrite newer ones.
        itemsObserverDestroyable?.destroy()
        itemsObserverDestroyable = observeFilteredMoreItemsUseCase
            .invoke(ObserveFilteredMoreItemsUseCase.Params(filterQuery))
            .subscribe(
                { items ->
                    updatePartialViewState(PartialMoreViewState.Items(items))
                    // An empty list shows the empty state only with the shortcuts filter on. With
                    // the flag off, an empty list sets Items to empty and hides the empty state.
                    updateEmptyState(items.isEmpty() && featureFlags.isShortcutsFilterEnabled())
                },
                { handleError(it) }
            )
            .ownedBy(destroyer)
    }

    /**
     * Sends the filter-specific title and subtitle each time; the visible flag decides whether
     * they show.
     */
    private fun updateEmptyState(visible: Boolean) {
        updatePartialViewState(
            PartialMoreViewState.EmptyState(
                visible,
                StringResLocalizable(R.string.title_more_empty_state_filter_active),
                StringResLocalizable(R.string.subtitle_more_empty_state_filter_active),
            )
        )
    }

    /**
     * Action ids not listed here fall to else and do nothing, so a new ActionId needs its own
     * branch here to have an effect.
     */
    fun onIconButtonClicked(actionId: ActionId) {
        when (actionId) {
            ActionId.PROFILE -> openUserProfile()
            ActionId.USER_DIRECTORY -> openUserDirectory()
            ActionId.INVITE_USER -> openInviteUser()
            ActionId.MY_COMPANY_ID -> openPeerToPeerOnboardingPage()
            ActionId.SETTINGS -> openSettings()
            ActionId.CONTACT_ADMIN -> sendEmailToSystemAdmin()
            ActionId.CONTACT_SUPPORT -> openHelpAndSupport()
            ActionId.INFORMATION -> openInformationPage()
            ActionId.RESTART_ONBOARDING -> restartOnboarding()
            ActionId.LOGOUT -> showLogoutDialog()
            else -> Unit
        }
    }

    /**
     * With the flag off the query is neither stored nor applied, so onBackPressed still sees the
     * previous filterQuery.
     */
    fun onFilterQueryChanged(newQuery: String?) {
        if (featureFlags.isShortcutsFilterEnabled()) {
            filterQuery = newQuery
            refreshFilteredItemsObserver(newQuery)
        }
    }

    private fun openUserProfile() {
        moreAnalytics.trackMoreYourProfileClicked()
        openLink(UrlRepository.profileUrl(userPreferences.userId))
    }

    private fun openUserDirectory() {
        moreAnalytics.trackMoreUserDirectoryClicked()
        openLink(UrlRepository.profilesUrl())
    }

    private fun openSettings() {
        moreAnalytics.trackMoreSettingsClicked()
        openLink(UrlRepository.settingsUrl())
    }

    private fun sendEmailToSystemAdmin() {
        supportEmailComposer.sendEmailIntent(context)
    }

    private fun openHelpAndSupport() {
        openLink(UrlRepository.helpAndSupportUrl())
    }

    private fun openInformationPage() {
        openLink(UrlRepository.informationUrl())
    }

    private fun openInviteUser() {
        openLink(UrlRepository.inviteUserUrl())
    }

    private fun openPeerToPeerOnboardingPage() {
        moreAnalytics.trackMoreMyCompanyIdClicked()
        // A tenant URL that takeUnlessEmpty turns into null opens nothing, but the click has
        // already been tracked.
        val companyUrl = userPreferences.tenantConfig.general.url.takeUnlessEmpty()?.toUri()
        if (companyUrl != null) {
            openLink(UrlRepository.peerToPeerOnboardingUrl(companyUrl))
        }
    }

    private fun openSearch() {
        openLink(UrlRepository.searchUrl())
    }

    private fun showLogoutDialog() {
        moreAnalytics.trackMoreLogOutClicked()
        // The display name is localized through the view model's context before it goes into the
        // dialog config.
        val userName = userSession.userCredentials.userDisplayNameOrPlaceholder.localize(context).toString()
        val tenantOrDomainName = userSession.userCredentials.tenantOrDomainName
        updatePartialViewState(PartialMoreViewState.Dialog(LogoutDialogConfig.create(userName, tenantOrDomainName)))
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every dialog event clears the dialog first. Only the positive and negative alert buttons
        // are tracked, and only positive leads to logout. Any other event just dismisses the
        // dialog.
        dismissDialog()
        if (event is AlertDialogButtonClicked && event.button == AlertDialogButtonClicked.Button.POSITIVE) {
            userSessionAnalytics.trackLogOutPromptConfirmed()
            logout()
        }
        if (event is AlertDialogButtonClicked && event.button == AlertDialogButtonClicked.Button.NEGATIVE) {
            userSessionAnalytics.trackLogOutPromptAborted()
        }
    }

    private fun logout() {
        emitEvent(BaseActivityEvent.Logout)
    }

    override fun onDialogCancelled(dialogId: String) {
        // Only a cancel with the id "logout_dialog" counts as an aborted logout; the dialog state
        // is cleared for any id.
        if (dialogId == "logout_dialog") userSessionAnalytics.trackLogOutPromptAborted()
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialMoreViewState.Dialog(null))
    }

    /**
     * Does nothing while external search is disabled, even if the button is shown.
     */
    fun onSearchButtonClicked() {
        if (featureFlags.isExternalSearchEnabled()) {
            openSearch()
        }
    }

    private fun restartOnboarding() {
        emitEvent(MoreEvent.RestartOnboarding)
    }

    /**
     * The use case resolves the extension id to a URL. Success opens that URL; a failure goes to
     * handleError.
     */
    fun onNavigationExtensionClicked(navigationExtensionId: String) {
        clickNavigationExtensionUseCase.invoke(
            ClickNavigationExtensionUseCase.Params(navigationExtensionId = navigationExtensionId)
        )
            .subscribe(
                { url -> openLink(url) },
                { throwable -> handleError(throwable) },
            )
            .ownedBy(destroyer)
    }

    /**
     * Re-sends the stored query, which may be null, so the header text matches the filter that is
     * still applied.
     */
    fun onStart() {
        emitEvent(MoreEvent.UpdateFilterHeaderText(filterQuery))
    }

    fun onBackPressed(): Boolean {
        // Only a non-empty query counts. "abc" clears the filter, resets the header and returns
        // true. A null or "" query changes nothing and returns false.
        val removedFilterQuery = filterQuery?.isNotEmpty() == true
        if (removedFilterQuery) {
            onFilterQueryChanged(null)
            emitEvent(MoreEvent.UpdateFilterHeaderText(null))
        }
        return removedFilterQuery
    }
}
