/*
 * Injects a HomeTabProvider and NavigationAnalytics, then registers four bottom-navigation tabs:
 * home screen, streams, notifications and more. Each tab carries a display name, a label, an icon
 * with a filled variant for the selected state, a fragment builder and a numeric priority. The
 * streams, notifications and more tabs pass analytics tracking methods as onTabSelected. The home
 * tab passes none of these and supplies only an empty onFirstTimeCreated. Injection must finish
 * before any tab is built.
 */
package ch.beekeeper.sdk.ui.initialization

import android.content.Context

import ch.beekeeper.sdk.core.analytics.domains.NavigationAnalytics
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.more.MoreFragment
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class TabRegistrator : BaseInitializer<Unit> {

    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    override fun create(context: Context) {
        // This assigns both lateinit fields. The bound references such as
        // navigationAnalytics::trackStreamsTabClicked read navigationAnalytics as soon as they are
        // created, so they would throw if this step were missing or moved below them.
        provideUIComponent(context).inject(this)

        homeTabProvider.registerTab(
            TabConfig(
                priority = 100,
                name = "Home Screen",
                labelResId = R.string.title_home,
                iconResId = R.drawable.ic_home,
                selectedIconResId = R.drawable.ic_home_filled,
                fragmentBuilder = HomeScreenFragment.Builder(),
                onFirstTimeCreated = { },
            )
        )

        homeTabProvider.registerTab(
            TabConfig(
                priority = 80,
                name = "StreamsTab",
                labelResId = R.string.title_streams,
                iconResId = R.drawable.ic_streams,
                selectedIconResId = R.drawable.ic_streams_filled,
                fragmentBuilder = StreamsTabFragment.Builder(),
                onTabSelected = navigationAnalytics::trackStreamsTabClicked,
            )
        )

        homeTabProvider.registerTab(
            TabConfig(
                priority = 40,
                name = "Notifications",
                labelResId = R.string.title_notifications,
                iconResId = R.drawable.ic_notifications,
                selectedIconResId = R.drawable.ic_notifications_filled,
                fragmentBuilder = NotificationsFragment.Builder(),
                onTabSelected = navigationAnalytics::trackNotificationsTabClicked,
            )
        )

        homeTabProvider.registerTab(
            TabConfig(
                priority = 20,
                name = "More Tab",
                labelResId = R.string.title_more_tab,
                iconResId = R.drawable.ic_more,
                selectedIconResId = R.drawable.ic_more_filled,
                fragmentBuilder = MoreFragment.Builder(),
                onTabSelected = navigationAnalytics::trackMoreTabClicked,
            )
        )

    }

}
