package ch.beekeeper.features.chat.utils.bottomnavigation

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.ShouldShowRedDotUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig
import io.reactivex.Observable

/**
 * The chats tab of the home screen, badged with the red dot while there are unread messages.
 */
internal class ChatsTabConfig(
    private val iconRes: Int,
    private val selectedIconRes: Int,
    private val isTabEnabled: (FeatureFlags) -> Boolean,
    private val chatAnalytics: ChatAnalytics,
    private val shouldShowRedDotUseCase: ShouldShowRedDotUseCase,
) : TabConfig(
    priority = 60,
    name = "Chats",
    labelResId = R.string.title_chats,
    iconResId = iconRes,
    selectedIconResId = selectedIconRes,
    fragmentBuilder = ChatsTabFragment.Builder(),
    condition = isTabEnabled,
    onTabSelected = chatAnalytics::trackChatsTabClicked,
) {

    override val badgeUpdates: Observable<Optional<Boolean>>
        get() = shouldShowRedDotUseCase().map { Optional(it) }

    override fun copy(): TabConfig = ChatsTabConfig(iconRes, selectedIconRes, isTabEnabled, chatAnalytics, shouldShowRedDotUseCase)
}
