/*
 * Adapts the post action list dialog to a post detail activity, so snackbars, started activities
 * and blocking Completable bindings all go through the inherited activity property. Each override
 * does nothing, or returns null, when that property is null. Deleting the post closes the activity
 * and returns RESULT_OK with the intent built by StreamPostActivity.ResultIntentBuilder.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.content.Intent

import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

import io.reactivex.Completable

@Deprecated("This should be moved into the Post product domain and refactored into one or more use cases or integrated into a view model")
class StreamPostActivityActionListDialog(
    baseActivity: BaseActivity,
    postId: Int,
    loadingIndicator: LoadingIndicator,
    stream: () -> StreamRealmModel?
) : PostActionListDialog(
    baseActivity,
    postId,
    loadingIndicator,
    stream
) {

    override val activityRequestDuplicatePost: Int
        get() = 3

    /**
     * Move requests use 2 here, not the 1 used by the fragment-hosted variant.
     */
    override val activityRequestMovePost: Int
        get() = 2

    override fun onPostDeleted() {
        activity?.run {
            // The result is set before finish() so that it is in place when the activity closes
            // and its caller receives the result.
            setResult(Activity.RESULT_OK, StreamPostActivity.ResultIntentBuilder.build())
            finish()
        }
    }

    override fun showSnackbar(@StringRes stringId: Int) {
        activity?.showSnackbar(stringId)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity?.let { intent.startActivity(it, requestCode) }
    }

    override fun Completable.bindBlocking(): Completable? {
        return activity?.let { this.bindBlocking(it) }
    }
}
