/*
 * Hosts the streams tab by swapping child fragments in one container: a single stream selector, or
 * a wrapper fragment for one stream. onCreate shows the selector, and picking a stream replaces it
 * with a wrapper and adds a back-stack entry; onBackButton pops that entry. The two nullable
 * fields hold the child most recently chosen for display. The visibility-checked properties built
 * on them decide what reload, tab reselection and back handling do.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setSlideInTransition
import ch.beekeeper.sdk.ui.utils.extensions.setSlideOutTransition
import ch.beekeeper.sdk.ui.utils.extensions.isInitialized
import ch.beekeeper.sdk.ui.utils.extensions.isOperational

class StreamsTabFragment : BaseFragment(), TabReselectedListener, TabKeepAlive,
        StreamSelectorFragment.OnSelectListener,
        FragmentBackButtonListener {

    override val screenName = SCREEN_NAME
    override val layoutResource = R.layout.streams_tab_fragment

    private var streamsSelectorFragment: StreamSelectorFragment? = null
    private var streamWrapperFragment: StreamWrapperFragment? = null

    /**
     * True only when a selector exists and is currently visible, so a hidden or detached selector
     * is not reloaded or scrolled.
     */
    private val isDisplayingStreamSelector: Boolean
        get() = streamsSelectorFragment != null && streamsSelectorFragment!!.isVisible

    private val isDisplayingStream: Boolean
        get() = streamWrapperFragment != null && streamWrapperFragment!!.isVisible

    override fun inject() {
        val context = requireContext()
        context.provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on recreation too, where the tagged selector restored by the child manager is
        // reused instead of a new one being added.
        navigateToStreamsSelectorFragment()
    }

    override fun onStreamSelected(streamId: Int) {
        navigateToStreamFragment(streamId)
    }

    fun navigateToStreamWhenReady(streamId: Int) {
        // Posting to the handler defers the navigation to a later pass of the message loop instead
        // of running it inside the caller.
        handler.post { navigateToStreamFragment(streamId) }
    }

    fun navigateToStreamsSelectorWhenReady() {
        handler.post { navigateToStreamsSelectorFragment() }
    }

    private fun navigateToStreamsSelectorFragment() {
        val existingFragment = childFragmentManager.findFragmentByTag(STREAM_SELECTOR_FRAGMENT_TAG)
                as? StreamSelectorFragment

        // The tag lookup keeps one selector instance, and the listener is set on both paths so a
        // reused fragment also reports selections here.
        streamsSelectorFragment = existingFragment ?: createStreamsSelectorFragment()
        streamsSelectorFragment?.onSelectListener = this

        // When a found fragment reports not initialized, only the field and listener are updated
        // and no transaction is made.
        if (existingFragment != null && !existingFragment.isInitialized()) return

        val transaction = childFragmentManager.beginTransaction()

        // The slide-out animation is applied only when returning to an existing selector; the
        // first display has none.
        if (existingFragment != null) {
            transaction.setSlideOutTransition()
        }

        transaction.replace(R.id.fragment_container, streamsSelectorFragment!!, STREAM_SELECTOR_FRAGMENT_TAG)
        // Allowing state loss lets this commit after the state has been saved, at the cost of the
        // change not being restored.
        transaction.commitAllowingStateLoss()
    }

    private fun navigateToStreamFragment(streamId: Int) {
        // One tag per stream, so stream 42 gives "StreamWrapperFragment 42" and each stream's
        // wrapper is looked up on its own.
        val tag = STREAM_WRAPPER_FRAGMENT_TAG + " " + streamId

        val existingFragment = childFragmentManager.findFragmentByTag(tag) as? StreamWrapperFragment

        streamWrapperFragment = existingFragment ?: createStreamWrapperFragment(streamId)

        if (existingFragment != null && !existingFragment.isInitialized()) return

        val transaction = childFragmentManager.beginTransaction()
        transaction.setSlideInTransition()
        transaction.replace(R.id.fragment_container, streamWrapperFragment!!, tag)
        // This entry is what onBackButton pops to get back to the selector.
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    private fun createStreamsSelectorFragment(): StreamSelectorFragment {
        return StreamSelectorFragment.Builder()
                .title(getString(R.string.title_streams))
                .showBadges(true)
                .showChevrons(true)
                .build()
    }

    private fun createStreamWrapperFragment(streamId: Int): StreamWrapperFragment {
        return StreamWrapperFragment.Builder(streamId).build()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Streams are reloaded only when the tab becomes shown again, not when it is hidden.
        if (!hidden && isDisplayingStreamSelector && streamsSelectorFragment.isOperational()) {
            streamsSelectorFragment?.reloadStreams()
        }
    }

    override fun onTabReselected() {
        if (isDisplayingStream && streamWrapperFragment.isOperational()) {
            val fragmentScrolled = streamWrapperFragment?.scrollListToTop()
            // scrollListToTop returns a nullable Boolean: false triggers the activity's back
            // press, while true or null does nothing more.
            if (fragmentScrolled == false) activity?.onBackPressed()
        } else if (isDisplayingStreamSelector && streamsSelectorFragment.isOperational()) {
            streamsSelectorFragment?.scrollListToTop()
        }
    }

    override fun onBackButton(isSystemBackButton: Boolean): Boolean {
        // Back is consumed only when a stream is visible and the child back stack is non-empty;
        // otherwise false leaves it to the caller.
        val handledByFragment = isDisplayingStream && childFragmentManager.backStackEntryCount > 0

        if (handledByFragment) {
            childFragmentManager.popBackStack()
        }

        return handledByFragment
    }

    class Builder : FragmentBuilder<StreamsTabFragment> {
        override fun build() = StreamsTabFragment()
    }

    companion object {
        const val SCREEN_NAME = "StreamsTab"
        private const val STREAM_SELECTOR_FRAGMENT_TAG = "StreamSelectorFragment"
        private const val STREAM_WRAPPER_FRAGMENT_TAG = "StreamWrapperFragment"
    }
}
