/*
 * Turns posts into analytics events sent through the Itly tracking API. Duplication events are
 * built from the Post the caller passes in, and a null files, photos or videos list counts as
 * zero. Read events get only a string id, so they load the stored post from PostRepository,
 * blocking until it arrives, and then report its fields plus where it was viewed. Both events map
 * the formatting type so that any value other than PLAIN is reported as RICH.
 */
package ch.beekeeper.sdk.core.analytics.domains.streams

import android.util.Log
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.utils.extensions.bodyLength
import ch.beekeeper.sdk.core.utils.extensions.logError
import ly.iterative.itly.Itly
import ly.iterative.itly.PostDuplicated
import ly.iterative.itly.PostViewed
import javax.inject.Inject

class BeekeeperStreamsAnalytics @Inject constructor(private val postRepository: PostRepository) :
    StreamsAnalytics {
    override fun trackPostDuplicated(post: Post, streamCount: Int) {
        Itly.postDuplicated(
            post.bodyLength,
            post.files?.size ?: 0,
            post.hasPoll,
            post.photos?.size ?: 0,
            post.isLocked,
            post.mentionDetails.size,
            post.isSticky,
            if (post.postFormattingType == Post.PostFormattingType.PLAIN) {
                PostDuplicated.PostFormattingType.PLAIN
            } else {
                PostDuplicated.PostFormattingType.RICH
            },
            streamCount,
            post.title.orEmpty().length,
            post.videos?.size ?: 0,
            post.id?.toIntOrNull()
        )
    }

    override fun trackPostRead(postId: String, viewedIn: PostViewedLocation) {
        // A non-numeric postId ends the method silently, with no load and no event.
        postId.toIntOrNull()?.let {
            // Only loading the post is guarded; a failure there skips tracking
            val post = try {
                // blockingGet holds the calling thread until the repository answers; a result that
                // is not a PostRealmModel throws here and is caught below like a load failure.
                postRepository.getPost(it).blockingGet() as PostRealmModel
            } catch (t: Throwable) {
                logError("Couldn't read post with id=$postId for tracking, error: ${Log.getStackTraceString(t)}")
                // let is inline, so this returns from trackPostRead itself.
                return
            }
            Itly.postViewed(
                post.bodyLength(),
                post.files.size,
                post.hasPoll,
                post.photos.size,
                post.isLocked,
                post.mentionDetails.size,
                post.isSticky,
                if (post.postFormattingType == PostRealmModel.PostFormattingType.PLAIN) {
                    PostViewed.PostFormattingType.PLAIN
                } else {
                    PostViewed.PostFormattingType.RICH
                },
                viewedIn.toPostViewedIn(),
                post.reactionCount,
                post.reactionsDisabled,
                post.streamId,
                post.title.orEmpty().length,
                post.videos.size,
                post.id
            )
        }
    }
}
