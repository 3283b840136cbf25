package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

import ch.beekeeper.clients.shared.sdk.ViewEvent

/**
 * The base class for SDK's Compose screens.
 */
abstract class BaseComposeFragment : BaseFragment() {

    /**
     * The base implementation returns `0` as it does not inflate a layout.
     */
    override val layoutResource: Int = 0

    /**
     * Use this to enable the modern style for the implementing compose screen. When true, all themes and elements
     * touched by this flag will reference the modern styles instead of Legacy.
     */
    abstract val useModernStyle: Boolean

    /**
     * The root Compose content.
     */
    abstract val content: @Composable () -> Unit

    /**
     * Returns a ComposeView instead of inflating layoutResource, which is 0 here, so subclasses
     * supply only content and style.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = makeComposeView(
        colors = colors.composeModernTenantColors,
        content = content,
        useModernStyle = useModernStyle
    )

    /**
     * See [handleSharedEvent].
     */
    protected open fun handleSharedEvent(event: ViewEvent) {
        // The cast selects the Fragment extension instead of this member.
        (this as Fragment).handleSharedEvent(event)
    }
}
