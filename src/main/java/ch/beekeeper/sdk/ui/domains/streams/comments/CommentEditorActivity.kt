/*
 * Hosts the comment editor screen: the activity reads a comment id and a stream id from its launch
 * intent and hands both to the fragment it builds. IntentBuilder writes the two extras under the
 * same companion keys that the delegated properties read.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class CommentEditorActivity : BaseFragmentActivity<CommentEditorFragment>() {
    /**
     * Read through bindExtra under EXTRA_COMMENT_ID, so it only matches values that IntentBuilder
     * put under that key.
     */
    private val commentId: Int by bindExtra(EXTRA_COMMENT_ID)
    private val streamId: Int by bindExtra(EXTRA_STREAM_ID)

    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.SlideInBottom
    override val hasCrossHomeIcon = true
    override val navigationBarColor: Int
        get() = color(R.color.background_very_light)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    /**
     * The fragment gets exactly the ids that the caller passed to IntentBuilder.
     */
    override fun buildFragment(): CommentEditorFragment {
        return CommentEditorFragment.Builder(commentId, streamId).build()
    }

    class IntentBuilder(commentId: Int, streamId: Int) : ActivityIntentBuilder(CommentEditorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_COMMENT_ID, commentId)
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }
    }

    companion object {
        /**
         * Both keys are prefixed with the class's full name, which keeps them apart from extras
         * that other screens put in an intent.
         */
        private const val EXTRA_COMMENT_ID = "ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity.comment_id"
        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity.stream_id"
    }
}
