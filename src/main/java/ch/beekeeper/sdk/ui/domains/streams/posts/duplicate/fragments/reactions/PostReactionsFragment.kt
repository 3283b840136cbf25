/*
 * Shows a full-screen bottom sheet, drawn with Compose, that lists the reactions on a post. The
 * Builder packs the post id and the reaction summaries into fragment arguments as parcelable
 * ReactionLayover items. onCreate hands them to the view model and starts the first load. Once the
 * view exists, view-model state is copied into a Compose state field that drives the screen, and
 * view-model events are forwarded to shared handling, with profile-open events turned into link
 * events. Page changes, load-more requests and profile clicks from the screen go straight to the
 * view model.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.profiles.models.ProfileUIModel
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionDefinition
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.view.PostReactionsViewEvent
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.view.PostReactionsViewState
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.views.PostReactionsScreen
import ch.beekeeper.sdk.ui.fragments.DialogFragmentBuilder
import ch.beekeeper.sdk.ui.fragments.ViewModelFactoryProvider
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.fragments.bottomsheet.BaseFullScreenBottomSheetDialogFragment
import ch.beekeeper.sdk.ui.theme.compose.UserSessionCredentials
import ch.beekeeper.sdk.ui.utils.compose.toImmutableWrapper
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class PostReactionsFragment : BaseFullScreenBottomSheetDialogFragment(), ViewModelFactoryProvider {

    override val useModernStyle: Boolean = true

    @Inject
    override lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var userSession: UserSession

    private val postId: Int by bindArgument(ARG_POST_ID)
    private val reactions: ArrayList<ReactionLayover> by bindArgument(ARG_REACTIONS)

    private val viewModel: PostReactionsViewModel by bindInjectableViewModel()

    /**
     * Compose state, so each assignment made by collectState recomposes content; until the first
     * emission the screen renders a default PostReactionsViewState.
     */
    private var viewState: PostReactionsViewState by mutableStateOf(PostReactionsViewState())

    override val content: @Composable () -> Unit = {
        val reactions = remember(viewState.reactions.data) {
            viewState.reactions.data.toImmutableList()
        }

        val onLoadPage: (Int) -> Unit = remember { { page: Int -> viewModel.onActivePageChanged(page) } }

        val loadMore: (ReactionDetailUIModel) -> Unit = remember {
            { reactionDetail: ReactionDetailUIModel ->
                val reactionDefinition: ReactionDefinition? = reactionDetail.item.get().reaction
                // A reaction detail without a reaction definition passes a null emoji to loadMore.
                viewModel.loadMore(emoji = reactionDefinition?.emoji)
            }
        }

        val onProfileClicked: (ProfileUIModel) -> Unit = remember {
            { profile: ProfileUIModel ->
                viewModel.onProfileClicked(id = profile.id)
            }
        }

        UserSessionCredentials(credentials = userSession.userCredentials.toImmutableWrapper()) {
            PostReactionsScreen(
                reactions = reactions,
                loadPage = onLoadPage,
                loadMore = loadMore,
                onProfileClicked = onProfileClicked,
            )
        }
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's lifecycle scope, not the view's, so it is not tied to the view
        // being created; within this one coroutine, initialize finishes before initialLoad starts.
        lifecycleScope.launch {
            viewModel.initialize(
                postId = postId.toString(),
                initialReactions = reactions.toReactionSummary()
            )
            viewModel.initialLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors are started here because viewLifecycleOwner only exists once the view is
        // created, and they are cancelled when the view is destroyed.
        collectState()
        subscribeToEvents()
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                viewState = state
            }
        }
    }

    private fun subscribeToEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event ->
                when (event) {
                    // Profile navigation is delegated as a link to the profile URL
                    is PostReactionsViewEvent.OpenProfileScreen -> {
                        // The event id is used as the username-or-id part of the profile URL,
                        // which is then opened as an ordinary link.
                        val profileRoute = UrlRepository.profileUrl(usernameOrId = event.id).toString()
                        super.handleSharedEvent(ViewEvent.OpenLink(profileRoute))
                    }
                    else -> super.handleSharedEvent(event = event)
                }
            }
        }
    }

    /**
     * Converts the summaries into parcelable items so they can travel in the fragment arguments
     * and be read back through bindArgument.
     */
    internal class Builder(postId: Int, reactions: List<ReactionSummary>) : DialogFragmentBuilder<PostReactionsFragment> {
        override val fragmentTag: String = FRAGMENT_TAG

        private val arguments = Bundle().apply {
            putInt(ARG_POST_ID, postId)
            putParcelableArrayList(
                ARG_REACTIONS,
                ArrayList(reactions.map {
                    // Missing values get defaults, so every summary yields an item: a summary with
                    // a null count and a null reaction becomes ReactionLayover(0, "", "", "").
                    ReactionLayover(
                        it.count ?: 0,
                        it.reaction?.emoji ?: "",
                        it.reaction?.name ?: "",
                        it.reaction?.cldrShortName ?: "",
                    )
                }),
            )
        }

        override fun build(): PostReactionsFragment =
            PostReactionsFragment().apply {
                arguments = this@Builder.arguments
            }
    }

    @Parcelize
    data class ReactionLayover(
        val count: Int,
        val emoji: CharSequence,
        val name: CharSequence,
        val cldrShortName: CharSequence,
    ) : Parcelable

    private companion object {
        /**
         * These keys are shared by the Builder, which writes the arguments, and by bindArgument,
         * which reads them, so both sides must use the same constant.
         */
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.postId"
        private const val ARG_REACTIONS = "ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.reactions"
        private const val FRAGMENT_TAG = "PostReactionsFragment"
    }
}
