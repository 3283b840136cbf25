/*
 * Records a voice note into a new cache file and streams its status as a Recording with the
 * elapsed time each second, then a single Finished carrying the file Uri. Recording ends when
 * stop() is called or the tenant's maximum length is reached. stop() pushes into a shared
 * PublishSubject that the running recording listens to. The outer stream vibrates on subscribe and
 * on completion, delivers on the main thread and completes right after Finished.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.sdk.core.domains.config.models.maxVoiceRecordingLength
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.VibrationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorderFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioRecorderUseCase @Inject constructor(
    private val audioRecorderFactory: AudioRecorderFactory,
    private val cacheFileManager: CacheFileManager,
    private val fileUtils: FileUtils,
    private val vibrationUtils: VibrationUtils,
    private val schedulerProvider: SchedulerProvider,
    internal val preferences: UserPreferences,
    private val clock: Clock,
) : UseCase<Observable<AudioRecorderUseCase.RecordingStatus>>() {

    interface RecordingStatus {
        val duration: Duration

        data class Recording(override val duration: Duration) : RecordingStatus
        data class Finished(override val duration: Duration, val file: Uri) : RecordingStatus
    }

    /**
     * PublishSubject keeps no value, so a stop() made before buildUseCase is subscribed is not
     * seen by that recording.
     */
    private val stopSignal = PublishSubject.create<Unit>()

    override fun buildUseCase(): Observable<RecordingStatus> {
        return observableWithDestroyer { emitter, destroyer ->
            val file = cacheFileManager.createCacheFile("voice_" + UUIDUtils.createUUID() + VOICE_RECORDING_FORMAT)
            val recorder = audioRecorderFactory.create()
            // Reset once recorder.start() completes, so durations count from when recording
            // actually began rather than from subscription.
            var start = clock.elapsedRealtime()

            fun recordingDuration() = (clock.elapsedRealtime() - start).toDuration(DurationUnit.MILLISECONDS)

            // Emitted before prepare so the UI shows zero at once.
            emitter.onNext(RecordingStatus.Recording(Duration.ZERO))

            recorder.prepare(file)
            val completable = recorder.start()
                .doOnComplete {
                    start = clock.elapsedRealtime()
                }

            completable
                .andThen(
                    Observable.interval(1, TimeUnit.SECONDS, schedulerProvider.computation())
                        .map<RecordingStatus> { RecordingStatus.Recording(recordingDuration()) }
                )
                .doOnNext {
                    // Example: with a 60 second limit, the tick at about 60 s calls stop(), which
                    // takes the same path as a user stop.
                    if (recordingDuration() >= preferences.tenantConfig.maxVoiceRecordingLength) {
                        stop()
                    }
                }
                .doOnDispose { recorder.stop().subscribe() }
                .subscribe(
                    {
                        emitter.onNext(it)
                    },
                    emitter::onError
                )
                .ownedBy(destroyer)

            // Only the first stop signal counts; after the recorder stops, the file Uri and final
            // duration go out as Finished.
            stopSignal
                .firstOrError()
                .flatMapCompletable { recorder.stop() }
                .subscribe(
                    {
                        val uri = fileUtils.fromFile(file)
                        val duration = recordingDuration()
                        emitter.onNext(RecordingStatus.Finished(duration, uri))
                    },
                    emitter::onError
                )
                .ownedBy(destroyer)
        }.distinctUntilChanged()
            .observeOn(schedulerProvider.mainThread())
            .takeUntil { it is RecordingStatus.Finished }
            .doOnSubscribe { vibrate() }
            .doOnComplete { vibrate() }
    }

    fun stop() {
        stopSignal.onNext(Unit)
    }

    private fun vibrate() {
        vibrationUtils.vibrateOnce(HAPTIC_FEEDBACK_DURATION)
    }

    companion object {
        private const val VOICE_RECORDING_FORMAT = ".opus"
        private val HAPTIC_FEEDBACK_DURATION = 50.toDuration(DurationUnit.MILLISECONDS)
    }
}
