/*
 * Hosts a StreamPostLikesFragment for one post. IntentBuilder stores the post id in the launch
 * intent, bindExtra reads it back under the same key, and buildFragment passes it to the
 * fragment's builder.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class StreamPostLikesActivity : BaseFragmentActivity<StreamPostLikesFragment>() {

    private val postId: Int by bindExtra(EXTRA_POST_ID)

    override val hasLargeTitleToolbar = true

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = StreamPostLikesFragment.Builder(postId).build()

    class IntentBuilder(
        postId: Int
    ) : ActivityIntentBuilder(StreamPostLikesActivity::class.java) {
        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }
    }

    companion object {
        /**
         * Private, so other code can set this extra only by going through IntentBuilder.
         */
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity.postId"
    }
}
