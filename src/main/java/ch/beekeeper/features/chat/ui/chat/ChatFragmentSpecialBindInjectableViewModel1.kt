/*
 * Delegate function that supplies the ChatViewModel. It is scoped to the captured baseFragment and
 * its viewModelFactory, and the fragment and property arguments are ignored.
 */
package ch.beekeeper.features.chat.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import kotlin.reflect.KProperty

class ChatFragmentSpecialBindInjectableViewModel1(
    private val baseFragment: BaseFragment,
) : Function2<Fragment, KProperty<*>, ChatViewModel> {
    override fun invoke(
        fragment: Fragment,
        property: KProperty<*>,
    ): ChatViewModel {
        // ViewModelProvider returns the ViewModel already stored for this owner and class, so
        // later calls get the same instance.
        return ViewModelProvider(baseFragment, baseFragment.viewModelFactory).get(ChatViewModel::class.java)
    }
}
