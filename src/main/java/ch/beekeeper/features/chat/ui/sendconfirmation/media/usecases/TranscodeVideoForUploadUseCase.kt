/*
 * Starts background transcoding for the video previews in a media send list and reports each
 * result later, keyed by the preview's original URI. Each build call first drops pending jobs and
 * stored results for media no longer in the list, then starts a job for every unhandled video, and
 * returns the same list at once with those videos marked in progress. Finished jobs write into a
 * shared result map and ping a subject; observers then read a snapshot of that map for the URIs
 * they asked about. Jobs finish on the IO dispatcher, so the map changes are made under this
 * instance's lock.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media.usecases

import android.net.Uri

import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.sdk.core.usecases.DestroyableParamsUseCase
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.videos.TranscodeVideoUseCase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

class TranscodeVideoForUploadUseCase @Inject constructor(
    private val transcodeVideoUseCase: TranscodeVideoUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : DestroyableParamsUseCase<TranscodeVideoForUploadUseCase.Params, Single<List<MediaPreviewData>>>() {

    /**
     * A var because cleanup replaces the whole map instead of removing entries from it; each
     * entry's disposable cancels one running transcode.
     */
    private var pendingTranscodingOperations = mutableMapOf<Uri, Disposable>()
    private val transcodingResultMap = mutableMapOf<Uri, OutputParams>()
    /**
     * Carries no data, only a signal that the result map changed. Observers get nothing until the
     * first result, and a late subscriber gets the latest signal at once.
     */
    private val transcodingResultsSubject = BehaviorSubject.create<Unit>()

    fun observeTranscodingResults(uris: List<Uri>): Observable<Map<Uri, OutputParams?>> {
        return transcodingResultsSubject.map {
            // A URI with no finished result maps to null, so callers see pending and unknown media
            // alike as null.
            synchronized(this) { uris.associateWith { transcodingResultMap[it] } }
        }
    }

    /**
     * Cleanup runs before new jobs start so that disposed or stale entries cannot suppress or
     * overwrite fresh results. Jobs end on the IO dispatcher and change the same maps, so every
     * change of them is made while holding this use case's lock.
     */
    override fun buildUseCase(params: Params): Single<List<MediaPreviewData>> {
        synchronized(this) {
            cleanUpCancelledOperations(params.mediaPreviews)
            cleanUpResultsNotPresentInMediaPreviews(params.mediaPreviews)
            startTranscodingOperationsAsync(params.mediaPreviews)
        }

        return Single.just(markTranscodingStatusInProgress(params.mediaPreviews))
    }

    private fun startTranscodingOperationsAsync(mediaPreviews: List<MediaPreviewData>) {
        val transcodingOperations = mediaPreviews.mapNotNull { mediaPreview ->
            transcodeVideoIfNeeded(mediaPreview)
        }

        // The merged subscription is tied to the destroyer, so destroying the use case stops
        // delivery of results that have not finished yet.
        Single.merge(transcodingOperations)
            .subscribe { result ->
                emitNewTranscodingResult(result)
            }
            .ownedBy(destroyer)
    }

    private fun emitNewTranscodingResult(outputParams: OutputParams) {
        // The lock guards only the write; onNext is called outside it, and observers take the lock
        // again to read.
        synchronized(this) { transcodingResultMap[outputParams.originalUri] = outputParams }
        transcodingResultsSubject.onNext(Unit)
    }

    private fun markTranscodingStatusInProgress(mediaPreviews: List<MediaPreviewData>): List<MediaPreviewData> {
        return mediaPreviews.map { mediaPreview ->
            if (mediaPreview.isVideo && mediaPreview.videoTranscodingStatus == null) {
                // For example, [video with no status, image, video SUCCESS] becomes [video
                // IN_PROGRESS, image, video SUCCESS].
                mediaPreview.copy(videoTranscodingStatus = MediaPreviewData.TranscodingStatus.IN_PROGRESS)
            } else mediaPreview
        }
    }

    // Disposes operations whose media is no longer in the preview list and drops their results.
    private fun cleanUpCancelledOperations(mediaPreviews: List<MediaPreviewData>) {
        val cancelledOperations =
            pendingTranscodingOperations.filterKeys { uri -> mediaPreviews.none { it.originalUri == uri } }
        // Disposing cancels the coroutine job; its doFinally then removes the same key under the
        // lock.
        for ((_, operation) in cancelledOperations) {
            operation.dispose()
        }
        pendingTranscodingOperations = (pendingTranscodingOperations - cancelledOperations.keys).toMutableMap()
        // Any result already stored for these URIs is also removed, so it cannot surface later.
        cancelledOperations.onEach { transcodingResultMap.remove(it.key) }
    }

    private fun cleanUpResultsNotPresentInMediaPreviews(mediaPreviews: List<MediaPreviewData>) {
        // Results survive only while their original URI is still in the list, so removing a video
        // and adding it back later starts a new transcode.
        val resultsNotPresentInMediaPreviews =
            transcodingResultMap.filterKeys { key -> mediaPreviews.none { it.originalUri == key } }

        for ((key, _) in resultsNotPresentInMediaPreviews) {
            transcodingResultMap.remove(key)
        }
    }

    private fun transcodeVideoIfNeeded(mediaPreview: MediaPreviewData): Single<OutputParams>? {
        // A preview that already has a status, such as one returned earlier as IN_PROGRESS, or one
        // whose URI has a pending job, is skipped, so the same media is never transcoded twice at
        // once.
        return if (mediaPreview.isVideo && mediaPreview.videoTranscodingStatus == null && mediaPreview.originalUri !in pendingTranscodingOperations) {
            rxSingle(ioDispatcher) {
                // The preview's uri is transcoded, but every map is keyed by its originalUri.
                transcodeVideoUseCase(TranscodeVideoUseCase.Params(fileUri = mediaPreview.uri))
            }
                .doOnSubscribe { disposable ->
                    pendingTranscodingOperations[mediaPreview.originalUri] = disposable
                }
                .map { result ->
                    OutputParams(
                        originalUri = mediaPreview.originalUri,
                        transcodedUri = result.getOrNull(),
                        transcodingStatus = if (result.isSuccess) {
                            // On failure the transcoded URI is null and the status is FAILED; the
                            // stream itself does not error.
                            MediaPreviewData.TranscodingStatus.SUCCESS
                        } else MediaPreviewData.TranscodingStatus.FAILED,
                    )
                }
                .doFinally {
                    // Runs after success, failure or disposal, so a URI can be queued again once
                    // its job ends.
                    synchronized(this) { pendingTranscodingOperations.remove(mediaPreview.originalUri) }
                }
        } else null
    }

    override val providerClass = Provider::class.java

    data class Params(val mediaPreviews: List<MediaPreviewData>)

    data class OutputParams(
        val originalUri: Uri,
        val transcodedUri: Uri?,
        val transcodingStatus: MediaPreviewData.TranscodingStatus,
    )

    class Provider @Inject constructor(
        provider: javax.inject.Provider<TranscodeVideoForUploadUseCase>
    ) : DestroyableProvider<TranscodeVideoForUploadUseCase>(provider)
}
