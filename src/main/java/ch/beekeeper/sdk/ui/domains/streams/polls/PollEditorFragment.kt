/*
 * Shows an editable list of poll options and returns the edited list to the calling activity. The
 * starting options come from the argument bundle. If there is saved state, the current edits come
 * from it instead. Both lists go to PollEditorViewModel, and the current list is shown in a
 * RecyclerView through PollAdapter. Edits in the adapter are sent to the view model, and each view
 * state it emits updates the `options` field that is written out on save. Back and Done are passed
 * to the view model; when it emits ClosePollEditor, the fragment sets an OK result with those
 * options and finishes.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.PollAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.SimpleDividerItemDecoration
import ch.beekeeper.sdk.ui.domains.streams.polls.events.PollEvent
import ch.beekeeper.sdk.ui.domains.streams.polls.viewmodels.PollEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import kotlin.reflect.KProperty
import kotterknife.bindView

class PollEditorFragment : BaseFragment() {
    private lateinit var adapter: PollAdapter
    /**
     * Created on first access with viewModelFactory and scoped to this fragment, so the same
     * instance survives configuration changes.
     */
    private val viewModel: PollEditorViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[PollEditorViewModel::class.java]
    }
    private val originalOptionsBundle: Bundle by bindArgument(ARG_ORIGINAL_OPTIONS)
    /**
     * Latest list from the view state, used only for saving state; it stays empty until the first
     * emission, so saving before then stores an empty list.
     */
    private var options: List<PollOptionRealmModel> = emptyList()
    private val listView: RecyclerView by bindView(R.id.beekeeper_poll_item_list)
    override val layoutResource: Int = R.layout.poll_editor_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_poll_options)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val originalOptions: MutableList<PollOptionRealmModel>
            = PollUtils.fromBundle(originalOptionsBundle).toMutableList()
        // Saved state takes priority over the arguments so edits survive recreation, while the
        // original list is always read from the arguments.
        val optionsBundle: Bundle = savedInstanceState?.getBundle(STATE_OPTIONS)
            ?: originalOptionsBundle
        val currentOptions: MutableList<PollOptionRealmModel>
            = PollUtils.fromBundle(optionsBundle).toMutableList()
        viewModel.initialize(originalOptions, currentOptions)
        setUpListAdapter(currentOptions)
        // Must come after setUpListAdapter because it reads the lateinit adapter.
        subscribeObservers()
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Cached here because onSaveInstanceState cannot read the view model's state
            // synchronously.
            this.options = it.options.data
            updateDialogState(it.dialog.data, viewModel)
        }
        viewModel.events.observe(viewLifecycleOwner, this::handleEvent)
        // The subscription is disposed through destroyer.
        adapter.userEvents
            .subscribe { event ->
                when(event) {
                    is PollAdapter.UserEvent.PollOptionsChanged -> {
                        viewModel.onPollOptionsChanged(event.options)
                    }
                }
            }
            .ownedBy(destroyer)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under a separate key, so the argument bundle keeps the untouched original list.
        outState.putBundle(STATE_OPTIONS, PollUtils.toBundle(this.options))
    }

    private fun setUpListAdapter(options: List<PollOptionRealmModel>) {
        val layoutManager = NPALinearLayoutManager(requireContext())
        listView.setLayoutManager(layoutManager)
        adapter = PollAdapter(options)
        listView.adapter = adapter
        val divider = requireContext().drawable(R.drawable.poll_divider)
        listView.addItemDecoration(SimpleDividerItemDecoration(divider))
        // The list takes focus only when no option row claims it, so the row inputs can receive
        // focus first.
        listView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        setupAdapterDataObserver()
        adapter.setOnFocusChangeListener { _, _ ->
            viewModel.onFocusChanged()
        }
    }

    private fun setupAdapterDataObserver() {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scrolls only when the insert ends at the last item: with 3 items and 2 appended
                // at 3, the count becomes 5 == 3 + 2 and the list scrolls to 3; inserting 1 item
                // at 1 into 4 items gives 5 != 2, so there is no scroll.
                if (adapter.itemCount == itemCount + positionStart) {
                    // scroll to items appended at the end of the list
                    listView.scrollToPosition(positionStart)
                }
            }
        })
    }

    override fun handleBackPressed(): Boolean {
        // Back is always consumed here, and the view model decides whether to emit
        // ClosePollEditor.
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when(event) {
            is PollEvent.ClosePollEditor -> {
                val builder = PollEditorActivity.IntentBuilder(event.options)
                setResult(Activity.RESULT_OK, builder.build(requireContext()))
                finish()
            }
            else -> super.handleEvent(event)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Done is handled by the view model, which may emit ClosePollEditor; returning true
            // marks the item as handled.
            item.itemId == R.id.menubtn_done -> {
                viewModel.onDoneClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.poll_editor_activity)
    }

    class Builder(optionsBundle: Bundle): FragmentBuilder<PollEditorFragment> {

        /**
         * Built once per Builder, so every build() call from the same Builder shares this one
         * Bundle instance.
         */
        private val arguments = Bundle().apply {
            putBundle(ARG_ORIGINAL_OPTIONS, optionsBundle)
        }

        override fun build(): PollEditorFragment {
            return PollEditorFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }

    companion object {
        /**
         * The argument key holds the unedited options, and the state key holds the in-progress
         * edits.
         */
        private const val ARG_ORIGINAL_OPTIONS = "original_options"
        private const val STATE_OPTIONS = "options"
    }
}
