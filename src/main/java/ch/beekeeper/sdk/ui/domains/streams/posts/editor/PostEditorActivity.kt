/*
 * Hosts the post editor screen: it reads a stream id, an optional post id, file URIs and text from
 * its launching Intent and hands them to PostEditorFragment.Builder. Callers create that Intent
 * with IntentBuilder. Its constructor writes the stream id at once. File URIs are gathered in a
 * list and written only in onBuild. ResultIntentBuilder makes the result Intent, which carries the
 * pending flag under EXTRA_IS_PENDING.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class PostEditorActivity : BaseFragmentActivity<PostEditorFragment>() {

    companion object {
        /**
         * Public, unlike the other keys, because callers read it from the result Intent this
         * activity returns.
         */
        const val EXTRA_IS_PENDING = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.isPending"

        private const val EXTRA_STREAM_ID = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.streamId"
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.postId"
        private const val EXTRA_FILE_URIS = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.fileUris"
        private const val EXTRA_TEXT = "ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity.text"
    }

    override val navigationBarColor: Int
        get() = ContextCompat.getColor(this, R.color.background_very_light)

    override val retainFragment: Boolean = false

    private val streamId by bindExtra<Int>(EXTRA_STREAM_ID)
    /**
     * 0 is passed to bindExtra as the fallback for when IntentBuilder.post was never called.
     */
    private val postId by bindExtra(EXTRA_POST_ID, 0)
    private val fileUris by bindExtra<ArrayList<Uri>>(EXTRA_FILE_URIS, arrayListOf())
    private val text by bindOptionalExtra<String>(EXTRA_TEXT)

    override fun inject() = provideUIActivitySubcomponent().inject(this)

    /**
     * Reads the bound extras, so it must run after the launching Intent is available.
     */
    override fun buildFragment(): PostEditorFragment {
        return PostEditorFragment.Builder(streamId, postId)
            .files(fileUris)
            .text(text)
            .build()
    }

    class IntentBuilder(streamId: Int) : ActivityIntentBuilder(PostEditorActivity::class.java) {

        /**
         * Gathers URIs across files() calls, so the Intent extra is written once with the full
         * list rather than being overwritten per call.
         */
        private val uris = arrayListOf<Uri>()

        init {
            intent.putExtra(EXTRA_STREAM_ID, streamId)
        }

        fun post(postId: Int) = apply {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun text(text: String) = apply {
            intent.putExtra(EXTRA_TEXT, text)
        }

        /**
         * Appends rather than replaces, so files(a) then files(b) sends a followed by b.
         */
        fun files(uris: List<Uri>) = apply {
            this.uris.addAll(uris)
        }

        /**
         * Writes the gathered list even when empty, so the activity receives an empty list when
         * files() was never called.
         */
        override fun onBuild(context: Context) {
            intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, uris)
        }
    }

    class ResultIntentBuilder(private val isPending: Boolean) {

        fun build(): Intent {
            return Intent().apply {
                putExtra(EXTRA_IS_PENDING, isPending)
            }
        }
    }
}
