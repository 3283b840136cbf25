@file:JvmName("BaseComposeFragmentKt")

package ch.beekeeper.sdk.ui.fragments

import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.theme.compose.BeekeeperComposeTheme
import ch.beekeeper.sdk.ui.theme.compose.ComposeModernTenantColors

/**
 * Handles [event] from the SDK's shared module. It dispatches the calls further to the hosting activity.
 */
internal fun Fragment.handleSharedEvent(event: ViewEvent) {
    // Hosts that are not a BaseActivity, or a detached fragment with no activity, silently drop
    // the event.
    val baseActivity = activity as? BaseActivity
    baseActivity?.handleSharedEvent(event)
}

/**
 * Creates a [ComposeView] that shows [content] inside the Beekeeper theme.
 */
@VisibleForTesting
internal fun Fragment.makeComposeView(content: @Composable () -> Unit, colors: ComposeModernTenantColors, useModernStyle: Boolean): View {
    // Throws if the fragment is not attached, so call this only once attached, such as from
    // onCreateView.
    val context = requireContext()

    return ComposeView(context).apply {
        // Ties disposal of the composition to the view tree lifecycle, so it is released when the
        // fragment's view is destroyed, not the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            BeekeeperComposeTheme(tenantColors = colors, modern = useModernStyle) {
                content()
            }
        }
    }
}
