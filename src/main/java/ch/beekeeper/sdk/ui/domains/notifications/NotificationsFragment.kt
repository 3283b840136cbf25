/*
 * Shows the notifications list in a tab. It forwards clicks, menu actions and visibility changes
 * to NotificationsViewModel and draws each view state the model emits. onCreate initializes the
 * view model. onViewCreated then builds the list, wires user input and finally subscribes
 * observers. That order matters because the listeners and observers read the lateinit adapter and
 * layoutManager that initViews assigns.
 */
package ch.beekeeper.sdk.ui.domains.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.notifications.adapters.NotificationAdapter
import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotlin.reflect.KProperty

import kotterknife.bindView

class NotificationsFragment : BaseFragment(), TabKeepAlive, TabReselectedListener {

    private val emptyMarker: View by bindView(R.id.list_empty_marker)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)

    override val screenName = SCREEN_NAME
    /**
     * Built lazily through ViewModelProvider, scoped to this fragment and using the injected
     * viewModelFactory. It is first read in onCreate, so viewModelFactory must already be set by
     * then.
     */
    private val viewModel: NotificationsViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[NotificationsViewModel::class.java]
    }
    /**
     * Assigned in initViews, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NotificationAdapter

    class Builder : FragmentBuilder<NotificationsFragment> {
        override fun build() = NotificationsFragment()
    }

    /**
     * Also assigned only in initViews, and onTabReselected reads it as well.
     */
    private lateinit var layoutManager: OverScrollLayoutManager

    override val layoutResource = R.layout.base_list_with_toolbar_fragment
    override val hasLargeTitleToolbar = true

    override fun inject() {
        provideUIFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_notifications)

        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())

        adapter = NotificationAdapter(requireContext(), glide, colors)

        with(list) {
            // Inside with(list), a bare layoutManager or adapter means the RecyclerView's own
            // property, so the fragment's fields are qualified explicitly here and at the adapter
            // assignment.
            layoutManager = this@NotificationsFragment.layoutManager
            // Both scroll bindings take viewLifecycleOwner, so they are tied to this view's
            // lifecycle rather than the fragment's.
            bindScrollToStartOnNewItem(
                viewLifecycleOwner,
                this@NotificationsFragment.layoutManager,
                this@NotificationsFragment.adapter
            )
            bindScrollToEdgeOnLoadingItem(
                viewLifecycleOwner,
                this@NotificationsFragment.layoutManager,
                this@NotificationsFragment.adapter
            )
            adapter = this@NotificationsFragment.adapter
            // Only the top padding is replaced, with the 4dp dimension; the left, right and bottom
            // values are kept as they are.
            setPadding(paddingLeft, dimen(R.dimen.material_std_dim_4dp), paddingRight, paddingBottom)
        }
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(viewLifecycleOwner) {
            // Both adapter event kinds carry a notificationId, which is passed on unchanged to the
            // matching view model handler.
            when (it) {
                is NotificationAdapter.UserEvent.AvatarClicked -> {
                    viewModel.onAvatarClicked(it.notificationId)
                }

                is NotificationAdapter.UserEvent.NotificationClicked -> {
                    viewModel.onNotificationClicked(it.notificationId)
                }
            }
        }

        // The view model is handed in along with the layout manager, so the scroll binding can
        // reach it as the list nears its end.
        list.bindEndlessScrolling(
            viewLifecycleOwner,
            layoutManager,
            viewModel
        )
    }

    private fun subscribeObservers() {
        // Each emission reapplies every field: items, footer spinner, progress bar, empty marker,
        // loading spinner and dialog. The views therefore always mirror the latest state as a
        // whole.
        viewModel.viewState.observe(viewLifecycleOwner) {
            adapter.items = it.notifications.data
            setFooterLoadingView(it.footerLoadingSpinnerVisible)
            progressBar.isInProgress = it.progressBarVisible
            emptyMarker.setVisible(it.emptyStateVisible)
            showLoading(it.loadingSpinnerVisible)
            updateDialogState(it.dialog.data, viewModel)
        }

        // One-off events go to handleEvent rather than through the view state, so they are not
        // part of the state that redraws the screen.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun setFooterLoadingView(isLoading: Boolean) {
        adapter.setFooterLoadingIndicator(isLoading, layoutInflater, list)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.notifications_fragment)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menubtn_mark_all_read -> {
            viewModel.onMarkAllAsReadButtonClicked()
            true
        }

        R.id.menubtn_notification_settings -> {
            viewModel.onNotificationSettingsButtonClicked()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Only the change to shown notifies the view model, since hiding a tab triggers no call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.onViewVisible()
        }
    }

    /**
     * Expands the app bar with animation, then scrolls the list to the top. The flag is true when
     * the first visible position is below 20: position 5 gives true, position 50 gives false. When
     * firstVisiblePosition is null, no scroll happens.
     */
    override fun onTabReselected() {
        appBar?.setExpanded(true, true)
        layoutManager.firstVisiblePosition?.let {
            list.scrollToTop(it < SMOOTH_SCROLL_THRESHOLD)
        }
    }

    companion object {
        const val SCREEN_NAME = "Notifications"
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }
}
