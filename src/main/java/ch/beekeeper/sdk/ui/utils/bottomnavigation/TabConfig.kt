package ch.beekeeper.sdk.ui.utils.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import io.reactivex.Observable

/**
 * A tab of the home screen's bottom bar: its label and icons, the fragment it shows, when it is
 * shown and what runs when it is picked. Subclasses add a badge through [badgeUpdates].
 */
open class TabConfig(
    val priority: Int,
    val name: String,
    @StringRes val labelResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val selectedIconResId: Int,
    val fragmentBuilder: FragmentBuilder<*>,
    val condition: (FeatureFlags) -> Boolean = { true },
    val onFirstTimeCreated: (() -> Unit)? = null,
    val onTabSelected: (() -> Unit)? = null,
) : Restartable {

    val id: String get() = name

    @get:StringRes
    val label: Int get() = labelResId

    @get:DrawableRes
    val icon: Int get() = iconResId

    @get:DrawableRes
    val iconFilled: Int get() = selectedIconResId

    val onClicked: (() -> Unit)? get() = onTabSelected

    open val badgeUpdates: Observable<Optional<Boolean>>? = null

    open fun copy(): TabConfig =
        TabConfig(priority, name, labelResId, iconResId, selectedIconResId, fragmentBuilder, condition, onFirstTimeCreated, onTabSelected)

    override fun start() = Unit

    override fun stop() = Unit
}
