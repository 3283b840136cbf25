/*
 * Caches up to `limit` image attachments of one post on the IO dispatcher, one image after
 * another, through `CacheImageUseCase`. `getPostMedia` loads the post's media and keeps only
 * images, and each image URL is handed to the image use case. The first error stops the work and
 * becomes a failed `Result`, which is logged. A success is logged too.
 */
package ch.beekeeper.sdk.core.domains.streams.sync

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.CacheImageAttachmentsForPostUseCaseType
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

import javax.inject.Inject

class CacheImageAttachmentsForPostUseCase @Inject constructor(
    private val postRepository: PostRepository,
    private val cacheImageUseCase: CacheImageUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : CacheImageAttachmentsForPostUseCaseType {

    override suspend operator fun invoke(postId: String, limit: Int): Result<Unit, Throwable> =
        suspendRunCatching {
            withContext(ioDispatcher) {
                // `getOrThrow` turns the first failed image into an exception, so any later images
                // are skipped and the whole call fails.
                getPostMedia(postId, limit).forEach { medium ->
                    cacheImageUseCase(CacheImageUseCase.Params(medium.url)).getOrThrow()
                }
            }
        }.toMultiplatformResult().onSuccess {
            logDebug(tag = OfflineStreamsSyncTag, message = "Images cached for post with id $postId")
        }.onFailure { error ->
            logError(tag = OfflineStreamsSyncTag, message = "Failed to cache images for post with id $postId: ${error.message}")
        }

    /**
     * `toInt()` throws for a non-numeric id, and `suspendRunCatching` catches that. Filtering runs
     * before `take`: with a limit of 2 and media [video, image, image, image], the first two
     * images are kept. A limit of 0 gives an empty list, so the call succeeds with nothing cached.
     */
    private suspend fun getPostMedia(postId: String, limit: Int): List<MediumRealmModel> =
        postRepository.getPost(postId.toInt())
            .map { it.media }
            .await()
            .filter { it.isImage }
            .take(limit)
}
