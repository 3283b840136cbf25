package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.controllers.CommentLikesProfileController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class StreamCommentLikesFragment : BaseProfilesFragment() {

    /**
     * Read from the arguments set by Builder under ARG_COMMENT_ID.
     */
    private val commentId by bindArgument<Int>(ARG_COMMENT_ID)

    /**
     * Created on first access and reused, so createController and createItems share one instance;
     * it needs an attached fragment, since context!! throws before attachment.
     */
    private val controller by lazy { CommentLikesProfileController(context!!) }

    companion object {
        private const val ARG_COMMENT_ID = "ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment.comment_id"
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun createController(): CommentLikesProfileController = controller

    override fun createItems(): ListData<ProfileRealmModel> = controller.getCommentLikes(commentId)

    class Builder(commentId: Int) : FragmentBuilder<StreamCommentLikesFragment> {
        private val arguments = Bundle().also {
            it.putInt(ARG_COMMENT_ID, commentId)
        }

        // The comment id travels in the arguments Bundle rather than a constructor parameter, so the
        // fragment can be recreated with it.
        override fun build(): StreamCommentLikesFragment = StreamCommentLikesFragment().also {
            it.arguments = arguments
        }
    }
}
