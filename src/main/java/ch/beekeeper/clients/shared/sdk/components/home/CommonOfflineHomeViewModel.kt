/*
 * Drives the offline home screen. The initial state holds a fixed menu of three items, and
 * initialLoad adds a greeting title and keeps the banner visibility in step with connectivity.
 * Every later change goes to OfflineHomeViewReducer as a partial state, and taps are passed on as
 * view events.
 */
package ch.beekeeper.clients.shared.sdk.components.home

import ch.beekeeper.clients.shared.sdk.CommonBaseViewModel
import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.extensions.toLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.UUIDUtils
import ch.beekeeper.clients.shared.sdk.utils.images.CommonImage
import ch.beekeeper.clients.shared.sdk.utils.images.ImageKey
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKey

import com.github.kittinunf.result.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class CommonOfflineHomeViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType,
    scope: CoroutineScope,
    private val networkMonitor: ConnectionMonitorType,
    private val isOfflineModeEnabled: Boolean
) : CommonBaseViewModel<OfflineHomeViewState, PartialOfflineHomeViewState, ViewEvent>(scope, OfflineHomeViewReducer) {

    /**
     * Each item gets a freshly generated id, so ids differ each time the initial state is built.
     */
    override fun createInitialState(): OfflineHomeViewState {
        val moreOptions = listOf(
            MoreItem(
                id = UUIDUtils.generate(),
                title = ResourceLocalizedString(StringKey.OFFLINE_HOME_MORE_STREAMS_TITLE),
                image = CommonImage(ImageKey.IC_HOME_STREAMS),
                viewEvent = OfflineHomeViewEvent.OpenStreams
            ),
            MoreItem(
                id = UUIDUtils.generate(),
                title = ResourceLocalizedString(StringKey.OFFLINE_HOME_MORE_OFFLINE_FORMS_TITLE),
                image = CommonImage(ImageKey.IC_HOME_OFFLINE_FORMS),
                viewEvent = OfflineHomeViewEvent.OpenOfflineForms
            ),
            MoreItem(
                id = UUIDUtils.generate(),
                title = ResourceLocalizedString(StringKey.OFFLINE_HOME_MORE_CHARTS_TITLE),
                image = CommonImage(ImageKey.IC_HOME_CHATS),
                viewEvent = OfflineHomeViewEvent.OpenChats
            )
        )
        return OfflineHomeViewState(
            items = moreOptions
        )
    }

    /**
     * Returns as soon as the coroutine is launched, without waiting for the user lookup or for any
     * connectivity update.
     */
    override suspend fun initialLoad() {
        // Connectivity collection starts only after the user lookup finishes, and it keeps this
        // coroutine running for as long as the flow emits.
        scope.launch {
            // On failure no title is sent. On success the display name becomes the only argument
            // of the header string.
            getCurrentUserUseCase().let { result ->
                when (result) {
                    is Result.Success -> updatePartialViewState(PartialOfflineHomeViewState.Title(ResourceLocalizedString(StringKey.OFFLINE_HOME_HEADER_TITLE, listOf(result.value.displayName.toLocalizedString()))))
                    is Result.Failure -> Unit
                }
            }
            // The offline banner is shown only while disconnected and when offline mode is enabled
            networkMonitor.connectivityState.collect { isConnected ->
                updatePartialViewState(PartialOfflineHomeViewState.Visibility(data = !isConnected && isOfflineModeEnabled))
            }
        }
    }

    /**
     * Emits the tapped item's event unchanged, so the event's observers decide what each option
     * opens.
     */
    fun onClick(item: OfflineHomeViewEvent) {
        emitEvent(item)
    }
}
