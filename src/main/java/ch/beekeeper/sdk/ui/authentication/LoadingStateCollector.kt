package ch.beekeeper.sdk.ui.authentication

import androidx.annotation.UiThread
import kotlinx.coroutines.flow.FlowCollector

/**
 * Listens to the state changes and updates the UI accordingly.
 */
internal class LoadingStateCollector(
    private val activity: AuthenticatorActivity
) : FlowCollector<Boolean> {

    @UiThread
    override suspend fun emit(value: Boolean) {
        // Views are updated only when the value changes, so repeated values cause no redraw.
        if (value != activity.isLoading) {
            activity.updateLoadingViews(value)
            // The flag is set after the views are updated.
            activity.isLoading = value
        }
    }

}
