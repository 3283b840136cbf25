/*
 * Adapts the post action list dialog to a host fragment, so snackbars, started activities and
 * blocking Completable bindings all go through that fragment. The fragment is held weakly and is
 * used only while it reports itself operational, so each override does nothing, or returns null,
 * once the fragment is gone or no longer operational.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Intent

import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

import io.reactivex.Completable

import java.lang.ref.WeakReference

@Deprecated("This should be moved into the Post product domain and refactored into one or more use cases or integrated into a view model")
class StreamFragmentPostActionListDialog(
    baseFragment: BaseFragment,
    baseActivity: BaseActivity,
    postId: Int,
    loadingIndicator: LoadingIndicator,
    stream: () -> StreamRealmModel
) : PostActionListDialog(
    baseActivity,
    postId,
    loadingIndicator,
    stream
) {
    /**
     * A weak reference does not keep the fragment from being garbage collected.
     */
    private val fragmentReference = WeakReference(baseFragment)

    /**
     * Null when the fragment was collected or isOperational() is false; every override reads this
     * getter, so the check is repeated on each call.
     */
    private val fragment: BaseFragment?
        get() = fragmentReference.get()?.takeIf { it.isOperational() }

    override val activityRequestDuplicatePost: Int
        get() = 3

    /**
     * Move requests use 1 here, while the activity-hosted variant uses 2; both use 3 for
     * duplicates.
     */
    override val activityRequestMovePost: Int
        get() = 1

    /**
     * Deletion leaves the screen open and is only reported with a snackbar.
     */
    override fun onPostDeleted() {
        showSnackbar(R.string.message_post_deleted)
    }

    override fun showSnackbar(@StringRes stringId: Int) {
        fragment?.showSnackbar(stringId)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        fragment?.let { intent.startActivity(it, requestCode) }
    }

    /**
     * Returns null when there is no operational fragment, so there is no bound Completable to
     * subscribe to.
     */
    override fun Completable.bindBlocking(): Completable? {
        return fragment?.let { this.bindBlocking(it) }
    }
}
