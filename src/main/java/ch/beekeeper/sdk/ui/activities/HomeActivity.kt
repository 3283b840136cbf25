/*
 * Hosts the signed-in home screen. It builds a bottom navigation bar from copies of the provider's
 * tab configs and drives a tab content view through a fragment adapter, with the bar's switch and
 * reselect callbacks routed to the tab fragments. For authenticated users, onCreate registers
 * status, sync and stream loaders with the restarter, shows onboarding and fetches prompts
 * whenever the lifecycle reaches STARTED. On first creation only, it also schedules delayed Play
 * Services and push-notification checks. Incoming intents go to an IntentHandler built with this
 * activity as its performer; the sharing overrides then store pending text or files in fields that
 * survive recreation through the saved-instance bundle. Results from the post editor, stream
 * selector, announcement screen and onboarding video return through onActivityResult, keyed by the
 * companion's request codes.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.database.usecases.DeleteUnusedRealmFilesUseCase
import ch.beekeeper.sdk.core.domains.prompts.triggers.PromptTrigger
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreStreamsUseCase
import ch.beekeeper.sdk.core.model.prompts.dto.Prompt
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.GlideUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.HomeTabAdapter
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.controllers.StatusController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.SyncController
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.customviews.TabContentView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.domains.more.workers.NavigationExtensionSyncWorker
import ch.beekeeper.sdk.ui.domains.prompts.usecases.FetchPromptsUseCase
import ch.beekeeper.sdk.ui.domains.prompts.utils.PromptHandler
import ch.beekeeper.sdk.ui.domains.streams.comments.usecases.ClearCommentDraftFileUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker
import ch.beekeeper.sdk.ui.pushnotifications.usecases.TrackPushNotificationClickedUseCase
import ch.beekeeper.sdk.ui.sharing.SharingTargetConfig
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.Completable
import kotterknife.bindView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class HomeActivity :
    BaseActivity(),
    MoreFragment.TabHost,
    IntentHandler.Performer {
    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.FadeOnOpenSystemClose

    @Inject lateinit var fetchPromptsUseCase: FetchPromptsUseCase

    @Inject lateinit var promptHandler: PromptHandler

    @Inject lateinit var fetchAndStoreStreamsUseCase: FetchAndStoreStreamsUseCase

    @Inject lateinit var deleteUnusedRealmFilesUseCase: DeleteUnusedRealmFilesUseCase

    @Inject lateinit var trackPushNotificationClicked: TrackPushNotificationClickedUseCase

    @Inject lateinit var homeTabProvider: HomeTabProvider

    @Inject lateinit var clearCommentDraftFileUseCase: ClearCommentDraftFileUseCase
    @Inject lateinit var appPreferences: AppPreferences

    @Inject lateinit var onboardingAnalytics: OnboardingAnalytics

    @Inject lateinit var navigationExtensionUpdateSyncStarter: NavigationExtensionSyncWorker.Starter

    @Inject lateinit var sharingTargetProvider: SharingTargetProvider

    @Inject lateinit var sharingAnalytics: SharingAnalytics

    // Whether the status announcement or update was already handled.
    private var updateHandled = false
    /**
     * Read from the saved bundle in onCreate before setupTabs uses it. The default 0 selects the
     * first tab, and an index past the end of bottomBarTabConfigs makes getOrNull return null, so
     * no tab is switched.
     */
    private var activeTabIndexToRestore = 0

    /**
     * Pending share content held while a selector is open. The select methods set text and files
     * so that only one of them is non-null, except sendIntoChat, which sets both.
     * handleStreamSelectionForSharing consumes and clears them, and onSaveInstanceState keeps them
     * across recreation.
     */
    private var sharedText: String? = null
    private var sharedFileUris: List<Uri>? = null

    private val tabContentView: TabContentView by bindView(R.id.tab_content)
    private val navigationBar: BottomNavigationBar by bindView(R.id.nav_bar)
    /**
     * Filled once in setupTabs. The list order defines the indexes used by activeTabIndexToRestore
     * and switchToFirstTab. clearTabs empties it when the activity is destroyed.
     */
    private val bottomBarTabConfigs = mutableListOf<TabConfig>()

    private val onboardingUtil by lazy { OnboardingUtils(context) }

    private val adapter by lazy { HomeTabAdapter(supportFragmentManager, homeTabProvider) }

    /**
     * Owned by destroyer so it is released with the activity. statusData is observed in
     * setupStatus and also read by fetchStreams, handleUpdate, updateStatusViews and the
     * announcement result.
     */
    private val statusController by lazy { destroyer.own(StatusController(context)) }
    private val statusData by lazy { statusController.getStatus() }

    /**
     * This controller and its streams list only feed the unread badge in updateStreamsBadge;
     * setupStreamsLoading creates its own controller for loading.
     */
    private val streamController by lazy { destroyer.own(StreamController(context)) }
    private val streams by lazy { streamController.getStreams() }

    private val upgradeHandler by lazy { AppUpgradeHandler(context) }

    private val intentHandler by lazy { IntentHandler(this, this, sharingAnalytics) }

    private fun isOnboardingExperienceEnabled() = featureFlags.isOnboardingExperienceEnabled()

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate may already have finished the activity, and returning here skips the
        // layout and all setup for it.
        if (isFinishing) return

        // The fields are restored before setupTabs because it reads activeTabIndexToRestore, and
        // before handleUpdate so that a restored updateHandled stops the announcement from showing
        // again.
        if (savedInstanceState != null) {
            sharedText = savedInstanceState.getString(STATE_SHARED_TEXT)
            sharedFileUris = savedInstanceState.getParcelableArrayList(STATE_SHARED_FILES)
            updateHandled = savedInstanceState.getBoolean(STATE_UPDATE_HANDLED)
            activeTabIndexToRestore = savedInstanceState.getInt(STATE_ACTIVE_TAB_INDEX)
        }

        setContentView(R.layout.home_activity)

        // Tabs are set up for every user, while the loaders, prompts and onboarding below run only
        // when authenticated.
        setupTabs()

        if (isAuthenticated) {
            setupStatus()
            setupSync()
            setupStreamsLoading()
            showOnboarding()
            setupPrompts()
            clearCommentImageDraft()

            updateStreamsBadge()

            // One-off work (store and push checks, file cleanup, navigation extension sync) runs
            // only on a first creation, not after a configuration change recreates the activity.
            if (!isRecreated) {
                checkPlayStore()
                checkPushNotificationsActive()
                cleanUpFiles()
                navigationExtensionUpdateSyncStarter.start()
            }
        }

        // After recreation the launch intent has already been handled; later intents arrive
        // through onNewIntent.
        if (!isRecreated) {
            handleIntent(intent, isAppEntry = true)
        }

        // On destroy, each tab config is disowned from the restarter and the list is cleared.
        destroyer.own { clearTabs() }
    }

    private fun clearCommentImageDraft() {
        lifecycleScope.launch {
            clearCommentDraftFileUseCase.invoke()
        }
    }

    private fun setupTabs() {
        tabContentView.fragmentManager = supportFragmentManager
        tabContentView.adapter = adapter

        // Each TabConfig is copied so that the bar and restarter hold their own instances rather
        // than the provider's. The bar registration each addTab returns is owned by destroyer, and
        // each config is owned by restarter until clearTabs disowns it.
        homeTabProvider.getTabs()
            .map { it.copy() }
            .toCollection(bottomBarTabConfigs)
            .onEach {
                destroyer.own(navigationBar.addTab(it))
                restarter.own(it)
            }

        // Restores the saved tab. switchTab returns null while the view is not yet created, so the
        // restore may have no effect.
        bottomBarTabConfigs.getOrNull(activeTabIndexToRestore)?.id?.let { switchTab<BaseFragment>(it) }

        // On a switch, the content page follows the bar position, the tab's own onClicked runs,
        // and the offline indicator and toolbar colors are recomputed for the new tab.
        navigationBar.tabSwitchedListener = { tabId, position ->
            logDebug("Tab switched to " + tabId)
            tabContentView.setCurrentItem(position)

            // Call `onClicked` so the tab can run its own click logic
            homeTabProvider.getTabById(tabId)?.run { onClicked?.invoke() }

            updateTabDependentComponents()
        }

        // A reselect reaches the fragment only when it is resumed and implements
        // TabReselectedListener; otherwise it is ignored.
        navigationBar.tabReselectedListener = { _, position ->
            val item = adapter.getItem(position)
            if (item.isResumed && item is TabReselectedListener) {
                item.onTabReselected()
            }
        }
    }

    private fun clearTabs() {
        bottomBarTabConfigs.onEach { restarter.disown(it) }
        bottomBarTabConfigs.clear()
    }

    /**
     * Back is handled in order: the active fragment may consume it, otherwise a non-first tab
     * returns to the first tab, otherwise the base handling runs. For example, on tab 2 with a
     * fragment that does not consume it, tab 0 opens; on tab 0, super.onBackButton runs.
     */
    override fun onBackButton() {
        val activeTab = navigationBar.getActiveTabIndex()

        val fragment = adapter.getItem(activeTab)
        if ((fragment as? FragmentBackButtonListener)?.onBackButton(true) == true) {
            return
        }

        if (activeTab > 0 && switchToFirstTab()) {
            return
        }

        super.onBackButton()
    }

    private fun showOnboardingTour() {
        // The tour shows only with the onboarding flag on and only until the preference records it
        // as shown.
        if (isOnboardingExperienceEnabled() && !appPreferences.onboardingTourShown) {
            onboardingUtil.showOnboardingTour(this, navigationBar)
        }
    }

    /**
     * If the video was already seen, the flow goes straight to the tour. Otherwise a dialog offers
     * the video or a skip: starting the video passes REQUEST_SHOW_ONBOARDING_TOUR so the tour
     * follows through onActivityResult, and skipping marks the video shown, tracks it and shows
     * the tour.
     */
    private fun showOnboardingExperienceDialog() {
        if (!isOnboardingExperienceEnabled()) return
        if (appPreferences.onboardingVideoShown) showOnboardingTour()
        else {
            val dialog = onboardingUtil.createOnboardingVideoDialog(this)
            // Listeners are attached once the dialog is shown. The dialog layout must contain all
            // three button ids, or the non-null assertions throw, and the start button's
            // background must be a GradientDrawable for the color cast.
            dialog.setOnShowListener {
                val startVideoClickListener = View.OnClickListener {
                    showOnboardingVideo(REQUEST_SHOW_ONBOARDING_TOUR)
                    dialog.dismiss()
                }
                dialog.findViewById<ImageButton>(R.id.onboarding_play_button)!!
                    .setOnClickListener(startVideoClickListener)
                dialog.findViewById<Button>(R.id.start_video_onboarding_video_button)!!.run {
                    (background as GradientDrawable).setColor(colors.link)
                    setOnClickListener(startVideoClickListener)
                }
                dialog.findViewById<Button>(R.id.skip_video_onboarding_video_button)!!.setOnClickListener {
                    dialog.dismiss()
                    appPreferences.onboardingVideoShown = true
                    onboardingAnalytics.trackOnboardingVideoSkipped()

                    showOnboardingTour()
                }
            }

            // The keyboard is hidden before the dialog opens so it does not cover the dialog.
            hideSoftKeyboard()
            dialog.showIfPossible()
        }
    }

    private fun showOnboardingVideo(finishRequestCode: Int? = null) {
        // When the video is not eligible, the request code still goes to
        // handleOnboardingRequestCode, so a requested tour still appears without the video.
        if ((featureFlags.isOnboardingVideoEnabled() || isOnboardingExperienceEnabled()) && !appPreferences.onboardingVideoShown) {
            OnboardingVideoActivity.IntentBuilder().startActivity(this, finishRequestCode)
        } else {
            handleOnboardingRequestCode(finishRequestCode)
        }
    }

    private fun checkPlayStore() {
        // The warning is posted after DISPLAY_DELAY rather than shown during onCreate. The
        // runnable checks isFinishing and authentication again when it fires.
        handler.postDelayed(showPlayStoreWarningRunnable, PushNotificationAvailabilityChecker.DISPLAY_DELAY)
    }

    private fun checkPushNotificationsActive() {
        handler.postDelayed(
            showActivatePushNotificationsDialogRunnable,
            PushNotificationAvailabilityChecker.DISPLAY_DELAY,
        )
    }

    override fun onPause() {
        super.onPause()
        // Only the Play Store runnable is removed here; the push-notification runnable stays
        // queued and relies on its own isFinishing and isAuthenticated check.
        handler.removeCallbacks(showPlayStoreWarningRunnable)
    }

    private fun setupPrompts() {
        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled on stop,
            // so prompts are fetched again on every return to the foreground.
            // withContext(Dispatchers.Main) keeps handlePrompts on the main thread.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main) {
                    fetchPromptsUseCase().let { result ->
                        result.onSuccess { handlePrompts(it) }
                        result.exceptionOrNull()?.let { logError("Prompts couldn't be fetched due to: $it") }
                    }
                }
            }
        }
    }

    /**
     * Each prompt is evaluated against the current time. A returned URI is opened through
     * LinkHandler, and a null URI means the prompt needs no navigation.
     */
    private fun handlePrompts(prompts: List<Prompt>) {
        for (prompt in prompts) {
            val currentTime = Calendar.getInstance().time
            val uri = promptHandler.handlePrompt(prompt, PromptTrigger.TriggerContext(currentTime))
            uri?.let { LinkHandler.handle(this, it) }
        }
    }

    private fun setupStatus() {
        // Every change to statusData refetches streams, refreshes the notifications badge and runs
        // the one-time update handling. The DataLoader triggers the status refresh that feeds this
        // callback.
        restarter.own(
            RestarterUtil.attach(statusData) {
                fetchStreams()
                updateStatusViews()
                handleUpdate()
            },
        )
        restarter.own(
            DataLoader(context) { statusController.update(statusData) },
        )
    }

    private fun fetchStreams() {
        // A missing status or zero notifications skips the stream fetch.
        if ((statusData.item?.notifications ?: 0) == 0) return
        lifecycleScope.launch { fetchAndStoreStreamsUseCase() }
    }

    private fun setupSync() {
        // Sync runs only behind the flag. Only page 0 triggers a sync, and later pages complete at
        // once.
        if (featureFlags.shouldUseSyncEndpoint()) {
            val syncController = destroyer.own(SyncController(context))
            restarter.own(
                DataLoader(context) { page: Int ->
                    if (page == 0) {
                        val sync = syncController.getSync()
                        syncController.shouldUpdate(sync).onTrue { syncController.update(sync) }
                    } else {
                        Completable.complete()
                    }
                },
            )
        }
    }

    private fun handleUpdate() {
        val status = statusData.item
        // updateHandled makes this run at most once, and the flag is kept across recreation. An
        // announcement takes priority over an update; its screen reports back under
        // REQUEST_SHOW_ANNOUNCEMENT.
        if (status != null && !updateHandled && isAuthenticated) {
            updateHandled = true

            when {
                status.hasAnnouncement() -> {
                    val intent = upgradeHandler.handleAnnouncement(requireNotNull(status.announcement))
                    if (intent != null) {
                        startActivityForResult(intent, REQUEST_SHOW_ANNOUNCEMENT)
                    }
                }
                status.hasUpdate() -> upgradeHandler.handleUpgradeWithPrompt(status.update)
            }
        }
    }

    private fun updateStatusViews() {
        // For example, with 3 notifications and "StreamsTab" active the badge shows, but with
        // "Notifications" active it stays hidden.
        navigationBar.setBadgeVisible("Notifications", (statusData.item?.notifications ?: 0) > 0 && navigationBar.activeTab != "Notifications")
    }

    private fun updateStreamsBadge() {
        restarter.own(
            RestarterUtil.attach(streams) {
                // Only subscribed streams count, and a null unread value counts as 0. For example,
                // one subscribed stream with unread 2 shows the badge, while unread posts in
                // unsubscribed streams do not.
                val hasUnreadPosts = streams.filter { it.self?.isSubscribed == true }.any { (it.self?.unread ?: 0) > 0 }
                navigationBar.setBadgeVisible("StreamsTab", hasUnreadPosts)
            },
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebug("Received new Intent, action: ${intent.action}")
        // setIntent makes later reads of intent return this one rather than the launch intent.
        setIntent(intent)
        handleIntent(intent, isAppEntry = true)
    }

    private fun handleIntent(intent: Intent, isAppEntry: Boolean = false) {
        // An intent replayed from the Recents screen is ignored, so an old deep link or share is
        // not performed again.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            logDebug("Activity was restored from the Android Recents screen - ignoring intent")
            return
        }

        intentHandler.handleIntent(intent, isAuthenticated, isAppEntry)

        // A push click is tracked only for authenticated users and only when the tracking-type
        // extra is present.
        val trackingType = intent.getStringExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType")
        if (isAuthenticated && trackingType != null) {
            trackPushNotificationClicked(TrackPushNotificationClickedUseCase.Params(trackingType))
        }
    }

    /**
     * Uses the same page-0-only pattern as setupSync. ignoreElement turns the update result into a
     * Completable for the DataLoader.
     */
    private fun setupStreamsLoading() {
        val streamController = destroyer.own(StreamController(context))
        val streams = streamController.getStreams()
        restarter.own(
            DataLoader(context) { page: Int ->
                if (page == 0) {
                    streamController.shouldUpdate(streams).onTrue { streamController.update(streams).ignoreElement() }
                } else {
                    Completable.complete()
                }
            },
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_UPDATE_HANDLED, updateHandled)
        outState.putString(STATE_SHARED_TEXT, sharedText)
        // The bar's current index is saved so that setupTabs can restore the same tab.
        outState.putInt(STATE_ACTIVE_TAB_INDEX, navigationBar.getActiveTabIndex())
        // The list is copied into an ArrayList because putParcelableArrayList requires one. With
        // no files the key is absent, and the restore in onCreate reads null.
        sharedFileUris?.let { outState.putParcelableArrayList(STATE_SHARED_FILES, ArrayList(it)) }
    }

    private fun cleanUpFiles() {
        // Realm cleanup runs in the lifecycle scope. The other three deletions run concurrently
        // through mergeArray, where the first error ends the merge, disposes the rest and is
        // logged. The subscription is disposed with destroyer.
        lifecycleScope.launch { deleteUnusedRealmFilesUseCase() }
        Completable
            .mergeArray(
                FileDownloadUtils.deleteOldDownloads(context, realmFactory),
                deleteGlideCachedFileIfNecessary(),
                CacheFileManager.deleteOldCacheFiles(context),
            )
            .subscribe({}, { this.logException(it) })
            .ownedBy(destroyer)
    }

    private fun deleteGlideCachedFileIfNecessary(): Completable {
        // With offline mode on, Glide cache files are kept, and an already-completed Completable
        // takes their place in the merge.
        return if (featureFlags.isOfflineModeEnabled()) Completable.complete() else GlideUtils.deleteOldCacheFiles(context)
    }

    override fun showSnackbar(
        @StringRes stringId: Int,
        actionLabel: Int,
        action: (() -> Unit)?,
    ) {
        // Snackbars are anchored to tabContentView so they appear above the tab content.
        SnackbarUtil.show(tabContentView, stringId, actionLabel, action = action)
    }

    override fun showSnackbar(
        message: CharSequence,
        icon: Int?,
    ) {
        SnackbarUtil.show(tabContentView, message)
    }

    override fun selectStreamAndCreatePostWith(text: String) {
        // The ShareData passed to the stream target is empty, so the text reaches the post editor
        // only through these fields in handleStreamSelectionForSharing.
        this.sharedText = text
        this.sharedFileUris = null
        openStreamSelectorForSharing()
    }

    override fun selectStreamAndCreatePostWith(fileUris: List<Uri>) {
        this.sharedText = null
        this.sharedFileUris = fileUris
        openStreamSelectorForSharing()
    }

    private fun openStreamSelectorForSharing() {
        // When no target is registered for the share type, nothing opens and the stored content
        // stays pending.
        val target = sharingTargetProvider.findSharingTarget(SharingTargetConfig.ShareType.POST)
        target?.open?.invoke(this, this, SharingTargetConfig.ShareData())
    }

    override fun selectConversationAndSend(text: String) {
        this.sharedText = text
        this.sharedFileUris = null
        // For chat targets the content is passed directly in ShareData as well as stored in the
        // fields.
        openChatSelectorForSharing(text = text, null)
    }

    override fun sendIntoChat(
        chatId: String,
        isGroupChat: Boolean,
        text: String,
        fileUris: List<Uri>,
    ) {
        this.sharedText = text
        this.sharedFileUris = fileUris
        openChat(chatId, isGroupChat, text = text, fileUris)
    }

    override fun selectConversationAndSend(fileUris: List<Uri>) {
        this.sharedText = null
        this.sharedFileUris = fileUris
        openChatSelectorForSharing(null, fileUris = fileUris)
    }

    private fun openChatSelectorForSharing(
        text: String?,
        fileUris: List<Uri>?,
    ) {
        val target = sharingTargetProvider.findSharingTarget(SharingTargetConfig.ShareType.CHAT_SELECTOR)
        target?.open?.invoke(this, this, SharingTargetConfig.ShareData(text = text, uris = fileUris))
    }

    private fun openChat(
        id: String,
        isGroup: Boolean,
        text: String?,
        fileUris: List<Uri>?,
    ) {
        val target = sharingTargetProvider.findSharingTarget(SharingTargetConfig.ShareType.CHAT)
        target?.open?.invoke(
            this,
            this,
            SharingTargetConfig.ShareData(
                chatId = id,
                isGroupChat = isGroup,
                text = text,
                uris = fileUris,
            ),
        )
    }

    override fun openComposer(
        streamId: Int,
        postId: Int,
    ) {
        PostEditorActivity.IntentBuilder(streamId).post(postId).startActivity(this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CREATED_POST -> {
                // A missing extras bundle or key counts as not pending, so no snackbar appears.
                val isPending = data?.extras?.getBoolean("ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.isPending") ?: false
                if (isPending) {
                    val messageChangedSuccessfully =
                        getString(
                            R.string.message_sent_post_to_approval,
                        )
                    showSnackbar(messageChangedSuccessfully)
                }
            }
            REQUEST_SELECT_STREAM_FOR_SHARING -> {
                // A cancelled or empty result returns early, which also skips
                // handleOnboardingRequestCode; that is harmless here because this request code is
                // not the onboarding one.
                if (resultCode != Activity.RESULT_OK || data == null) return
                val extras = data.extras ?: return
                handleStreamSelectionForSharing(extras.getInt("ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.streamId"))
            }
            REQUEST_SHOW_ANNOUNCEMENT -> {
                val status = statusData.item
                if (status != null) {
                    // The announcement counts as dismissible unless it says otherwise, and a null
                    // announcement counts as dismissible. OK starts the upgrade, a cancel on a
                    // non-dismissible announcement closes the app, and a cancel on a dismissible
                    // one does nothing.
                    val isAnnouncementDismissible = !(status.announcement?.isDismissible == false)
                    when {
                        resultCode == Activity.RESULT_OK -> upgradeHandler.startUpgrade(status.update, isAnnouncementDismissible)
                        !isAnnouncementDismissible -> ActivityStackUtil.closeApp(this)
                    }
                }
            }
        }

        // Runs for every request code, but acts only when the onboarding video returns with
        // REQUEST_SHOW_ONBOARDING_TOUR.
        handleOnboardingRequestCode(requestCode)
    }

    private fun handleOnboardingRequestCode(requestCode: Int?) {
        if (requestCode == REQUEST_SHOW_ONBOARDING_TOUR) showOnboardingTour()
    }

    private fun handleStreamSelectionForSharing(streamId: Int) {
        // Switches to the streams tab so the chosen stream is visible behind the editor. The cast
        // to StreamsTabFragment is unchecked in switchTab.
        switchTab<StreamsTabFragment>("StreamsTab")?.navigateToStreamWhenReady(streamId)
        // Text and files are added to the builder only when non-null; otherwise the builder passes
        // through unchanged.
        val builder = PostEditorActivity.IntentBuilder(streamId).run {
            sharedText?.let { text(it) } ?: this
        }.run {
            sharedFileUris?.let { files(it) } ?: this
        }

        builder.startActivity(this, REQUEST_CREATED_POST)

        // The pending content is cleared after the editor starts, so a later selection does not
        // reuse it.
        sharedText = null
        sharedFileUris = null
    }

    override fun showOnboarding() {
        showOnboardingExperienceDialog()
    }

    override fun updateOfflineIndicator(visible: Boolean) {
        // The visibility argument is not used; the indicator is recomputed from the active tab and
        // connectivity.
        updateOfflineIndicator()
    }

    private fun updateOfflineIndicator() {
        val isOfflineModeEnabled = featureFlags.isOfflineModeEnabled()
        // For example, on "Home Screen" with offline mode on, the indicator stays hidden even when
        // disconnected. On other tabs it shows whenever disconnected, and on "Chats" it never
        // shows.
        val streamsAvailable = if (navigationBar.activeTab == "Home Screen") !isOfflineModeEnabled && !network.isConnected() else !network.isConnected()
        super.updateOfflineIndicator(navigationBar.activeTab != "Chats" && streamsAvailable)
    }

    private fun updateTabDependentComponents() {
        updateOfflineIndicator()
        // Once the view exists, the active fragment decides the toolbar type. Before that, the
        // home-screen flag picks HOME_SCREEN, and DEFAULT is the fallback.
        val toolbarType = when {
            isViewCreated() -> adapter.getItem(navigationBar.getActiveTabIndex())?.toolbarType ?: ToolbarColors.ToolbarType.DEFAULT
            featureFlags.shouldShowHomeScreen() -> ToolbarColors.ToolbarType.HOME_SCREEN
            else -> ToolbarColors.ToolbarType.DEFAULT
        }

        toolbarColors.toolbarType = toolbarType
        applyColorsToSystemBars()
    }

    private fun switchToFirstTab(): Boolean {
        // Returns true only when a first tab exists and switchTab produced a fragment. Before the
        // view exists it returns false, so back falls through to super.
        return bottomBarTabConfigs.firstOrNull()?.id?.let { switchTab<BaseFragment>(it) } != null
    }

    override fun <T : BaseFragment> switchTab(tabId: String): T? {
        // Returns null until the view exists, which callers such as the tab restore and back
        // handling depend on. The caller must request the fragment type that matches tabId,
        // because the cast is unchecked.
        if (!isViewCreated()) return null

        navigationBar.activeTab = tabId
        val nextTabIndex = navigationBar.getTabIndex(tabId)
        tabContentView.setCurrentItem(nextTabIndex)
        updateTabDependentComponents()
        @Suppress("UNCHECKED_CAST")
        return adapter.getItem(nextTabIndex) as T?
    }

    override fun openProfileForAvatarChange(fileUri: Uri) {
        ProfileActivity.IntentBuilder()
            .avatar(fileUri)
            .startActivity(this)
    }

    /**
     * The runnables are fields so that postDelayed and removeCallbacks refer to the same instance.
     */
    private val showPlayStoreWarningRunnable = Runnable {
        if (!isFinishing && isAuthenticated) PushNotificationAvailabilityChecker(
            context,
        ).promptPlayStoreServicesAvailabilityIfNecessary()
    }

    /**
     * Created during construction with this activity, before onCreate runs, and passed to the
     * push-notification prompt.
     */
    private val permissionManager = PermissionManager(this)

    private val showActivatePushNotificationsDialogRunnable = Runnable {
        if (!isFinishing && isAuthenticated) PushNotificationAvailabilityChecker(context)
            .promptActivatePushNotificationIfNecessary(this, permissionManager)
    }

    companion object {
        /**
         * These two request codes are public, unlike the announcement and onboarding codes, which
         * are only used inside this activity.
         */
        const val REQUEST_CREATED_POST = 1
        const val REQUEST_SELECT_STREAM_FOR_SHARING = 41
        private const val REQUEST_SHOW_ANNOUNCEMENT = 44
        private const val REQUEST_SHOW_ONBOARDING_TOUR = 45

        /**
         * Keys for the values saved in onSaveInstanceState and read back in onCreate.
         */
        private const val STATE_SHARED_TEXT = "shared_text"
        private const val STATE_SHARED_FILES = "shared_files"
        private const val STATE_UPDATE_HANDLED = "update_handled"
        private const val STATE_ACTIVE_TAB_INDEX = "activeTabIndex"
    }
}
