/*
 * Adds the Chats tab to the home bottom navigation at startup, with outline and filled icons and
 * an enable check on whether chats are enabled. The injected analytics and red-dot use case are
 * passed into the tab config.
 */
package ch.beekeeper.features.chat.initialization

import android.content.Context

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.utils.bottomnavigation.ChatsTabConfig
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.utils.bottomnavigation.HomeTabProvider

import javax.inject.Inject

class TabRegistrator : BaseInitializer<Unit> {

    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    @Inject
    lateinit var chatAnalytics: ChatAnalytics

    @Inject
    lateinit var shouldShowRedDotUseCase: ShouldShowRedDotUseCase

    override fun create(context: Context) {
        // Fills all three lateinit fields; it must precede registerTab, which reads each of them.
        context.provideChatComponent().inject(this)

        homeTabProvider.registerTab(
            ChatsTabConfig(
                iconRes = R.drawable.ic_chats,
                selectedIconRes = R.drawable.ic_chats_filled,
                isTabEnabled = { it.areChatsEnabled() },
                chatAnalytics = chatAnalytics,
                shouldShowRedDotUseCase = shouldShowRedDotUseCase
            )
        )
    }
}
