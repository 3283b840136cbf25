/*
 * Shows the chat inbox screen on top of BaseInboxFragment, giving it a view model, screen name,
 * title and options menu. The view model is built lazily from viewModelFactory. Taps on the
 * archive menu item are passed to archiveButtonListener, which the host must set.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget

class InboxFragment : BaseInboxFragment() {
    companion object {
        const val SCREEN_NAME = "Inbox"
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider, so repeated reads
     * return the same instance.
     */
    override val viewModel: InboxViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory)[InboxViewModel::class.java]
    }

    override val screenName: String
        get() = SCREEN_NAME

    /**
     * This stays null unless a host assigns it. With no listener, the archive item does nothing
     * but is still reported as handled.
     */
    var archiveButtonListener: (() -> Unit)? = null

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_chat_inbox)
    }

    override fun onCreateOptionsMenu(menu: Menu) = inflateMenu(menu, R.menu.inbox_fragment)

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menubtn_show_archive) {
            archiveButtonListener?.invoke()
            true
        } else super.onOptionsItemSelected(item)

    class Builder : FragmentBuilder<InboxFragment> {
        override fun build(): InboxFragment = InboxFragment()
    }
}
