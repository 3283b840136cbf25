/*
 * Hosts the chats tab, with one container that shows the inbox and, pushed on top of it on the
 * back stack, the archive. onCreate puts the inbox in place, and the inbox's archive button calls
 * navigateToArchive, which slides the archive in. Both children report FAB hide changes to the
 * view model, whose view state then shows or hides the button here. Back presses pop the archive
 * first, and tab reselection and bulk-toolbar dismiss events go to whichever children exist.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.inbox.events.ChatsTabEvent
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.isInitialized
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setSlideInTransition
import ch.beekeeper.sdk.ui.utils.extensions.setSlideOutTransition
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import kotlin.reflect.KProperty
import kotterknife.bindView

class ChatsTabFragment : BaseFragment(), FragmentBackButtonListener, TabReselectedListener, TabKeepAlive {

    override val screenName = SCREEN_NAME
    override val layoutResource = R.layout.chats_tab_fragment

    private val viewModel: ChatsTabViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ChatsTabViewModel::class.java)
    }

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    private var inboxFragment: InboxFragment? = null
    private var archiveFragment: ArchiveFragment? = null

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so it runs once per fragment instance and not again when only the view
        // is recreated.
        navigateToInbox()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun bindUserInputListeners() {
        floatingActionButton.setThrottledOnClickListener {
            viewModel.onFloatingActionButtonClicked()
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            updateFloatingActionButtonVisibility(viewState.fabVisible.data)
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun updateFloatingActionButtonVisibility(visible: Boolean) {
        if (visible) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            // clear() zooms a shown icon out and then hides the button; with no icon shown it does
            // nothing, so the button is hidden here.
            floatingActionButton.clear()
            if (floatingActionButton.drawable == null) floatingActionButton.visibility = View.GONE
        }
    }

    private fun navigateToInbox() {
        val existingFragment = childFragmentManager
            .findFragmentByTag(INBOX_FRAGMENT_TAG) as? InboxFragment
        // Reuses an inbox that the child fragment manager restored under its tag, so recreation
        // does not add a second copy; the listeners are set again because they point at this
        // fragment and its view model.
        inboxFragment = existingFragment ?: createInboxFragment()
        inboxFragment!!.archiveButtonListener = ::navigateToArchive
        inboxFragment!!.fabHiddenChangeListener = viewModel::setFABHidden
        // An existing inbox whose isInitialized() is false gets its listeners but no transaction.
        if (existingFragment != null && !existingFragment.isInitialized()) return
        // The slide-out transition is set only when replacing an inbox that already existed.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // in which case the change may not survive state restoration.
        childFragmentManager.beginTransaction().apply {
            if (existingFragment != null) {
                setSlideOutTransition()
            }
            replace(R.id.fragment_container, this@ChatsTabFragment.inboxFragment!!, INBOX_FRAGMENT_TAG)
        }.commitAllowingStateLoss()
    }

    internal fun navigateToArchive() {
        // Stops a second archive entry from being stacked while the archive is already on screen,
        // such as on a repeated tap of the archive button.
        if (isDisplayingArchive()) return
        val existingFragment = childFragmentManager
            .findFragmentByTag(ARCHIVE_FRAGMENT_TAG) as? ArchiveFragment
        archiveFragment = existingFragment ?: createArchiveFragment()
        archiveFragment!!.fabHiddenChangeListener = viewModel::setFABHidden
        if (existingFragment != null && !existingFragment.isInitialized()) return
        childFragmentManager.beginTransaction().apply {
            setSlideInTransition()
            replace(R.id.fragment_container, this@ChatsTabFragment.archiveFragment!!, ARCHIVE_FRAGMENT_TAG)
            // This back stack entry is what popBackStack() undoes to return to the inbox.
            addToBackStack(ARCHIVE_FRAGMENT_TAG)
        }.commitAllowingStateLoss()
    }

    fun navigateToArchiveWhenReady() {
        // Deferred through handler.post, so the navigation runs after the current message finishes
        // rather than inside the caller.
        handler.post { navigateToArchive() }
    }

    private fun createInboxFragment(): InboxFragment =
        InboxFragment.Builder().build()

    private fun createArchiveFragment(): ArchiveFragment =
        ArchiveFragment.Builder().build()

    override fun onBackButton(isSystemBackButton: Boolean): Boolean {
        // A toolbar back tap pops the archive straight away; a system back press first lets the
        // visible child handle it.
        if (!isSystemBackButton && popBackStack()) return true

        // A child result of false and a child that is not a listener both fall through to
        // popBackStack(). For example, a system back press on the archive with the child returning
        // false pops to the inbox and returns true, while the same press on the inbox returns
        // false.
        return (childFragmentManager.findFragmentById(R.id.fragment_container) as? FragmentBackButtonListener)
            ?.onBackButton(isSystemBackButton)
            ?.takeIf { isBackButtonHandled -> isBackButtonHandled }
            ?: popBackStack()
    }

    private fun popBackStack(): Boolean {
        // Pops only while the archive is visible and there is an entry to pop, and returns whether
        // it did so; the pop itself is asynchronous.
        return (isDisplayingArchive() && childFragmentManager.backStackEntryCount > 0)
            .also { isPopped -> if (isPopped) childFragmentManager.popBackStack() }
    }

    private fun isDisplayingArchive(): Boolean =
        archiveFragment?.isVisible == true

    override fun onTabReselected() {
        // Scrolls each child that has been created, whether or not it is the one on screen.
        inboxFragment?.scrollToTop()
        archiveFragment?.scrollToTop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding is reported to the view model; becoming visible again does nothing here.
        if (hidden) viewModel.onNavigatedAwayFromTab()
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatsTabEvent.DismissBulkActionToolbar -> {
                // Forwarded to each existing child, whether or not it is on screen.
                inboxFragment?.dismissBulkActionToolbar()
                archiveFragment?.dismissBulkActionToolbar()
            }
            else -> super.handleEvent(event)
        }
    }

    class Builder : FragmentBuilder<ChatsTabFragment> {
        override fun build() = ChatsTabFragment()
    }

    companion object {
        const val SCREEN_NAME = "Chats"

        private const val ARCHIVE_FRAGMENT_TAG = "ArchiveFragment"
        private const val INBOX_FRAGMENT_TAG = "InboxFragment"
    }
}
