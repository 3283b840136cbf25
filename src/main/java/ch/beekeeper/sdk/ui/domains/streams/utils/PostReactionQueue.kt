/*
 * Routes reaction calls for each post through its own JobQueue, created on the first call for that
 * post. It also holds back real-time post updates while that post's queue is active. Screens
 * report when they show or stop showing a post. When the last screen tag for a post is removed,
 * that post's queue is destroyed and dropped.
 */
package ch.beekeeper.sdk.ui.domains.streams.utils

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateFilters
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateProcessor
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.json.JSONObject

@UIScope
class PostReactionQueue @Inject constructor(
    realTimeUpdateFilters: RealTimeUpdateFilters,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        private const val POST_REACTION_PENDING_QUEUE_SIZE = 1
    }

    /**
     * Keyed by post id. An entry lives from the first submitted call until no screen tag remains
     * for that post.
     */
    private val jobQueues: MutableMap<Int, JobQueue> = mutableMapOf()
    private val activePostScreenTags: MutableMap<Int, Set<String>> = mutableMapOf()

    init {
        // Hold back real-time post updates while reactions for that post are still being processed
        realTimeUpdateFilters.registerFilter(object : RealTimeUpdateFilters.Filter {
            override fun canProcess(message: JSONObject): Boolean {
                // Messages that aren't post updates pass straight through, and so do posts that
                // have no queue.
                val post = RealTimeUpdateProcessor.getModelData(message) as? PostRealmModel
                    ?: return true
                val jobQueue = jobQueues[post.id]
                    ?: return true
                return !jobQueue.isActive()
            }
        })
    }

    fun getPendingJobsCount(postId: Int): Int =
        jobQueues[postId]?.pendingJobsCount ?: 0

    fun <T> submitPostReactionCall(
        postId: Int,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        // Calls for the same post reuse its queue; calls for different posts never share one.
        val jobQueue = jobQueues[postId]
            ?: JobQueue(ioDispatcher, POST_REACTION_PENDING_QUEUE_SIZE).also { jobQueues[postId] = it }
        return jobQueue.submit(context, block)
    }

    fun onPostInstanceActive(postId: Int, screenTag: String) {
        val screenTags = activePostScreenTags[postId]
            ?: emptySet()
        activePostScreenTags[postId] = screenTags + setOf(screenTag)
    }

    fun onPostInstanceInactive(postId: Int, screenTag: String) {
        val screenTags = activePostScreenTags[postId]
            ?: emptySet()
        // Removing a tag that isn't present changes nothing, and an empty set stays in the map.
        activePostScreenTags[postId] = screenTags - setOf(screenTag)

        val activeScreensTags = activePostScreenTags[postId]
            ?: emptySet()
        // With tags {A, B}, removing A keeps the queue and removing B then destroys it. A post
        // that was never marked active has its queue destroyed on the first inactive call.
        if (activeScreensTags.isEmpty()) {
            jobQueues.remove(postId)?.destroy()
        }
    }
}
