/*
 * Gathers the onboarding helpers: it builds and starts the tab tour over the bottom navigation
 * bar, creates the intro video dialog, clears the shown flags so onboarding can run again, and
 * logs a restart. Its dependencies are field-injected while the object is constructed. The intro
 * video URL is picked lazily from the device language.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.domains.OnboardingAnalytics
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

class OnboardingUtils(private val context: Context) {

    /**
     * Injection runs at construction, so the lateinit fields are set before any method runs. The
     * lazy videoUrl reads languageUtils only on first access, so it never touches an unset field.
     */
    init {
        provideUIComponent(context).also { it.inject(this) }
    }

    val videoUrl: String by lazy { localizedFileResourceUrl(languageUtils.getDeviceLanguage()) }

    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var onboardingAnalytics: OnboardingAnalytics
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var languageUtils: LanguageUtils

    /**
     * Markers are added in tab order. The chats step is left out when chats are disabled, so the
     * tour holds four or five markers.
     */
    fun showOnboardingTour(activity: Activity, navigationBar: BottomNavigationBar) {
        val manager = OnboardingManager(activity)

        manager.addMarker(
            OnboardingMarkerType.HOME,
            navigationBar.getNavigationTab("Home Screen"),
            UrlRepository.homeUrl(featureFlags),
        )

        manager.addMarker(
            OnboardingMarkerType.STREAMS,
            navigationBar.getNavigationTab("StreamsTab"),
            UrlRepository.streamsUrl(),
        )

        if (featureFlags.areChatsEnabled()) {
            manager.addMarker(
                OnboardingMarkerType.CHATS,
                navigationBar.getNavigationTab("Chats"),
                UrlRepository.chatsUrl(),
            )
        }

        manager.addMarker(
            OnboardingMarkerType.NOTIFICATIONS,
            navigationBar.getNavigationTab("Notifications"),
            UrlRepository.notificationsUrl(),
        )

        manager.addMarker(
            OnboardingMarkerType.MORE,
            navigationBar.getNavigationTab("More Tab"),
            UrlRepository.moreUrl(),
        )

        manager.startOnboarding()
    }

    fun createOnboardingVideoDialog(activity: Activity): AlertDialog {
        // The layout is inflated with a null root, so no parent layout params are applied and the
        // dialog supplies the container.
        val view = activity.layoutInflater.inflate(R.layout.onboarding_start_fragment, null)
        return AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()
    }

    /**
     * Both flags go back to false together, so the video and the tour are marked as not shown.
     */
    fun resetOnboarding() {
        appPreferences.onboardingVideoShown = false
        appPreferences.onboardingTourShown = false
    }

    fun trackOnboardingRestart() {
        onboardingAnalytics.trackOnboardingTourRestart()
    }

    companion object {
        private const val ONBOARDING_EN =
            "https://public-assets.example/mobile-onboarding/MOV_V2_EN.mp4"

        private const val ONBOARDING_DE =
            "https://public-assets.example/mobile-onboarding/MOV_V2_DE.mp4"

        private const val ONBOARDING_ES =
            "https://public-assets.example/mobile-onboarding/MOV_V2_ES.mp4"

        /**
         * The match is exact: "de" gives the German file, while "fr", "DE" or "de-CH" all fall
         * back to English.
         */
        fun localizedFileResourceUrl(deviceLanguage: String): String {
            return when (deviceLanguage) {
                "de" -> ONBOARDING_DE
                "es" -> ONBOARDING_ES
                else -> ONBOARDING_EN
            }
        }
    }
}
