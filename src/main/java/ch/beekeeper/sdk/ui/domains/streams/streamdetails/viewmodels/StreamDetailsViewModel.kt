/*
 * Drives the stream details screen. After initialize, it maps every change of the stored stream
 * into a partial view state and asks whether a refresh is needed, fetching the stream if so. A
 * LoadingIndicator bound to the fetch and subscription calls feeds the loading state. Every
 * subscription is owned by destroyer. The click handlers read the latest held stream value.
 */
package ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.ChangeStreamSubscriptionUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.usecases.UpdateStreamIfNeededUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.PartialStreamDetailsViewState
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewState
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewstate.StreamDetailsViewStateReducer
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import javax.inject.Inject

class StreamDetailsViewModel @Inject constructor(
    application: Application,
    private val streamRepository: StreamRepository,
    private val changeStreamSubscriptionUseCase: ChangeStreamSubscriptionUseCase,
    private val updateStreamIfNeededUseCase: UpdateStreamIfNeededUseCase
) : BaseActivityViewModel<StreamDetailsViewState, PartialStreamDetailsViewState>(application) {

    /**
     * Zero means not yet initialized; initialize checks it.
     */
    private var streamId: Int = 0

    private val loadingIndicator = LoadingIndicator()

    override val viewStateReducer: StreamDetailsViewStateReducer
        get() = StreamDetailsViewStateReducer

    override fun initNewViewState() = StreamDetailsViewState(
        stream = PartialStreamDetailsViewState.Stream(null),
        loading = PartialStreamDetailsViewState.Loading(false)
    )

    /**
     * Lazy, so the first access, from initDataObserver, uses the streamId set by initialize.
     */
    private val stream by lazy {
        streamRepository.getObservableStream(streamId).toObservableWithValue()
    }

    fun initialize(streamId: Int) {
        // The same id again is a no-op and a different one throws, so the observers and the
        // refresh start only once.
        if (streamId == this.streamId) return
        if (this.streamId != 0) throw IllegalStateException("Already initialized")

        this.streamId = streamId
        // Observers are attached before the refresh, so loading and stream changes from the fetch
        // reach the view state.
        initDataObserver()
        updateStreamIfNeeded()
    }

    private fun initDataObserver() {
        stream.subscribe(::onStreamChanged).ownedBy(destroyer)
        loadingIndicator.onChanged
            .subscribe { updatePartialViewState(PartialStreamDetailsViewState.Loading(it)) }
            .ownedBy(destroyer)
    }

    private fun updateStreamIfNeeded() {
        updateStreamIfNeededUseCase(UpdateStreamIfNeededUseCase.Params(streamId)).subscribe {
            updateStream()
        }.ownedBy(destroyer)
    }

    private fun updateStream() {
        // A successful result is ignored, because the screen updates only through onStreamChanged.
        // A failure shows the load-error message.
        streamRepository.fetchStream(streamId)
            .bindLoadingIndicator(loadingIndicator)
            .subscribe({}, { e -> handleError(e, R.string.error_failed_to_load_stream) })
            .ownedBy(destroyer)
    }

    private fun onStreamChanged(stream: StreamRealmModel) {
        updatePartialViewState(PartialStreamDetailsViewState.Stream(stream.toStream()))
    }

    fun onNotificationsButtonClicked() {
        // Nothing happens while no stream value is held. Otherwise the request asks for the
        // opposite of the current state: a subscribed stream sends subscribe = false.
        val isSubscribed = stream.value?.isSubscribed ?: return

        // The use case returns null while a change is running, so the ?. chain drops repeated taps
        // instead of queuing them.
        changeStreamSubscriptionUseCase(
            ChangeStreamSubscriptionUseCase.Params(
                streamId,
                !isSubscribed
            )
        )
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe({}, { e ->
                handleError(e, R.string.error_failed_to_change_stream_notification_settings)
            })?.ownedBy(destroyer)
    }

    fun onStreamImageClicked() {
        val stream = stream.value ?: return
        val image = stream.coverImage ?: return

        // The integer resource caps the image size given to ImagesActivity, which also shows the
        // stream name and description.
        val compressToMaxSizeInPixels = context.integer(R.integer.stream_compress_size_in_pixels)

        sendIntent(ImagesActivity.IntentBuilder()
            .image(image, compressToMaxSizeInPixels)
            .bottomTitles(stream.name, stream.description)
            .build(context))
    }
}
