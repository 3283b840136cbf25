/*
 * Hosts a MovePostStreamSelectorFragment for one post. The post id, an admin-action flag and an
 * optional title travel as intent extras set by IntentBuilder. They are read back through
 * bindExtra delegates when the fragment is built.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent

class MovePostStreamSelectorActivity : BaseFragmentActivity<MovePostStreamSelectorFragment>() {

    override val hasCrossHomeIcon = true

    private val postId: Int by bindExtra(EXTRA_POST_ID)
    /**
     * Falls back to false when the intent carries no admin flag.
     */
    private val isAdminAction: Boolean by bindExtra(EXTRA_IS_ADMIN_ACTION, false)
    private val screenTitle: String? by bindOptionalExtra(EXTRA_TITLE)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the window title only when a title extra was given; otherwise the activity's
        // default title stays.
        screenTitle?.let { title = it }
    }

    override fun buildFragment() = MovePostStreamSelectorFragment.Builder(postId)
        .isAdminAction(isAdminAction)
        .build()

    /**
     * Its constructor requires the post id and writes it at once, so every intent from this
     * builder carries it; the title and admin flag stay optional.
     */
    class IntentBuilder(postId: Int) : ActivityIntentBuilder(MovePostStreamSelectorActivity::class.java) {
        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun title(title: String) = apply { intent.putExtra(EXTRA_TITLE, title) }

        fun isAdminAction(isAdminAction: Boolean) = apply { intent.putExtra(EXTRA_IS_ADMIN_ACTION, isAdminAction) }
    }

    companion object {
        private const val EXTRA_POST_ID = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.postId"
        private const val EXTRA_IS_ADMIN_ACTION = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.isAdminAction"
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.title"
    }
}
