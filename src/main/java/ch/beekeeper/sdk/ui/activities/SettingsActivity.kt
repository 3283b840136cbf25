/*
 * Shows the settings overview with buttons for notification settings, password change and PIN code
 * settings. The current user is read through UserController into userData. A DataLoader owned by
 * restarter asks the controller to update that user only when shouldUpdate returns true. The
 * password and PIN buttons are shown or hidden from feature flags on each resume. The page-view
 * event is tracked only on first creation, not when the activity is recreated.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle

import ch.beekeeper.sdk.core.analytics.domains.SettingsAnalytics
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.dialogs.PasswordDialog
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import javax.inject.Inject

import kotterknife.bindView

class SettingsActivity : BaseActivity() {

    override val hasLargeTitleToolbar = true

    @Inject
    lateinit var settingsAnalytics: SettingsAnalytics

    /**
     * Created on first use and registered with destroyer. The loader, userData and the password
     * dialog all share this one controller.
     */
    internal val userController by lazy {
        destroyer.own(UserController(context))
    }

    private val notificationSettingsButton by bindView<IconButton>(R.id.notification_settings_button)
    private val changePasswordButton by bindView<IconButton>(R.id.change_password_button)
    private val pinCodeSettingsButton by bindView<IconButton>(R.id.pin_code_settings_button)

    /**
     * Computed once on first access. The loader and the password dialog both read this same
     * object.
     */
    internal val userData by lazy {
        userController.getCurrentUser()
    }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        // Skipping recreated instances keeps a configuration change from counting as another page
        // view.
        if (!isRecreated) settingsAnalytics.trackSettingsOverviewPageViewed()
        setupOnClickListeners()
        setupUserLoading()
    }

    private fun setupOnClickListeners() {
        notificationSettingsButton.setOnClickListener { showNotificationSettings() }
        changePasswordButton.setOnClickListener { showPasswordChangeDialog() }
        pinCodeSettingsButton.setOnClickListener { showPinCodeSettings() }
    }

    private fun setupUserLoading() {
        // The loader is owned by restarter. It fetches only when shouldUpdate reports stale data;
        // the updater saves the remote result to Realm, which refreshes userData.
        restarter.own(DataLoader(context) { _: Int ->
            userController.shouldUpdate(userData).onTrue {
                // Runs only when shouldUpdate returns true for the current user data. Otherwise
                // the loader callback does nothing.
                userController.update(userData)
            }
        })
    }

    private fun showNotificationSettings() {
        // Hands the notification settings URL to LinkHandler instead of opening a screen in this
        // activity.
        LinkHandler.handle(context, UrlRepository.notificationSettingsUrl())
    }

    private fun showPasswordChangeDialog() {
        // Without a loaded user the tap does nothing, so the password dialog never opens for
        // missing data.
        if (userData.hasItem()) {
            PasswordDialog.build(baseView!!, userController, apiCredentials)
                    .showIfPossible()
        }
    }

    private fun showPinCodeSettings() {
        PinCodeSettingsActivity.IntentBuilder().startActivity(this)
    }

    private fun refreshViews() {
        // The flags are checked on every resume rather than once in onCreate, so a change made
        // while the screen was in the background appears when it returns.
        changePasswordButton.setVisible(featureFlags.canEditPassword())
        pinCodeSettingsButton.setVisible(featureFlags.isPinCodeAuthEnabled())
    }

    override fun onResume() {
        super.onResume()
        refreshViews()
    }

    override fun applyThemeColors() {
        super.applyThemeColors()
        // All three icons use the theme's link color and are recoloured whenever the base class
        // reapplies theme colors.
        notificationSettingsButton.setIconColor(colors.link)
        changePasswordButton.setIconColor(colors.link)
        pinCodeSettingsButton.setIconColor(colors.link)
    }

    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.SlideInBottom

    class IntentBuilder : ActivityIntentBuilder(SettingsActivity::class.java)
}
