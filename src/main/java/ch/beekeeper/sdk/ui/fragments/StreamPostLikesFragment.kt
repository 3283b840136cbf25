/*
 * Lists the profiles that liked one post: Builder stores the post id in the fragment arguments,
 * and createItems later reads it back to query the controller.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.ui.controllers.PostLikesProfileController
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent

class StreamPostLikesFragment : BaseProfilesFragment() {

    /**
     * Read from the arguments Bundle under ARG_POST_ID, which Builder fills.
     */
    private val postId by bindArgument<Int>(ARG_POST_ID)

    /**
     * Lazy, so the context is read only on first use, after attachment; createController and
     * createItems share this one instance.
     */
    private val controller by lazy { PostLikesProfileController(context!!) }

    companion object {
        private const val ARG_POST_ID = "ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment.post_id"
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun createController(): PostLikesProfileController = controller

    override fun createItems(): ListData<ProfileRealmModel> = controller.getPostLikes(postId)

    class Builder(postId: Int) : FragmentBuilder<StreamPostLikesFragment> {
        // Built once per Builder, so repeated build() calls share this Bundle.
        private val arguments = Bundle().also {
            it.putInt(ARG_POST_ID, postId)
        }

        override fun build(): StreamPostLikesFragment = StreamPostLikesFragment().also {
            it.arguments = arguments
        }
    }
}
