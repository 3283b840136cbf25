/*
 * Shows one person's profile inside a collapsing app bar, with avatar, name, statistics, custom
 * fields, last-seen time and actions to message, block, report, call, edit or onboard. onCreate
 * resolves which profile to show, then links the profile and current-user data holders to
 * updateViews, so every data change redraws the screen from isMe, feature flags and the blocked-id
 * set. Two DataLoaders refresh that data; profile errors on the first attempt either open the
 * missing-profile screen or go to the error handler. The app bar offset fades the header and
 * drives the avatar pulse. A result from the profile editor swaps the profile key and reloads both
 * holders.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.sdk.core.analytics.domains.MiscAnalytics
import ch.beekeeper.sdk.core.analytics.domains.ProfilesAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.profile.ProfileStatView
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PhoneUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils.Companion.fadeIn
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils.Companion.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.extensions.visible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.Completable
import javax.inject.Inject
import kotterknife.bindView
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ProfileActivity : BaseActivity() {

    companion object {
        /**
         * Request code for the profile editor; onActivityResult reacts only to results that carry
         * it.
         */
        private const val REQUEST_EDIT_PROFILE = 5
        private const val EXTRA_PROFILE_NAME_OR_USER_ID = "ch.beekeeper.sdk.ui.activities.ProfileActivity.profileNameOrUserId"
        private const val EXTRA_OPEN_EDITOR = "ch.beekeeper.sdk.ui.activities.ProfileActivity.openEditor"
        private const val EXTRA_AVATAR = "ch.beekeeper.sdk.ui.activities.ProfileActivity.avatar"
    }

    /**
     * Passing no id also sets the open-editor flag, so IntentBuilder() shows the current user's
     * profile and opens the editor at once, while IntentBuilder("42") only shows the profile of
     * "42".
     */
    class IntentBuilder @JvmOverloads constructor(profileNameOrUserId: String? = null) : ActivityIntentBuilder(ProfileActivity::class.java) {

        init {
            intent
                .putExtra(EXTRA_PROFILE_NAME_OR_USER_ID, profileNameOrUserId)
                .putExtra(EXTRA_OPEN_EDITOR, profileNameOrUserId == null)
        }

        /**
         * The uri reaches the editor only when the activity opens the editor itself, which needs
         * the open-editor flag set by a null id.
         */
        fun avatar(fileUri: Uri?): IntentBuilder {
            intent.putExtra(EXTRA_AVATAR, fileUri)
            return this
        }
    }

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var miscAnalytics: MiscAnalytics

    @Inject
    lateinit var profilesAnalytics: ProfilesAnalytics

    @Inject
    lateinit var blockedProfileIdsProvider: BlockedProfileIdsProvider

    /**
     * Assigned in onCreate before profileData is first read, and replaced when the editor returns
     * a user id.
     */
    private lateinit var profileNameOrId: String

    /**
     * Last header visibility derived from the app bar offset; fades run only when it flips, and
     * updatePulse reads it to decide whether the pulse animates.
     */
    private var toolbarContentVisibleBefore = true

    /**
     * Read by each pulse animation's end listener to choose between repeating and hiding, so
     * clearing it stops the loop after the current cycle.
     */
    private var pulseAnimationRunning = false

    private lateinit var userLoader: DataLoader

    private lateinit var profileLoader: DataLoader

    private val profileNameOrIdParam: String? by bindOptionalExtra(EXTRA_PROFILE_NAME_OR_USER_ID)

    private val shouldOpenEditor: Boolean by bindExtra(EXTRA_OPEN_EDITOR)

    private val newAvatar: Uri? by bindOptionalExtra(EXTRA_AVATAR)

    override val hasTransparentStatusBar: Boolean = false

    override val toolbarBackground: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    override val toolbarTitleColor: Int
        get() = color(ch.beekeeper.sdk.ui.R.color.toolbar_title_color)

    override val toolbarSubtitleColor: Int
        get() = color(ch.beekeeper.sdk.ui.R.color.toolbar_subtitle_color)

    override val toolbarIconColor: Int
        get() = color(ch.beekeeper.sdk.ui.R.color.toolbar_icon_color)

    override val statusBarColor: Int
        get() = color(ch.beekeeper.sdk.ui.R.color.background_very_light)

    /**
     * A blocked profile hides the statistics even when the feature flag allows them.
     */
    private val showStats: Boolean
        get() = featureFlags.shouldShowProfileStats() && isProfileBlocked.not()

    /**
     * A profile that is not loaded counts as incomplete, which forces a profile fetch and allows
     * the loading spinner.
     */
    private val isProfileComplete: Boolean
        get() = profileData.item?.isComplete == true

    /**
     * False until both the profile and the current user are loaded.
     */
    private val isMe: Boolean
        get() = profileData.hasItem() && userData.hasItem() && (profileData.item!!.id == userData.item!!.id)

    private val isProfileEditable: Boolean
        get() = isMe

    /**
     * Besides the flags, the device itself must be able to place calls; the menu also needs a
     * phone number, see isCallButtonEnabled.
     */
    private val isCallButtonVisible: Boolean
        get() = profileData.hasItem()
                && !isMe
                && featureFlags.shouldShowCallButtonOnProfile()
                && profileData.item?.isBot == false
                && PhoneUtils.canCallPhoneNumbers(context)

    private val isCallButtonEnabled: Boolean
        get() = profileData.item?.phoneNumber != null

    /**
     * Only for someone else's profile that the current user both manages and may onboard.
     */
    private val canGenerateQRLoginCode: Boolean
        get() = !isMe && profileData.item?.isManagedByMe == true && profileData.item?.canBeOnboardedByMe == true

    private val sendMessageButtonVisible: Boolean
        get() = !isMe && !isChatCreationDisabled && featureFlags.areChatsEnabled()

    private val blockUserButtonVisible: Boolean
        get() = !isMe && featureFlags.isUsersAndGeneratedContentBlockingEnabled()

    private val reportUserButtonVisible: Boolean
        get() = !isMe && featureFlags.isUsersAndGeneratedContentReportingEnabled()

    /**
     * Created on first use and owned by destroyer, so it is released together with the activity.
     */
    private val userController: UserController by lazy {
        destroyer.own(UserController(context))
    }

    private val isChatCreationDisabled: Boolean
        get() = !featureFlags.isChatCreationEnabled()

    private val profileController: ProfileController by lazy {
        destroyer.own(ProfileController(context))
    }

    /**
     * Lazy because it reads profileNameOrId, which is only set in onCreate; the wrapper lets
     * onActivityResult swap in a new source through setData.
     */
    private val profileData: SingleItemWrapper<ProfileRealmModel> by lazy {
        SingleItemWrapper(profileController.getProfile(profileNameOrId))
    }

    /**
     * Also read early in onCreate as the fallback profile key when no id extra was given.
     */
    private val userData: SingleItemData<UserRealmModel> by lazy {
        userController.getCurrentUser()
    }

    private var blockedProfileIds = emptySet<String>()

    private val loadingIndicator = LoadingIndicator()

    /**
     * False when no profile is loaded or its id is not in the latest blocked set.
     */
    private val isProfileBlocked: Boolean
        get() = profileData.item?.id?.let { blockedProfileIds.contains(it) } ?: false

    private val pulseAnimation1: Animation by lazy {
        createPulseAnimation(pulse1)
    }

    private val pulseAnimation2: Animation by lazy {
        createPulseAnimation(pulse2)
    }

    /**
     * Runs after every avatar fade so the pulse starts or stops together with the header.
     */
    private val fadeListener = { _: View -> updatePulse() }

    private val collapsedToolbarColor: Int by lazy {
        color(ch.beekeeper.sdk.ui.R.color.toolbar_background_color)
    }

    private val expandedToolbarColor: Int by lazy {
        color(ch.beekeeper.sdk.ui.R.color.background_very_light)
    }

    private val avatar: AvatarView by bindView(ch.beekeeper.sdk.ui.R.id.profile_avatar)

    private val pulse1: ImageView by bindView(ch.beekeeper.sdk.ui.R.id.profile_pulse1)

    private val pulse2: ImageView by bindView(ch.beekeeper.sdk.ui.R.id.profile_pulse2)

    private val displayNameExtension: TextView by bindView(ch.beekeeper.sdk.ui.R.id.profile_display_name_extension)

    private val secondaryHeaderContent: View by bindView(ch.beekeeper.sdk.ui.R.id.secondary_header_content)

    private val statsContainer: View by bindView(ch.beekeeper.sdk.ui.R.id.profile_stats_container)

    private val statsLike: ProfileStatView by bindView(ch.beekeeper.sdk.ui.R.id.stats_likes)

    private val statsLikeDivider: View by bindView(ch.beekeeper.sdk.ui.R.id.profile_stat_divider1)

    private val statsPosts: ProfileStatView by bindView(ch.beekeeper.sdk.ui.R.id.stats_posts)

    private val statsComments: ProfileStatView by bindView(ch.beekeeper.sdk.ui.R.id.stats_comments)

    private val fieldsContainer: ViewGroup by bindView(ch.beekeeper.sdk.ui.R.id.profile_field_container)

    private val lastSeenTime: TextView by bindView(ch.beekeeper.sdk.ui.R.id.profile_last_seen_timestamp)

    private val collapsingToolbar: CollapsingToolbarLayout by bindView(ch.beekeeper.sdk.ui.R.id.collapsing_toolbar)

    private val sendMessageButton: ThemedButton by bindView(ch.beekeeper.sdk.ui.R.id.profile_send_message_button)

    private val reportUserButton: ThemedButton by bindView(ch.beekeeper.sdk.ui.R.id.profile_report_user_button)

    private val blockUserButton: ThemedButton by bindView(ch.beekeeper.sdk.ui.R.id.profile_block_user_button)

    private val avatarSize: Int by lazy {
        integer(ch.beekeeper.sdk.ui.R.integer.avatar_compress_size_in_pixels)
    }

    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.SlideInBottom

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isAuthenticated) {
            finish() // don't show profile for non-logged in user
            return
        }

        setContentView(ch.beekeeper.sdk.ui.R.layout.profile_activity)
        setTitle("")

        // Key precedence is the id extra, then the current user's id; with neither available the
        // activity finishes before any view setup.
        this.profileNameOrId = profileNameOrIdParam ?: userData.item?.id ?: run {
            finish()
            return
        }

        // Any change to either holder redraws the whole screen through updateViews.
        restarter.own(RestarterUtil.attach(userData) { updateViews() })
        restarter.own(RestarterUtil.attach(profileData) { updateViews() })

        // The indicator observer is attached before the loaders are created.
        setupLoadingIndicator()
        setupDataLoading()
        setupToolbar()
        setupPulse()
        setupAvatarClickListener()
        setupSendMessageButton()
        setupReportUserButton()
        setupBlockUserButton()
        setupStatisticsItems()

        // The isRecreated check keeps a recreated activity from opening the editor a second time.
        if (!isRecreated && shouldOpenEditor) {
            openProfileEditor(newAvatar)
        }
    }

    private fun setupDataLoading() {
        observeBlockedProfileIds()
        // The profile is fetched only when the controller reports it stale, and an incomplete
        // profile is always treated as stale; the loader's retry count is passed on to
        // loadProfile.
        profileLoader = restarter.own(
            DataLoader(context) { retryCount ->
                profileController.shouldUpdate(profileData) { !isProfileComplete }
                    .onTrue { loadProfile(retryCount) }
            }
        )
        // The current user is refreshed whenever shouldUpdate reports it stale; onTrue runs the
        // update only for a true result.
        userLoader = restarter.own(
            DataLoader(context) {
                userController.shouldUpdate(userData, 0.toDuration(DurationUnit.SECONDS))
                    .onTrue { userController.update(userData) }
            }
        )
    }

    /**
     * Each emission replaces the whole blocked set and redraws, so the block button text, grayed
     * avatar, stats and send button follow it; the subscription is disposed with destroyer.
     */
    private fun observeBlockedProfileIds() {
        blockedProfileIdsProvider
            .observeBlockedProfileIds()
            .subscribe {
                blockedProfileIds = it
                updateViews()
            }
            .ownedBy(destroyer)
    }

    /**
     * Errors are reported only on the first attempt, so a retryCount of 0 shows feedback and later
     * retries stay silent. A not-found service error leaves for the missing-profile screen; any
     * other error goes to the error handler. doOnError does not swallow the error, so the loader
     * still sees the failure.
     */
    private fun loadProfile(retryCount: Int): Completable {
        return profileController
            .update(profileData)
            .doOnError {
                if (retryCount == 0) {
                    if (it is BeekeeperServiceException && it.isNotFoundError) {
                        showMissingProfile()
                    } else {
                        errorHandler.handle(it, R.string.error_failed_to_load_profile)
                    }
                }
            }
            .bindLoadingIndicator(loadingIndicator)
    }

    /**
     * The transition is set to none both after starting the next screen and after finishing, so
     * neither the opening nor the closing is animated.
     */
    private fun showMissingProfile() {
        MissingProfileActivity.IntentBuilder()
            .startActivity(this)

        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * Each pulse view gets its own loaded animation. On end it restarts with a zero offset while
     * the running flag is set, so pulse2's half-cycle delay applies only to its first cycle.
     * Otherwise the view is hidden and its animation cleared.
     */
    private fun createPulseAnimation(view: View) =
        android.view.animation.AnimationUtils.loadAnimation(context, ch.beekeeper.sdk.ui.R.anim.avatar_pulse).also { it ->
            it.setAnimationListener(object : AnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    if (pulseAnimationRunning) {
                        animation.startOffset = 0L
                        view.startAnimation(animation)
                    } else {
                        view.alpha = 0f
                        view.clearAnimation()
                    }
                }
            })
        }

    private fun setupToolbar() {
        collapsingToolbar.expandedTitleGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        collapsingToolbar.setExpandedTitleTextAppearance(ch.beekeeper.sdk.ui.R.style.ExpandedAppBarTitle)

        // header content is only shown while the app bar is (almost) fully expanded
        appBar!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val visible = verticalOffset > -20
            if (visible != toolbarContentVisibleBefore) {
                toolbarContentVisibleBefore = visible
                if (visible) {
                    // Views that are currently hidden, or stats that are turned off, are left out,
                    // so a fade never reveals them.
                    if (showStats) fadeIn(secondaryHeaderContent)
                    fadeIn(avatar, onEnd = fadeListener)
                    if (displayNameExtension.visible) fadeIn(displayNameExtension)
                    if (sendMessageButton.visible) fadeIn(sendMessageButton)
                } else {
                    if (showStats) fadeOut(secondaryHeaderContent)
                    fadeOut(avatar, onEnd = fadeListener)
                    if (displayNameExtension.visible) fadeOut(displayNameExtension)
                    if (sendMessageButton.visible) fadeOut(sendMessageButton)
                }
            }
        })
    }

    /**
     * The scrim colour appears once the bar collapses and the background colour while it is
     * expanded, so the bar changes colour as it scrolls.
     */
    override fun applyThemeColors() {
        super.applyThemeColors()
        collapsingToolbar.setContentScrimColor(collapsedToolbarColor)
        collapsingToolbar.setBackgroundColor(expandedToolbarColor)
        collapsingToolbar.setCollapsedTitleTextColor(toolbarTitleColor)
        collapsingToolbar.setExpandedTitleColor(toolbarTitleColor)
    }

    /**
     * Both pulse rings are tinted with the theme's link colour.
     */
    private fun setupPulse() {
        pulse1.setColorFilter(colors.link)
        pulse2.setColorFilter(colors.link)
    }

    /**
     * The full-size viewer opens only when the profile has avatar versions with a non-empty url; a
     * missing name extension becomes an empty subtitle.
     */
    private fun setupAvatarClickListener() {
        avatar.setOnClickListener {
            val profile = profileData.item
            val image = profile?.avatarVersions
            if (profile != null && image != null && image.url.isNotEmpty()) {
                val displayName = profile.displayName
                val displayNameExtension = profile.displayNameExtension
                ImagesActivity.IntentBuilder()
                    .image(image, avatarSize)
                    .bottomTitles(displayName, displayNameExtension ?: "")
                    .startActivity(this)
            }
        }
    }

    private fun setupSendMessageButton() = sendMessageButton.setOnClickListener { openConversationWithUser() }

    private fun setupReportUserButton() = reportUserButton.setOnClickListener { openSupportScreen() }

    /**
     * The new state is the opposite of the block state at click time. The blocked set itself is
     * updated by observeBlockedProfileIds, not here; this only shows a snackbar once the
     * repository call completes.
     */
    private fun setupBlockUserButton() {
        blockUserButton.setOnClickListener {
            profileData.item?.let { profile ->
                val blocked = !isProfileBlocked
                profileRepository.blockProfile(profile.id, blocked)
                    .subscribe {
                        if (blocked) showSnackbar(R.string.message_profile_blocked)
                        else showSnackbar(R.string.message_profile_unblocked)
                    }
                    .ownedBy(destroyer)
            }
        }
    }

    /**
     * The label depends on whether reactions replace likes, and the like stat is hidden together
     * with its divider.
     */
    private fun setupStatisticsItems() {
        statsLike.setLabel(
            if (featureFlags.isPostReactionsEnabled()) getString(R.string.label_reactions_received)
            else getString(R.string.label_likes_received)
        )
        statsLike.visible = !featureFlags.shouldHidePostAndCommentLikeCount()
        statsLikeDivider.visible = !featureFlags.shouldHidePostAndCommentLikeCount()
    }

    private fun setupLoadingIndicator() {
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingIndicator() })
    }

    private fun updateLoadingIndicator() {
        if (shouldShowLoadingIndicator()) showLoading()
        else hideLoading()
    }

    /**
     * A refresh of a profile that is already complete runs without the spinner.
     */
    private fun shouldShowLoadingIndicator() = loadingIndicator.isInProgress && !isProfileComplete

    private fun openConversationWithUser() {
        val profile = profileData.item ?: return
        LinkHandler.handle(context, UrlRepository.oneOnOneChatUrl(profile.id))
    }

    /**
     * Buttons are updated first; while either holder is still empty, the else branch hides them
     * again, so they never show before isMe can be known. invalidateOptionsMenu rebuilds the menu
     * so edit, call and QR entries follow the new state.
     */
    private fun updateViews() {
        updateLoadingIndicator()
        updateSendMessageButton()
        updateReportUserButton()
        updateBlockUserButton()

        if (profileData.hasItem() && userData.hasItem()) {
            fieldsContainer.visible = true
            title = profileData.item!!.displayName
            // For a blocked profile, the blocked label replaces the name extension, and the
            // extension view is hidden when the resulting text is empty.
            displayNameExtension.text =
                if (isProfileBlocked) getString(R.string.label_profile_is_blocked)
                else profileData.item!!.displayNameExtension
            displayNameExtension.visible = !displayNameExtension.text.isNullOrEmpty()
            avatar.setAvatarUrl(profileData.item!!.avatar, glide)
            avatar.isGrayedOut = isProfileBlocked
            updateSecondaryContent()
            updateFields()
            updatePulse()
            updateLastSeen()
            invalidateOptionsMenu()
        } else {
            fieldsContainer.visible = false
            title = ""
            sendMessageButton.visible = false
            blockUserButton.visible = false
            reportUserButton.visible = false
        }
    }

    /**
     * The stats container is always shown, while the surrounding header follows showStats; a
     * missing count is shown as "-".
     */
    private fun updateSecondaryContent() {
        secondaryHeaderContent.visible = showStats
        statsContainer.visible = true
        statsPosts.setValue(profileData.item?.totalPosts?.toString() ?: "-")
        statsComments.setValue(profileData.item?.totalComments?.toString() ?: "-")
        statsLike.setValue(profileData.item?.totalLikes?.toString() ?: "-")
    }

    /**
     * Existing field views are reused. Views are added at the end or removed from the front until
     * the count matches, then bound by index; 3 views and 5 fields adds 2, and 5 views and 2
     * fields removes the first 3. Only fields holding a user profile get a click that opens that
     * profile.
     */
    private fun updateFields() {
        val fields = profileData.item?.customFields ?: emptyList()
        while (fieldsContainer.childCount < fields.count()) fieldsContainer.addView(ProfileFieldView(context))
        while (fieldsContainer.childCount > fields.count()) fieldsContainer.removeViewAt(0)
        fields.forEachIndexed { index, field ->
            val onClick: (() -> Unit)? = if (field.isUserProfileField()) ({
                field.valueAsProfile?.userId?.let { userId ->
                    LinkHandler.handle(context, UrlRepository.profileUrl(userId))
                }
            }) else null
            (fieldsContainer.getChildAt(index) as? ProfileFieldView)
                ?.setField(field, false, onClick)
        }
    }

    /**
     * The pulse appears only on the user's own profile with the employee badge flag on, and it
     * animates while the header content is visible.
     */
    private fun updatePulse() {
        val visible = isMe && featureFlags.shouldShowEmployeeBadge()
        if (visible) updatePulseAnimation(toolbarContentVisibleBefore)
        pulse1.visible = visible
        pulse2.visible = visible
    }

    /**
     * Returns early when the state is unchanged, so a running pulse is not restarted mid-cycle.
     * Passing false starts nothing, and the end listener hides each ring after its current cycle.
     */
    private fun updatePulseAnimation(animate: Boolean) {
        if (pulseAnimationRunning == animate) return
        pulseAnimationRunning = animate
        if (animate) {
            pulse1.alpha = 1f
            pulse1.startAnimation(pulseAnimation1)

            // the second pulse runs half a cycle behind the first one
            pulseAnimation2.startOffset = pulseAnimation2.duration / 2
            pulse2.alpha = 1f
            pulse2.startAnimation(pulseAnimation2)
        }
    }

    private fun updateSendMessageButton() {
        // A blocked profile keeps the button visible but disabled.
        sendMessageButton.isEnabled = !isProfileBlocked
        sendMessageButton.visible = sendMessageButtonVisible
    }

    private fun updateReportUserButton() {
        reportUserButton.visible = reportUserButtonVisible
    }

    private fun updateBlockUserButton() {
        blockUserButton.text = getString(if (isProfileBlocked) R.string.btn_unblock_user else R.string.btn_block_user)
        blockUserButton.visible = blockUserButtonVisible
    }

    /**
     * Needs a loaded profile; updateViews calls it only when one is present. Last-seen is hidden
     * for the user's own profile, for bots and when no usage time is known.
     */
    private fun updateLastSeen() {
        val profile = profileData.item!!
        if (profile.used != null && !isMe && !profile.isBot) {
            lastSeenTime.visible = true
            lastSeenTime.text = StringFormatter.format(
                getString(R.string.label_profile_last_seen),
                DateUtils.getFormattedTimestamp(context, profile.used!!)
            )
        } else {
            lastSeenTime.visible = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the running flag lets the current pulse cycle finish, after which the listener
        // hides both rings.
        updatePulseAnimation(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.profile_activity)
        menu.findItem(R.id.menubtn_edit_profile).isVisible = isProfileEditable
        // The call entry needs both the visibility conditions and a known phone number.
        menu.findItem(R.id.menubtn_call_phone).isVisible = isCallButtonVisible && isCallButtonEnabled
        menu.findItem(R.id.menubtn_qr_onboard).isVisible = canGenerateQRLoginCode

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_edit_profile -> {
                openProfileEditor()
                true
            }
            R.id.menubtn_call_phone -> {
                callPhoneNumber()
                true
            }
            R.id.menubtn_qr_onboard -> {
                openQrOnBoarding()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openProfileEditor(avatar: Uri? = null) {
        // The editor gets a copy of the current user detached from Realm, plus the optional avatar
        // uri; nothing happens if the user is not loaded yet.
        userData.item?.let { ProfileEditorActivity.IntentBuilder(it.detachFromRealm()).avatar(avatar).startActivity(this, REQUEST_EDIT_PROFILE) }
    }

    private fun callPhoneNumber() {
        // Analytics are tracked only when a phone number exists and a call is actually attempted.
        profileData.item?.phoneNumber?.let {
            profilesAnalytics.trackCallButtonClicked()
            PhoneUtils.callPhoneNumber(context, it)
        }
    }

    private fun openQrOnBoarding() {
        profileData.item?.let {
            miscAnalytics.trackQrCodeAdminLogin()
            QrOnboardingActivity.IntentBuilder(it.id)
                .startActivity(this)
        }
    }

    private fun openSupportScreen() {
        handleEvent(BaseActivityEvent.HandleLink(UrlRepository.helpAndSupportUrl()))
    }

    /**
     * The collapsing toolbar draws the visible title, so every title change is copied to it; this
     * view lookup needs the layout, which onCreate sets before its own setTitle call.
     */
    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        collapsingToolbar.title = title
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor returns the user id; switching the key and the wrapped source and then
        // reloading both holders shows the saved profile.
        if (requestCode == REQUEST_EDIT_PROFILE && resultCode == RESULT_OK && data != null) {
            data.getStringExtra("ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user_id")?.let {
                profileNameOrId = it
                profileData.setData(profileController.getProfile(profileNameOrId))
                profileLoader.load()
                userLoader.load()
            }
        }
    }
}
