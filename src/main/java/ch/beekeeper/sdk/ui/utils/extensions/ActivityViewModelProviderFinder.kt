/*
 * Turns a FragmentActivity into a ViewModelProvider scoped to that activity; the view model
 * binding helpers use it as a function value.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

internal object ActivityViewModelProviderFinder : (FragmentActivity) -> ViewModelProvider {

    override fun invoke(activity: FragmentActivity): ViewModelProvider = ViewModelProviders.of(activity)
}
