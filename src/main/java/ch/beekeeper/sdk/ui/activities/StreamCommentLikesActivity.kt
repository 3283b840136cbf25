/*
 * Hosts a StreamCommentLikesFragment for one comment. IntentBuilder writes the comment id into the
 * launch intent, bindExtra reads it back under the same key, and buildFragment hands it to the
 * fragment's builder.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class StreamCommentLikesActivity : BaseFragmentActivity<StreamCommentLikesFragment>() {

    private val commentId: Int by bindExtra(EXTRA_COMMENT_ID)

    override val hasLargeTitleToolbar = true

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun buildFragment() = StreamCommentLikesFragment.Builder(commentId).build()

    class IntentBuilder(
        commentId: Int
    ) : ActivityIntentBuilder(StreamCommentLikesActivity::class.java) {
        init {
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
        }
    }

    companion object {
        /**
         * Private, so outside this class the id can only be put into an intent through
         * IntentBuilder.
         */
        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity.commentId"
    }
}
