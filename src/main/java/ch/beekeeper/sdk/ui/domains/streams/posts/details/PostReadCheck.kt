/*
 * Tells whether the activity's loaded post is already read; with no post loaded the answer is
 * false.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel

class PostReadCheck(private val activity: StreamPostActivity) {
    suspend operator fun invoke(): Boolean {
        val post: PostRealmModel = activity.postData.item ?: return false
        return !post.unread
    }
}
