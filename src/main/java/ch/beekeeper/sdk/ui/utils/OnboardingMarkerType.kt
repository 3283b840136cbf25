/*
 * Each onboarding tour tab is an enum constant that gives a fixed analytics key and, through a
 * passed Context, a localized title and description from resources. OnboardingTourViewModel reads
 * all three for one tour step, and OnboardingUtils chooses which constants become markers and in
 * what order.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.ui.R

enum class OnboardingMarkerType {
    HOME {
        override val analyticsKey: String = "tab_home"

        override fun getTitle(context: Context): String = context.getString(R.string.title_home)

        override fun getDescription(context: Context): String = context.getString(R.string.description_onboarding_home)
    },
    STREAMS {
        override val analyticsKey: String = "tab_streams"

        override fun getTitle(context: Context): String = context.getString(R.string.title_streams)

        override fun getDescription(context: Context): String = context.getString(R.string.description_onboarding_streams)
    },
    CHATS {
        override val analyticsKey: String = "tab_chats"

        // The chats step uses the private-messages title string, not a chats-specific one.
        override fun getTitle(context: Context): String = context.getString(R.string.title_private_messages)

        override fun getDescription(context: Context): String = context.getString(R.string.description_onboarding_chats)
    },
    NOTIFICATIONS {
        override val analyticsKey: String = "tab_notifications"

        override fun getTitle(context: Context): String = context.getString(R.string.title_notifications)

        override fun getDescription(context: Context): String = context.getString(R.string.description_onboarding_notifications)
    },
    MORE {
        override val analyticsKey: String = "tab_more"

        override fun getTitle(context: Context): String = context.getString(R.string.title_more_tab)

        override fun getDescription(context: Context): String = context.getString(R.string.description_onboarding_more)
    };

    /**
     * Strings are resolved through the given Context on each call and never cached, so they follow
     * that Context's current locale.
     */
    abstract fun getTitle(context: Context): String

    abstract fun getDescription(context: Context): String

    /**
     * The key is a plain literal that differs for each constant, so analytics can tell the tabs
     * apart without any resource lookup.
     */
    abstract val analyticsKey: String
}
