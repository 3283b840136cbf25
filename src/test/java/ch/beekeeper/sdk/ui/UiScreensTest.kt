/*
 * Launches every listed screen under Robolectric from the intent that its row builds, and checks
 * that it starts, stays open and shows the view its row names. The parameterized runner runs the
 * test once per row of screens() and passes the row's name, intent factory and view id to the
 * constructor. setUp starts the stub server, grants camera permission and signs in only when the
 * session does not already hold the test token. check moves the activity through its lifecycle,
 * idles the main looper and then checks the view. SPLASH and TO_HOME are marker ids that end the
 * check early, and screens listed in titles also get a toolbar check.
 */
package ch.beekeeper.sdk.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.serveBoundServices
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.ui.activities.*
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider
import ch.beekeeper.sdk.ui.pincode.ui.activities.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File

@RunWith(ParameterizedAndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class UiScreensTest(private val name: String, private val intent: (Context) -> Intent, private val viewId: Int) {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the UI graph is built on first use in setUp and not when the test instance is
     * constructed.
     */
    private val ui by lazy { UIComponentProvider.get(app) }

    @Before
    fun setUp() {
        StubBackend.start()
        // Granted before any screen starts, so no screen has to request it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Anna signs in once: the session is process-wide, and reloading it for each screen made the screens that follow
        // now and then react to the reload and finish.
        if ((ui.sessionManager().currentState as? SessionState.FullyAuthenticated)?.userCredentials?.apiCredentials?.token != "token-anna") ui.signIn()
        else app.serveBoundServices()
    }

    @Test
    fun `the screen starts from its intent and shows its layout`() {
        // The factory runs with the application as context, so rows that store data first, such as
        // ComposerMedium, do it now.
        val start = intent(app)
        // Builders yield only an Intent, so the activity class is loaded by the component's name;
        // the cast is unchecked because forName returns Class<*>.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(start.component!!.className) as Class<android.app.Activity>
        // Ended (stopped and destroyed) after each screen, as Android does: the session is process-wide and a screen left open
        // reacts to the next screen's sign-in.
        Robolectric.buildActivity(type, start).use { controller -> check(controller, viewId) }
    }

    private fun check(controller: ActivityController<android.app.Activity>, viewId: Int) {
        // create runs only onCreate; the later lifecycle steps follow only for screens that are
        // still open.
        val activity = controller.create().get()
        // The splash's spinner is an endless Compose animation: it is checked once created, before it is drawn.
        if (viewId == SPLASH) return assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ComposeView)
        // A screen that finishes in onCreate is not moved on to start, resume and visible, and the
        // isFinishing assertion below then reports it.
        if (!activity.isFinishing) controller.start().postCreate(null).resume().visible()
        // Runs the work posted to the main looper, such as fragment transactions and activity
        // starts, before anything is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // TO_HOME marks a forwarding screen: it passes if the next started activity is
        // HomeActivity, whether or not the screen has finished.
        if (viewId == TO_HOME) return assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue("$name finished", !activity.isFinishing)
        val view = activity.findViewById<android.view.View>(viewId)
        assertNotNull("$name shows no view ${app.resources.getResourceEntryName(viewId)}", view)
        // For a fragment container, the view existing is not enough; a fragment must have added a
        // child to it.
        if (viewId == R.id.fragment_container) assertTrue("$name shows no fragment", (view as ViewGroup).childCount > 0)
        // A button or row that the screen is checked by shows its label on screen.
        if (view is TextView || view is IconButton) assertTrue("$name shows no label on ${app.resources.getResourceEntryName(viewId)}", view.textsOnScreen().any { it.isNotBlank() })
        // A screen with a title shows it in its one toolbar, with the up arrow that leaves the screen.
        titles[name]?.let { title ->
            assertEquals(app.getString(title), activity.shownToolbar().title)
            // The up arrow is found by the back button's accessibility label string.
            activity.tapToolbarAction(app.getString(R.string.accessibility_id_back_button))
            assertTrue("$name stays after its up arrow", activity.isFinishing)
        }
    }

    companion object {
        /**
         * Negative, so neither marker can clash with a generated resource id, since those are
         * positive.
         */
        private const val SPLASH = -1
        private const val TO_HOME = -2
        /**
         * A page on the tenant domain, given to screens that load web content or media.
         */
        private val page = Uri.parse("http://$TENANT/pages/help")
        /**
         * Screens that also get a toolbar check; each key must match a row name in screens().
         */
        private val titles = mapOf("Settings" to R.string.title_settings, "PinCodeSettings" to R.string.title_pin_code_settings)

        /**
         * Puts the row in the constructor's order: name, intent factory, view id. The lambda comes
         * last so that rows can pass it as a trailing lambda.
         */
        private fun s(name: String, viewId: Int, intent: (Context) -> Intent) = arrayOf(name, intent, viewId)

        /**
         * The name pattern {0} labels each run with its screen name.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens(): List<Array<Any>> = listOf(
            s("Splash", SPLASH) { Intent(Intent.ACTION_MAIN).setClass(it, SplashActivity::class.java).addCategory(Intent.CATEGORY_LAUNCHER) },
            s("Trampoline", TO_HOME) { Intent(it, TrampolineActivity::class.java) },
            s("Home", R.id.tab_content) { Intent(it, HomeActivity::class.java) },
            s("Authenticator", R.id.web_view) { AuthenticatorActivity.IntentBuilder().build(it) },
            s("Announcement", R.id.slow_connection_bubble_container) { AnnouncementActivity.IntentBuilder(page.toString()).build(it) },
            s("Attachment", R.id.beekeeper_loading) { AttachmentActivity.IntentBuilder(page).build(it) },
            s("ComposerMedium", R.id.fragment_container) {
                // Id 7 with copyToRealmOrUpdate makes a rerun replace the same row instead of
                // failing on a duplicate key.
                val medium = MediumRealmModel().apply { id = 7; url = page.toString(); mediaType = "image/png" }
                // The cast holds because the factory is always called with the application.
                UIComponentProvider.get(it as Application).accountRealmFactory().createInstance().use { realm ->
                    realm.executeTransaction { realm.copyToRealmOrUpdate(medium) }
                }
                ComposerMediumActivity.IntentBuilder(medium).build(it)
            },
            s("FileConfirmation", R.id.fragment_container) {
                // A new empty temp file for each run.
                FileConfirmationActivity.IntentBuilder(listOf(Uri.fromFile(File.createTempFile("notes", ".txt")))).build(it)
            },
            s("Images", R.id.beekeeper_image_pager) { ImagesActivity.IntentBuilder().image(page, "image/png").build(it) },
            s("InternalBrowser", R.id.fragment_container) { InternalBrowserActivity.IntentBuilder(page).build(it) },
            s("InviteUser", R.id.fragment_container) { InviteUserActivity.IntentBuilder().build(it) },
            s("MissingProfile", R.id.error_illustration) { MissingProfileActivity.IntentBuilder().build(it) },
            s("MovePostStreamSelector", R.id.fragment_container) { MovePostStreamSelectorActivity.IntentBuilder(101).build(it) },
            s("OnboardingVideo", R.id.onboarding_video_view) { OnboardingVideoActivity.IntentBuilder().build(it) },
            s("Profile", R.id.profile_avatar) { ProfileActivity.IntentBuilder("1002").build(it) },
            s("ProfileEditor", R.id.profile_field_container) {
                // The user model is built here and passed in the intent, without being read from
                // the database.
                ProfileEditorActivity.IntentBuilder(UserRealmModel(id = "1001", displayName = "Anna")).build(it)
            },
            s("QrOnboarding", R.id.fragment_container) { QrOnboardingActivity.IntentBuilder("1001").build(it) },
            s("QrReader", R.id.qr_scanner) { QrReaderActivity.IntentBuilder().build(it) },
            s("Settings", R.id.notification_settings_button) { SettingsActivity.IntentBuilder().build(it) },
            s("Stream", R.id.fragment_container) { StreamActivity.IntentBuilder(1).build(it) },
            s("StreamCommentLikes", R.id.fragment_container) { StreamCommentLikesActivity.IntentBuilder(201).build(it) },
            s("StreamPostLikes", R.id.fragment_container) { StreamPostLikesActivity.IntentBuilder(101).build(it) },
            s("StreamSelector", R.id.fragment_container) { StreamSelectorActivity.IntentBuilder().title("Streams").build(it) },
            s("UserSelector", R.id.fragment_container) { UserSelectorActivity.IntentBuilder().title("People").build(it) },
            s("ChangePinCode", R.id.pin_code_keypad_view) { ChangePinCodeActivity.IntentBuilder().build(it) },
            s("EnableBiometrics", R.id.use_biometrics_button) { EnableBiometricsActivity.IntentBuilder().build(it) },
            s("ForgotPinCode", R.id.logout_button) { ForgotPinCodeActivity.IntentBuilder().build(it) },
            s("MandatoryCreatePinCode", R.id.pin_code_keypad_view) { MandatoryCreatePinCodeActivity.IntentBuilder().build(it) },
            s("PinCode", R.id.pin_code_keypad_view) { PinCodeActivity.IntentBuilder().build(it) },
            s("PinCodeSettings", R.id.change_pin_code_button) { PinCodeSettingsActivity.IntentBuilder().build(it) },
        )
    }
}
