package ch.beekeeper.sdk.ui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

internal object FragmentViewModelProviderFinder : (Fragment) -> ViewModelProvider {

    // Scopes the provider to the hosting activity so view models are shared between its fragments
    override fun invoke(fragment: Fragment): ViewModelProvider = ViewModelProviders.of(fragment.requireActivity())
}
