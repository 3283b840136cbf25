/*
 * Fragment that shows the onboarding start layout and only adds dependency injection through the
 * UI fragment subcomponent.
 */
package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class OnboardingStartFragment : BaseFragment() {

    override val layoutResource = R.layout.onboarding_start_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }
}
