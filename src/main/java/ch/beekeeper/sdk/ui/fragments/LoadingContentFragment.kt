/*
 * Fragment with a fixed loading layout and no logic beyond injecting its dependencies through the
 * UI fragment subcomponent.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class LoadingContentFragment : BaseFragment() {

    override val layoutResource = R.layout.loading_content_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }
}
