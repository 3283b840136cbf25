/*
 * Shows archived chats using the shared inbox screen from BaseInboxFragment, with an
 * ArchiveViewModel, the archive title and a toolbar back arrow in place of the inbox versions. A
 * tap on the arrow goes to the parent fragment when the parent handles back presses, and to the
 * activity otherwise.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.reflect.KProperty

class ArchiveFragment : BaseInboxFragment() {

    override val screenName = SCREEN_NAME

    /**
     * Resolved on first access through viewModelFactory and scoped to this fragment, so inject()
     * must have run before the first read.
     */
    override val viewModel: ArchiveViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ArchiveViewModel::class.java)
    }

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_archive)
        setupBackButtonInToolbar()
    }

    private fun setupBackButtonInToolbar() {
        setToolbarNavigationIcon(R.drawable.ic_modern_left_arrow)
        // The activity fallback runs only when the parent is not a FragmentBackButtonListener; a
        // parent that returns false does not trigger it.
        toolbar?.setNavigationOnClickListener {
            (parentFragment as? FragmentBackButtonListener)
                ?.onBackButton(isSystemBackButton = false)
                ?: activity?.onBackPressed()
        }
    }

    companion object {
        const val SCREEN_NAME = "Archive"
    }

    class Builder : FragmentBuilder<ArchiveFragment> {
        override fun build() = ArchiveFragment()
    }
}
