/*
 * Lets the user pick a destination stream for a post and then moves the post there. A
 * PostController supplies the candidate streams and performs the move. The chosen stream lives in
 * the view model, and its observer updates both the list highlight and the confirm button's
 * visibility. Confirming calls movePost; on success the destination name goes back as the activity
 * result and the screen finishes. The Builder writes the post id and admin flag into arguments
 * that the fragment reads back through its delegates.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.streamselection.StreamSelectionAdapter
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.MovePostStreamSelectorViewModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotterknife.bindView

class MovePostStreamSelectorFragment : BaseFragment() {

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    /**
     * Created in onCreate and attached to the list in onViewCreated, so onCreate must run first.
     */
    private lateinit var adapter: StreamSelectionAdapter

    private val streamsList by bindView<RecyclerView>(R.id.streams_list)
    private val adminSubHeader by bindView<TextView>(R.id.sub_header_admin_text)
    private val viewModelPost: MovePostStreamSelectorViewModel by bindViewModelOf(MovePostStreamSelectorViewModel::class.java)

    private val postId by bindArgument<Int>(ARG_POST_ID)
    private val isAdminAction by bindArgument<Boolean>(ARG_IS_ADMIN_ACTION, false)
    /**
     * Null until the user taps a stream, since only the click listener sets the view model value.
     */
    private val selectedStream get() = viewModelPost.selectedStream.value

    /**
     * Lazy, so the fragment must be attached when it is first used; the destroyer owns the
     * controller.
     */
    private val postController by lazy { destroyer.own(PostController(context!!)) }
    /**
     * First evaluated by setItems in onCreate; updateLoading and the loader reuse this same
     * instance.
     */
    private val streams by lazy { postController.getMoveDestinationsForPost(postId) }
    private val postData by lazy { postController.getPost(postId) }

    override val layoutResource = R.layout.move_post_stream_selector_fragment

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = restarter.own(
                StreamSelectionAdapter(
                        context = context!!,
                        glide = glide,
                        showBadges = false,
                        showChevrons = false
                )
        ).apply {
            setItems(streams)
            // The click only writes the view model; the observer below pushes the selection back
            // into the adapter.
            setStreamClickedListener { stream ->
                viewModelPost.selectedStream.value = stream
            }
        }
        restarter.own(
                DataLoader(context = context!!) { errorCount ->
                    // Errors are only shown on the first load attempt
                    loadMovePostDestinationStreams(silent = errorCount > 0)
                }
        )
        // Together with the next line, this re-evaluates the spinner whenever the stream list or
        // the loading state changes.
        restarter.own(RestarterUtil.attach(streams) { updateLoading() })
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoading() })
        viewModelPost.selectedStream.observe(this, Observer { stream ->
            adapter.selectedStreamId = stream?.id
            // Rebuilds the menu so onCreateOptionsMenu re-checks whether the confirm button should
            // show.
            invalidateOptionsMenu()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.toolbar_confirm_button)
        // The confirm button stays hidden until a stream is selected.
        menu.findItem(R.id.menubtn_confirm_action).isVisible = selectedStream != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_confirm_action) {
            onConfirmMovePostButtonClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = NPALinearLayoutManager(context!!)
        streamsList.layoutManager = layoutManager
        streamsList.addItemDividers(layoutManager.orientation)
        streamsList.adapter = adapter
        adminSubHeader.setVisible(isAdminAction)
    }

    private fun onConfirmMovePostButtonClicked() {
        // If the post cannot be read, the screen closes without moving anything; the detached post
        // is kept for the analytics call after success.
        val post = postData.item?.detachFromRealm() ?: run {
            finish()
            return
        }
        // With no selection nothing happens, which the hidden confirm button normally prevents.
        val destinationStreamId = selectedStream?.id ?: return
        postController.movePost(postId, destinationStreamId)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The caller reads the destination name under this key; the !! relies
                            // on the selection still being set when the move succeeds.
                            val intent = Intent().putExtra(
                                    "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName",
                                    selectedStream!!.name
                            )
                            setResult(Activity.RESULT_OK, intent)
                            streamsAnalytics.trackPostMoved(post)
                            finish()
                        },
                        { error ->
                            hideLoading()
                            errorHandler.handleActionError(error, R.string.error_moving_post_failed)
                            logException(error)
                        }
                )
                .ownedBy(destroyer)
    }

    /**
     * Refreshes only when shouldUpdate emits true. doOnError reports the error without consuming
     * it, so the DataLoader still sees the failure. For example, errorCount 0 gives silent = false
     * and shows a message, while errorCount 1 gives silent = true.
     */
    private fun loadMovePostDestinationStreams(silent: Boolean): Completable {
        return postController.shouldUpdate(streams)
                .onTrue {
                    postController.update(streams)
                            .ignoreElement()
                            .bindLoadingIndicator(loadingIndicator)
                            .doOnError { error ->
                                if (!silent) {
                                    errorHandler.handle(error, R.string.error_fetching_destination_streams_failed)
                                }
                            }
                }
    }

    private fun updateLoading() {
        // The spinner shows only when nothing is listed yet; a refresh over streams already shown
        // leaves it hidden.
        if (loadingIndicator.isInProgress && streams.isEmpty()) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * The post id is required by the constructor, while the admin flag is optional and defaults to
     * false when read.
     */
    class Builder(postId: Int) : FragmentBuilder<MovePostStreamSelectorFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(MovePostStreamSelectorFragment.ARG_POST_ID, postId)
        }

        fun isAdminAction(isAdminAction: Boolean) = apply {
            arguments.putBoolean(MovePostStreamSelectorFragment.ARG_IS_ADMIN_ACTION, isAdminAction)
        }

        override fun build(): MovePostStreamSelectorFragment {
            return MovePostStreamSelectorFragment().apply {
                // These arguments are the only source for the fragment's bindArgument properties.
                this.arguments = this@Builder.arguments
            }
        }
    }

    companion object {
        /**
         * The keys are private, so the Builder is the only place that sets these arguments.
         */
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.postId"
        private const val ARG_IS_ADMIN_ACTION = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorFragment.isAdminAction"
    }

}
